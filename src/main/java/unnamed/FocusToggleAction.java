/*
 * Click action that records FocusToggle as the selected tile action, runs the wrapped click
 * callback, and then switches a ThemeCreationState background between cleared and a two-color
 * value. The constructor only stores its arguments, and invoke reads them again on every call.
 */
package unnamed;

public final class FocusToggleAction implements Action {
    public final ThemeCreationState backgroundState;
    public final int focusColorA;
    public final boolean useFocusColors;
    public final Action onClick;
    public final int focusColorB;
    public final MutableState selectedState;

    public FocusToggleAction(ThemeCreationState themeCreationState, Action menuStateMachine, MutableState selectedMutableState, boolean useFocusColors, int focusColorA, int focusColorB) {
        this.backgroundState = themeCreationState;
        this.onClick = menuStateMachine;
        this.selectedState = selectedMutableState;
        this.useFocusColors = useFocusColors;
        this.focusColorA = focusColorA;
        this.focusColorB = focusColorB;
    }

    @Override
    public final Object invoke() {
        TileAction callState = TileAction.FocusToggle;
        // selectedState is written before onClick runs, so any read of it inside the callback
        // already sees FocusToggle.
        this.selectedState.setValue(callState);
        this.onClick.invoke();
        ThemeCreationState background = this.backgroundState;
        // Clears the background if one is set, otherwise applies the configured or the default focus colors
        background.setBackground(background.getBackground() == null ? this.useFocusColors ? new ThemeCounterValue(this.focusColorA, this.focusColorB) : new ThemeCounterValue(-9314049, -3838209) : null);
        return Unit.INSTANCE;
    }
}
