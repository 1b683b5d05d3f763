/*
 * Change callbacks for a settings screen, where classId picks which setting in SettingsRegistry a
 * new value goes to. Each case writes the value into the target state (except case 4), updates the
 * registry setting, then calls Modifiers.applySettings with the scope, the registry and ten
 * states. The target state is placed in the slot that belongs to that setting, and the new value
 * goes in the matching flag position. The other state fields fill the remaining slots in their
 * stored order, so an instance only works if its states were passed in the order its classId
 * expects.
 */
package unnamed;

public final class StateUpdater2 implements wr2 {
    public final int classId;
    public final BrowserState scope;
    public final lh5 stateB;
    public final lh5 stateC;
    public final lh5 stateD;
    public final lh5 stateE;
    public final lh5 stateF;
    public final lh5 stateG;
    public final lh5 stateH;
    public final lh5 stateI;
    public final lh5 stateJ;
    public final SettingsRegistry owner;
    public final lh5 target;

    /**
     * Always builds the case-4 callback; target is the first state argument and fills the first
     * state slot.
     */
    public StateUpdater2(SettingsRegistry viewModel, BrowserState scope, lh5 b, lh5 c, lh5 d, lh5 e, lh5 f, lh5 g, lh5 h, lh5 i, lh5 j, lh5 k) {
        this.classId = 4;
        this.owner = viewModel;
        this.target = b;
        this.scope = scope;
        this.stateB = c;
        this.stateC = d;
        this.stateD = e;
        this.stateE = f;
        this.stateF = g;
        this.stateG = h;
        this.stateH = i;
        this.stateI = j;
        this.stateJ = k;
    }

    /**
     * Takes classId from the last argument; target must be the state for the setting that classId
     * selects.
     */
    public StateUpdater2(SettingsRegistry viewModel, lh5 b, BrowserState scope, lh5 c, lh5 d, lh5 e, lh5 f, lh5 g, lh5 h, lh5 i, lh5 j, lh5 k, int i2) {
        this.classId = i2;
        this.owner = viewModel;
        this.target = b;
        this.scope = scope;
        this.stateB = c;
        this.stateC = d;
        this.stateD = e;
        this.stateE = f;
        this.stateF = g;
        this.stateG = h;
        this.stateH = i;
        this.stateI = j;
        this.stateJ = k;
    }

    @Override
    public final Object b(Object obj) {
        // State slots by case: 4 uses slot 1, 7 (glass mode) slot 2, the default (first toggle)
        // slot 3, and cases 5, 6, 1, 0, 2 and 3 use slots 4 to 9 for the second to eighth toggles,
        // skipping the fifth. stateJ always takes slot 10.
        switch (this.classId) {
            case 0:
                // Unboxing fails with NullPointerException on a null value before any state is
                // written; the same holds in every Boolean case.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.target.setValue(Boolean.valueOf(booleanValue));
                SettingsRegistry settingsRegistry = this.owner;
                settingsRegistry.sixthToggle.update(Boolean.valueOf(booleanValue));
                // The sixth of the eight flags carries the new value and the rest are false; each
                // case sets only its own toggle's flag.
                Modifiers.applySettings(this.scope, settingsRegistry, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.target, this.stateH, this.stateI, this.stateJ, false, null, false, false, false, false, false, booleanValue, false, false, 3665920);
                return gq8.a;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                this.target.setValue(Boolean.valueOf(booleanValue2));
                SettingsRegistry settingsRegistry2 = this.owner;
                settingsRegistry2.fourthToggle.update(Boolean.valueOf(booleanValue2));
                Modifiers.applySettings(this.scope, settingsRegistry2, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.target, this.stateG, this.stateH, this.stateI, this.stateJ, false, null, false, false, false, booleanValue2, false, false, false, false, 4059136);
                return gq8.a;
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                this.target.setValue(Boolean.valueOf(booleanValue3));
                SettingsRegistry settingsRegistry3 = this.owner;
                settingsRegistry3.seventhToggle.update(Boolean.valueOf(booleanValue3));
                Modifiers.applySettings(this.scope, settingsRegistry3, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.target, this.stateI, this.stateJ, false, null, false, false, false, false, false, false, booleanValue3, false, 3141632);
                return gq8.a;
            case 3:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                this.target.setValue(Boolean.valueOf(booleanValue4));
                SettingsRegistry settingsRegistry4 = this.owner;
                settingsRegistry4.eighthToggle.update(Boolean.valueOf(booleanValue4));
                Modifiers.applySettings(this.scope, settingsRegistry4, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, this.target, this.stateJ, false, null, false, false, false, false, false, false, false, booleanValue4, 2093056);
                return gq8.a;
            case 4:
                // Unlike the other cases, the target state is not written here; it is passed as
                // the first state as it stands.
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                SettingsRegistry settingsRegistry5 = this.owner;
                settingsRegistry5.fifthToggle.update(Boolean.valueOf(booleanValue5));
                Modifiers.applySettings(this.scope, settingsRegistry5, this.target, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, this.stateJ, false, null, false, false, false, false, booleanValue5, false, false, false, 3928064);
                hz7 stateFlow = ThemeLockHolder.flow;
                // After applying, the theme lock holder is refreshed; this is the only case that
                // does so.
                ThemeLockHolder.refresh();
                return gq8.a;
            case 5:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                this.target.setValue(Boolean.valueOf(booleanValue6));
                SettingsRegistry settingsRegistry6 = this.owner;
                settingsRegistry6.secondToggle.update(Boolean.valueOf(booleanValue6));
                Modifiers.applySettings(this.scope, settingsRegistry6, this.stateB, this.stateC, this.stateD, this.target, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, this.stateJ, false, null, false, booleanValue6, false, false, false, false, false, false, 4157440);
                return gq8.a;
            case 6:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                this.target.setValue(Boolean.valueOf(booleanValue7));
                SettingsRegistry settingsRegistry7 = this.owner;
                settingsRegistry7.thirdToggle.update(Boolean.valueOf(booleanValue7));
                Modifiers.applySettings(this.scope, settingsRegistry7, this.stateB, this.stateC, this.stateD, this.stateE, this.target, this.stateF, this.stateG, this.stateH, this.stateI, this.stateJ, false, null, false, false, booleanValue7, false, false, false, false, false, 4124672);
                return gq8.a;
            case 7:
                GlassMode glassMode = (GlassMode) obj;
                // A null glass mode fails here, before the target or the registry changes.
                glassMode.getClass();
                this.target.setValue(glassMode);
                SettingsRegistry settingsRegistry8 = this.owner;
                settingsRegistry8.glassModeSetting.update(glassMode);
                // Glass mode travels in the object slot, and all eight toggle flags are false.
                Modifiers.applySettings(this.scope, settingsRegistry8, this.stateB, this.target, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, this.stateJ, false, glassMode, false, false, false, false, false, false, false, false, 4182016);
                return gq8.a;
            default:
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                this.target.setValue(Boolean.valueOf(booleanValue8));
                SettingsRegistry settingsRegistry9 = this.owner;
                settingsRegistry9.firstToggle.update(Boolean.valueOf(booleanValue8));
                // The first toggle's flag is the first of the eight booleans.
                Modifiers.applySettings(this.scope, settingsRegistry9, this.stateB, this.stateC, this.target, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, this.stateJ, false, null, booleanValue8, false, false, false, false, false, false, false, 4173824);
                return gq8.a;
        }
    }
}
