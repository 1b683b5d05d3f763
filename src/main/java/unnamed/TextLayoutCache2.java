/*
 * Builds two-line StaticLayouts, ellipsized at the end, and keeps up to 96 of them in an
 * access-ordered LinkedHashMap keyed by text, paint, width, spacing and alignment.
 * getOrCreateLayout returns a cached layout; on a miss it copies the caller's paint into
 * measurementPaint, builds, stores and trims. fitsText and hasBrokenWordBreak check whether a
 * given layout shows all of its text.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Set;

public final class TextLayoutCache2 {
    /**
     * Template paint copied into each build; getOrCreateLayout overwrites it with the caller's
     * paint first, so it is mutable state shared between calls.
     */
    public final TextPaint measurementPaint = new TextPaint(1);
    // Access-ordered, so the first key is the least recently used layout.
    public final LinkedHashMap layoutCache = new LinkedHashMap(96, 0.75F, true);

    public final StaticLayout buildLayout(String s, int textWidth, int maxLines, float lineSpacing, float textSize, Layout.Alignment alignment) {
        // Works on a copy, so setting the text size never changes measurementPaint.
        TextPaint textPaint = new TextPaint(this.measurementPaint);
        textPaint.setTextSize(textSize);

        // Text beyond maxLines is cut with an end ellipsis; there is no extra padding and no added
        // spacing, only the multiplier.
        StaticLayout layout = StaticLayout.Builder.obtain(s, 0, s.length(), textPaint, textWidth).setAlignment(alignment).setEllipsize(TextUtils.TruncateAt.END).setMaxLines(maxLines).setIncludePad(false).setLineSpacing(0f, lineSpacing).build();
        layout.getClass();
        return layout;
    }

    public final StaticLayout getOrCreateLayout(String text, Paint paint, int maxWidth, Layout.Alignment alignment, float lineSpacingMultiplier) {
        text.getClass();
        paint.getClass();
        alignment.getClass();

        // Clamps bad inputs: a maxWidth of 0 becomes 1, and a multiplier of 0.8 becomes 1.0.
        int width = MathUtil.coerceAtLeast(maxWidth, 1);
        float spacing = MathUtil.coerceAtLeast(lineSpacingMultiplier, 1f);

        TextLayoutKey key = TextLayoutKeyFactory.create(Long.MIN_VALUE, text, paint, width, 2, false, spacing, 1f, alignment);
        // A hit counts as an access and moves the key to the most recently used end.
        StaticLayout cached = (StaticLayout) this.layoutCache.get(key);
        if (cached != null) {
            return cached;
        }

        // Must run before buildLayout, which copies measurementPaint.
        this.measurementPaint.set(paint);

        StaticLayout newLayout = this.buildLayout(text, width, 2, spacing, paint.getTextSize(), alignment);
        this.layoutCache.put(key, newLayout);
        this.trimCache();
        return newLayout;
    }

    // True when a line other than the last ends between two non-word-break characters.
    public static boolean hasBrokenWordBreak(StaticLayout layout, String text) {
        int last = layout.getLineCount() - 1;
        int i = 0;
        while (i < last) {
            int lineEnd = layout.getLineEnd(i);
            // Line ends at 0, or at or past the text end, are skipped, since charAt on one side of
            // the break would be out of range.
            if (1 <= lineEnd) {
                if (lineEnd < text.length()) {
                    // Returns true at the first line whose characters on both sides of the break
                    // fail ContentLoader.isWordCharacter.
                    if (ContentLoader.isWordCharacter(text.charAt(lineEnd - 1)) || ContentLoader.isWordCharacter(text.charAt(lineEnd))) {
                        i++;
                        continue;
                    } else {
                        return true;
                    }
                }
            }
            i++;
        }
        return false;
    }

    public static boolean fitsText(StaticLayout layout, String text) {
        // A layout with no lines fits only empty text.
        if (layout.getLineCount() == 0) {
            if (text.length() != 0) {
                return false;
            }
        } else {
            int last = layout.getLineCount() - 1;
            // Example: for a 50-character text whose last line ends at 42, the layout does not
            // fit.
            if (layout.getEllipsisCount(last) != 0 || layout.getLineEnd(last) < text.length() || hasBrokenWordBreak(layout, text)) {
                return false;
            }
        }

        return true;
    }

    public final void trimCache() {
        while (true) {
            // The limit equals the initial capacity of 96; each pass drops the first, least
            // recently used key, so a size of 97 loses exactly one entry.
            if (this.layoutCache.size() <= 96) {
                break;
            } else {
                Set keys = this.layoutCache.keySet();
                keys.getClass();
                Object key = CollectionsKt2.first(keys);
                key.getClass();
                this.layoutCache.remove((TextLayoutKey) key);
            }
        }
    }
}
