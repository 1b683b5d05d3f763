/*
 * Single-method contract that measures under packed long constraints and returns a SizedImage.
 */
package unnamed;

public interface MeasureBlock {
   SizedImage measure(MeasureScope scope, long constraints);
}
