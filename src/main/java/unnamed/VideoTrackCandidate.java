/*
 * Scores one video format against the selection parameters, then compares candidates so a selector
 * can rank them. The constructor derives every property once: whether the format stays within
 * limits, whether it is supported, secure or hardware-backed, its frame rate and pixel count, its
 * codec rank, and its slot score. The slot score is 0 for an excluded format, 1 for a usable one
 * and 2 for one that meets every stricter condition. matches groups candidates that share a MIME
 * type and the secure and hardware flags. compareCandidates chains these properties into one
 * ordering.
 */
package unnamed;

public final class VideoTrackCandidate extends SlotReference {
   public final boolean alwaysMatch;
   public final TrackParams params;
   public final boolean supported;
   public final int bitrate;
   public final int codecRank;
   public final int languageIndex;
   public final boolean defaultSelected;
   public final boolean hardware;
   public final boolean secure;
   public final boolean highFrameRate;
   public final int pixelCount;
   public final int selectionScore;
   public final boolean withinMax;
   public final boolean withinMin;
   public final int slotScore;

   public VideoTrackCandidate(int selectionIndex, GroupSlot group, int trackIndex, TrackParams params, int formatSupport, int selectionOverride, boolean allowAllFormats) {
      super(selectionIndex, group, trackIndex);
      this.params = params;
      ImmutableList2 preferredLanguages = params.preferredLanguages;
      // The adaptive-support mask is 24 when tunneling is on and 16 when it is off. A slot score
      // of 2 needs formatSupport to share at least one bit with that mask.
      int requiredAdaptiveSupport = params.tunneling ? 24 : 16;
      // This is always false, so matches relies on the MIME types being equal.
      alwaysMatch = false;

      // Every known dimension has to stay within the configured maximums.
      this.withinMax = allowAllFormats
            && (this.format.width == -1 || this.format.width <= params.maxWidth)
            && (this.format.height == -1 || this.format.height <= params.maxHeight)
            && (this.format.frameRate == -1.0F || this.format.frameRate <= params.maxFrameRate)
            && (this.format.bitrate == -1 || this.format.bitrate <= params.maxBitrate);

      // This needs allowAllFormats. Each dimension that is known (not -1) must be zero or more.
      this.withinMin = allowAllFormats
            && (this.format.width == -1 || this.format.width >= 0)
            && (this.format.height == -1 || this.format.height >= 0)
            && (this.format.frameRate == -1.0F || this.format.frameRate >= 0.0F)
            && (this.format.bitrate == -1 || this.format.bitrate >= 0);

      this.supported = TrackSelectorImpl.isSupportedFormat(formatSupport, false);
      float frameRate = this.format.frameRate;
      // The flag is set only when the frame rate is known and is at least 10.
      this.highFrameRate = frameRate != -1.0F && frameRate >= 10.0F;
      this.bitrate = this.format.bitrate;
      int width = this.format.width;
      int height = this.format.height;
      if (width != -1 && height != -1) {
         // The pixel count is -1 unless both width and height are known. For example, 1920 by 1080
         // gives 2073600.
         this.pixelCount = width * height;
      } else {
         this.pixelCount = -1;
      }

      int selectionFlags = this.format.selectionFlags;
      this.selectionScore = selectionFlags != 0 && selectionFlags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
      int defaultFlags = this.format.selectionFlags;
      // No flags at all, or bit 1 set, both count as selected by default.
      this.defaultSelected = defaultFlags == 0 || (defaultFlags & 1) != 0;

      int matchedIndex = Integer.MAX_VALUE;
      // This records the position of the first preferred entry equal to the sample MIME type.
      // Integer.MAX_VALUE means there was no match, which also covers a null MIME type.
      for (int index = 0; index < preferredLanguages.size(); ++index) {
         String mimeType = this.format.sampleMimeType;
         if (mimeType != null && mimeType.equals(preferredLanguages.get(index))) {
            matchedIndex = index;
            break;
         }
      }

      this.languageIndex = matchedIndex;
      // Secure means that, of the two bits in mask 384, only bit 128 is set. If bit 256 is also
      // set, the result is false.
      this.secure = (formatSupport & 384) == 128;
      this.hardware = (formatSupport & 64) == 64;
      String sampleMimeType = this.format.sampleMimeType;
      int rank;
      if (sampleMimeType != null) {
         // Ranks run from 5 for Dolby Vision down through AV1 (4), HEVC (3), VP9 (2) and AVC (1).
         // Any other or missing type ranks 0.
         switch (sampleMimeType) {
         case "video/dolby-vision":
            rank = 5;
            break;
         case "video/av01":
            rank = 4;
            break;
         case "video/hevc":
            rank = 3;
            break;
         case "video/avc":
            rank = 1;
            break;
         case "video/x-vnd.on2.vp9":
            rank = 2;
            break;
         default:
            rank = 0;
            break;
         }
      } else {
         rank = 0;
      }

      this.codecRank = rank;
      boolean fitsMax = this.withinMax;
      // A format with bit 16384 in its selection flags, or one not supported under allowMixed,
      // scores 0. So does a format that exceeds the maximums while fallback is off.
      if ((this.format.selectionFlags & 16384) == 0
            && TrackSelectorImpl.isSupportedFormat(formatSupport, params.allowMixed)
            && (fitsMax || params.allowFallback)) {
         // A score of 2 needs all of these: strict support, both limit checks passed, a known
         // bitrate, preferNoTunneling off, and the adaptive-support bit.
         if (TrackSelectorImpl.isSupportedFormat(formatSupport, false) && this.withinMin && fitsMax && this.format.bitrate != -1 && !params.preferNoTunneling && (requiredAdaptiveSupport & formatSupport) != 0) {
            this.slotScore = 2;
         } else {
            this.slotScore = 1;
         }
      } else {
         this.slotScore = 0;
      }
   }

   @Override
   public int getSlot() {
      return this.slotScore;
   }

   @Override
   public boolean matches(SlotReference other) {
      VideoTrackCandidate candidate = (VideoTrackCandidate)other;
      if (this.alwaysMatch || ArrayUtils.equal(this.format.sampleMimeType, candidate.format.sampleMimeType)) {
         // The MIME types must match, and the secure and hardware flags must also agree.
         return this.secure == candidate.secure && this.hardware == candidate.hardware;
      } else {
         return false;
      }
   }

   public static int compareCandidates(VideoTrackCandidate first, VideoTrackCandidate second) {
      // The criteria are chained in this order: support, selection score, default selection, frame
      // rate, maximum limits, minimum limits, then language index in natural order.
      ComparisonResult result = ComparisonResult.EQUAL.compareBooleans(first.supported, second.supported)
            .compareInts(first.selectionScore, second.selectionScore)
            .compareBooleans(first.defaultSelected, second.defaultSelected)
            .compareBooleans(first.highFrameRate, second.highFrameRate)
            .compareBooleans(first.withinMax, second.withinMax)
            .compareBooleans(first.withinMin, second.withinMin)
            .compareWith(first.languageIndex, second.languageIndex, ComparatorHolder.NATURAL);
      boolean secure = first.secure;
      ComparisonResult afterSecure = result.compareBooleans(secure, second.secure);
      boolean hardware = first.hardware;
      ComparisonResult afterHardware = afterSecure.compareBooleans(hardware, second.hardware);
      // Codec rank enters the comparison only when the first candidate is both secure and
      // hardware-backed. Otherwise the result after the hardware step is final.
      return (secure && hardware ? afterHardware.compareInts(first.codecRank, second.codecRank) : afterHardware).getResult();
   }
}
