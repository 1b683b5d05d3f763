/*
 * Holds an immutable snapshot of a browser view: its mode, whole section and item indices with
 * float visual counterparts, an in-section flag, a generation number, entrance and focus animation
 * start times and indices, two return-to-anchor flags, and a platform scale transition described
 * by current scale, target, starting scale and start time. No field changes after construction, so
 * a change means building a new state, usually through copy. copy takes a full set of replacement
 * values and a bitmask choosing which fields to keep from an existing state. equals, hashCode and
 * toString each cover all eighteen fields.
 */
package unnamed;

public final class BrowserState {
    /**
     * Fields are public and final, and each also has a getter below that returns the same value.
     */
    public final int entranceFocusIndex;
    public final long entranceStartMs;
    public final long focusAnimationStartMs;
    public final int generation;
    public final boolean inSection;
    public final long itemEntranceStartMs;
    public final int itemIndex;
    /**
     * Must not be null: copy rejects a null mode through getClass, and hashCode calls
     * mode.hashCode().
     */
    public final ViewMode mode;
    public final float platformScaleTarget;
    public final float platformTransitionFromScale;
    public final long platformTransitionStartMs;
    public final boolean returningToFolderAnchor;
    public final boolean returningToParentAnchor;
    public final int sectionIndex;
    /**
     * These are float counterparts of itemIndex and sectionIndex, so they can hold values between
     * whole indices. equals compares them with Float.compare.
     */
    public final float visualItemIndex;
    public final float visualPlatformScale;
    public final float visualSectionIndex;
    public final int focusAnimationIndex;

    /**
     * Starts at section 0 and item 0, outside any section, with generation 0, all timestamps 0L,
     * all indices 0 and both return flags false. visualPlatformScale, platformScaleTarget and
     * platformTransitionFromScale are all 1.0F, so current, target and starting scale agree from
     * the start.
     */
    public BrowserState(ViewMode mode) {
        this(mode, 0, 0, 0.0F, 0.0F, false, 0,
                0L, 0L, 0, false, false, 1.0F, 1.0F,
                0L, 1.0F, 0L, 0);
    }

    /**
     * Parameter order differs from field declaration order, and some names are shortened:
     * entranceFocus fills entranceFocusIndex, returningParent and returningFolder fill the two
     * anchor flags, and focusIndex fills focusAnimationIndex. No argument is checked here, so a
     * null mode is accepted.
     */
    public BrowserState(ViewMode mode, int sectionIndex, int itemIndex, float visualSectionIndex, float visualItemIndex, boolean inSection, int generation, long entranceStartMs, long itemEntranceStartMs, int entranceFocus, boolean returningParent, boolean returningFolder, float visualPlatformScale, float platformScaleTarget, long platformTransitionStartMs, float platformTransitionFromScale, long focusAnimationStartMs, int focusIndex) {
        this.mode = mode;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.visualSectionIndex = visualSectionIndex;
        this.visualItemIndex = visualItemIndex;
        this.inSection = inSection;
        this.generation = generation;
        this.entranceStartMs = entranceStartMs;
        this.itemEntranceStartMs = itemEntranceStartMs;
        this.entranceFocusIndex = entranceFocus;
        this.returningToParentAnchor = returningParent;
        this.returningToFolderAnchor = returningFolder;
        this.visualPlatformScale = visualPlatformScale;
        this.platformScaleTarget = platformScaleTarget;
        this.platformTransitionStartMs = platformTransitionStartMs;
        this.platformTransitionFromScale = platformTransitionFromScale;
        this.focusAnimationStartMs = focusAnimationStartMs;
        this.focusAnimationIndex = focusIndex;
    }

