/*
 * Turns batches of items into marshalled Bundle samples for a track output, and separately adds up
 * per-key time and count totals. The TrackSender constructor serves accept, which converts each
 * item to a Bundle, packs the list with the batch duration, marshals it through a Parcel into the
 * sender's buffer, hands that buffer to the output and writes one sample. The TrackTarget
 * constructor serves update. Each method casts target to its own type, so calling it on an
 * instance built by the other constructor throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class BundleSender implements MessageConsumer, Marker3 {
    public final Object target;
    public final long timeOffset;
    public final int flags;

    public BundleSender(TrackTarget trackTarget, int flags, long timeOffset, long unused) {
        this.target = trackTarget;
        this.flags = flags;
        this.timeOffset = timeOffset;
    }

    @Override
    public void accept(Object obj) {
        TrackSender trackSender = (TrackSender) this.target;
        BatchMessage batchMessage = (BatchMessage) obj;
        Assertions.checkStateNotNull(trackSender.format);
        Collection collection = batchMessage.items;
        long duration = batchMessage.duration;
        CoroutineErrors bundler = new CoroutineErrors(23);
        ArrayList bundles = new ArrayList(collection.size());
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            bundles.add((Bundle) bundler.apply(it.next()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundles);
        bundle.putLong("d", duration);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        ParsableByteArray buffer = trackSender.buffer;
        buffer.getClass();
        buffer.reset(bytes.length, bytes);
        trackSender.output.addTrack(buffer, bytes.length, 0);
        int flags = this.flags;
        // Masking with Integer.MAX_VALUE clears only the sign bit; for example, flags -2147483647
        // becomes 1.
        int sampleFlags = flags & Integer.MAX_VALUE;
        long startTime = batchMessage.startTime;
        FormatWrapper formatWrapper = trackSender.format;
        long sampleTime = this.timeOffset;
        // A start time of -9223372036854775807 (Long.MIN_VALUE + 1) skips the offset logic.
        // Otherwise, with offsetUs 1000 and startTime 500 the sample time is 1500 and timeOffset
        // is ignored; with offsetUs Long.MAX_VALUE, a timeOffset of 200 gives 700.
        if (startTime != -9223372036854775807L) {
            long offset = formatWrapper.offsetUs;
            if (offset == Long.MAX_VALUE) {
                sampleTime += startTime;
            } else {
                sampleTime = offset + startTime;
            }
        } else {
            // Without a start time, offsetUs must still be Long.MAX_VALUE, and the sample is
            // written at timeOffset alone.
            Assertions.checkState(formatWrapper.offsetUs == Long.MAX_VALUE);
        }
        trackSender.output.writeSample(sampleTime, sampleFlags, bytes.length, 0, null);
    }

    @Override
    public void update(Object obj) {
        TrackTarget trackTarget = (TrackTarget) this.target;
        StatsHolder statsHolder = (StatsHolder) obj;
        HashMap countTotals = statsHolder.countTotals;
        HashMap timeTotals = statsHolder.timeTotals;
        TrackKey trackKey = trackTarget.key;
        // Nothing is recorded when the target has no key. Missing totals count as zero, so a first
        // update with timeOffset 50 and flags 1 stores 50 and 1.
        if (trackKey != null) {
            String key = statsHolder.keyProvider.keyFor(trackTarget.source, trackKey);
            Long time = (Long) timeTotals.get(key);
            Long count = (Long) countTotals.get(key);
            timeTotals.put(key, Long.valueOf((time == null ? 0L : time.longValue()) + this.timeOffset));
            countTotals.put(key, Long.valueOf((count != null ? count.longValue() : 0L) + this.flags));
        }
    }

    public BundleSender(TrackSender trackSender, long timeOffset, int flags) {
        this.target = trackSender;
        this.timeOffset = timeOffset;
        this.flags = flags;
    }
}
