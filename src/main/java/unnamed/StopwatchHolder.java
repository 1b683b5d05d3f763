/*
 * Pairs a replaceable time source with the stopwatch read from ElapsedTimeUtil at construction.
 */
package unnamed;

public final class StopwatchHolder {
  public final ElapsedTimer stopwatch;
  public TimeReader source;

  public StopwatchHolder(TimeReader source) {
    ElapsedTimer stopwatch = ElapsedTimeUtil.stopwatch;
    this.source = source;
    this.stopwatch = stopwatch;
  }
}