    /**
     * Each mask bit stands for one field in parameter order, from 1 for mode up to 131072 for
     * focusAnimationIndex. A set bit keeps that field from browserState and ignores the matching
     * argument; a clear bit takes the argument. For example, mask 5 (1 + 4) keeps mode and
     * itemIndex and takes the other sixteen fields from the arguments. Mask 262141 (all eighteen
     * bits, 262143, minus 2) changes only sectionIndex.
     */
    public static BrowserState copy(BrowserState browserState, ViewMode mode, int sectionIndex, int itemIndex, float visualSectionIndex, float visualItemIndex, boolean inSection, int generation, long entranceStartMs, long itemEntranceStartMs, int entranceFocusIndex, boolean returningToParentAnchor, boolean returningToFolderAnchor, float visualPlatformScale, float platformScaleTarget, long platformTransitionStartMs, float platformTransitionFromScale, long focusAnimationStartMs, int focusAnimationIndex, int mask) {
        // A set bit wins over the argument: with bit 1 set, the mode argument is ignored even when
        // it is null.
        ViewMode newMode = (mask & 1) != 0 ? browserState.mode : mode;
        int newSectionIndex = (mask & 2) != 0 ? browserState.sectionIndex : sectionIndex;
        int newItemIndex = (mask & 4) != 0 ? browserState.itemIndex : itemIndex;
        float newVisualSectionIndex = (mask & 8) != 0 ? browserState.visualSectionIndex : visualSectionIndex;
        float newVisualItemIndex = (mask & 16) != 0 ? browserState.visualItemIndex : visualItemIndex;
        boolean newInSection = (mask & 32) != 0 ? browserState.inSection : inSection;
        int newGeneration = (mask & 64) != 0 ? browserState.generation : generation;
        long newEntranceStartMs = (mask & 128) != 0 ? browserState.entranceStartMs : entranceStartMs;
        long newItemEntranceStartMs = (mask & 256) != 0 ? browserState.itemEntranceStartMs : itemEntranceStartMs;
        int newEntranceFocusIndex = (mask & 512) != 0 ? browserState.entranceFocusIndex : entranceFocusIndex;
        boolean newReturningToParentAnchor = (mask & 1024) != 0 ? browserState.returningToParentAnchor : returningToParentAnchor;
        boolean newReturningToFolderAnchor = (mask & 2048) != 0 ? browserState.returningToFolderAnchor : returningToFolderAnchor;
        // Bits 4096 to 32768 cover the four platform scale fields. Mask 200703 (262143 minus
        // 61440) therefore takes only those four fields from the arguments and keeps everything
        // else.
        float newVisualPlatformScale = (mask & 4096) != 0 ? browserState.visualPlatformScale : visualPlatformScale;
        float newPlatformScaleTarget = (mask & 8192) != 0 ? browserState.platformScaleTarget : platformScaleTarget;
        long newPlatformTransitionStartMs = (mask & 16384) != 0 ? browserState.platformTransitionStartMs : platformTransitionStartMs;
        float newPlatformTransitionFromScale = (mask & 32768) != 0 ? browserState.platformTransitionFromScale : platformTransitionFromScale;
        long newFocusAnimationStartMs = (mask & 65536) != 0 ? browserState.focusAnimationStartMs : focusAnimationStartMs;
        int newFocusAnimationIndex = (mask & 131072) != 0 ? browserState.focusAnimationIndex : focusAnimationIndex;
        // These getClass calls throw NullPointerException when browserState or the resulting mode
        // is null. Otherwise browserState is read only for set bits, so a null source with mask 0
        // would get through.
        browserState.getClass();
        newMode.getClass();
        // Builds a new instance; browserState itself is left unchanged.
        return new BrowserState(newMode, newSectionIndex, newItemIndex, newVisualSectionIndex, newVisualItemIndex, newInSection, newGeneration, newEntranceStartMs, newItemEntranceStartMs, newEntranceFocusIndex, newReturningToParentAnchor, newReturningToFolderAnchor, newVisualPlatformScale, newPlatformScaleTarget, newPlatformTransitionStartMs, newPlatformTransitionFromScale, newFocusAnimationStartMs, newFocusAnimationIndex);
    }

    public final int getEntranceFocusIndex() {
        return this.entranceFocusIndex;
    }

    public final long getEntranceStartMs() {
        return this.entranceStartMs;
    }

    public final int getFocusAnimationIndex() {
        return this.focusAnimationIndex;
    }

    public final long getFocusAnimationStartMs() {
        return this.focusAnimationStartMs;
    }

    public final int getGeneration() {
        return this.generation;
    }

    public final boolean getInSection() {
        return this.inSection;
    }

    public final long getItemEntranceStartMs() {
        return this.itemEntranceStartMs;
    }

    public final int getItemIndex() {
        return this.itemIndex;
    }

    public final ViewMode getMode() {
        return this.mode;
    }

    public final float getPlatformScaleTarget() {
        return this.platformScaleTarget;
    }

    public final float getPlatformTransitionFromScale() {
        return this.platformTransitionFromScale;
    }

    public final long getPlatformTransitionStartMs() {
        return this.platformTransitionStartMs;
    }

    public final boolean getReturningToFolderAnchor() {
        return this.returningToFolderAnchor;
    }

    public final boolean getReturningToParentAnchor() {
        return this.returningToParentAnchor;
    }

    public final int getSectionIndex() {
        return this.sectionIndex;
    }

    public final float getVisualItemIndex() {
        return this.visualItemIndex;
    }

    public final float getVisualPlatformScale() {
        return this.visualPlatformScale;
    }

    public final float getVisualSectionIndex() {
        return this.visualSectionIndex;
    }

