/*
 * Holds one ad group: a time, a count, and parallel per-ad arrays of states, media items and
 * durations, plus a URI array that the constructor derives from the media items.
 * findNextPendingIndex walks the states array, and equals and hashCode use the same five fields,
 * so the derived URIs take no part in equality.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {
    
    static {
        StringBuilderUtils.of(0, 1, 2, 3, 4);
        ArrayUtils.intToStringMaxRadix(5);
        ArrayUtils.intToStringMaxRadix(6);
        ArrayUtils.intToStringMaxRadix(7);
        ArrayUtils.intToStringMaxRadix(8);
    }

    public final int timeUs;

    public final int count;

    public final int[] states;

    public final MediaItem[] mediaItems;

    public final long[] durationsUs;

    public final Uri[] uris;

    /**
     * Requires states and mediaItems to have the same length; a mismatch makes checkArgument fail
     * before any field is set.
     */
    public AdGroup(int timeUs, int count, int[] states, MediaItem[] mediaItems, long[] durationsUs) {
        Uri uri;
        boolean sameLength = false;
        if (states.length == mediaItems.length) {
            sameLength = true;
        }
        CoroutineLauncher.checkArgument(sameLength);
        this.timeUs = timeUs;
        this.count = count;
        this.states = states;
        this.mediaItems = mediaItems;
        this.durationsUs = durationsUs;
        this.uris = new Uri[mediaItems.length];

        // uris has one slot per media item; a null item yields a null URI, and a non-null item
        // with a null config throws NullPointerException from getClass.
        for (int i = 0; i < this.uris.length; i++) {
            MediaItem mediaItem = mediaItems[i];
            if (mediaItem == null) {
                uri = null;
            } else {
                MediaItemConfig mediaItemConfig = mediaItem.config;
                mediaItemConfig.getClass();
                uri = mediaItemConfig.uri;
            }
            this.uris[i] = uri;
        }
    }

    /**
     * Returns the first index after index whose state is 0 or 1, skipping every other state, or
     * states.length if there is none. Passing -1 searches from the start: for states {2, 3, 1, 0},
     * indexes 0 and 1 are skipped and 2 is returned.
     */
    public final int findNextPendingIndex(int index) {
        int pendingIndex = index + 1;
        while (true) {
            int[] states = this.states;
            if (pendingIndex >= states.length) {
                break;
            }
            int state = states[pendingIndex];
            if (state != 0) {
                if (state == 1) {
                    break;
                }
                pendingIndex++;
            } else {
                break;
            }
        }
        return pendingIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AdGroup.class == obj.getClass()) {
            AdGroup adGroup = (AdGroup) obj;
            if (this.timeUs == adGroup.timeUs) {
                if (this.count == adGroup.count && Arrays.equals(this.mediaItems, adGroup.mediaItems) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durationsUs, adGroup.durationsUs)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines exactly the five fields that equals compares, so equal groups always hash
        // equally.
        return (Arrays.hashCode(this.durationsUs) + (Arrays.hashCode(this.states) + (Arrays.hashCode(this.mediaItems) + ((this.timeUs * 31) + this.count) * 961) * 31) * 31) * 961;
    }
}
