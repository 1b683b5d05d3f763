/*
 * Single-method factory that builds a value from a context and a float.
 */
package unnamed;

public interface ValueFactory {
    public abstract Object create(ValueContext context, float f);
}
