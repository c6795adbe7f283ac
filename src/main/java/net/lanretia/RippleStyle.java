package net.lanretia;

/**
 * Three ripple styles, each carrying an int code from 0 to 2.
 */
public enum RippleStyle {
  SIMPLE(0),
  DOUBLE(1),
  RECTANGLE(2);

  int value;

  RippleStyle(int val) {
    value = val;
  }
}
