/*
 * Holds a shared constant array of two integer attribute identifiers.
 */
package unnamed;

public abstract class NameTagAttributes {
  public static final int[] NAME_TAG_ATTRS = {16842755, 16842961};
}
