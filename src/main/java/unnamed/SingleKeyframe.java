/*
 * Keyframe source backed by exactly one entry: the first element of the list passed in. It is
 * never empty, and its start, end and current keyframe all come from that entry.
 */
package unnamed;

import java.util.List;

public final class SingleKeyframe implements KeyframeSource {

    public final KeyframeEntry keyframe;
    public float lastProgress = -1.0f;

    public SingleKeyframe(List list) {
        // The list must hold at least one element, because List.get(0) throws
        // IndexOutOfBoundsException on an empty list; any later elements are ignored.
        keyframe = (KeyframeEntry) list.get(0);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isInvalid(float progress) {
        // The progress argument is ignored; the result depends only on whether the single keyframe
        // is static.
        return !keyframe.isStatic();
    }

    @Override
    public final float getStartProgress() {
        return keyframe.getStartProgress();
    }

    @Override
    public final float getEndProgress() {
        return keyframe.getEndProgress();
    }

    @Override
    public final KeyframeEntry getCurrentKeyframe() {
        return keyframe;
    }

    @Override
    public final boolean setProgressIfChanged(float progress) {
        // Returns true only when progress equals the previous value; a new value is stored and
        // gives false. The -1 start makes a first call with 0.5 return false, and NaN never
        // compares equal, so it always returns false.
        if (lastProgress == progress) {
            return true;
        }
        lastProgress = progress;
        return false;
    }
}
