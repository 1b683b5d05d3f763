/*
 * Holds the arguments for one text field and, in q, emits either its compact or its full form
 * depending on spec.expanded. The compact form uses only inner, compactOption, value, enabled and
 * the spec's compactEnabled and compactLabel. The full form passes the spec and every stored
 * action, handler, map, toggle and count on to BoxSizeKt.textFieldFull.
 */
package unnamed;

import java.util.Map;

public final class ComposeContent implements ks2 {
    public final RetroAchievementsState spec;
    public final Object value;
    public final boolean enabled;
    public final ks2 inner;
    public final boolean compactOption;
    public final boolean fullOption;
    public final ur2 primaryAction;
    public final ur2 secondaryAction;
    public final wr2 firstHandler;
    public final wr2 secondHandler;
    public final wr2 thirdHandler;
    public final wr2 fourthHandler;
    public final ur2 tertiaryAction;
    public final ur2 quaternaryAction;
    public final wr2 fifthHandler;
    public final Map primaryMap;
    public final Map secondaryMap;
    public final boolean firstToggle;
    public final boolean secondToggle;
    public final int primaryCount;
    public final boolean thirdToggle;
    public final boolean fourthToggle;
    public final int secondaryCount;

    public ComposeContent(RetroAchievementsState spec, Object value, boolean enabled, ks2 inner, boolean compactOption, boolean fullOption, ur2 primaryAction, ur2 secondaryAction, wr2 firstHandler, wr2 secondHandler, wr2 thirdHandler, wr2 fourthHandler, ur2 tertiaryAction, ur2 quaternaryAction, wr2 fifthHandler, Map primaryMap, Map secondaryMap, boolean firstToggle, boolean secondToggle, int primaryCount, boolean thirdToggle, boolean fourthToggle, int secondaryCount) {
        this.spec = spec;
        this.value = value;
        this.enabled = enabled;
        this.inner = inner;
        this.compactOption = compactOption;
        this.fullOption = fullOption;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.tertiaryAction = tertiaryAction;
        this.quaternaryAction = quaternaryAction;
        this.fifthHandler = fifthHandler;
        this.primaryMap = primaryMap;
        this.secondaryMap = secondaryMap;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.primaryCount = primaryCount;
        this.thirdToggle = thirdToggle;
        this.fourthToggle = fourthToggle;
        this.secondaryCount = secondaryCount;
    }

    @Override
    public final Object q(Object composerArg, Object changedArg) {
        ky0 composer = (ky0) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when the two low bits of changed equal 2: changed = 2
        // gives false and changed = 3 gives true. When U returns false, X is called and neither
        // text field is emitted.
        if (composer.U(changed & 1, (changed & 3) != 2)) {
            RetroAchievementsState state = this.spec;
            boolean expanded = state.expanded;
            Object value = this.value;
            boolean enabled = this.enabled;
            if (!expanded) {
                // The compact branch opens with d0 and b0 and closes with two p(false) calls. The
                // full branch opens with d0 alone and closes with one. Keep these counts matched
                // when editing either branch.
                composer.d0(271407623);
                composer.b0(-1653812237, composer.I(composer.I(value, enabled), state.expanded));
                boolean compactEnabled = state.compactEnabled;
                String compactLabel = state.compactLabel;
                BoxSizeKt.textFieldContent(this.inner, compactEnabled, compactLabel, enabled, value, this.compactOption, null, composer, 0);
                composer.p(false);
                composer.p(false);
            } else {
                composer.d0(272006078);
                // Two arguments are passed as null here, and value goes in after them rather than
                // next to enabled as in the compact call.
                BoxSizeKt.textFieldFull(state, this.fullOption, enabled, this.primaryAction, this.secondaryAction, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.tertiaryAction, this.quaternaryAction, this.fifthHandler, this.primaryMap, this.secondaryMap, null, null, value, this.firstToggle, this.secondToggle, this.primaryCount, this.thirdToggle, this.fourthToggle, this.secondaryCount, composer, 0);
                composer.p(false);
            }
        } else {
            composer.X();
        }
        // Every path, including the one through X, returns gq8.a.
        return gq8.a;
    }
}
