/*
 * Action whose evaluate reads the string in args at startIndex and resolves it against tokens with
 * ComposeHelpersKt.parseToken. For a ValueItem, offsets looked up by the item's key gives the
 * stored selection. Cases 0 and 2 clamp that selection into range and run the chosen entry's
 * action, returning true only when it ran. Case 1 and every other caseId return
 * ComposeHelpersKt.checkIndex for the clamped selection instead. Every case returns false without
 * doing anything when text is non-null.
 */
package unnamed;

import java.util.List;

// Looks up the selected entry of a value item; cases 0 and 2 run its action, the others check the index.
public final class ConditionCheck implements Action {

    /**
     * Values other than 0, 1 and 2 behave like 1.
     */
    public final int caseId;
    /**
     * Non-null text makes evaluate return false in every case.
     */
    public final String text;
    public final List args;
    public final int startIndex;
    public final List tokens;
    /**
     * Maps a ValueItem key to its stored selection as an Integer; a missing entry counts as
     * selection 0.
     */
    public final FilterState offsets;

    /**
     * Fixes caseId at 2; the marker argument is not stored.
     */
    public ConditionCheck(final String text, final List args, final int startIndex, final List tokens, final FilterState offsets, final Marker marker) {
        this.caseId = 2;
        this.text = text;
        this.args = args;
        this.startIndex = startIndex;
        this.tokens = tokens;
        this.offsets = offsets;
    }

    public ConditionCheck(final String text, final List args, final int startIndex, final List tokens, final FilterState offsets, final int caseId) {
        this.caseId = caseId;
        this.text = text;
        this.args = args;
        this.startIndex = startIndex;
        this.tokens = tokens;
        this.offsets = offsets;
    }

    @Override
    public Object evaluate() {
        boolean result = false;
        switch (this.caseId) {
            case 0:
                if (this.text == null) {
                    // A null string at startIndex ends evaluation with false, because parseToken
                    // runs only on a non-null string.
                    String input0 = (String) CollectionsKt2.getOrNull(this.startIndex, this.args);
                    if (input0 != null) {
                        MenuNode token0 = ComposeHelpersKt.parseToken(input0, this.tokens);
                        if (token0 instanceof ValueItem) {
                            ValueItem api = (ValueItem) token0;
                            List condItems0 = api.items;
                            Integer curSelect0 = (Integer) offsets.get(api.key);
                            // The clamp range is 0 to u39.L(items), floored at 0. For example,
                            // stored 7 with u39.L giving 2 selects 2, stored -3 selects 0, and no
                            // stored value selects 0.
                            int selected0 = 0;
                            if (curSelect0 != null) {
                                int curSelect = curSelect0.intValue();
                                int last0 = u39.L(condItems0);
                                int min0 = MathUtil.coerceIn(curSelect, 0, last0 < 0 ? 0 : last0);
                                selected0 = min0;
                            }
                            int last1 = u39.L(condItems0);
                            int min1 = MathUtil.coerceIn(selected0, 0, last1 < 0 ? 0 : last1);
                            // A null from getOrNull, a disabled entry or an entry without an
                            // action leaves result false.
                            MenuEntry condItem = (MenuEntry) CollectionsKt2.getOrNull(min1, condItems0);
                            Action sel;
                            if (condItem != null && condItem.enabled && (sel = condItem.action) != null) {
                                // The action's own return value is ignored; true only reports that
                                // the action ran.
                                sel.evaluate();
                                result = true;
                            }
                        }
                    }
                }
                return result;
            case 1:
                if (this.text == null) {
                    String input = (String) CollectionsKt2.getOrNull(this.startIndex, this.args);
                    if (input != null) {
                        MenuNode api2 = ComposeHelpersKt.parseToken(input, this.tokens);
                        if (api2 instanceof ValueItem) {
                            ValueItem api3 = (ValueItem) api2;
                            Integer curSelect2 = (Integer) offsets.get(api3.key);
                            int cur2 = 0;
                            if (curSelect2 != null) {
                                cur2 = curSelect2.intValue();
                                int last2 = u39.L(api3.items);
                                int min2 = MathUtil.coerceIn(cur2, 0, last2 < 0 ? 0 : last2);
                                cur2 = min2;
                            }
                            // Unlike case 0, no entry is fetched, and checkIndex alone decides the
                            // result from the item and the clamped selection.
                            result = ComposeHelpersKt.checkIndex(api3, cur2);
                        }
                    }
                }
                return result;
            case 2:
                if (this.text == null) {
                    String input2 = (String) CollectionsKt2.getOrNull(this.startIndex, this.args);
                    if (input2 != null) {
                        MenuNode api4 = ComposeHelpersKt.parseToken(input2, this.tokens);
                        if (api4 instanceof ValueItem) {
                            ValueItem api5 = (ValueItem) api4;
                            List condItems1 = api5.items;
                            Integer curSelect3 = (Integer) offsets.get(api5.key);
                            int selected1 = 0;
                            if (curSelect3 != null) {
                                int curSelect1 = curSelect3.intValue();
                                int last3 = u39.L(condItems1);
                                int i2 = MathUtil.coerceIn(curSelect1, 0, last3 < 0 ? 0 : last3);
                                selected1 = i2;
                            }
                            int last4 = u39.L(condItems1);
                            int i3 = MathUtil.coerceIn(selected1, 0, last4 < 0 ? 0 : last4);
                            MenuEntry condItem2 = (MenuEntry) CollectionsKt2.getOrNull(i3, condItems1);
                            Action sel2;
                            if (condItem2 != null && condItem2.enabled && (sel2 = condItem2.action) != null) {
                                sel2.evaluate();
                                // Follows the same path as case 0 but returns directly instead of
                                // through result.
                                return true;
                            }
                        }
                    }
                }
                return false;
            default:
                if (this.text == null) {
                    String input3 = (String) CollectionsKt2.getOrNull(this.startIndex, this.args);
                    if (input3 != null) {
                        MenuNode api6 = ComposeHelpersKt.parseToken(input3, this.tokens);
                        if (api6 instanceof ValueItem) {
                            ValueItem api7 = (ValueItem) api6;
                            Integer curSelect5 = (Integer) offsets.get(api7.key);
                            int cur3 = 0;
                            if (curSelect5 != null) {
                                cur3 = curSelect5.intValue();
                                int last5 = u39.L(api7.items);
                                int min4 = MathUtil.coerceIn(cur3, 0, last5 < 0 ? 0 : last5);
                                cur3 = min4;
                            }
                            // Same steps and result as case 1.
                            result = ComposeHelpersKt.checkIndex(api7, cur3);
                        }
                    }
                }
                return result;
        }
    }
}
