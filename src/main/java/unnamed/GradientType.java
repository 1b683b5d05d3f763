/*
 * Enumerates two constants, Gradient and InverseGradient, holding no other state.
 */
package unnamed;

public enum GradientType {
    Gradient,
    InverseGradient;

    GradientType() {}
}
