/*
 * Holds the arguments for one of five composable calls and replays that call when invoked with a
 * composer and a changed value. Each constructor sets a fixed variant number and puts its
 * arguments into the shared fields first, second, third, flag1, flag2 and changedBits. invoke
 * switches on variant, casts the shared object fields back to the types that branch expects, and
 * calls the matching composable. Four of the branches set the low bit of changedBits and run it
 * through ConstantsHelper.updateChangedFlags to build the flags argument. Variant 3 forwards
 * changedBits as its own argument and builds its flags from 1 alone.
 */
package unnamed;

public final class ComposableLambdaVariant implements Invokable {
    /**
     * The constructor that was used sets this to a value from 0 to 4. Cases 0 to 3 each have their
     * own branch, and every other value, including 4, goes to the default branch.
     */
    public final int variant;
    /**
     * The variants share first, second and third as untyped slots. The stored type must match the
     * cast in that variant's branch, or invoke throws ClassCastException.
     */
    public final Object first;
    public final boolean flag1;
    public final Object second;
    public final boolean flag2;
    public final Object third;
    /**
     * For variants 0, 1, 2 and 4 this is merged into the recompose flags. For variant 3 it goes to
     * LoginField unchanged as a separate argument.
     */
    public final int changedBits;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int flag = this.variant;

        Unit unit = Unit.INSTANCE;
        Object secondRef = this.second;
        Object thirdRef = this.third;
        Object firstRef = this.first;
        int changedInt = this.changedBits;

        int recomposeFlags;

        switch (flag) {
            case 0: {
                Composer composer = (Composer) composerObj;
                TextSource textSource = (TextSource) firstRef;
                String text = (String) secondRef;
                Modifier modifier = (Modifier) thirdRef;

                Integer changed = (Integer) changedObj;
                // This is a null check: getClass throws NullPointerException when changedObj is
                // null. The Integer value is never read after this.
                changed.getClass();

                // The OR sets the lowest bit before updateChangedFlags runs. For example, a stored
                // changedBits of 6 is passed as 7, and a stored value of 7 is passed as 7.
                recomposeFlags = ConstantsHelper.updateChangedFlags(changedInt | 1);
                LocalKey.Label(textSource, flag1, text, flag2, modifier, composer, recomposeFlags);

                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                UiStateHolder uiState = (UiStateHolder) firstRef;
                BrowserUiState browserState = (BrowserUiState) secondRef;
                TransformStateHolder stateHolder = (TransformStateHolder) thirdRef;

                Integer changed = (Integer) changedObj;
                changed.getClass();

                recomposeFlags = ConstantsHelper.updateChangedFlags(changedInt | 1);
                ComposeScreens.ComposeScreen(uiState, browserState, stateHolder, flag1, flag2, composer, recomposeFlags);

                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                // In this variant first holds the ConfigSpec2 and second holds the keyword,
                // because the variant-2 constructor stores them in that crossed order.
                String keyword = (String) secondRef;
                ConfigSpec2 configSpec = (ConfigSpec2) firstRef;
                Modifier modifier = (Modifier) thirdRef;

                Integer changed = (Integer) changedObj;
                changed.getClass();

                recomposeFlags = ConstantsHelper.updateChangedFlags(changedInt | 1);
                SpecRow.render(keyword, configSpec, flag1, flag2, modifier, composer, recomposeFlags);

                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                AchievementSource source = (AchievementSource) firstRef;
                Function1 callback = (Function1) secondRef;
                Modifier modifier = (Modifier) thirdRef;

                Integer changed = (Integer) changedObj;
                changed.getClass();

                // Only the constant 1 goes into the flags here. The stored changedBits reaches
                // LoginField as its fourth argument.
                recomposeFlags = ConstantsHelper.updateChangedFlags(1);
                LoginFieldKt.LoginField(source, flag1, flag2, this.changedBits, callback, modifier, composer, recomposeFlags);

                return unit;
            }
            // Variant 4 uses this branch, and so would any variant number outside 0 to 3.
            default: {
                Composer composer = (Composer) composerObj;
                Action action = (Action) firstRef;
                Modifier modifier = (Modifier) thirdRef;
                SlotContent slot = (SlotContent) secondRef;

                Integer changed = (Integer) changedObj;
                changed.getClass();

                recomposeFlags = ConstantsHelper.updateChangedFlags(changedInt | 1);
                HomeComposeUtils.SidebarIconButton(flag1, action, modifier, flag2, slot, composer, recomposeFlags);

                return unit;
            }
        }
    }

    public ComposableLambdaVariant(TextSource textSource, boolean enabled, String text, boolean closeOnClick, Modifier modifier, int changed) {
        this.variant = 0;
        this.first = textSource;
        this.flag1 = enabled;
        this.second = text;
        this.flag2 = closeOnClick;
        this.third = modifier;
        this.changedBits = changed;
    }

    public ComposableLambdaVariant(UiStateHolder uiState, BrowserUiState browserState, TransformStateHolder stateHolder, boolean enabled, boolean closeOnClick, int changed) {
        this.variant = 1;
        this.first = uiState;
        this.second = browserState;
        this.third = stateHolder;
        this.flag1 = enabled;
        this.flag2 = closeOnClick;
        this.changedBits = changed;
    }

    public ComposableLambdaVariant(String keyword, ConfigSpec2 configSpec, boolean showIndex, boolean showScore, Modifier modifier, int changed) {
        this.variant = 2;
        this.second = keyword;
        this.first = configSpec;
        this.flag1 = showIndex;
        this.flag2 = showScore;
        this.third = modifier;
        this.changedBits = changed;
    }

    /**
     * The changed argument is stored in changedBits, and the callback and modifier go into second
     * and third, where case 3 reads them back.
     */
    public ComposableLambdaVariant(AchievementSource source, boolean focused, boolean currentFrame, int changed, Function1 callback, Modifier modifier, int zero) {
        this.variant = 3;
        this.first = source;
        this.flag1 = focused;
        this.flag2 = currentFrame;
        this.changedBits = changed;
        this.second = callback;
        this.third = modifier;
    }

    public ComposableLambdaVariant(boolean selected, Action action, Modifier modifier, boolean enabled, SlotContent slot, int changed) {
        this.variant = 4;
        this.flag1 = selected;
        this.first = action;
        this.third = modifier;
        this.flag2 = enabled;
        this.second = slot;
        this.changedBits = changed;
    }
}
