/*
 * Two-argument callback where each of the four constructors captures the arguments for one target
 * function and fixes dispatchId. invoke casts the captured Object fields back and calls that
 * target with the composer from p0. The same field holds different types per constructor: labelArg
 * is a String for ids 0, 1 and 3 but a StyleSpec for id 2. So each case in invoke must cast every
 * field exactly as its constructor stored it, or a ClassCastException follows. The captured flags
 * are passed on after their low bit is forced on and they go through ConstantsHelper.R.
 */
package unnamed;

// Two-argument lambda that forwards to one of several composables, selected by dispatchId.
public final class SwitchingInvokeLambda implements Invokable {

    public final int dispatchId;
    public final Object labelArg;
    public final Object valueArg;
    public final boolean showPicker;
    public final Object callbackArg;
    public final Object hostArg;
    public final Object stateArg;
    public final Step scopeArg;
    public final int flagsArg;

    /**
     * Id 1: hostArg holds the ConfigSpec2 and stateArg the HomeSettings.
     */
    public SwitchingInvokeLambda(ConfigSpec2 configSpec2, String str, GlassMode glassMode, HomeSettings homeSettings, boolean z10, Action action, Step step, int i10) {
        this.dispatchId = 1;
        this.hostArg = configSpec2;
        this.labelArg = str;
        this.valueArg = glassMode;
        this.stateArg = homeSettings;
        this.showPicker = z10;
        this.callbackArg = action;
        this.scopeArg = step;
        this.flagsArg = i10;
    }

    /**
     * Id 3: the second Action goes into hostArg and the wr2 into stateArg.
     */
    public SwitchingInvokeLambda(String str, ThemeMediaSelection themeMediaSelection, boolean z10, Action action, Action action2, wr2 function1, Step step, int i10) {
        this.dispatchId = 3;
        this.labelArg = str;
        this.valueArg = themeMediaSelection;
        this.showPicker = z10;
        this.callbackArg = action;
        this.hostArg = action2;
        this.stateArg = function1;
        this.scopeArg = step;
        this.flagsArg = i10;
    }

    /**
     * Id 2: valueArg holds the ConfigSpec, hostArg the RegisteredValue, and the two uw0 values go
     * into stateArg and callbackArg in that order.
     */
    public SwitchingInvokeLambda(StyleSpec styleSpec, Step step, boolean z10, ConfigSpec configSpec, RegisteredValue registeredValue, uw0 composable, uw0 composable2, int i10) {
        this.dispatchId = 2;
        this.labelArg = styleSpec;
        this.scopeArg = step;
        this.showPicker = z10;
        this.valueArg = configSpec;
        this.hostArg = registeredValue;
        this.stateArg = composable;
        this.callbackArg = composable2;
        this.flagsArg = i10;
    }

    /**
     * Id 0: stateArg holds the Integer and hostArg the ConfigSpec2. No argument is null-checked in
     * any constructor.
     */
    public SwitchingInvokeLambda(String str, String str2, ConfigSpec2 configSpec2, Integer num, boolean z10, Step step, Action action, int i10) {
        this.dispatchId = 0;
        this.labelArg = str;
        this.valueArg = str2;
        this.hostArg = configSpec2;
        this.stateArg = num;
        this.showPicker = z10;
        this.scopeArg = step;
        this.callbackArg = action;
        this.flagsArg = i10;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Ids 0 to 2 have their own cases, and id 3 falls to the default.
        switch (this.dispatchId) {
            case 0:
                String str = (String) this.labelArg;
                String str2 = (String) this.valueArg;
                ConfigSpec2 configSpec2 = (ConfigSpec2) this.hostArg;
                Integer num = (Integer) this.stateArg;
                Action action = (Action) this.callbackArg;
                ky0 composer = (ky0) p0;
                ((Integer) p1).getClass();
                // The low bit is set before ConstantsHelper.R: flagsArg 6 becomes 7, while 7 stays
                // 7.
                int j10 = ConstantsHelper.R(this.flagsArg | 1);
                LocalKey.valueRow(str, str2, configSpec2, num, this.showPicker, this.scopeArg, action, composer, j10);
                return gq8.a;
            case 1:
                ConfigSpec2 configSpec22 = (ConfigSpec2) this.hostArg;
                String str3 = (String) this.labelArg;
                GlassMode glassMode = (GlassMode) this.valueArg;
                HomeSettings homeSettings = (HomeSettings) this.stateArg;
                Action action2 = (Action) this.callbackArg;
                ky0 composer2 = (ky0) p0;
                ((Integer) p1).getClass();
                int j11 = ConstantsHelper.R(this.flagsArg | 1);
                // This target takes the Action before scopeArg, while valueRow in case 0 takes
                // scopeArg before the Action.
                CoroutineLauncher.glassModeRow(configSpec22, str3, glassMode, homeSettings, this.showPicker, action2, this.scopeArg, composer2, j11);
                return gq8.a;
            case 2:
                StyleSpec styleSpec = (StyleSpec) this.labelArg;
                ConfigSpec configSpec = (ConfigSpec) this.valueArg;
                RegisteredValue registeredValue = (RegisteredValue) this.hostArg;
                uw0 composable = (uw0) this.stateArg;
                uw0 composable2 = (uw0) this.callbackArg;
                ky0 composer3 = (ky0) p0;
                ((Integer) p1).getClass();
                int j12 = ConstantsHelper.R(this.flagsArg | 1);
                rt7.c(styleSpec, this.scopeArg, this.showPicker, configSpec, registeredValue, composable, composable2, composer3, j12);
                return gq8.a;
            default:
                String str4 = (String) this.labelArg;
                ThemeMediaSelection themeMediaSelection = (ThemeMediaSelection) this.valueArg;
                Action action3 = (Action) this.callbackArg;
                Action action4 = (Action) this.hostArg;
                wr2 function1 = (wr2) this.stateArg;
                ky0 composer4 = (ky0) p0;
                ((Integer) p1).getClass();
                int j13 = ConstantsHelper.R(this.flagsArg | 1);
                // Receives callbackArg first and hostArg second, matching the order of the two
                // Actions in the id 3 constructor.
                DefaultStateProvider.themeMediaRow(str4, themeMediaSelection, this.showPicker, action3, action4, function1, this.scopeArg, composer4, j13);
                return gq8.a;
        }
    }
}
