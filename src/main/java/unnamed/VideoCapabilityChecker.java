/*
 * Decides whether a codec's declared performance points cover a given width, height and frame
 * rate. It returns 2 when a point covers the request and 1 when points exist but none covers it.
 * It returns 0 when no points are listed, or when none covers the request and the cached flag says
 * the points are not to be trusted. That flag is computed at most once and kept in
 * CodecSupportCache.supported. From API 35 it is false. Before that it is true unless the first
 * AVC decoder listing any performance points covers 1280x720 at 60.
 */
package unnamed;

import android.media.MediaCodecInfo;

import java.util.List;

public abstract class VideoCapabilityChecker {
    public static int isPerformanceSupported(MediaCodecInfo.VideoCapabilities videoCapabilities, int i, int i2, double d) {
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
            // The frame rate is truncated to int, so 59.94 becomes 59.
            MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, (int) d);
            int i3 = 1;
            for (int i4 = 0; i4 < supportedPerformancePoints.size(); i4++) {
                // The loop stops at the first covering point, because one match is enough for 2.
                if (supportedPerformancePoints.get(i4).covers(performancePoint)) {
                    i3 = 2;
                    break;
                }
            }
            // The cache is filled only on a first uncovered result while it is still null; later
            // calls reuse the stored value.
            if (i3 == 1 && CodecSupportCache.supported == null) {
                // Before API 35 the points are only trusted when the first AVC decoder listing any covers 720p at 60 fps
                boolean z = true;
                if (ArrayUtils.SDK_INT >= 35) {
                    z = false;
                } else {
                    try {
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.sampleMimeType = Util.normalizeMimeType("video/avc");
                        Format format = new Format(formatBuilder);
                        String str = format.sampleMimeType;
                        if (str != null) {
                            List primaryDecoders = MediaCodecUtil.getDecoderInfos(str, false, false);
                            String alternativeMimeType = MediaCodecUtil.getAlternativeMimeType(format);
                            // Primary decoders are listed before alternative ones, so they are
                            // checked first. A missing alternative MIME type contributes an empty
                            // list.
                            List alternativeDecoders = alternativeMimeType == null ? ReadOnlyArrayList.EMPTY : MediaCodecUtil.getDecoderInfos(alternativeMimeType, false, false);
                            ArrayBuilder arrayBuilder = new ArrayBuilder();
                            arrayBuilder.addAll(primaryDecoders);
                            arrayBuilder.addAll(alternativeDecoders);
                            ReadOnlyArrayList decoders = arrayBuilder.build();
                            for (int i7 = 0; i7 < decoders.size; i7++) {
                                // Decoders without codec info, video capabilities or any points
                                // are skipped. The first one with points decides the flag, and the
                                // break below ends the search.
                                if (((CodecInfo) decoders.get(i7)).mediaCodecInfo != null && ((CodecInfo) decoders.get(i7)).mediaCodecInfo.getVideoCapabilities() != null) {
                                    List<MediaCodecInfo.VideoCapabilities.PerformancePoint> codecPoints = ((CodecInfo) decoders.get(i7)).mediaCodecInfo.getVideoCapabilities().getSupportedPerformancePoints();
                                    if (codecPoints != null && !codecPoints.isEmpty()) {
                                        // 1280x720 at 60 fps is the fixed reference point tested
                                        // against that decoder's list.
                                        MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint2 = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                                        for (int i8 = 0; i8 < codecPoints.size(); i8++) {
                                            if (codecPoints.get(i8).covers(performancePoint2)) {
                                                z = false;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (AppException e) {
                        // a failed decoder query leaves the points untrusted
                    }
                }
                CodecSupportCache.supported = z;
            }
            // For example, a request with no covering point while the cache holds TRUE returns 0
            // instead of 1.
            if (i3 == 1 && Boolean.TRUE.equals(CodecSupportCache.supported)) {
                return 0;
            }
            return i3;
        }
        // A null or empty points list returns 0 without reading or setting the cache.
        return 0;
    }
}
