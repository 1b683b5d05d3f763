/*
 * Wraps a SizedContent and passes width, height, placeholder, metadata and recycling through to
 * it, while carrying a line, its LineInfo list and position fields. shift moves the visible lines
 * of the list sideways by delta, changing their offsets and optionally their glyph positions in
 * place, then returns a new ListLayout that shares the same line list with a new start, direction
 * flag and offset. It returns null whenever the move is not allowed, leaving everything untouched.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ListLayout implements SizedContent {
    public final LineInfo line;
    public final int lineStart;
    public final boolean rtl;
    public final float offset;
    public final SizedContent measurable;
    public final float spacing;
    public final boolean exhausted;
    public final CoroutineScope2 constraints;
    public final DensityContext textStyle;

    public final long size;
    public final List lines;
    public final int firstLine;
    public final int maxWidth;
    public final int lastLine;
    public final PlacementInfo placement;
    public final int startOffset;
    public final int endOffset;

    public ListLayout(LineInfo line, int lineStart, boolean rtl, float offset,
                      SizedContent measurable, float spacing, boolean exhausted,
                      CoroutineScope2 constraints, DensityContext textStyle, long size,
                      List lines, int firstLine, int maxWidth, int lastLine,
                      PlacementInfo placement, int startOffset, int endOffset) {
        this.line = line;
        this.lineStart = lineStart;
        this.rtl = rtl;
        this.offset = offset;
        this.measurable = measurable;
        this.spacing = spacing;
        this.exhausted = exhausted;
        this.constraints = constraints;
        this.textStyle = textStyle;
        this.size = size;
        this.lines = lines;
        this.firstLine = firstLine;
        this.maxWidth = maxWidth;
        this.lastLine = lastLine;
        this.placement = placement;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public int getWidth() {
        return measurable.getWidth();
    }

    @Override
    public int getHeight() {
        return measurable.getHeight();
    }

    /**
     * Packs width into the high 32 bits and height into the low 32, computed from measurable
     * rather than the size field; width 100 and height 40 give (100L << 32) | 40.
     */
    public long getSize() {
        return ((long) measurable.getWidth() << 32) | (measurable.getHeight() & 0xFFFFFFFFL);
    }

    @Override
    public UnitCallback getPlaceholder() {
        return measurable.getPlaceholder();
    }

    @Override
    public Map getMetadata() {
        return measurable.getMetadata();
    }

    @Override
    public void recycle() {
        measurable.recycle();
    }

    public ListLayout shift(int delta, boolean copyPositions) {
        // Changes the shared LineInfo objects in place, so the old and the returned layout both
        // see the shifted values.
        if (exhausted || lines.isEmpty() || line == null) return null;
        int newStart = lineStart - delta;
        int totalChars = line.length;
        // The new start must stay inside [0, line.length); lineStart 5 with delta 6 gives -1 and
        // is refused.
        if (newStart < 0 || newStart >= totalChars) return null;

        LineInfo first = (LineInfo) CollectionUtils.first(lines);
        LineInfo last = (LineInfo) CollectionUtils.last(lines);
        if (first.hidden || last.hidden) return null;

        int leftHidden = this.firstLine - first.position;
        int rightHidden = maxWidth - last.position;

        // A leftward move needs more than -delta visible room at both ends; a rightward move needs
        // more than delta hidden room at both ends. With leftHidden 4, rightHidden 10 and delta 4,
        // the minimum 4 is not above 4, so null.
        if (delta < 0) {
            int leftAvail = first.length - leftHidden;
            int rightAvail = last.length - rightHidden;
            if (Math.min(leftAvail, rightAvail) <= -delta) return null;
        } else {
            int leftAvail = leftHidden;
            int rightAvail = rightHidden;
            if (Math.min(leftAvail, rightAvail) <= delta) return null;
        }

        int count = lines.size();
        for (int i = 0; i < count; i++) {
            LineInfo li = (LineInfo) lines.get(i);
            boolean lineRtl = li.rtl;
            int[] offsets = li.offsets;
            if (!li.hidden) {
                li.position += delta;
                int len = offsets.length;
                for (int j = 0; j < len; j++) {
                    // Left-to-right lines shift their even entries and right-to-left lines their
                    // odd ones; LTR offsets [0, 10, 20, 30] with delta 2 become [2, 10, 22, 30].
                    boolean affectStart = (lineRtl && (j & 1) != 0) || (!lineRtl && (j & 1) == 0);
                    if (affectStart) offsets[j] += delta;
                }
                if (copyPositions) {
                    int glyphCount = li.runs.size();
                    for (int g = 0; g < glyphCount; g++) {
                        GlyphPosition gp = li.glyphSource.glyphAt(g, li.lineIndex);
                        if (gp != null) {
                            long packed = gp.packed;
                            int hi = (int) (packed >> 32);
                            // Glyph positions pack two ints into a long; RTL lines move the low
                            // half and LTR lines the high half, and the low half is masked on
                            // repacking so its sign does not spill into the high bits.
                            int lo = (int) (packed & 0xFFFFFFFFL);
                            if (lineRtl) lo += delta;
                            else hi += delta;
                            gp.packed = ((long) hi << 32) | (lo & 0xFFFFFFFFL);
                        }
                    }
                }
            }
        }

        // Once a positive delta is seen the direction flag stays true; delta replaces the previous
        // offset instead of adding to it.
        boolean newRtl = rtl || delta > 0;
        return new ListLayout(line, newStart, newRtl, delta, measurable, spacing,
                exhausted, constraints, textStyle, size, lines, firstLine, maxWidth, lastLine,
                placement, startOffset, endOffset);
    }
}
