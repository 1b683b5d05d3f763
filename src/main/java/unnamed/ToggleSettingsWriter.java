/*
 * Writes one boolean toggle into a ConfigSource, with variant choosing the key. invoke makes a
 * fresh copy bound to the given source through create and runs its body at once. The body stores
 * the value, or removes the key when the value is null. Variants 0 and 1 and the default also
 * remove a companion key; variant 2 does not.
 */
package unnamed;

public final class ToggleSettingsWriter extends CountedNode implements Invokable {
    /**
     * Set only by create; invokeSuspend reads it as the ConfigSource, so it stays null on
     * instances built directly.
     */
    public Object editor;
    public final int variant;
    public final Boolean value;

    public ToggleSettingsWriter(Boolean value, Continuation2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.value = value;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object source, Object continuation) {
        // Every branch does the same thing: it builds a copy for the source and continuation, runs
        // it with Unit and returns Unit.
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ConfigSource configSource = (ConfigSource) source;
        Continuation2 continuation2 = (Continuation2) continuation;
        switch (variant) {
            case 0:
                ((ToggleSettingsWriter) create(continuation2, configSource)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ToggleSettingsWriter) create(continuation2, configSource)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ToggleSettingsWriter) create(continuation2, configSource)).invokeSuspend(unit);
                return unit;
            default:
                ((ToggleSettingsWriter) create(continuation2, configSource)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object editor) {
        // Copies keep value and variant, and any variant outside 0 to 2 becomes 3.
        switch (this.variant) {
            case 0:
                ToggleSettingsWriter writer0 = new ToggleSettingsWriter(this.value, continuation, 0);
                writer0.editor = editor;
                return writer0;
            case 1:
                ToggleSettingsWriter writer1 = new ToggleSettingsWriter(this.value, continuation, 1);
                writer1.editor = editor;
                return writer1;
            case 2:
                ToggleSettingsWriter writer2 = new ToggleSettingsWriter(this.value, continuation, 2);
                writer2.editor = editor;
                return writer2;
            default:
                ToggleSettingsWriter writer3 = new ToggleSettingsWriter(this.value, continuation, 3);
                writer3.editor = editor;
                return writer3;
        }
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Boolean value = this.value;
        ConfigSource configSource = (ConfigSource) this.editor;
        // A null value clears the stored toggle instead of writing it.
        switch (variant) {
            case 0:
                // The resume result is checked before any key is touched.
                ResultUtils.throwOnFailure(result);
                if (value == null) {
                    // Variant 0 handles the fourth toggle, 1 the third, 2 the first and the
                    // default the second.
                    configSource.remove(PreferenceKeys.fourthToggleKey);
                } else {
                    configSource.set(PreferenceKeys.fourthToggleKey, value);
                }
                // The companion key is removed whether the value was written or cleared.
                configSource.remove(PreferenceKeys.fourthToggleCompanionKey);
                return unit;
            case 1:
                ResultUtils.throwOnFailure(result);
                if (value == null) {
                    configSource.remove(PreferenceKeys.thirdToggleKey);
                } else {
                    configSource.set(PreferenceKeys.thirdToggleKey, value);
                }
                configSource.remove(PreferenceKeys.thirdToggleCompanionKey);
                return unit;
            case 2:
                ResultUtils.throwOnFailure(result);
                if (value == null) {
                    configSource.remove(PreferenceKeys.firstToggleKey);
                } else {
                    configSource.set(PreferenceKeys.firstToggleKey, value);
                }
                // Variant 2 has no companion key to remove.
                return unit;
            default:
                ResultUtils.throwOnFailure(result);
                if (value == null) {
                    configSource.remove(PreferenceKeys.secondToggleKey);
                } else {
                    configSource.set(PreferenceKeys.secondToggleKey, value);
                }
                configSource.remove(PreferenceKeys.secondToggleCompanionKey);
                return unit;
        }
    }
}
