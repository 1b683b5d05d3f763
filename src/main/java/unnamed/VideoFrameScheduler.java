/*
 * Decides for each decoded video frame whether and when to render it. It combines playback
 * position, elapsed real time and a FrameTimer that smooths release times against the detected
 * frame rate and the display's vsync. decideRender feeds the frame-rate estimator once per new
 * presentation time, computes how early the frame is, and returns a code from 0 to 5. releaseInfo
 * receives the early time in microseconds and the adjusted release time in nanoseconds.
 * isHoldingFrame, limitMode and setOutputSurface share mode and holdUntilMs with it. The value
 * -9223372036854775807 marks an unset time throughout.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;

public final class VideoFrameScheduler {
   public final FrameTimer frameTimer;
   public final VideoRenderer renderer;
   /**
    * decideRender handles values 0 to 3; limitMode can only lower it.
    */
   public int mode;
   /**
    * Position from the first decideRender call; while the position still equals it, the timed path
    * is skipped.
    */
   public long firstPositionUs;
   /**
    * Presentation time last fed to the frame-rate estimator, so repeated calls for the same frame
    * update it only once.
    */
   public long lastStreamOffsetUs;
   /**
    * Elapsed-realtime deadline in ms. While set, the mode switch is skipped, late frames return 3
    * instead of 2, and skipped input is counted as skipped rather than dropped.
    */
   public long holdUntilMs;
   public float playbackSpeed;
   public long startRealtimeMs;
   public boolean isStarted;
   public HandlerDispatcherFactory clock;

   public VideoFrameScheduler(Context context, VideoRenderer renderer) {
      this.renderer = renderer;
      this.frameTimer = new FrameTimer(context);
      this.mode = 0;
      this.firstPositionUs = -9223372036854775807L;
      this.lastStreamOffsetUs = -9223372036854775807L;
      this.holdUntilMs = -9223372036854775807L;
      this.playbackSpeed = 1.0F;
      this.clock = HandlerDispatcherFactory.INSTANCE;
   }

   public final int decideRender(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long streamStartPositionUs, boolean isLastFrame, TimestampRange releaseInfo) {
      // Both outputs start unset, so an early return leaves endTime unset.
      releaseInfo.startTime = -9223372036854775807L;
      releaseInfo.endTime = -9223372036854775807L;
      if (this.firstPositionUs == -9223372036854775807L) {
         this.firstPositionUs = positionUs;
      }

      if (this.lastStreamOffsetUs != presentationTimeUs) {
         FrameTimer timer = this.frameTimer;
         long pendingFrameIndex = timer.pendingLastAdjustedFrameIndex;
         // A new frame has arrived, so the release time chosen for the previous frame becomes the
         // anchor for extrapolating later ones.
         if (pendingFrameIndex != -1L) {
            timer.lastAdjustedFrameIndex = pendingFrameIndex;
            timer.lastAdjustedReleaseTimeNs = timer.pendingLastAdjustedReleaseTimeNs;
         }

         timer.frameIndex += 1L;
         FrameRateEstimator estimator = timer.frameRateEstimator;
         long timestampNs = presentationTimeUs * 1000L;
         ((FrameIntervalMatcher)estimator.currentMatcher).addTimestamp(timestampNs);
         if (((FrameIntervalMatcher)estimator.currentMatcher).isSynced()) {
            estimator.candidateActive = false;
         } else if (estimator.lastTimestampNs != -9223372036854775807L) {
            if (estimator.candidateActive) {
               FrameIntervalMatcher candidate = (FrameIntervalMatcher)estimator.candidateMatcher;
               long frameCount = candidate.frameCount;
               // restart the candidate when its latest frame was an outlier
               if (frameCount == 0L ? false : candidate.outlierFlags[(int)((frameCount - 1L) % 15L)]) {
                  ((FrameIntervalMatcher)estimator.candidateMatcher).reset();
                  ((FrameIntervalMatcher)estimator.candidateMatcher).addTimestamp(estimator.lastTimestampNs);
               }
            } else {
               ((FrameIntervalMatcher)estimator.candidateMatcher).reset();
               ((FrameIntervalMatcher)estimator.candidateMatcher).addTimestamp(estimator.lastTimestampNs);
            }

            estimator.candidateActive = true;
            ((FrameIntervalMatcher)estimator.candidateMatcher).addTimestamp(timestampNs);
         }

         if (estimator.candidateActive && ((FrameIntervalMatcher)estimator.candidateMatcher).isSynced()) {
            FrameIntervalMatcher current = (FrameIntervalMatcher)estimator.currentMatcher;
            estimator.currentMatcher = (FrameIntervalMatcher)estimator.candidateMatcher;
            estimator.candidateMatcher = current;
            estimator.candidateActive = false;
         }

         estimator.lastTimestampNs = timestampNs;
         // Counts consecutive frames without a synced current matcher; a sync resets the count to
         // 0.
         estimator.framesWithoutSync = ((FrameIntervalMatcher)estimator.currentMatcher).isSynced() ? 0 : estimator.framesWithoutSync + 1;
         timer.updateFrameRate();
         this.lastStreamOffsetUs = presentationTimeUs;
      }

      // Example: presentation 1,100,000 µs, position 1,000,000 µs and speed 2 give earlyUs =
      // 50,000.
      long earlyUs = (long)((double)(presentationTimeUs - positionUs) / this.playbackSpeed);
      if (this.isStarted) {
         this.clock.getClass();
         // Once started, subtracts the real time passed since elapsedRealtimeUs, so the value
         // describes now.
         earlyUs -= ArrayUtils.msToUs(SystemClock.elapsedRealtime()) - elapsedRealtimeUs;
      }

      releaseInfo.startTime = earlyUs;
      long elapsedSinceStartUs;
      boolean forceRelease;
      if (this.holdUntilMs == -9223372036854775807L) {
         // Without a hold, mode alone can choose 0 before any timing. mode 0 does so when started,
         // mode 1 always, and mode 2 once position reaches streamStartPositionUs. mode 3 does so
         // when started, more than 30 ms late and more than 100,000 past its start.
         switch(this.mode) {
         case 0:
            forceRelease = this.isStarted;
            break;
         case 1:
            forceRelease = true;
            break;
         case 2:
            if (positionUs >= streamStartPositionUs) {
               forceRelease = true;
            } else {
               forceRelease = false;
            }
            break;
         case 3:
            this.clock.getClass();
            elapsedSinceStartUs = ArrayUtils.msToUs(SystemClock.elapsedRealtime()) - this.startRealtimeMs;
            if (this.isStarted && earlyUs < -30000L && elapsedSinceStartUs > 100000L) {
               forceRelease = true;
            } else {
               forceRelease = false;
            }
            break;
         default:
            // Any other mode throws through ThrowingStub; the return follows only if that call
            // returns.
            ThrowingStub.throwIllegalState();
            return 0;
         }
      } else {
         forceRelease = false;
      }

      if (forceRelease) {
         return 0;
      }

      // The timed path runs only after start and once the position has moved from the first one
      // seen.
      if (this.isStarted && positionUs != this.firstPositionUs) {
         this.clock.getClass();
         long nanoTime = System.nanoTime();
         FrameTimer timer = this.frameTimer;
         long releaseTimeNs = releaseInfo.startTime * 1000L + nanoTime;
         // With an anchor and a synced rate, predicts release as anchor + frames since anchor ×
         // mean frame duration / speed. Example: anchor 1,000,000,000 ns, 3 frames and 16,666,666
         // ns give 1,049,999,998 ns. A prediction within 20 ms of the measured time replaces it;
         // otherwise the anchor and frame count are reset.
         if (timer.lastAdjustedFrameIndex != -1L && ((FrameIntervalMatcher)timer.frameRateEstimator.currentMatcher).isSynced()) {
            FrameRateEstimator estimator = timer.frameRateEstimator;
            long frameDurationNs;
            if (((FrameIntervalMatcher)estimator.currentMatcher).isSynced()) {
               FrameIntervalMatcher current = (FrameIntervalMatcher)estimator.currentMatcher;
               long matchingCount = current.matchingFrameCount;
               // The mean frame duration is 0 when no matching frames have been counted, which
               // avoids dividing by zero.
               frameDurationNs = matchingCount == 0L ? 0L : current.matchingDurationSumNs / matchingCount;
            } else {
               frameDurationNs = -9223372036854775807L;
            }

            long candidateTimeNs = timer.lastAdjustedReleaseTimeNs + (long)((timer.frameIndex - timer.lastAdjustedFrameIndex) * frameDurationNs / timer.playbackSpeed);
            if (Math.abs(releaseTimeNs - candidateTimeNs) <= 20000000L) {
               releaseTimeNs = candidateTimeNs;
            } else {
               timer.frameIndex = 0L;
               timer.lastAdjustedFrameIndex = -1L;
               timer.pendingLastAdjustedFrameIndex = -1L;
            }
         }

         // Stored as the pending anchor; the next new frame promotes it.
         timer.pendingLastAdjustedFrameIndex = timer.frameIndex;
         timer.pendingLastAdjustedReleaseTimeNs = releaseTimeNs;
         VsyncSampler sampler = timer.vsyncSampler;
         if (sampler != null && timer.vsyncDurationNs != -9223372036854775807L) {
            long sampledVsyncTimeNs = sampler.sampledVsyncTimeNs;
            if (sampledVsyncTimeNs != -9223372036854775807L) {
               // snap the release time to the closest vsync
               long vsyncDurationNs = timer.vsyncDurationNs;
               long nextVsyncNs = (releaseTimeNs - sampledVsyncTimeNs) / vsyncDurationNs * vsyncDurationNs + sampledVsyncTimeNs;
               long previousVsyncNs;
               if (releaseTimeNs <= nextVsyncNs) {
                  previousVsyncNs = nextVsyncNs - vsyncDurationNs;
               } else {
                  previousVsyncNs = nextVsyncNs;
                  nextVsyncNs = vsyncDurationNs + nextVsyncNs;
               }

               releaseTimeNs = (nextVsyncNs - releaseTimeNs >= releaseTimeNs - previousVsyncNs ? previousVsyncNs : nextVsyncNs) - timer.vsyncOffsetNs;
            }
         }

         releaseInfo.endTime = releaseTimeNs;
         // startTime is rewritten as microseconds until the snapped release time.
         long adjustedEarlyUs = releaseInfo.startTime = (releaseTimeNs - nanoTime) / 1000L;
         boolean isHolding;
         if (this.holdUntilMs != -9223372036854775807L) {
            isHolding = true;
         } else {
            isHolding = false;
         }

         VideoRenderer renderer = this.renderer;
         boolean droppedToKeyframe;
         // More than 500 ms late and not the last frame: skips input up to the current stream
         // position. If anything was skipped, it updates the counters, resets the codec, flushes
         // the frame sink and returns 4.
         if (adjustedEarlyUs < -500000L && !isLastFrame) {
            SampleStream sampleStream = renderer.sampleStream;
            sampleStream.getClass();
            int skipped = sampleStream.skipData(positionUs - renderer.streamOffsetUs);
            if (skipped != 0) {
               FrameMetadata counters = renderer.frameMetadata;
               if (isHolding) {
                  counters.skippedInputCount += skipped;
                  counters.skippedOutputCount += renderer.buffersInCodecCount;
               } else {
                  counters.droppedToKeyframeCount++;
                  renderer.updateDroppedBufferCounters(skipped, renderer.buffersInCodecCount);
               }

               if (renderer.flushOrReleaseCodec()) {
                  renderer.maybeInitCodec();
               }

               FrameSink sink = renderer.frameSink;
               if (sink != null) {
                  sink.flush();
               }

               droppedToKeyframe = true;
            } else {
               droppedToKeyframe = false;
            }
         } else {
            droppedToKeyframe = false;
         }

         if (droppedToKeyframe) {
            return 4;
         }

         long latestEarlyUs = releaseInfo.startTime;
         // More than 30 ms late and not the last frame: 3 while a hold is set, otherwise 2.
         if (latestEarlyUs < -30000L && !isLastFrame) {
            if (isHolding) {
               return 3;
            }

            return 2;
         }

         // 1 when due within 50 ms; a frame due later falls through to 5.
         if (latestEarlyUs <= 50000L) {
            return 1;
         }
      }

      // 5 also covers not started, still at the first position, or a mode-independent wait.
      return 5;
   }

   /**
    * With allowHold in mode 3, clears any hold and reports true. Otherwise it reports true only
    * while elapsed realtime is before holdUntilMs, clearing the hold once that time passes.
    */
   public final boolean isHoldingFrame(boolean allowHold) {
      if (allowHold && this.mode == 3) {
         this.holdUntilMs = -9223372036854775807L;
         return true;
      } else if (this.holdUntilMs == -9223372036854775807L) {
         return false;
      } else {
         this.clock.getClass();
         long nowMs = SystemClock.elapsedRealtime();
         if (nowMs < this.holdUntilMs) {
            return true;
         } else {
            this.holdUntilMs = -9223372036854775807L;
            return false;
         }
      }
   }

   /**
    * Never raises mode; for example, mode 3 with limitMode(1) becomes 1, while mode 0 stays 0.
    */
   public final void limitMode(int maxMode) {
      this.mode = Math.min(this.mode, maxMode);
   }

   public final void setOutputSurface(Surface surface) {
      FrameTimer timer = this.frameTimer;
      timer.getClass();
      // When ArrayUtils.sdkInt is at least 17, a preview surface is handled as no surface.
      if (ArrayUtils.sdkInt >= 17 && SurfaceChecks.isPreviewSurface(surface)) {
         surface = null;
      }

      // On a change, the old surface's frame rate is cleared before the new surface gets one; mode
      // is then capped at 1 whether or not the surface changed.
      if (timer.surface != surface) {
         timer.clearSurfaceFrameRate();
         timer.surface = surface;
         timer.applySurfaceFrameRate(true);
      }

      this.limitMode(1);
   }
}
