/*
 * Two modes, PRIVATE and EXTERNAL_MIRROR, with no extra data.
 */
package unnamed;

public enum MirrorMode {
  PRIVATE,
  EXTERNAL_MIRROR,
  ;

  private MirrorMode() {}
}
