/*
 * Names the two extremes, Min and Max; Min has ordinal 0.
 */
package unnamed;

public enum MinMax {
    Min,
    Max;
}
