/*
 * Function2 that calls FilterMatcher.toggleRow again with its stored enabled, visible, onClick and
 * modifier values and the supplied composer, returning Unit.
 */
package unnamed;

public final class FriendActionCallback implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final Action onClick;
    public final Step modifier;
    public final int flags;

    public FriendActionCallback(boolean enabled, boolean visible, Action onClick, Step modifier, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();

        // The stored flags get their lowest bit set before conversion, so flags 6 become 7. The
        // incoming changed value is only cast and never feeds the flags.
        int updatedOrigin = ConstantsHelper.updateChangedFlags(this.flags | 1);
        FilterMatcher.toggleRow(this.enabled, this.visible, this.onClick, this.modifier, composer, updatedOrigin);
        return Unit.INSTANCE;
    }
}
