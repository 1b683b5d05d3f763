/*
 * Static helpers that call Android text APIs to find grapheme cluster segments and add visible
 * line bounds to cursor anchor info. GraphemeClusterSegmentFinder and addVisibleLineBounds need
 * API level 34, so callers must check the SDK level first.
 */
package unnamed;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class TextCompat {
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence text, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(text, textPaint);
    }

    public static SegmentFinder asSegmentFinder(Object obj) {
        // An unchecked cast: an argument that is not a SegmentFinder throws ClassCastException.
        return (SegmentFinder)obj;
    }

    public static void noOp() {
    }

    public static void addLineBounds(CursorAnchorInfo.Builder cursorAnchorInfoBuilder, float left, float top, float right, float bottom) {
        cursorAnchorInfoBuilder.addVisibleLineBounds(left, top, right, bottom);
    }
}
