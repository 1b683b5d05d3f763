/*
 * Composable body that draws the header of one notification group from its app label, its
 * notification count, a highlight flag and a remembered click action. The body runs only when the
 * composer's flag check allows it; otherwise the group is skipped.
 */
package unnamed;

public final class ItemComposable implements ComposableFunction3 {
    public final ExpandedNotificationStackState itemModel;
    public final FocusSourceType mode;
    public final int index;
    public final UnaryCallback onClick;

    public ItemComposable(ExpandedNotificationStackState itemModel, FocusSourceType mode, int index, UnaryCallback onClick) {
        this.itemModel = itemModel;
        this.mode = mode;
        this.index = index;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        ContentScope scope = (ContentScope) p0;
        ComposerContext composer = (ComposerContext) p1;
        int intValue = ((Integer) p2).intValue();
        // The scope is not used, but a null scope throws here.
        scope.getClass();
        // The composer gets the low flag bit and whether the flags masked by 17 differ from 16,
        // and decides from these whether to run the body or skip to the end of the group.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            String appLabel = this.itemModel.appLabel;
            int count = this.itemModel.notifications.size();
            // Only the first item in History mode is highlighted: index 0 in History gives true,
            // index 1 or any other mode gives false.
            boolean highlighted = this.mode == FocusSourceType.History && this.index == 0;
            UnaryCallback callback = this.onClick;
            boolean dirty = composer.changed(callback);
            Object value = composer.rememberedValue();
            // A new action is built and stored only when onClick has changed or nothing has been
            // remembered yet, so recompositions reuse the same instance.
            if (dirty || value == RememberSentinel.EMPTY) {
                Object it = new PreferenceAction(20, callback);
                value = it;
                composer.updateRememberedValue(it);
            }
            Finders.stackHeader(appLabel, count, highlighted, (Action) value, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
