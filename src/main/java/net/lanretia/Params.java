package net.lanretia;

/**
 * Holds six final values, all fixed when the object is built.
 */
public class Params {
  public final String primary;
  public final String secondary;
  public final String content;
  public final String url;
  public final boolean enabled;
  public final boolean visible;

  /**
   * constructs new Params; primary and secondary are passed through {@link StringUtils#normalize}
   */
  public Params(String primary, String secondary, String content, String url, boolean enabled, boolean visible) {
    // Only primary and secondary go through normalize. Content and url are stored exactly as
    // given.
    this.primary = StringUtils.normalize(primary);
    this.secondary = StringUtils.normalize(secondary);
    this.content = content;
    this.url = url;
    this.enabled = enabled;
    this.visible = visible;
  }
}
