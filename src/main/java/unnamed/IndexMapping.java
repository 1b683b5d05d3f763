/*
 * Contract for converting an int value with scaleUp and scaleDown; implementations define both
 * conversions.
 */
package unnamed;

public interface IndexMapping {
    int scaleUp(int value);

    int scaleDown(int value);
}
