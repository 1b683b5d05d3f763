/*
 * An Animation that never ends. It maps each requested time into a repeating period in
 * microseconds and then asks a SegmentSource for the frame. getDuration reports Long.MAX_VALUE and
 * isLooping reports true. Both frame methods wrap the time and compute a tail segment that stands
 * in for the last MotionVector argument.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class LoopingTimeline implements Animation {
    public final long frameTimeOffsetUs;
    public final long loopingPeriodUs;
    public final Object source;

    public LoopingTimeline(SegmentSource source, long loopOffsetSec) {
        this.source = source;
        // The period is the source's count plus duration, scaled by a million; a count of 2 with a
        // duration of 3 gives 5,000,000 µs.
        this.loopingPeriodUs = (source.getCount() + source.getDuration()) * 1000000L;
        this.frameTimeOffsetUs = 1000000 * loopOffsetSec;
    }

    @Override // unnamed.Animation
    public long getDuration(MotionVector previous, MotionVector next, MotionVector intermediate) {
        return Long.MAX_VALUE;
    }

    public long wrapTime(long time) {
        // With a 1 s offset and a 5 s period, time 7,000,000 becomes 8,000,000, which wraps to
        // 3,000,000. Any sum at or below zero gives 0.
        long offset = time + this.frameTimeOffsetUs;
        if (offset <= 0) {
            return 0;
        }
        long mod = this.loopingPeriodUs;
        return offset - ((offset / mod) * mod);
    }

    public MotionVector tailSegment(long time, MotionVector previous, MotionVector intermediate, MotionVector next) {
        long offset = this.frameTimeOffsetUs;
        long period = this.loopingPeriodUs;
        // Until time plus offset passes the period, the intermediate vector is used unchanged.
        // After that, the source's segment at period minus offset is used. With period 5 s and
        // offset 1 s, time 4,000,001 takes the segment at 4,000,000.
        return time + offset > period ? ((SegmentSource) this.source).getSegment(period - offset, previous, next, intermediate) : intermediate;
    }

    @Override // unnamed.Animation
    public MotionVector getFrame(long time, MotionVector previous, MotionVector intermediate, MotionVector next) {
        return ((SegmentSource) this.source).getSegment(wrapTime(time), previous, intermediate, tailSegment(time, previous, next, intermediate));
    }

    @Override // unnamed.Animation
    public MotionVector getFrameAt(long time, MotionVector previous, MotionVector intermediate, MotionVector next) {
        return ((SegmentSource) this.source).getSegmentAt(wrapTime(time), previous, intermediate, tailSegment(time, previous, next, intermediate));
    }

    @Override // unnamed.Animation
    public boolean isLooping() {
        return true;
    }

    /**
     * Takes the period and offset already in microseconds, with no scaling.
     */
    public LoopingTimeline(ByteBuffer buffer, long loopingPeriodUs, long frameTimeOffsetUs) {
        this.source = buffer;
        this.loopingPeriodUs = loopingPeriodUs;
        this.frameTimeOffsetUs = frameTimeOffsetUs;
    }
}
