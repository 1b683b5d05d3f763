/*
 * One function type whose kind, fixed at construction, picks the behaviour b applies to its
 * argument, using the captured target and flag. Kinds 0 to 3 have their own branches, and any
 * other kind takes the default branch.
 */
package unnamed;

public final class DispatchFunction4 implements wr2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DispatchFunction4(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object b(Object obj) {
        int i = this.kind;
        gq8 unit = gq8.a;
        Object obj2 = this.target;
        boolean z = this.flag;
        switch (i) {
            case 0: {
                EffectScope scope = (EffectScope) obj;
                ToggleTargets targets = (ToggleTargets) obj2;
                // The same flag both enables the primary target and makes the secondary one
                // visible.
                targets.primary.setEnabled(z);
                targets.secondary.setVisible(z);
                return new EffectHandle(scope, targets);
            }
            case 1: {
                // The argument is the key into the browser state's tabPreferNativeRomIconSize map;
                // an absent entry counts as false.
                Boolean preferred = (Boolean) ((BrowserState) ((BooleanParser) obj2).browser.uiState.getValue()).tabPreferNativeRomIconSize.get((String) obj);
                // True when the stored preference differs from the flag
                return Boolean.valueOf((preferred != null ? preferred.booleanValue() : false) != z);
            }
            case 2:
                return new ResourceHolder2(z, (Action) obj2);
            case 3: {
                AppInfo2 appInfo = (AppInfo2) obj;
                // Activation happens only when the flag is false; the branch returns gq8.a either
                // way.
                if (!z) {
                    ((ItemActivationCallback) obj2).onItemActivated(appInfo);
                }
                return unit;
            }
            default: {
                StyleSpec styleSpec = (StyleSpec) obj2;
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                if (!z) {
                    receiver.set(SemanticsKeys.disabledKey, unit);
                }
                // Scales by 100 before MathUtil.roundToInt and divides its integer result by
                // 100.0f, so a slider value of 0.4567 enters the call as 45.67.
                float rounded = MathUtil.roundToInt(styleSpec.sliderState.getFloatValue() * 100.0f) / 100.0f;
                receiver.set(SemanticsKeys.valueTextKey, String.valueOf(rounded));
                receiver.set(SemanticsActionKeys.setValueAction, new LabeledAction(null, new SliderValueHandler(styleSpec, 1)));
                return unit;
            }
        }
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped, so both
     * orders build identical objects.
     */
    public DispatchFunction4(boolean z, Object obj, int i) {
        this.kind = i;
        this.flag = z;
        this.target = obj;
    }
}
