/*
 * A mutable box for a nullable Float that starts as null.
 */
package unnamed;

public final class FloatHolder {
    public Float value = null;
}
