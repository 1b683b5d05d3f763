/*
 * Exposes DefaultValues.DEFAULT to implementing types as the interface constant defaultValue.
 */
package unnamed;

public interface ConstantsHolder {
    DefaultValues defaultValue = DefaultValues.DEFAULT;
}
