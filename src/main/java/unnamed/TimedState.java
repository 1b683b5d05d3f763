/*
 * FocusUtils subclass adding one mutable start time in milliseconds, which is 0 until assigned.
 */
package unnamed;

public final class TimedState extends FocusUtils {
   public long startTimeMs;
}
