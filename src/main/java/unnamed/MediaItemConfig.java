/*
 * Value object for a media item: uri, normalized MIME string, subtitle list, DRM list and a
 * timestamp. Equality and hashing use exactly these five fields. The screenUtils argument is not
 * stored.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public final class MediaItemConfig {
    public final Uri uri;
    public final String mediaId;
    public final List subtitles;
    public final ReadOnlyList drm;
    public final long timestampMs;

    static {
        StringBuilderUtils.intKeys(0, 1, 2, 3, 4);
        ArrayUtils.intKey(5);
        ArrayUtils.intKey(6);
        ArrayUtils.intKey(7);
    }

    public MediaItemConfig(Uri uri, String str, ScreenUtils screenUtils, List list, ReadOnlyList readOnlyList, long j) {
        this.uri = uri;
        // The stored value is the output of Util.normalizeMimeType, not the raw argument.
        this.mediaId = Util.normalizeMimeType(str);
        this.subtitles = list;
        this.drm = readOnlyList;
        ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
        ArgumentChecks.checkNonNegative(4, "initialCapacity");
        Object[] objArr = new Object[4];
        int i = 0;
        int i2 = 0;
        // Each DRM entry must be a non-null DrmConfig, or the cast or getClass throws. The array
        // starts at capacity 4 and grows through CapacityMath.expandedCapacity; for example, the
        // fifth entry asks for room for 5.
        while (i < readOnlyList.size()) {
            ((DrmConfig) readOnlyList.get(i)).getClass();
            DrmConfig drmConfig = new DrmConfig();
            int i3 = i2 + 1;
            if (objArr.length < i3) {
                objArr = Arrays.copyOf(objArr, CapacityMath.expandedCapacity(objArr.length, i3));
            }
            int i4 = i2 + 1;
            objArr[i2] = drmConfig;
            i++;
            i2 = i4;
        }
        ReadOnlyList.fromArray(i2, objArr);
        this.timestampMs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaItemConfig) {
                MediaItemConfig mediaItemConfig = (MediaItemConfig) obj;
                // Compares uri, mediaId (null-aware), subtitles, drm and timestamp. The
                // areEqual(null, null) term is always true and does not affect the result.
                if (this.uri.equals(mediaItemConfig.uri) && ArrayUtils.areEqual(this.mediaId, mediaItemConfig.mediaId) && ArrayUtils.areEqual(null, null) && this.subtitles.equals(mediaItemConfig.subtitles) && this.drm.equals(mediaItemConfig.drm) && Long.valueOf(this.timestampMs).equals(mediaItemConfig.timestampMs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.uri.hashCode() * 31;
        String str = this.mediaId;
        // 29791 is 31 cubed and 961 is 31 squared. This is the same as a 31-based fold with two
        // zero-valued slots after mediaId and one after subtitles.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 29791;
        int hashCode3 = (this.subtitles.hashCode() + hashCode2) * 961;
        // The last step runs in long arithmetic and truncates to int. The timestamp is added as a
        // raw long, not through Long.hashCode, and drm is followed by another zero slot.
        return (int) ((this.drm.hashCode() + hashCode3) * 31 * 31L + this.timestampMs);
    }
}
