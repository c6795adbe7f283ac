package net.lanretia;

/**
 * Collects the six Params values through setters that each return this, so calls can be chained.
 * Unset strings stay null, visible defaults to false and enabled defaults to true. Each build call
 * makes a new Params from the current fields, so one builder can produce several objects.
 */
public class ParamsBuilder {
  private String primary;
  private String secondary;
  private String content;
  private String url;
  private boolean enabled = true;
  private boolean visible;

  public Params build() {
    return new Params(primary, secondary, content, url, enabled, visible);
  }

  public ParamsBuilder setPrimary(String primary) {
    this.primary = primary;
    return this;
  }

  public ParamsBuilder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public ParamsBuilder setContent(String content) {
    this.content = content;
    return this;
  }

  public ParamsBuilder setUrl(String url) {
    this.url = url;
    return this;
  }

  public ParamsBuilder setSecondary(String secondary) {
    this.secondary = secondary;
    return this;
  }

  public ParamsBuilder setVisible(boolean visible) {
    this.visible = visible;
    return this;
  }
}
