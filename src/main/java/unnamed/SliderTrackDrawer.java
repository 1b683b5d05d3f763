/*
 * Draws a slider's track into a drawing scope. It places the thumb along the main axis and draws
 * one segment before the thumb and one after it, leaving a gap around the thumb. thumbDrawer is
 * called at a stop point near the far end, and the tick marks are drawn through tickDrawer. The
 * main axis is the height for vertical orientation and the width otherwise, and horizontal
 * right-to-left layouts are mirrored. Offsets and extents are two floats packed into a long, x in
 * the high 32 bits and y in the low.
 */
package unnamed;

public final class SliderTrackDrawer implements UnaryFunction {
    public final long activeTickColor;
    public final long activeTrackColor;
    public final StyleSpec sliderState;
    public final float thumbGap;
    public final Invokable thumbDrawer;
    public final ComposableFunction3 tickDrawer;
    public final float trackHeight;
    public final long inactiveTickColor;
    public final long inactiveTrackColor;

    public SliderTrackDrawer(StyleSpec sliderState, long activeTrackColor, long inactiveTrackColor, long inactiveTickColor, long activeTickColor, float thumbGap, float trackHeight, Invokable thumbDrawer, ComposableFunction3 tickDrawer) {
        this.sliderState = sliderState;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.inactiveTickColor = inactiveTickColor;
        this.activeTickColor = activeTickColor;
        this.thumbGap = thumbGap;
        this.trackHeight = trackHeight;
        this.thumbDrawer = thumbDrawer;
        this.tickDrawer = tickDrawer;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawingScope scope = (DrawingScope) arg;
        boolean heightUnspecified = Dimension.isEqual(Float.NaN, Float.NaN);
        PlacementInfo vertical = PlacementInfo.Vertical;
        StyleSpec sliderState = this.sliderState;
        // When heightUnspecified holds, this is half the cross-axis size (width for vertical,
        // height otherwise); it becomes the outer corner radius below.
        float trackOffset = heightUnspecified
                ? (sliderState.orientation == vertical ? Float.intBitsToFloat((int) (scope.size() >> 32))
                : Float.intBitsToFloat((int) (scope.size() & 0xffffffffL))) / 2.0F : scope.toPx(Float.NaN);
        LayoutSpec layoutSpec = LayoutSpec.INSTANCE;
        float[] tickFractions = sliderState.tickPositions;
        // The value from trackLength() serves as the thumb's fraction along the track: it is
        // compared with tick fractions and scaled by the usable length.
        float trackLength = sliderState.trackLength();
        float trackHorizontalPadding = scope.roundToPx(0);
        float trackVerticalPadding = scope.roundToPx(0);
        float thumbWidth = scope.roundToPx(sliderState.startInset.value());
        float thumbHeight = scope.roundToPx(sliderState.endInset.value());
        float thickness = scope.toDp(trackOffset);
        PlacementInfo orientation = sliderState.orientation;
        boolean isVertical = orientation == vertical;
        boolean isRtl = scope.getLayoutDirection() == ViewConfiguration2.Rtl;
        boolean rtlHorizontal = isRtl && !isVertical;
        // Converting to dp and back gives the outer corner radius in pixels from trackOffset.
        float cornerRadius = scope.toPx(thickness);
        // Main-axis length: the height from the low 32 bits for vertical, the width from the high
        // 32 bits otherwise.
        float trackSize = Float.intBitsToFloat((int) (isVertical ? scope.size() & 0xffffffffL : scope.size() >> 32));
        int tickCount = tickFractions.length;
        Float noTick = null;
        if (!Equality.floatEquals(0.0F, tickCount == 0 ? null : Float.valueOf(tickFractions[0])) && !Equality.floatEquals(0.0F, ArrayUtils.lastOrNull(tickFractions))) {}
        // True when the thumb fraction equals the first or the last tick fraction.
        boolean onEdgeTick = Equality.floatEquals(trackLength, tickFractions.length != 0 ? Float.valueOf(tickFractions[0]) : noTick)
                || Equality.floatEquals(trackLength, ArrayUtils.lastOrNull(tickFractions));
        // With ticks present and the thumb off the end ticks, the position is inset by the corner
        // radius at both ends. A 200 track with corner 10 and fraction 0.5 gives 180 * 0.5 + 10 =
        // 100.
        float thumbOffset = tickFractions.length == 0 || onEdgeTick ? StringBuilderUtils.lerp(trackSize, 0.0F, trackLength, 0.0F)
                : (trackSize - 0.0F - cornerRadius * 2.0F) * trackLength + 0.0F + cornerRadius;
        int fractionCount = tickFractions.length;
        // Corner radius for the segment ends that face the thumb, taken from trackHeight.
        float insideCornerRadius = scope.toPx(this.trackHeight);
        float thumbGap = this.thumbGap;
        float gapOffset;
        // A positive gap reserves the gap plus half the thumb's main-axis size on each side of the
        // thumb: gap 4 and thumb width 20 give 4 + 10 = 14.
        if (Dimension.compare(thumbGap, 0.0F) > 0) {
            float halfThumb;
            float gapPx;
            if (isVertical) {
                scope.toPx(trackVerticalPadding);
                scope.toPx(thumbGap);
                halfThumb = scope.toPx(thumbHeight) / 2.0F;
                gapPx = scope.toPx(thumbGap);
            } else {
                scope.toPx(trackHorizontalPadding);
                scope.toPx(thumbGap);
                halfThumb = scope.toPx(thumbWidth) / 2.0F;
                gapPx = scope.toPx(thumbGap);
            }
            gapOffset = gapPx + halfThumb;
        } else {
            gapOffset = 0.0F;
        }
        long center = scope.centerOffset();
        Float.intBitsToFloat((int) (isVertical ? center & 0xffffffffL : center >> 32));
        Invokable thumbDrawer = this.thumbDrawer;
        // The segment past the thumb is drawn only when the thumb and its gap leave more than one
        // corner radius of track after them; it uses activeTrackColor.
        if (thumbOffset < trackSize - gapOffset - cornerRadius) {
            // In right-to-left layout this segment's outer end is on the left, so the two corner
            // radii swap.
            float startCorner = rtlHorizontal ? cornerRadius : insideCornerRadius;
            float endCorner = rtlHorizontal ? insideCornerRadius : cornerRadius;
            // With thumb 100 and gap 14 on a 200 track, the segment starts at 114 and is 86 long.
            float segmentStart = thumbOffset + gapOffset;
            float segmentLength = trackSize - segmentStart;
            long startX;
            int startYBits;
            if (isVertical) {
                startX = Float.floatToRawIntBits(0.0F);
                startYBits = Float.floatToRawIntBits(segmentStart);
            } else if (isRtl) {
                // Right-to-left mirrors the segment to the left edge, so it starts at x 0.
                startX = Float.floatToRawIntBits(0.0F);
                startYBits = Float.floatToRawIntBits(0.0F);
            } else {
                startX = Float.floatToRawIntBits(segmentStart);
                startYBits = Float.floatToRawIntBits(0.0F);
            }
            // offsets are packed as (x << 32) | y
            long start = startX << 32 | startYBits & 0xffffffffL;
            // The second packed pair acts as the segment's extent from start, not its far corner.
            // Vertical uses the width by segmentLength, right-to-left uses the width minus
            // segmentStart by the height, and left-to-right uses segmentLength by the height.
            long endX;
            long endY;
            if (isVertical) {
                endX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.size() >> 32)));
                endY = Float.floatToRawIntBits(segmentLength);
            } else {
                int endYBits;
                if (isRtl) {
                    float mirroredEnd = Float.intBitsToFloat((int) (scope.size() >> 32)) - segmentStart;
                    float height = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL));
                    endX = Float.floatToRawIntBits(mirroredEnd);
                    endYBits = Float.floatToRawIntBits(height);
                } else {
                    float height = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL));
                    endX = Float.floatToRawIntBits(segmentLength);
                    endYBits = Float.floatToRawIntBits(height);
                }
                endY = endYBits;
            }
            long end = endY & 0xffffffffL | endX << 32;
            LayoutSpec.drawTrack(scope, orientation, start, end, activeTrackColor, startCorner, endCorner);
            long stopX;
            int stopYBits;
            long stopOffset;
            // The stop point sits one corner radius in from the far end, on the cross-axis center;
            // in right-to-left layout that end is at x = cornerRadius.
            if (isVertical) {
                stopX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.centerOffset() >> 32)));
                stopYBits = Float.floatToRawIntBits(trackSize - cornerRadius);
                stopOffset = stopYBits & 0xffffffffL | stopX << 32;
            } else if (isRtl) {
                float centerY = Float.intBitsToFloat((int) (scope.centerOffset() & 0xffffffffL));
                stopOffset = (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            } else {
                float centerY = Float.intBitsToFloat((int) (scope.centerOffset() & 0xffffffffL));
                stopX = Float.floatToRawIntBits(trackSize - cornerRadius);
                stopYBits = Float.floatToRawIntBits(centerY);
                stopOffset = stopYBits & 0xffffffffL | stopX << 32;
            }
            // thumbDrawer is called with the stop point, and only when the far segment was drawn.
            if (thumbDrawer != null) {
                thumbDrawer.invoke(scope, new DelayRequest(stopOffset));
            }
        }
        // The segment before the thumb ends gapOffset short of it and uses inactiveTrackColor:
        // thumb 100 with gap 14 gives 86.
        float activeTrackEnd = thumbOffset - gapOffset;
        float activeStartCorner;
        if (!rtlHorizontal) {
            activeStartCorner = cornerRadius;
        } else {
            activeStartCorner = insideCornerRadius;
        }
        float activeEndCorner = rtlHorizontal ? cornerRadius : insideCornerRadius;
        float activeLength;
        if (rtlHorizontal) {
            activeLength = activeTrackEnd;
        } else {
            activeLength = activeTrackEnd - 0.0F;
        }
        // Skipped when the segment would be no longer than its outer corner radius.
        if (activeLength > activeStartCorner) {
            long startX;
            int startYBits;
            if (isVertical) {
                startX = Float.floatToRawIntBits(0.0F);
                startYBits = Float.floatToRawIntBits(0.0F);
            } else if (isRtl) {
                // Right-to-left places this segment at the right edge, starting at the width minus
                // activeTrackEnd and spanning activeTrackEnd.
                startX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.size() >> 32)) - activeTrackEnd);
                startYBits = Float.floatToRawIntBits(0.0F);
            } else {
                startX = Float.floatToRawIntBits(0.0F);
                startYBits = Float.floatToRawIntBits(0.0F);
            }
            long start = startX << 32 | startYBits & 0xffffffffL;
            long end;
            if (isVertical) {
                long endX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.size() >> 32)));
                end = Float.floatToRawIntBits(activeLength) & 0xffffffffL | endX << 32;
            } else {
                long endX;
                int endYBits;
                if (isRtl) {
                    float height = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL));
                    endX = Float.floatToRawIntBits(activeTrackEnd);
                    endYBits = Float.floatToRawIntBits(height);
                } else {
                    float height = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL));
                    endX = Float.floatToRawIntBits(activeLength);
                    endYBits = Float.floatToRawIntBits(height);
                }
                end = endX << 32 | endYBits & 0xffffffffL;
            }
            LayoutSpec.drawTrack(scope, orientation, start, end, inactiveTrackColor, activeStartCorner, activeEndCorner);
        }
        // Ticks are spread over the track inset by the corner radius at both ends, the same span
        // the thumb uses when ticks exist.
        float tickStart = 0.0F + cornerRadius;
        float tickEnd = trackSize - cornerRadius;
        float gapStart = thumbOffset - gapOffset;
        float gapEnd = thumbOffset + gapOffset;
        int index = 0;
        for (float fraction : tickFractions) {
            int nextIndex = index + 1;
            // the last tick is replaced by the stop indicator when one is drawn
            if (thumbDrawer == null || index != tickFractions.length - 1) {
                float tickOffset = Interpolation.lerp(tickStart, tickEnd, fraction);
                // Ticks inside the thumb and its gap are not drawn: with thumb 100 and gapOffset
                // 14, a tick at 100 falls within 86..114 and is hidden.
                if (!(tickOffset >= gapStart) || !(tickOffset <= gapEnd)) {
                    long tickX;
                    long tickY;
                    if (isVertical) {
                        tickX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.centerOffset() >> 32)));
                        tickY = Float.floatToRawIntBits(tickOffset);
                    } else {
                        int tickYBits;
                        if (isRtl) {
                            // Right-to-left mirrors the tick horizontally across the width.
                            float mirroredX = Float.intBitsToFloat((int) (scope.size() >> 32)) - tickOffset;
                            float centerY = Float.intBitsToFloat((int) (scope.centerOffset() & 0xffffffffL));
                            tickX = Float.floatToRawIntBits(mirroredX);
                            tickYBits = Float.floatToRawIntBits(centerY);
                        } else {
                            float centerY = Float.intBitsToFloat((int) (scope.centerOffset() & 0xffffffffL));
                            tickX = Float.floatToRawIntBits(tickOffset);
                            tickYBits = Float.floatToRawIntBits(centerY);
                        }
                        tickY = tickYBits;
                    }
                    DelayRequest offset = new DelayRequest(tickY & 0xffffffffL | tickX << 32);
                    // Ticks from 0 up to the end of the before-thumb segment get activeTickColor,
                    // and all others get inactiveTickColor.
                    long tickColor = tickOffset >= 0.0F && tickOffset <= activeTrackEnd ? this.activeTickColor : this.inactiveTickColor;
                    ColorPalette color = new ColorPalette(tickColor);
                    tickDrawer.invoke(scope, offset, color);
                }
            }
            index = nextIndex;
        }
        return UnitResult.INSTANCE;
    }
}
