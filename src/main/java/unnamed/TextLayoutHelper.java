/*
 * Computes page-sized text ranges for stepping backward and forward through laid-out text. Both
 * range methods take the height of the node's bounds as the page size. They then use the layout's
 * line metrics to find the line one page above or below the line at the offset. getLineBoundary
 * turns those line numbers into character indices, and getRange builds the result. The node and
 * layoutResult fields must be set before use: an IllegalStateException while reading the node's
 * bounds yields null, while a missing layoutResult is reported through
 * RuntimeChecks.throwUninitialized.
 */
package unnamed;

public final class TextLayoutHelper extends TextSegmentIterator {
    public static TextLayoutHelper instance;
    public static final ResolvedDirection rtlDirection = ResolvedDirection.Rtl;
    public static final ResolvedDirection ltrDirection = ResolvedDirection.Ltr;
    public TextLayoutData layoutResult;
    public TextNode node;

    @Override
    public final int[] getPrecedingRange(int offset) {
        // Returns null for empty text or an offset at or before the start, since nothing precedes
        // it.
        if (getText().length() > 0 && offset > 0) {
            int textFieldHeight;
            // An IllegalStateException while reading the node or its bounds ends the call with
            // null instead of propagating.
            try {
                TextNode layoutNode = this.node;
                if (layoutNode != null) {
                    Bounds bounds = layoutNode.bounds();
                    // The page height is rounded to whole pixels; for example, top 10 and bottom
                    // 110.4 give 100.
                    textFieldHeight = Math.round(bounds.bottom - bounds.top);
                } else {
                    RuntimeChecks.throwUninitialized("node");
                    throw null;
                }
            } catch (IllegalStateException ex) {
                return null;
            }
            // The offset is clamped to the text length before its line is looked up.
            int length = getText().length();
            if (length > offset) {
                length = offset;
            }
            TextLayoutData textLayoutResult = this.layoutResult;
            if (textLayoutResult != null) {
                int line = textLayoutResult.lines.lineForOffset(length);
                TextLayoutData textLayoutResult2 = this.layoutResult;
                if (textLayoutResult2 != null) {
                    // Moves one page up from the top of the offset's line. A zero or negative
                    // result means the page reaches past the first line, so e becomes 0.
                    float lineTop = textLayoutResult2.lines.lineTop(line) - textFieldHeight;
                    int e = lineTop > 0.0f ? textLayoutResult2.lines.lineAtHeight(lineTop) : 0;
                    if (length == getText().length() && e < line) {
                        e++;
                    }
                    // The range runs from line e's boundary, resolved with rtlDirection, up to the
                    // clamped offset.
                    return getRange(getLineBoundary(e, rtlDirection), length);
                } else {
                    RuntimeChecks.throwUninitialized("layoutResult");
                    throw null;
                }
            } else {
                RuntimeChecks.throwUninitialized("layoutResult");
                throw null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final int[] getFollowingRange(int offset) {
        // Returns null for empty text or an offset at or past the end, since nothing follows it.
        if (getText().length() > 0 && offset < getText().length()) {
            int textFieldHeight;
            try {
                TextNode layoutNode = this.node;
                if (layoutNode != null) {
                    Bounds bounds = layoutNode.bounds();
                    textFieldHeight = Math.round(bounds.bottom - bounds.top);
                } else {
                    RuntimeChecks.throwUninitialized("node");
                    throw null;
                }
            } catch (IllegalStateException ex) {
                return null;
            }
            // Negative offsets are clamped to 0 before the line lookup.
            if (offset <= 0) {
                offset = 0;
            }
            TextLayoutData textLayoutResult = this.layoutResult;
            if (textLayoutResult != null) {
                int line = textLayoutResult.lines.lineForOffset(offset);
                TextLayoutData textLayoutResult2 = this.layoutResult;
                if (textLayoutResult2 != null) {
                    // The target height is one page below the top of the offset's line.
                    float trackHeight = textLayoutResult2.lines.lineTop(line) + textFieldHeight;
                    TextLayoutData textLayoutResult3 = this.layoutResult;
                    if (textLayoutResult3 != null) {
                        LineMetrics lineMetrics = textLayoutResult3.lines;
                        // Heights at or beyond the top of the last line resolve to lineCount
                        // instead of a lookup, so after the decrement e is the last line.
                        float trackDragThreshold = lineMetrics.lineTop(lineMetrics.lineCount - 1);
                        TextLayoutData textLayoutResult4 = this.layoutResult;
                        if (textLayoutResult4 != null) {
                            int e = trackHeight < trackDragThreshold ? textLayoutResult4.lines.lineAtHeight(trackHeight) : textLayoutResult4.lines.lineCount;
                            e--;
                            // Adding 1 to the boundary index makes the exclusive end fall just
                            // after the last character of line e.
                            return getRange(offset, getLineBoundary(e, ltrDirection) + 1);
                        } else {
                            RuntimeChecks.throwUninitialized("layoutResult");
                            throw null;
                        }
                    } else {
                        RuntimeChecks.throwUninitialized("layoutResult");
                        throw null;
                    }
                } else {
                    RuntimeChecks.throwUninitialized("layoutResult");
                    throw null;
                }
            } else {
                RuntimeChecks.throwUninitialized("layoutResult");
                throw null;
            }
        } else {
            return null;
        }
    }

    // Line start when the direction differs from the paragraph's, otherwise the last index of the line.
    public final int getLineBoundary(int line, ResolvedDirection direction) {
        TextLayoutData textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            RuntimeChecks.throwUninitialized("layoutResult");
            throw null;
        }
        int lineStart = textLayoutResult.lineStart(line);
        TextLayoutData textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            RuntimeChecks.throwUninitialized("layoutResult");
            throw null;
        }
        // The paragraph direction is sampled only at the line's first character.
        ResolvedDirection paragraphDirection = textLayoutResult2.paragraphDirection(lineStart);
        TextLayoutData textLayoutResult3 = this.layoutResult;
        // Example: asking with ltrDirection for a line whose paragraph resolves to RTL returns the
        // line start, while asking with rtlDirection returns the line end minus 1.
        if (direction != paragraphDirection) {
            if (textLayoutResult3 == null) {
                RuntimeChecks.throwUninitialized("layoutResult");
                throw null;
            }
            return textLayoutResult3.lineStart(line);
        }
        if (textLayoutResult3 == null) {
            RuntimeChecks.throwUninitialized("layoutResult");
            throw null;
        }
        // lineEnd with false, minus 1, gives the last character index inside the line.
        return textLayoutResult3.lines.lineEnd(line, false) - 1;
    }
}
