package net.lanretia;

/**
 * Single-method callback that delivers one String result.
 */
public interface StringCallback {
  public abstract void onResult(String result);
}
