/*
 * Holds four settings. f turns them into a new PlaybackState, and h copies them onto an existing
 * one; equals and hashCode use the same four fields. h always reassigns keyboardKey and
 * fieldState, but calls ConstantsHelper.invalidate only when selectionMode or singleLine actually
 * changes, and a singleLine change also calls refresh first.
 */
package unnamed;

final class CoreTextFieldElement extends yd5 {
    public final Action keyboardKey;
    public final SpanMetrics fieldState;
    public final PlacementInfo selectionMode;
    public final boolean singleLine;

    public CoreTextFieldElement(Action keyboardKey, SpanMetrics fieldState, PlacementInfo selectionMode, boolean singleLine) {
        this.keyboardKey = keyboardKey;
        this.fieldState = fieldState;
        this.selectionMode = selectionMode;
        this.singleLine = singleLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoreTextFieldElement)) return false;

        var _other = (CoreTextFieldElement) other;
        // keyboardKey and selectionMode compare by identity, while fieldState goes through ye4.p,
        // so two elements with distinct but ye4.p-matching field states count as equal.
        return this.keyboardKey == _other.keyboardKey
                && ye4.p(this.fieldState, _other.fieldState)
                && this.selectionMode == _other.selectionMode
                && this.singleLine == _other.singleLine;
    }

    @Override
    public final int hashCode() {
        // This is the usual multiply-by-31 chain over the fields in declaration order, so changing
        // which fields equals checks requires changing this chain too.
        int hash = this.keyboardKey.hashCode() * 31;
        hash = (hash + this.fieldState.hashCode()) * 31;
        hash = InlineHelpers.hashBoolean((hash + this.selectionMode.hashCode()) * 31, 31, this.singleLine);
        // The constant term is the same for every instance, so the result still varies only with
        // the four fields.
        return hash + Boolean.hashCode(false);
    }

    @Override
    public final ModifierNode f() {
        return new PlaybackState(this.keyboardKey, this.fieldState, this.selectionMode, this.singleLine);
    }

    @Override
    public final void h(ModifierNode node) {
        PlaybackState playback = (PlaybackState) node;
        playback.keyboardKey = this.keyboardKey;
        playback.fieldState = this.fieldState;
        if (playback.selectionMode != this.selectionMode) {
            playback.selectionMode = this.selectionMode;
            ConstantsHelper.invalidate(playback);
        }

        boolean current = playback.singleLine;
        boolean target = this.singleLine;
        if (current != target) {
            playback.singleLine = target;
            playback.refresh();
            ConstantsHelper.invalidate(playback);
        }

    }
}
