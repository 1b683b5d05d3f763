/*
 * Captures every argument of one TextContentUi.textContent call, so that invoking it with a
 * composer repeats that call and returns Unit.
 */
package unnamed;

public final class TextContentLambda implements Invokable {
    public final String title;
    public final ConfigSpec2 icon;
    public final float value;
    public final String valueText;
    public final FloatRange range;
    public final int steps;
    public final Function1 onValueChange;
    public final Function1 onValueChangeFinished;
    public final Action onPrimaryAction;
    public final Action onSecondaryAction;
    public final boolean enabled;
    public final Function1 formatValue;
    public final Step step;
    /**
     * The change masks and defaults are fixed at capture time and reused on every invocation.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextContentLambda(String str, ConfigSpec2 configSpec2, float f, String str2, FloatRange floatRange, int i, Function1 function1, Function1 function12, Action action, Action action2, boolean z, Function1 function13, Step step, int i2, int i3, int i4) {
        this.title = str;
        this.icon = configSpec2;
        this.value = f;
        this.valueText = str2;
        this.range = floatRange;
        this.steps = i;
        this.onValueChange = function1;
        this.onValueChangeFinished = function12;
        this.onPrimaryAction = action;
        this.onSecondaryAction = action2;
        this.enabled = z;
        this.formatValue = function13;
        this.step = step;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first change mask gets its lowest bit set before ComposeFlags.update. The second
        // mask goes through update as stored, and defaults is passed as is.
        TextContentUi.textContent(this.title, this.icon, this.value, this.valueText, this.range, this.steps, this.onValueChange, this.onValueChangeFinished, this.onPrimaryAction, this.onSecondaryAction, this.enabled, this.formatValue, this.step, composer, ComposeFlags.update(this.changed | 1), ComposeFlags.update(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
