/*
 * Packs the arguments of one of two composable calls into a single Invokable that can be run later
 * with a composer and a change value. The constructor that is called sets variant. Variant 0 holds
 * a step item's action, step, modifier, colors, border, color and content. Variant 1 holds a
 * preference row's title, values, keys, editor and content. invoke dispatches on variant, casts
 * the generic slots back to the types that constructor stored, and passes the stored flags with
 * the lowest bit set through ComposeFlags.updateFlags.
 */
package unnamed;

public final class LambdaAction implements Invokable {

    public final int variant;
    public final boolean flag;
    /**
     * The slots are typed Object because their meaning depends on variant; each invoke branch must
     * cast them in the same order its constructor filled them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public final Object sixth;

    public final ComposableFunction3 seventh;
    public final int flags;


    public LambdaAction(Action action, Step step, boolean nameNeeded, ItemModifier modifier, ItemColors colors, ItemBorder border, ColorRef color, ComposableLambda content, int flags) {
        this.variant = 0;
        this.first = action;
        this.second = step;
        this.flag = nameNeeded;
        this.third = modifier;
        this.fourth = colors;
        this.fifth = border;
        this.sixth = color;
        this.seventh = content;
        this.flags = flags;
    }

    public LambdaAction(String title, boolean checked, PreferenceValue value, PreferenceValue defaultValue, PreferenceKey key, PreferenceKey altKey, PreferenceEditor editor, ComposableFunction3 content, int flags) {
        this.variant = 1;
        this.first = title;
        this.flag = checked;
        this.second = value;
        this.third = defaultValue;
        this.fourth = key;
        this.fifth = altKey;
        this.sixth = editor;
        this.seventh = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            // default handles variant 0. The only constructors shown set 0 or 1, so no other value
            // reaches this switch.
            default:
                ((Integer) changed).getClass();
                // changed must be an Integer or the cast above fails; its value is not used, and
                // the stored flags are passed instead.
                StepComposables.stepItem(
                        (Action) this.first, (Step) this.second, this.flag, (ItemModifier) this.third,
                        (ItemColors) this.fourth, (ItemBorder) this.fifth, (ColorRef) this.sixth,
                        (ComposableLambda) this.seventh, (Composer) composer, ComposeFlags.updateFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 1:
                ((Integer) changed).getClass();
                ColorUtils2.preferenceRow(
                        (String) this.first, this.flag, (PreferenceValue) this.second,
                        (PreferenceValue) this.third, (PreferenceKey) this.fourth, (PreferenceKey) this.fifth,
                        (PreferenceEditor) this.sixth, this.seventh, (Composer) composer, ComposeFlags.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }


}
