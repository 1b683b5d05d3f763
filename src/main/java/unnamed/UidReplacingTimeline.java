/*
 * Wraps a Timeline so the period whose uid equals replacementUid is exposed as PLACEHOLDER_UID and
 * the window whose uid equals originalUid as Window2.SINGLE_WINDOW_UID; other queries pass through
 * to the inner timeline.
 */
package unnamed;

public final class UidReplacingTimeline extends ForwardingTimeline {
  public static final Object PLACEHOLDER_UID = new Object();
  
  public final Object originalUid;
  
  public final Object replacementUid;
  
  public UidReplacingTimeline(Timeline timeline, Object originalUid, Object replacementUid) {
    super(timeline);
    this.originalUid = originalUid;
    this.replacementUid = replacementUid;
  }
  
  @Override
  public final int getIndexOfPeriod(Object uid) {
    // Reverse mapping: PLACEHOLDER_UID looks up replacementUid, so
    // getIndexOfPeriod(getUidOfPeriod(i)) returns i again; with a null replacementUid the
    // placeholder is passed on unchanged.
    Object uidInInnerTimeline = PLACEHOLDER_UID.equals(uid) && this.replacementUid != null ? this.replacementUid : uid;
    return this.timeline.getIndexOfPeriod(uidInInnerTimeline);
  }
  
  @Override
  public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
    this.timeline.getPeriod(periodIndex, period, setIds);
    // Only rewritten when setIds asks for ids.
    if (ArrayUtils.areEqual(period.uid, this.replacementUid) && setIds)
      period.uid = PLACEHOLDER_UID; 
    return period;
  }
  
  @Override
  public final Object getUidOfPeriod(int periodIndex) {
    Object uidInInnerTimeline = this.timeline.getUidOfPeriod(periodIndex);
    return ArrayUtils.areEqual(uidInInnerTimeline, this.replacementUid) ? PLACEHOLDER_UID : uidInInnerTimeline;
  }
  
  @Override
  public final Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
    this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    if (ArrayUtils.areEqual(window.uid, this.originalUid))
      window.uid = Window2.SINGLE_WINDOW_UID; 
    return window;
  }
}
