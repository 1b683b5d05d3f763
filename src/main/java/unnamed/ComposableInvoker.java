/*
 * Holds one deferred call to one of seven composable-style functions and replays it whenever it is
 * invoked with a Composer. Each constructor fills the shared slots composable, onDismiss, expanded
 * and changed and sets kind. invoke switches on kind, casts the two Object slots to the types that
 * target expects, and passes along the Composer from its first argument plus flags taken from
 * changed. Which slot holds which argument differs by constructor, so a kind only works when it is
 * built by a constructor whose slot layout matches what its case reads.
 */
package unnamed;

public final class ComposableInvoker implements Function2 {
    /**
     * Selects the case in invoke: 0 to 5 each pick their own target, and any other value, such as
     * the 6 set by the AnimationHost constructor, goes to the default branch.
     */
    public final int kind;
    public final int changed;
    /**
     * First untyped slot: a Modifier for kinds 0, 1, 2 and the default, a UiStateHolder for 3, a
     * LoaderConfig for 4 and a ScreenRoute for 5.
     */
    public final Object composable;
    public final boolean expanded;
    /**
     * Second untyped slot: an ActionCallback for kinds 0 and 3, a SearchEntity for 1, a
     * ListItemHost for 2, a String for 4, a TextFieldState for 5 and an AnimationHost for the
     * default.
     */
    public final Object onDismiss;

    /**
     * Builds the kind 3 call, which invoke sends to HomeDrawer.content.
     */
    public ComposableInvoker(UiStateHolder uiStateHolder, boolean z, ActionCallback actionCallback, int i) {
        this.kind = 3;
        this.composable = uiStateHolder;
        this.expanded = z;
        this.onDismiss = actionCallback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed;
        boolean z = this.expanded;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.onDismiss;
        Object obj4 = this.composable;
        // Every case returns Unit. A slot whose runtime type does not match the cast for this kind
        // throws ClassCastException here, not at construction.
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) obj4;
                ActionCallback actionCallback = (ActionCallback) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 into the stored flags sets the lowest bit before
                // ConstantsHelper.updateChangedFlags adjusts them, so a stored 6 goes in as 7.
                // Cases 1 to 5 do the same.
                ListUtils.menuRow(modifier, actionCallback, z, composer, ConstantsHelper.updateChangedFlags(i2 | 1));
                return unit;
            case 1:
                SearchEntity searchEntity = (SearchEntity) obj3;
                Modifier modifier2 = (Modifier) obj4;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The argument order differs from case 0: the onDismiss slot goes first and the
                // Modifier goes third.
                GlobalSearchIconsKt.drawSearchItemIcon(searchEntity, z, modifier2, composer2, ConstantsHelper.updateChangedFlags(i2 | 1));
                return unit;
            case 2:
                ListItemHost listItemHost = (ListItemHost) obj3;
                Modifier modifier3 = (Modifier) obj4;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ListItemKt.listItem(listItemHost, z, modifier3, composer3, ConstantsHelper.updateChangedFlags(i2 | 1));
                return unit;
            case 3:
                UiStateHolder uiStateHolder = (UiStateHolder) obj4;
                ActionCallback actionCallback2 = (ActionCallback) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                HomeDrawer.content(uiStateHolder, z, actionCallback2, composer4, ConstantsHelper.updateChangedFlags(i2 | 1));
                return unit;
            case 4:
                LoaderConfig loaderConfig = (LoaderConfig) obj4;
                String str = (String) obj3;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentLoader.load(loaderConfig, str, z, composer5, ConstantsHelper.updateChangedFlags(i2 | 1));
                return unit;
            case 5:
                boolean z2 = this.expanded;
                ScreenRoute screenRoute = (ScreenRoute) this.composable;
                TextFieldState textFieldState = (TextFieldState) this.onDismiss;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reads the fields directly rather than the locals above; the values are the same.
                // For this target the boolean comes first.
                WiisuModeProvider.provide(z2, screenRoute, textFieldState, composer6, ConstantsHelper.updateChangedFlags(this.changed | 1));
                return unit;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ConstantsHelper.updateChangedFlags(1);
                // Here changed is an ordinary argument to AnimationRunner.run, placed before
                // expanded. The flags passed last are derived from 1 alone.
                AnimationRunner.run((Modifier) obj4, (AnimationHost) obj3, this.changed, this.expanded, composer7, updateChangedFlags);
                return unit;
        }
    }

    /**
     * Builds the default-branch call: kind 6 lies outside cases 0 to 5, and i becomes the value
     * that AnimationRunner.run receives as an argument.
     */
    public ComposableInvoker(Modifier modifier, AnimationHost animationHost, int i, boolean z, int i2) {
        this.kind = 6;
        this.composable = modifier;
        this.onDismiss = animationHost;
        this.changed = i;
        this.expanded = z;
    }

    /**
     * The caller picks kind. The first object goes to composable and the second to onDismiss,
     * which is the layout cases 0 and 4 read (Modifier then ActionCallback, or LoaderConfig then
     * String).
     */
    public ComposableInvoker(Object obj, Object obj2, boolean z, int i, int i2) {
        this.kind = i2;
        this.composable = obj;
        this.onDismiss = obj2;
        this.expanded = z;
        this.changed = i;
    }

    /**
     * The caller picks kind. The first object goes to onDismiss and the Modifier goes to
     * composable, which is the layout cases 1 and 2 read.
     */
    public ComposableInvoker(Object obj, boolean z, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.onDismiss = obj;
        this.expanded = z;
        this.composable = modifier;
        this.changed = i;
    }

    /**
     * Builds the kind 5 call to WiisuModeProvider.provide.
     */
    public ComposableInvoker(boolean z, ScreenRoute screenRoute, TextFieldState textFieldState, int i) {
        this.kind = 5;
        this.expanded = z;
        this.composable = screenRoute;
        this.onDismiss = textFieldState;
        this.changed = i;
    }
}
