/*
 * Android LineHeightSpan that sets lines of a span to a target lineHeight by rewriting the ascent
 * and descent in the font metrics. On the first call with non-empty metrics it computes adjusted
 * values and caches them. The height difference is split between top and bottom by topRatio, or by
 * the font's own ascent share when topRatio is -1. The span's first line uses the cached ascent
 * and its last line the cached descent. alignTop and alignBottom can pin those to the font's own
 * values, while other lines get the plain adjusted values. mode decides whether shrinking is
 * applied and how it is clamped.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class RatioLineHeightSpan implements LineHeightSpan {
   public final float lineHeight;
   /**
    * Compared with each line's end offset to detect the span's last line.
    */
   public final int spanEnd;
   public final boolean alignTop;
   public final boolean alignBottom;
   public final float topRatio;
   public final int mode;
   public int cachedAscent;
   public int cachedDescent;
   public int originalAscent;
   public int originalDescent;
   public int ascentDelta;
   public int descentDelta;

   public RatioLineHeightSpan(float lineHeight, int spanEnd, boolean alignTop, boolean alignBottom, float topRatio, int mode) {
      this.lineHeight = lineHeight;
      this.spanEnd = spanEnd;
      this.alignTop = alignTop;
      this.alignBottom = alignBottom;
      this.topRatio = topRatio;
      this.mode = mode;
      // Integer.MIN_VALUE marks the metrics as not yet computed; chooseHeight fills them on first
      // use.
      this.cachedAscent = Integer.MIN_VALUE;
      this.originalAscent = Integer.MIN_VALUE;
      this.originalDescent = Integer.MIN_VALUE;
      this.cachedDescent = Integer.MIN_VALUE;
      // A value outside 0..1 is accepted only when it is exactly -1, the sentinel for using the
      // font's own ascent share.
      if (topRatio < 0.0F || topRatio > 1.0F) {
         if (!(topRatio == -1.0F)) {
            Preconditions.checkArgument("topRatio should be in [0..1] range or -1");
         }
      }

   }

   @Override
   public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int currentLineHeight, Paint.FontMetricsInt fontMetrics) {
      int descent = fontMetrics.descent;
      int ascent = fontMetrics.ascent;
      // Zero or negative font height leaves the metrics untouched, which also keeps the -1 ratio
      // from dividing by zero.
      if (descent - ascent > 0) {
         boolean isFirstLine;
         if (start == 0) {
            isFirstLine = true;
         } else {
            isFirstLine = false;
         }

         boolean isLastLine;
         if (end == this.spanEnd) {
            isLastLine = true;
         } else {
            isLastLine = false;
         }

         int mode = this.mode;
         boolean alignBottom = this.alignBottom;
         boolean alignTop = this.alignTop;
         boolean singleLineAligned;
         if (isFirstLine && isLastLine && alignTop && alignBottom) {
            singleLineAligned = true;
         } else {
            singleLineAligned = false;
         }

         // A single line aligned at both top and bottom keeps its font metrics unless mode is 2.
         if (!singleLineAligned || mode == 2) {
            // Computed once; later calls reuse the first result even if their font metrics differ.
            if (this.cachedAscent == Integer.MIN_VALUE) {
               int targetHeight = (int)(float)Math.ceil((double)this.lineHeight);
               int extra = targetHeight - (descent - ascent);
               // mode 1 only grows lines: when the target is not taller than the font, the else
               // branch keeps the font's metrics.
               if (mode != 1 || extra > 0) {
                  float ratio = this.topRatio;
                  if (ratio == -1.0F) {
                     ratio = Math.abs((float)fontMetrics.ascent) / (fontMetrics.descent - fontMetrics.ascent);
                  }

                  double shift;
                  // Growth example: lineHeight 50, ascent -30, descent 10 give extra 10. With
                  // topRatio 0.5, shift = ceil(0.5 × 10) = 5, so descent becomes 15 and ascent
                  // -35. With topRatio -1, ratio = 30 / 40 = 0.75 and shift = 3, so descent
                  // becomes 13 and ascent -37.
                  if (extra <= 0) {
                     shift = Math.ceil(extra * ratio);
                  } else {
                     shift = Math.ceil((1.0F - ratio) * extra);
                  }

                  int fontDescent = fontMetrics.descent;
                  int newDescent = (int)(float)shift + fontDescent;
                  this.originalDescent = newDescent;
                  int newAscent = newDescent - targetHeight;
                  this.originalAscent = newAscent;
                  // With mode 2 and a shrinking target, the first and last line values are clamped
                  // between the font's and the adjusted values according to alignTop and
                  // alignBottom, and no delta is recorded.
                  if (mode != 0 && extra < 0) {
                     if (mode == 2) {
                        int fontAscent = fontMetrics.ascent;
                        this.cachedAscent = alignTop ? Math.max(fontAscent, newAscent) : Math.min(fontAscent, newAscent);
                        int currentDescent = fontMetrics.descent;
                        int originalDescent = this.originalDescent;
                        this.cachedDescent = alignBottom ? Math.min(currentDescent, originalDescent) : Math.max(currentDescent, originalDescent);
                        this.ascentDelta = 0;
                        this.descentDelta = 0;
                     }
                  } else {
                     // alignTop keeps the font's ascent on the first line and alignBottom keeps
                     // its descent on the last line; the deltas record how far the used values
                     // moved from the font's.
                     if (alignTop) {
                        newAscent = fontMetrics.ascent;
                     }

                     this.cachedAscent = newAscent;
                     if (alignBottom) {
                        newDescent = fontDescent;
                     }

                     this.cachedDescent = newDescent;
                     this.ascentDelta = fontMetrics.ascent - newAscent;
                     this.descentDelta = newDescent - fontDescent;
                  }
               } else {
                  int fontAscent = this.originalAscent = fontMetrics.ascent;
                  int fontDescent = this.originalDescent = fontMetrics.descent;
                  this.cachedAscent = fontAscent;
                  this.cachedDescent = fontDescent;
                  this.ascentDelta = 0;
                  this.descentDelta = 0;
               }
            }

            // Only the first line takes the cached ascent and only the last line the cached
            // descent; middle lines use the unclamped adjusted values.
            fontMetrics.ascent = isFirstLine ? this.cachedAscent : this.originalAscent;
            fontMetrics.descent = isLastLine ? this.cachedDescent : this.originalDescent;
         }
      }
   }
}
