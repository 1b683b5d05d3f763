/*
 * Applies a checkbox-style Boolean to one of six settings in SettingsRegistry and mirrors it into
 * a shared lh5 state. The last constructor argument picks the setting once. b then writes the
 * value to the state first and to the chosen registry member second, and returns gq8.a. When
 * readOnly is true nothing is written, but gq8.a is still returned.
 */
package unnamed;

public final class BooleanStateUpdater implements wr2 {
    public final int caseIndex;
    public final boolean readOnly;
    public final SettingsRegistry viewModel;
    public final lh5 state;

    public BooleanStateUpdater(boolean readOnly, SettingsRegistry viewModel, lh5 state, int n) {
        this.caseIndex = n;
        this.readOnly = readOnly;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object b(final Object o) {
        // Stays null unless the input is true, so in the mapped branches a false input reaches
        // both the state and the registry as null, never as Boolean.FALSE.
        Boolean value = null;
        final gq8 instance = gq8.a;
        final lh5 state2 = this.state;
        final SettingsRegistry settingsRegistry = this.viewModel;
        final Boolean checked = (Boolean) o;
        // Routing by index: 0 writes q4, 1 writes r4, 2 writes u4, 3 writes s4, 4 writes t4, and
        // any other index writes v4.
        switch (this.caseIndex) {
            default: {
                final boolean booleanValue = checked;
                if (!this.readOnly) {
                    // Unchecked is stored as null rather than false.
                    if (booleanValue) {
                        value = Boolean.TRUE;
                    }
                    state2.setValue(value);
                    settingsRegistry.v4.b(value);
                }
                return instance;
            }
            case 4: {
                final boolean booleanValue2 = checked;
                if (!this.readOnly) {
                    if (booleanValue2) {
                        value = Boolean.TRUE;
                    }
                    state2.setValue(value);
                    settingsRegistry.t4.b(value);
                }
                return instance;
            }
            case 3: {
                final boolean booleanValue3 = checked;
                if (!this.readOnly) {
                    if (booleanValue3) {
                        value = Boolean.TRUE;
                    }
                    state2.setValue(value);
                    settingsRegistry.s4.b(value);
                }
                return instance;
            }
            case 2: {
                final boolean booleanValue4 = checked;
                if (!this.readOnly) {
                    if (booleanValue4) {
                        value = Boolean.TRUE;
                    }
                    state2.setValue(value);
                    settingsRegistry.u4.b(value);
                }
                return instance;
            }
            case 1: {
                // A null input throws NullPointerException here before anything is written; the
                // other branches fail the same way when they unbox. Unlike them, this branch
                // stores false as false.
                checked.getClass();
                if (!this.readOnly) {
                    state2.setValue(checked);
                    settingsRegistry.r4.b(checked);
                }
                return instance;
            }
            case 0: {
                checked.getClass();
                if (!this.readOnly) {
                    state2.setValue(checked);
                    settingsRegistry.q4.b(checked);
                }
                return instance;
            }
        }
    }
}