    /**
     * Compares the same eighteen fields: mode by reference, ints, longs and booleans with ==, and
     * floats with Float.compare. As a result, a NaN equals another NaN, and 0.0F differs from
     * -0.0F.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BrowserState)) {
                return false;
            }
            BrowserState browserState = (BrowserState) other;
            if (this.mode != browserState.mode) {
                return false;
            }
            return this.sectionIndex == browserState.sectionIndex && this.itemIndex == browserState.itemIndex && Float.compare(this.visualSectionIndex, browserState.visualSectionIndex) == 0 && Float.compare(this.visualItemIndex, browserState.visualItemIndex) == 0 && this.inSection == browserState.inSection && this.generation == browserState.generation && this.entranceStartMs == browserState.entranceStartMs && this.itemEntranceStartMs == browserState.itemEntranceStartMs && this.entranceFocusIndex == browserState.entranceFocusIndex && this.returningToParentAnchor == browserState.returningToParentAnchor && this.returningToFolderAnchor == browserState.returningToFolderAnchor && Float.compare(this.visualPlatformScale, browserState.visualPlatformScale) == 0 && Float.compare(this.platformScaleTarget, browserState.platformScaleTarget) == 0 && this.platformTransitionStartMs == browserState.platformTransitionStartMs && Float.compare(this.platformTransitionFromScale, browserState.platformTransitionFromScale) == 0 && this.focusAnimationStartMs == browserState.focusAnimationStartMs && this.focusAnimationIndex == browserState.focusAnimationIndex;
        }
        return true;
    }

    /**
     * Starts from mode.hashCode() times 31 and folds in the remaining fields in the same order
     * that equals checks them. Each helper receives the running result and the multiplier 31.
     */
    @Override
    public final int hashCode() {
        int result = this.mode.hashCode() * 31;
        result = StringUtils.hashInt(this.sectionIndex, result, 31);
        result = StringUtils.hashInt(this.itemIndex, result, 31);
        result = ComposeUtil.hashFloat(this.visualSectionIndex, result, 31);
        // The nested calls fold in visualItemIndex first and then inSection.
        result = ObjectKey.hashBoolean(ComposeUtil.hashFloat(this.visualItemIndex, result, 31), 31, this.inSection);
        result = StringUtils.hashInt(this.generation, result, 31);
        result = StringFormat.hashLong(this.entranceStartMs, result, 31);
        result = StringFormat.hashLong(this.itemEntranceStartMs, result, 31);
        // Folds in entranceFocusIndex, then returningToParentAnchor, then returningToFolderAnchor,
        // starting from the innermost call.
        result = ObjectKey.hashBoolean(ObjectKey.hashBoolean(StringUtils.hashInt(this.entranceFocusIndex, result, 31), 31, this.returningToParentAnchor), 31, this.returningToFolderAnchor);
        result = ComposeUtil.hashFloat(this.visualPlatformScale, result, 31);
        result = ComposeUtil.hashFloat(this.platformScaleTarget, result, 31);
        result = StringFormat.hashLong(this.platformTransitionStartMs, result, 31);
        result = ComposeUtil.hashFloat(this.platformTransitionFromScale, result, 31);
        result = StringFormat.hashLong(this.focusAnimationStartMs, result, 31);
        // Integer.hashCode returns the int itself, so focusAnimationIndex is added unchanged, with
        // no further multiply.
        return Integer.hashCode(this.focusAnimationIndex) + result;
    }

    /**
     * Prints every field as name=value inside BrowserState(...), in the order that equals compares
     * them.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BrowserState(mode=");
        builder.append(this.mode);
        builder.append(", sectionIndex=");
        builder.append(this.sectionIndex);
        builder.append(", itemIndex=");
        builder.append(this.itemIndex);
        builder.append(", visualSectionIndex=");
        builder.append(this.visualSectionIndex);
        builder.append(", visualItemIndex=");
        builder.append(this.visualItemIndex);
        builder.append(", inSection=");
        builder.append(this.inSection);
        builder.append(", generation=");
        builder.append(this.generation);
        builder.append(", entranceStartMs=");
        builder.append(this.entranceStartMs);
        builder.append(", itemEntranceStartMs=");
        builder.append(this.itemEntranceStartMs);
        builder.append(", entranceFocusIndex=");
        builder.append(this.entranceFocusIndex);
        builder.append(", returningToParentAnchor=");
        builder.append(this.returningToParentAnchor);
        builder.append(", returningToFolderAnchor=");
        builder.append(this.returningToFolderAnchor);
        builder.append(", visualPlatformScale=");
        builder.append(this.visualPlatformScale);
        builder.append(", platformScaleTarget=");
        builder.append(this.platformScaleTarget);
        builder.append(", platformTransitionStartMs=");
        builder.append(this.platformTransitionStartMs);
        builder.append(", platformTransitionFromScale=");
        builder.append(this.platformTransitionFromScale);
        builder.append(", focusAnimationStartMs=");
        builder.append(this.focusAnimationStartMs);
        builder.append(", focusAnimationIndex=");
        builder.append(this.focusAnimationIndex);
        return builder.append(")").toString();
    }
}
