/*
 * Logs frames whose total duration reaches 24 ms under the FrameStall tag, with a per-stage
 * breakdown in milliseconds. When MainThreadStallTracker is enabled and the unknown-delay part of
 * such a frame is also at least 24 ms, it looks up the tracker's recent stall burst under the
 * tracker's lock. It then logs that burst's details under MainThreadStall, once per burst id.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.FrameMetrics;
import android.view.Window;

public final class FrameStallListener implements Window.OnFrameMetricsAvailableListener {
    public final String tag;

    public FrameStallListener(String tag) {
        this.tag = tag;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int dropCount) {
        String tag = this.tag;
        long metric = metrics.getMetric(8);
        // FrameMetrics reports nanoseconds, so 24000000 is 24 ms. A 30500000 ns frame passes and
        // is logged as 30, because the integer division truncates.
        if (metric >= 24000000L) {
            long millis = metric / 1000000L;
            // Metric 0 is the unknown delay; it is printed last in the line and decides whether to
            // look for a main-thread burst.
            long unknownDelay = metrics.getMetric(0) / 1000000L;
            long inputMs = metrics.getMetric(1) / 1000000L;
            long animMs = metrics.getMetric(2) / 1000000L;
            long layoutMs = metrics.getMetric(3) / 1000000L;
            long drawMs = metrics.getMetric(4) / 1000000L;
            long syncMs = metrics.getMetric(5) / 1000000L;
            long cmdMs = metrics.getMetric(6) / 1000000L;
            long swapMs = metrics.getMetric(7) / 1000000L;
            StringBuilder sb = HashCombiner.builderOf(millis, "window=", tag, " totalMs=");
            StringBuilderUtils.appendPair(inputMs, " input=", " anim=", sb);
            sb.append(animMs);
            StringBuilderUtils.appendPair(layoutMs, " layout=", " draw=", sb);
            sb.append(drawMs);
            StringBuilderUtils.appendPair(syncMs, " sync=", " cmd=", sb);
            sb.append(cmdMs);
            StringBuilderUtils.appendPair(swapMs, " swap=", " unknown=", sb);
            sb.append(unknownDelay);
            Log.i("FrameStall", sb.toString());
            if (MainThreadStallTracker.enabled && unknownDelay >= 24L) {
                long now = SystemClock.uptimeMillis();
                Object lock = MainThreadStallTracker.lock;
                StallBurst sample;
                synchronized (lock) {
                    sample = MainThreadStallTracker.currentBurst;
                    if (sample == null) {
                        sample = MainThreadStallTracker.latestBurst(now, 0L);
                    }
                    // A burst whose last activity is more than 500 ms old is treated as unrelated
                    // to this frame. The return leaves the lock and skips the second log.
                    if (sample == null || now - sample.lastUptimeMs > 500L) {
                        return;
                    }
                }
                // Each burst is reported only once.
                boolean alreadyReported;
                // Checking and recording lastReportedId under the lock means a burst that spans
                // several slow frames is logged only for the first of them.
                synchronized (lock) {
                    if (sample.id == MainThreadStallTracker.lastReportedId) {
                        alreadyReported = true;
                    } else {
                        MainThreadStallTracker.lastReportedId = sample.id;
                        alreadyReported = false;
                    }
                }
                if (!alreadyReported) {
                    Log.i("MainThreadStall", "burst window=" + tag + " totalMs=" + millis + " unknownMs=" + unknownDelay + " gapMs=" + sample.gapMs + " activeMs=" + sample.activeMs + " messages=" + sample.messageCount + " measuredMs=" + sample.measuredMs + " bucketed=" + sample.bucketedCount + "/" + sample.bucketedMs + "ms unmeasuredMs=" + sample.unmeasuredMs + " top=" + sample.top);
                }
            }
        }
    }
}
