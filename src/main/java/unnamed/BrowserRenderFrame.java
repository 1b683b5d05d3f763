/*
 * Holds one immutable snapshot of what is needed to draw a browser screen, with state for both the
 * Xmb and the grid layouts: items, focus, per-slot geometry arrays, scroll and visible ranges,
 * animation start times, and reorder and anchor-edit state. A constructor taking two bit masks
 * substitutes defaults for chosen arguments before delegating to the full constructor. copy
 * derives a new frame that changes only the interaction fields. Arrays, lists and maps are stored
 * and returned by reference, so frames built from one another share them. Equality is identity and
 * hashing uses generation.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class BrowserRenderFrame {
    /**
     * Blank Xmb frame with no items: defaultMask -8 sets bits 3 through 31 and defaultMask2
     * 134217727 sets bits 0 through 26, so every defaultable argument takes its default. For
     * example, visualIndex becomes focusedIndex 0, platformScale and focusScale become 1.0f,
     * focusIndicatorVisible becomes true and surfaceKind becomes Unknown; the zeros and nulls
     * written here for those arguments are ignored.
     */
    public static final BrowserRenderFrame EMPTY = new BrowserRenderFrame(LayoutMode4.Xmb, SharedEmptyList.INSTANCE, 0, 0.0f, null, null, null, false, 0, null, null, null, 0, 0, 0, null, 0.0f, 0.0f, 0, 0, 0, 0, false, null, null, 0L, 0L, 0, null, 0.0f, 0.0f, 0L, false, false, false, 0.0f, false, 0, null, null, 0, 0L, -8, 134217727);
    /**
     * Layout the frame is drawn in; the masks never replace it, and EMPTY uses Xmb.
     */
    public final LayoutMode4 mode;
    /**
     * Raw item list; the masks never replace it, and EMPTY uses SharedEmptyList.INSTANCE.
     */
    public final List items;
    public final int focusedIndex;
    /**
     * Fractional position; with bit 8 set, the masked constructor uses focusedIndex as a float
     * instead, e.g. 4 becomes 4.0f.
     */
    public final float visualIndex;
    /**
     * The default under bit 16 comes from defaultXmbMetrics.
     */
    public final Metrics xmbMetrics;
    /**
     * The Xmb geometry arrays default to fresh zero-length arrays under bits 32, 64, 512, 1024 and
     * 2048, not to null.
     */
    public final float[] xmbCenters;
    public final float[] xmbSizes;
    public final boolean xmbHorizontalPath;
    public final int xmbTraversalDirection;
    public final float[] xmbHorizontalCenters;
    public final float[] xmbHorizontalWidths;
    public final float[] xmbHorizontalHeights;
    /**
     * Defaults to 0 under bit 4096.
     */
    public final int xmbOrientationEpoch;
    /**
     * Width and height both default to 0, under bits 8192 and 16384.
     */
    public final int viewportWidth;
    public final int viewportHeight;
    /**
     * The default under bit 32768 is a new GridMetrics built with its own default mask.
     */
    public final GridMetrics gridMetrics;
    public final float gridScrollOffset;
    public final float gridTargetScrollOffset;
    /**
     * The visible and overscan bounds are stored without any ordering check; all four default to 0
     * under bits 262144 through 2097152.
     */
    public final int visibleStart;
    public final int visibleEndExclusive;
    public final int overscanStart;
    public final int overscanEndExclusive;
    public final boolean gridHasMetadata;
    /**
     * Defaults to SharedEmptyList.INSTANCE under bit 8388608, one instance shared by every frame
     * that takes that default.
     */
    public final List gridPlacements;
    public final float[] gridRowTops;
    /**
     * Both start times are plain longs defaulting to 0L, under bits 33554432 and 67108864.
     */
    public final long entranceStartMs;
    public final long itemEntranceStartMs;
    public final int entranceFocusIndex;
    /**
     * May be null; bit 268435456 forces null.
     */
    public final BrowserRenderItem anchorItem;
    /**
     * Both scales default to 1.0f under bits 536870912 and 1073741824; the transition start
     * defaults to 0L under the sign bit of defaultMask.
     */
    public final float platformScale;
    public final float platformScaleTarget;
    public final long platformTransitionStartMs;
    /**
     * These three flags use defaultMask2 bits 1, 2 and 4, each defaulting to false.
     */
    public final boolean exitToParentPending;
    public final boolean returningToParentAnchor;
    public final boolean returningToFolderAnchor;
    /**
     * Defaults to 1.0f under defaultMask2 bit 8. The next field defaults to true under bit 16, the
     * only boolean the masked constructor defaults to true.
     */
    public final float focusScale;
    public final boolean focusIndicatorVisible;
    /**
     * Fields from here through xmbMediaPresentation are fixed by the masked constructor. They can
     * be changed only through copy or the full constructor, and copy's mask bits 32 through
     * 2097152 guard them.
     */
    public final boolean wiiSuFillGapsFocused;
    public final boolean wiiSuReorderUndoFocused;
    public final boolean wiiSuReorderUndoAvailable;
    public final ReorderPreview reorderPreview;
    public final boolean reorderModeActive;
    public final long reorderModeStartMs;
    /**
     * Boxed so it can be null, which the masked constructor and EMPTY both use.
     */
    public final Long artworkAnchorEditStableId;
    public final long artworkAnchorEditStartMs;
    public final boolean artworkAnchorZoomEnabled;
    /**
     * The masked constructor fills both override maps with SharedEmptyMap.INSTANCE rather than
     * null.
     */
    public final Map artworkAnchorOverrides;
    public final Long heroAnchorEditStableId;
    public final long heroAnchorEditStartMs;
    public final Map heroAnchorOverrides;
    public final Long activationPulseItemStableId;
    public final long activationPulseStartMs;
    public final boolean directionalInputHeld;
    /**
     * The masked constructor sets AnimationConfig.DEFAULT here.
     */
    public final AnimationConfig xmbMediaPresentation;
    /**
     * Also serves as hashCode; it defaults to 0 under defaultMask2 bit 4194304, and copy keeps it
     * unchanged.
     */
    public final int generation;
    /**
     * Defaults to SectionType.Unknown under defaultMask2 bit 8388608.
     */
    public final SectionType surfaceKind;
    /**
     * Nullable; defaultMask2 bit 16777216 forces null.
     */
    public final String loadingMessage;
    /**
     * The one field outside the interaction group that copy can replace; it is replaced when
     * copy's mask bit 33554432 is clear.
     */
    public final int gridEntranceToken;
    /**
     * Defaults to 0L under defaultMask2 bit 67108864; copy keeps it.
     */
    public final long gridPlacementMotionToken;

    // Set bits in defaultMask and defaultMask2 replace the matching argument with its default value.
    public BrowserRenderFrame(LayoutMode4 mode, List items, int focusedIndex, float visualIndex, Metrics xmbMetrics, float[] xmbCenters, float[] xmbSizes, boolean xmbHorizontalPath, int xmbTraversalDirection, float[] xmbHorizontalCenters, float[] xmbHorizontalWidths, float[] xmbHorizontalHeights, int xmbOrientationEpoch, int viewportWidth, int viewportHeight, GridMetrics gridMetrics, float gridScrollOffset, float gridTargetScrollOffset, int visibleStart, int visibleEndExclusive, int overscanStart, int overscanEndExclusive, boolean gridHasMetadata, List gridPlacements, float[] gridRowTops, long entranceStartMs, long itemEntranceStartMs, int entranceFocusIndex, BrowserRenderItem anchorItem, float platformScale, float platformScaleTarget, long platformTransitionStartMs, boolean exitToParentPending, boolean returningToParentAnchor, boolean returningToFolderAnchor, float focusScale, boolean focusIndicatorVisible, int generation, SectionType surfaceKind, String loadingMessage, int gridEntranceToken, long gridPlacementMotionToken, int defaultMask, int defaultMask2) {
        // Bit n of defaultMask stands for parameter n of the full constructor, counted from 0, and
        // bit n of defaultMask2 stands for parameter n + 32. Bits 0 to 2 are never tested, so
        // mode, items and focusedIndex always come from the caller. The interaction fields from
        // wiiSuFillGapsFocused to xmbMediaPresentation are not parameters here and are fixed at
        // false, null, 0L, empty maps and AnimationConfig.DEFAULT. Example: defaultMask2 16 with
        // focusIndicatorVisible false still yields true.
        this(mode, items, focusedIndex, (defaultMask & 8) != 0 ? focusedIndex : visualIndex, (defaultMask & 16) != 0 ? defaultXmbMetrics() : xmbMetrics, (defaultMask & 32) != 0 ? new float[0] : xmbCenters, (defaultMask & 64) != 0 ? new float[0] : xmbSizes, (defaultMask & 128) != 0 ? false : xmbHorizontalPath, (defaultMask & 256) != 0 ? 0 : xmbTraversalDirection, (defaultMask & 512) != 0 ? new float[0] : xmbHorizontalCenters, (defaultMask & 1024) != 0 ? new float[0] : xmbHorizontalWidths, (defaultMask & 2048) != 0 ? new float[0] : xmbHorizontalHeights, (defaultMask & 4096) != 0 ? 0 : xmbOrientationEpoch, (defaultMask & 8192) != 0 ? 0 : viewportWidth, (defaultMask & 16384) != 0 ? 0 : viewportHeight, (defaultMask & 32768) != 0 ? new GridMetrics(null, 1, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 0, 0, 0, 0, 0.0f, 0.0f, 8388485) : gridMetrics, (defaultMask & 65536) != 0 ? 0.0f : gridScrollOffset, (defaultMask & 131072) != 0 ? 0.0f : gridTargetScrollOffset, (defaultMask & 262144) != 0 ? 0 : visibleStart, (defaultMask & 524288) != 0 ? 0 : visibleEndExclusive, (defaultMask & 1048576) != 0 ? 0 : overscanStart, (defaultMask & 2097152) != 0 ? 0 : overscanEndExclusive, (defaultMask & 4194304) != 0 ? false : gridHasMetadata, (defaultMask & 8388608) != 0 ? SharedEmptyList.INSTANCE : gridPlacements, (defaultMask & 16777216) != 0 ? new float[0] : gridRowTops, (defaultMask & 33554432) != 0 ? 0L : entranceStartMs, (defaultMask & 67108864) != 0 ? 0L : itemEntranceStartMs, (defaultMask & 134217728) != 0 ? 0 : entranceFocusIndex, (defaultMask & 268435456) != 0 ? null : anchorItem, (defaultMask & 536870912) != 0 ? 1.0f : platformScale, (defaultMask & 1073741824) != 0 ? 1.0f : platformScaleTarget, (defaultMask & Integer.MIN_VALUE) != 0 ? 0L : platformTransitionStartMs, (defaultMask2 & 1) != 0 ? false : exitToParentPending, (defaultMask2 & 2) != 0 ? false : returningToParentAnchor, (defaultMask2 & 4) != 0 ? false : returningToFolderAnchor, (defaultMask2 & 8) != 0 ? 1.0f : focusScale, (defaultMask2 & 16) != 0 ? true : focusIndicatorVisible, false, false, false, null, false, 0L, null, 0L, false, SharedEmptyMap.INSTANCE, null, 0L, SharedEmptyMap.INSTANCE, null, 0L, false, AnimationConfig.DEFAULT, (defaultMask2 & 4194304) != 0 ? 0 : generation, (defaultMask2 & 8388608) != 0 ? SectionType.Unknown : surfaceKind, (defaultMask2 & 16777216) != 0 ? null : loadingMessage, (defaultMask2 & 33554432) != 0 ? 0 : gridEntranceToken, (defaultMask2 & 67108864) != 0 ? 0L : gridPlacementMotionToken);
    }

    /**
     * Builds the xmbMetrics default: the clamped factor is multiplied by 0.0f, so for any finite
     * clamp result scale is zero and all five Metrics arguments, scale * 0.08f included, are zero.
     */
    private static Metrics defaultXmbMetrics() {
        float scale = MathUtils.clampFloat((MathUtils.clampInt(9, 1, 20) - 10) * 0.11f + 1.45f, 0.67f, 2.55f) * 0.0f;
        return new Metrics(0.0f, scale, scale, scale * 0.08f, 0.0f);
    }

    // Set bits in mask keep the frame's own value instead of the matching argument.
    public static BrowserRenderFrame copy(BrowserRenderFrame browserRenderFrame, boolean wiiSuFillGapsFocused, boolean wiiSuReorderUndoFocused, boolean wiiSuReorderUndoAvailable, ReorderPreview reorderPreview, boolean reorderModeActive, long reorderModeStartMs, Long artworkAnchorEditStableId, long artworkAnchorEditStartMs, boolean artworkAnchorZoomEnabled, Map artworkAnchorOverrides, Long heroAnchorEditStableId, long heroAnchorEditStartMs, Map heroAnchorOverrides, Long activationPulseItemStableId, long activationPulseStartMs, boolean directionalInputHeld, AnimationConfig xmbMediaPresentation, int gridEntranceToken, int mask) {
        // Mask bits use the same numbering as defaultMask2, where bit n covers full-constructor
        // parameter n + 32, e.g. 32 for wiiSuFillGapsFocused and 33554432 for gridEntranceToken.
        // All other fields, generation included, are carried over from the source frame, and its
        // arrays, lists and maps are passed on by reference. With mask 0 all eighteen arguments
        // are used; with mask 33554432 the old gridEntranceToken survives.
        return new BrowserRenderFrame(browserRenderFrame.mode, browserRenderFrame.items, browserRenderFrame.focusedIndex, browserRenderFrame.visualIndex, browserRenderFrame.xmbMetrics, browserRenderFrame.xmbCenters, browserRenderFrame.xmbSizes, browserRenderFrame.xmbHorizontalPath, browserRenderFrame.xmbTraversalDirection, browserRenderFrame.xmbHorizontalCenters, browserRenderFrame.xmbHorizontalWidths, browserRenderFrame.xmbHorizontalHeights, browserRenderFrame.xmbOrientationEpoch, browserRenderFrame.viewportWidth, browserRenderFrame.viewportHeight, browserRenderFrame.gridMetrics, browserRenderFrame.gridScrollOffset, browserRenderFrame.gridTargetScrollOffset, browserRenderFrame.visibleStart, browserRenderFrame.visibleEndExclusive, browserRenderFrame.overscanStart, browserRenderFrame.overscanEndExclusive, browserRenderFrame.gridHasMetadata, browserRenderFrame.gridPlacements, browserRenderFrame.gridRowTops, browserRenderFrame.entranceStartMs, browserRenderFrame.itemEntranceStartMs, browserRenderFrame.entranceFocusIndex, browserRenderFrame.anchorItem, browserRenderFrame.platformScale, browserRenderFrame.platformScaleTarget, browserRenderFrame.platformTransitionStartMs, browserRenderFrame.exitToParentPending, browserRenderFrame.returningToParentAnchor, browserRenderFrame.returningToFolderAnchor, browserRenderFrame.focusScale, browserRenderFrame.focusIndicatorVisible, (mask & 32) != 0 ? browserRenderFrame.wiiSuFillGapsFocused : wiiSuFillGapsFocused, (mask & 64) != 0 ? browserRenderFrame.wiiSuReorderUndoFocused : wiiSuReorderUndoFocused, (mask & 128) != 0 ? browserRenderFrame.wiiSuReorderUndoAvailable : wiiSuReorderUndoAvailable, (mask & 256) != 0 ? browserRenderFrame.reorderPreview : reorderPreview, (mask & 512) != 0 ? browserRenderFrame.reorderModeActive : reorderModeActive, (mask & 1024) != 0 ? browserRenderFrame.reorderModeStartMs : reorderModeStartMs, (mask & 2048) != 0 ? browserRenderFrame.artworkAnchorEditStableId : artworkAnchorEditStableId, (mask & 4096) != 0 ? browserRenderFrame.artworkAnchorEditStartMs : artworkAnchorEditStartMs, (mask & 8192) != 0 ? browserRenderFrame.artworkAnchorZoomEnabled : artworkAnchorZoomEnabled, (mask & 16384) != 0 ? browserRenderFrame.artworkAnchorOverrides : artworkAnchorOverrides, (mask & 32768) != 0 ? browserRenderFrame.heroAnchorEditStableId : heroAnchorEditStableId, (mask & 65536) != 0 ? browserRenderFrame.heroAnchorEditStartMs : heroAnchorEditStartMs, (mask & 131072) != 0 ? browserRenderFrame.heroAnchorOverrides : heroAnchorOverrides, (mask & 262144) != 0 ? browserRenderFrame.activationPulseItemStableId : activationPulseItemStableId, (mask & 524288) != 0 ? browserRenderFrame.activationPulseStartMs : activationPulseStartMs, (mask & 1048576) != 0 ? browserRenderFrame.directionalInputHeld : directionalInputHeld, (mask & 2097152) != 0 ? browserRenderFrame.xmbMediaPresentation : xmbMediaPresentation, browserRenderFrame.generation, browserRenderFrame.surfaceKind, browserRenderFrame.loadingMessage, (mask & 33554432) != 0 ? browserRenderFrame.gridEntranceToken : gridEntranceToken, browserRenderFrame.gridPlacementMotionToken);
    }

    /**
     * Stores each argument as given, with no checks or defensive copies; the masked constructor
     * and copy both end here.
     */
    public BrowserRenderFrame(LayoutMode4 mode, List items, int focusedIndex, float visualIndex, Metrics xmbMetrics, float[] xmbCenters, float[] xmbSizes, boolean xmbHorizontalPath, int xmbTraversalDirection, float[] xmbHorizontalCenters, float[] xmbHorizontalWidths, float[] xmbHorizontalHeights, int xmbOrientationEpoch, int viewportWidth, int viewportHeight, GridMetrics gridMetrics, float gridScrollOffset, float gridTargetScrollOffset, int visibleStart, int visibleEndExclusive, int overscanStart, int overscanEndExclusive, boolean gridHasMetadata, List gridPlacements, float[] gridRowTops, long entranceStartMs, long itemEntranceStartMs, int entranceFocusIndex, BrowserRenderItem anchorItem, float platformScale, float platformScaleTarget, long platformTransitionStartMs, boolean exitToParentPending, boolean returningToParentAnchor, boolean returningToFolderAnchor, float focusScale, boolean focusIndicatorVisible, boolean wiiSuFillGapsFocused, boolean wiiSuReorderUndoFocused, boolean wiiSuReorderUndoAvailable, ReorderPreview reorderPreview, boolean reorderModeActive, long reorderModeStartMs, Long artworkAnchorEditStableId, long artworkAnchorEditStartMs, boolean artworkAnchorZoomEnabled, Map artworkAnchorOverrides, Long heroAnchorEditStableId, long heroAnchorEditStartMs, Map heroAnchorOverrides, Long activationPulseItemStableId, long activationPulseStartMs, boolean directionalInputHeld, AnimationConfig xmbMediaPresentation, int generation, SectionType surfaceKind, String loadingMessage, int gridEntranceToken, long gridPlacementMotionToken) {
        this.mode = mode;
        this.items = items;
        this.focusedIndex = focusedIndex;
        this.visualIndex = visualIndex;
        this.xmbMetrics = xmbMetrics;
        this.xmbCenters = xmbCenters;
        this.xmbSizes = xmbSizes;
        this.xmbHorizontalPath = xmbHorizontalPath;
        this.xmbTraversalDirection = xmbTraversalDirection;
        this.xmbHorizontalCenters = xmbHorizontalCenters;
        this.xmbHorizontalWidths = xmbHorizontalWidths;
        this.xmbHorizontalHeights = xmbHorizontalHeights;
        this.xmbOrientationEpoch = xmbOrientationEpoch;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.gridMetrics = gridMetrics;
        this.gridScrollOffset = gridScrollOffset;
        this.gridTargetScrollOffset = gridTargetScrollOffset;
        this.visibleStart = visibleStart;
        this.visibleEndExclusive = visibleEndExclusive;
        this.overscanStart = overscanStart;
        this.overscanEndExclusive = overscanEndExclusive;
        this.gridHasMetadata = gridHasMetadata;
        this.gridPlacements = gridPlacements;
        this.gridRowTops = gridRowTops;
        this.entranceStartMs = entranceStartMs;
        this.itemEntranceStartMs = itemEntranceStartMs;
        this.entranceFocusIndex = entranceFocusIndex;
        this.anchorItem = anchorItem;
        this.platformScale = platformScale;
        this.platformScaleTarget = platformScaleTarget;
        this.platformTransitionStartMs = platformTransitionStartMs;
        this.exitToParentPending = exitToParentPending;
        this.returningToParentAnchor = returningToParentAnchor;
        this.returningToFolderAnchor = returningToFolderAnchor;
        this.focusScale = focusScale;
        this.focusIndicatorVisible = focusIndicatorVisible;
        this.wiiSuFillGapsFocused = wiiSuFillGapsFocused;
        this.wiiSuReorderUndoFocused = wiiSuReorderUndoFocused;
        this.wiiSuReorderUndoAvailable = wiiSuReorderUndoAvailable;
        this.reorderPreview = reorderPreview;
        this.reorderModeActive = reorderModeActive;
        this.reorderModeStartMs = reorderModeStartMs;
        this.artworkAnchorEditStableId = artworkAnchorEditStableId;
        this.artworkAnchorEditStartMs = artworkAnchorEditStartMs;
        this.artworkAnchorZoomEnabled = artworkAnchorZoomEnabled;
        this.artworkAnchorOverrides = artworkAnchorOverrides;
        this.heroAnchorEditStableId = heroAnchorEditStableId;
        this.heroAnchorEditStartMs = heroAnchorEditStartMs;
        this.heroAnchorOverrides = heroAnchorOverrides;
        this.activationPulseItemStableId = activationPulseItemStableId;
        this.activationPulseStartMs = activationPulseStartMs;
        this.directionalInputHeld = directionalInputHeld;
        this.xmbMediaPresentation = xmbMediaPresentation;
        this.generation = generation;
        this.surfaceKind = surfaceKind;
        this.loadingMessage = loadingMessage;
        this.gridEntranceToken = gridEntranceToken;
        this.gridPlacementMotionToken = gridPlacementMotionToken;
    }

    public final List getItems() {
        return this.items;
    }

    public final LayoutMode4 getMode() {
        return this.mode;
    }

    public final int getOverscanEndExclusive() {
        return this.overscanEndExclusive;
    }

    public final int getOverscanStart() {
        return this.overscanStart;
    }

    public final float getPlatformScale() {
        return this.platformScale;
    }

    public final float getPlatformScaleTarget() {
        return this.platformScaleTarget;
    }

    public final boolean getReorderModeActive() {
        return this.reorderModeActive;
    }

    public final long getReorderModeStartMs() {
        return this.reorderModeStartMs;
    }

    public final ReorderPreview getReorderPreview() {
        return this.reorderPreview;
    }

    public final boolean getReturningToFolderAnchor() {
        return this.returningToFolderAnchor;
    }

    public final boolean getReturningToParentAnchor() {
        return this.returningToParentAnchor;
    }

    public final SectionType getSurfaceKind() {
        return this.surfaceKind;
    }

    public final int getViewportHeight() {
        return this.viewportHeight;
    }

    public final int getViewportWidth() {
        return this.viewportWidth;
    }

    public final int getVisibleEndExclusive() {
        return this.visibleEndExclusive;
    }

    public final int getVisibleStart() {
        return this.visibleStart;
    }

    public final float getVisualIndex() {
        return this.visualIndex;
    }

    public final boolean getWiiSuFillGapsFocused() {
        return this.wiiSuFillGapsFocused;
    }

    public final boolean getWiiSuReorderUndoAvailable() {
        return this.wiiSuReorderUndoAvailable;
    }

    public final boolean getWiiSuReorderUndoFocused() {
        return this.wiiSuReorderUndoFocused;
    }

    /**
     * Returns the stored array itself, so writes through it show up in this frame and in any frame
     * copied from it.
     */
    public final float[] getXmbCenters() {
        return this.xmbCenters;
    }

    public final boolean getXmbHorizontalPath() {
        return this.xmbHorizontalPath;
    }

    public final AnimationConfig getXmbMediaPresentation() {
        return this.xmbMediaPresentation;
    }

    public final Metrics getXmbMetrics() {
        return this.xmbMetrics;
    }

    public final float[] getXmbSizes() {
        return this.xmbSizes;
    }

    public final int getXmbTraversalDirection() {
        return this.xmbTraversalDirection;
    }

    public final Long getActivationPulseItemStableId() {
        return this.activationPulseItemStableId;
    }

    public final long getActivationPulseStartMs() {
        return this.activationPulseStartMs;
    }

    public final BrowserRenderItem getAnchorItem() {
        return this.anchorItem;
    }

    public final Long getArtworkAnchorEditStableId() {
        return this.artworkAnchorEditStableId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity only: two frames with identical contents are unequal, so a comparison reports
        // any newly built frame as different.
        return this == obj;
    }

    public final long getArtworkAnchorEditStartMs() {
        return this.artworkAnchorEditStartMs;
    }

    public final Map getArtworkAnchorOverrides() {
        return this.artworkAnchorOverrides;
    }

    public final boolean getArtworkAnchorZoomEnabled() {
        return this.artworkAnchorZoomEnabled;
    }

    @Override
    public final int hashCode() {
        // Uses generation alone, which stays consistent with identity equality; frames sharing a
        // generation, such as a frame and its copies, share a hash.
        return this.generation;
    }

    public final boolean getDirectionalInputHeld() {
        return this.directionalInputHeld;
    }

    public final int getEntranceFocusIndex() {
        return this.entranceFocusIndex;
    }

    public final long getEntranceStartMs() {
        return this.entranceStartMs;
    }

    public final boolean getExitToParentPending() {
        return this.exitToParentPending;
    }

    public final boolean getFocusIndicatorVisible() {
        return this.focusIndicatorVisible;
    }

    public final float getFocusScale() {
        return this.focusScale;
    }

    public final int getFocusedIndex() {
        return this.focusedIndex;
    }

    public final int getGeneration() {
        return this.generation;
    }

    public final int getGridEntranceToken() {
        return this.gridEntranceToken;
    }

    public final boolean getGridHasMetadata() {
        return this.gridHasMetadata;
    }

    public final GridMetrics getGridMetrics() {
        return this.gridMetrics;
    }

    public final long getGridPlacementMotionToken() {
        return this.gridPlacementMotionToken;
    }

    @Override
    public final String toString() {
        // Arrays go through Arrays.toString so their elements print instead of identity hashes;
        // lists, maps and nested objects print through their own toString.
        String arrays = Arrays.toString(this.xmbCenters);
        String arrays2 = Arrays.toString(this.xmbSizes);
        String arrays3 = Arrays.toString(this.xmbHorizontalCenters);
        String arrays4 = Arrays.toString(this.xmbHorizontalWidths);
        String arrays5 = Arrays.toString(this.xmbHorizontalHeights);
        String arrays6 = Arrays.toString(this.gridRowTops);
        return "BrowserRenderFrame(mode=" + this.mode + ", items=" + this.items + ", focusedIndex=" + this.focusedIndex + ", visualIndex=" + this.visualIndex + ", xmbMetrics=" + this.xmbMetrics + ", xmbCenters=" + arrays + ", xmbSizes=" + arrays2 + ", xmbHorizontalPath=" + this.xmbHorizontalPath + ", xmbTraversalDirection=" + this.xmbTraversalDirection + ", xmbHorizontalCenters=" + arrays3 + ", xmbHorizontalWidths=" + arrays4 + ", xmbHorizontalHeights=" + arrays5 + ", xmbOrientationEpoch=" + this.xmbOrientationEpoch + ", viewportWidth=" + this.viewportWidth + ", viewportHeight=" + this.viewportHeight + ", gridMetrics=" + this.gridMetrics + ", gridScrollOffset=" + this.gridScrollOffset + ", gridTargetScrollOffset=" + this.gridTargetScrollOffset + ", visibleStart=" + this.visibleStart + ", visibleEndExclusive=" + this.visibleEndExclusive + ", overscanStart=" + this.overscanStart + ", overscanEndExclusive=" + this.overscanEndExclusive + ", gridHasMetadata=" + this.gridHasMetadata + ", gridPlacements=" + this.gridPlacements + ", gridRowTops=" + arrays6 + ", entranceStartMs=" + this.entranceStartMs + ", itemEntranceStartMs=" + this.itemEntranceStartMs + ", entranceFocusIndex=" + this.entranceFocusIndex + ", anchorItem=" + this.anchorItem + ", platformScale=" + this.platformScale + ", platformScaleTarget=" + this.platformScaleTarget + ", platformTransitionStartMs=" + this.platformTransitionStartMs + ", exitToParentPending=" + this.exitToParentPending + ", returningToParentAnchor=" + this.returningToParentAnchor + ", returningToFolderAnchor=" + this.returningToFolderAnchor + ", focusScale=" + this.focusScale + ", focusIndicatorVisible=" + this.focusIndicatorVisible + ", wiiSuFillGapsFocused=" + this.wiiSuFillGapsFocused + ", wiiSuReorderUndoFocused=" + this.wiiSuReorderUndoFocused + ", wiiSuReorderUndoAvailable=" + this.wiiSuReorderUndoAvailable + ", reorderPreview=" + this.reorderPreview + ", reorderModeActive=" + this.reorderModeActive + ", reorderModeStartMs=" + this.reorderModeStartMs + ", artworkAnchorEditStableId=" + this.artworkAnchorEditStableId + ", artworkAnchorEditStartMs=" + this.artworkAnchorEditStartMs + ", artworkAnchorZoomEnabled=" + this.artworkAnchorZoomEnabled + ", artworkAnchorOverrides=" + this.artworkAnchorOverrides + ", heroAnchorEditStableId=" + this.heroAnchorEditStableId + ", heroAnchorEditStartMs=" + this.heroAnchorEditStartMs + ", heroAnchorOverrides=" + this.heroAnchorOverrides + ", activationPulseItemStableId=" + this.activationPulseItemStableId + ", activationPulseStartMs=" + this.activationPulseStartMs + ", directionalInputHeld=" + this.directionalInputHeld + ", xmbMediaPresentation=" + this.xmbMediaPresentation + ", generation=" + this.generation + ", surfaceKind=" + this.surfaceKind + ", loadingMessage=" + this.loadingMessage + ", gridEntranceToken=" + this.gridEntranceToken + ", gridPlacementMotionToken=" + this.gridPlacementMotionToken + ")";
    }

    public final List getGridPlacements() {
        return this.gridPlacements;
    }

    public final float getGridScrollOffset() {
        return this.gridScrollOffset;
    }

    public final float getGridTargetScrollOffset() {
        return this.gridTargetScrollOffset;
    }

    public final Long getHeroAnchorEditStableId() {
        return this.heroAnchorEditStableId;
    }

    public final Map getHeroAnchorOverrides() {
        return this.heroAnchorOverrides;
    }

    public final long getItemEntranceStartMs() {
        return this.itemEntranceStartMs;
    }
}
