/*
 * Wraps one untyped timeline object whose real type depends on the constructor, and each method
 * casts it to the type it needs: a SparseBooleanArray for append and build, a SyncSession for the
 * lifecycle calls, and a ScrollLogic for the seek methods. The built flag guards the one-time
 * build and gates every delegating call, which does nothing or returns zero until built is true.
 */
package unnamed

import android.util.SparseBooleanArray

public class SyncSeekController : SyncController, SyncLifecycle, SeekPositionResolver {
  @JvmField
  public val timeline: Any?

  @JvmField
  public var built: Boolean = false

  public constructor() {
    this.timeline = SparseBooleanArray()
  }

  public constructor(timeline: Any?, built: Boolean) {
    this.timeline = timeline
    this.built = built
  }

  public constructor(timeline: TextDirectionAlgorithm?, built: Boolean) {
    this.timeline = timeline
    this.built = built
  }

  public constructor(timeline: String?, built: Boolean) {
    this.built = built
    this.timeline = timeline
  }

  public constructor(config: SyncConfig, scheduler: SyncScheduler, callback: SyncCallback, logger: SyncLogger) {
    this.timeline = SyncSession(config, scheduler, callback, logger)
  }

  /**
   * checkState(!built) rejects appends after build, and the cast needs the SparseBooleanArray made
   * by the no-argument constructor.
   */
  public fun append(i: Int) {
    StateChecks.checkState(!built)
    (timeline as SparseBooleanArray).append(i, true)
  }

  public fun build(): Binder2 {
    StateChecks.checkState(!built)
    // Set before wrapping so a second build call fails its check.
    built = true
    return Binder2(timeline as SparseBooleanArray)
  }

  public fun isBuilt(): Boolean {
    return built
  }

  /**
   * Accepts only a non-null sequence with 0 <= i <= length and scans just the first i characters.
   * For "abc" with i = 2, 'a' is left-to-right, so the result is false.
   */
  public fun isRtl(sequence: CharSequence?, i: Int): Boolean {
    if (sequence != null && i >= 0 && sequence.length - i >= 0) {
      // A null timeline skips the scan and answers with the built flag.
      if (timeline == null) {
        return isBuilt()
      }

      // The first strongly directional character decides: 0 = right-to-left, 1 = left-to-right, 2 = undecided.
      var direction: Int = 2
      var index: Int = 0
      while (index < i && direction == 2) {
        direction = when (Character.getDirectionality(sequence[index])) {
          Character.DIRECTIONALITY_LEFT_TO_RIGHT,
          Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
          Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
          Character.DIRECTIONALITY_RIGHT_TO_LEFT,
          Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
          Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
          Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
          else -> 2
        }
        index++
      }
      // When no strong character appears in the first i characters, the built flag decides.
      if (direction != 0) {
        if (direction != 1) {
          return isBuilt()
        }
        return false
      }
      return true
    }
    ThrowingStub.throwIllegalArgument()
    return false
  }

  @Synchronized
  public override fun stop() {
    // The lifecycle calls forward only once built is true and need the timeline to be a
    // SyncSession.
    if (built) {
      (timeline as SyncSession).stop()
    }
  }

  public override fun release() {
    if (built) {
      (timeline as SyncSession).release()
    }
  }

  public override fun attach(au: Audio) {
    if (built) {
      (timeline as SyncSession).attach(au)
    }
  }

  @Synchronized
  public override fun configure(audioFormat: Audio, timeUs: Long) {
    if (built) {
      (timeline as SyncSession).configure(audioFormat, timeUs)
    }
  }

  @Synchronized
  public override fun reset() {
    if (built) {
      (timeline as SyncSession).reset()
    }
  }

  /**
   * Returns 0 unless built and not scrolling. Otherwise previousKeyframe is converted to an axis
   * value, direction-adjusted, dispatched, then converted back to an offset.
   */
  public override fun nextSyncTime(timeUs: Long, nextKeyframe: Int, previousKeyframe: Long): Long {
    if (built) {
      val logic = timeline as ScrollLogic
      if (!logic.state.isScrolling()) {
        return logic.toAxisOffset(
          logic.applyDirection(
            logic.state.dispatchDelta(logic.applyDirection(logic.toAxisValue(previousKeyframe)))
          )
        )
      }
    }
    return 0L
  }

  public override suspend fun resolveSeekPosition(
    position: FlingVelocity,
    keyframe: FlingVelocity,
  ): FlingVelocity {
    if (!built) {
      return FlingVelocity(0L)
    }
    val logic = timeline as ScrollLogic
    // Whatever the fling did not consume is handed back.
    val remaining = if (!logic.flinging) logic.fling(keyframe) else FlingVelocity(0L)
    return keyframe - remaining
  }
}
