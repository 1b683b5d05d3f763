/*
 * Three view kinds, with PackDefault at ordinal 0 ahead of Solid and Gradient.
 */
package unnamed;

public enum ViewKind {
    PackDefault,
    Solid,
    Gradient;
}
