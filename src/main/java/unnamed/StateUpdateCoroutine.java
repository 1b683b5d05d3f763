/*
 * One coroutine body class whose stateIndex picks one of five reactions to two boolean flags and
 * two captured objects. invoke builds a fresh copy through create and runs invokeSuspend on it
 * with UnitValue, so every run starts from the captured values. invokeSuspend checks the incoming
 * result first, then, depending on the index, does nothing, writes a cell, fires an action or
 * callback, or toggles a Boolean cell, and always returns UnitValue in one pass.
 */
package unnamed;

public final class StateUpdateCoroutine extends CountedNode implements Invokable {
    public final int stateIndex;
    public final boolean isEnabled;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public StateUpdateCoroutine(boolean value, boolean enabled, Object match, Object index, Continuation2 context, int mode) {
        super(2, context);
        this.stateIndex = mode;
        this.isEnabled = value;
        this.flag = enabled;
        this.first = match;
        this.second = index;
    }

    @Override
    public final Object invoke(Object object2, Object continuation) {
        var p = stateIndex;
        var unit = UnitValue.INSTANCE;
        var coroutineScope = (TaskScope) object2;
        var continuation2 = (Continuation2) continuation;
        switch (p) {
            case 0 -> {
                ((StateUpdateCoroutine) create(continuation2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 1 -> {
                ((StateUpdateCoroutine) create(continuation2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 2 -> {
                ((StateUpdateCoroutine) create(continuation2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 3 -> {
                ((StateUpdateCoroutine) create(continuation2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            default -> {
                ((StateUpdateCoroutine) create(continuation2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation2 create(Continuation2 context, Object value) {
        // Copies the flags and captured objects into a new instance bound to the given
        // continuation. The casts check that first and second have the types the index expects and
        // throw ClassCastException otherwise.
        var p = stateIndex;
        var index = second;
        var match = first;
        return switch (p) {
            case 0 -> new StateUpdateCoroutine(isEnabled,
                    flag, (HomeSection) match, (RomItem) index, context, 0);
            case 1 -> new StateUpdateCoroutine(isEnabled, flag, (SelectedEntry) match,
                    (StateCell) index, context, 1);
            case 2 -> new StateUpdateCoroutine(isEnabled, flag,
                    (UiStateHolder) match, (Action) index, context, 2);
            case 3 -> new StateUpdateCoroutine(isEnabled, flag,
                    (RetroAchievementsState) match, (Callback3) index, context, 3);
            default -> new StateUpdateCoroutine(isEnabled, flag,
                    (Action) match, (StateCell) index, context, 4);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        var p = stateIndex;
        var unit = UnitValue.INSTANCE;
        var index = second;
        var match = first;
        var value = isEnabled;
        var flag = this.flag;
        CommonOps.checkResult(result);
        switch (p) {
            case 0 -> {
            }
            case 1 -> {
                // Index 1 stores the selected entry unless both flags are true.
                if (!value || !flag) {
                    ((StateCell) index).setValue((SelectedEntry) match);
                }
            }
            case 2 -> {
                var uiStateHolder = (UiStateHolder) match;
                // Index 2 runs the action only when value is true and flag is false, the section
                // is Roms, and an item is focused.
                if (value && !flag) {
                    if (uiStateHolder.getSectionState().getValue() == HomeSection.Roms) {
                        if (uiStateHolder.getFocusedItemState().getValue() != null) {
                            ((Action) index).invoke();
                        }
                    }
                }
            }
            case 3 -> {
                // Index 3 fires the callback only when both flags are true and the achievements
                // state is enabled with no entries.
                if (value && flag) {
                    var res = (RetroAchievementsState) match;
                    if (res.enabled && res.entries.isEmpty()) {
                        Callback3.fire((Callback3) index);
                    }
                }
            }
            default -> {
                // In index 4, both flags true sets the cell to TRUE. Value true with flag false
                // clears a TRUE cell and then runs the action; a FALSE cell is left alone and the
                // action does not run. Value false always clears the cell. Example: value true,
                // flag false and cell TRUE give cell FALSE and one action call.
                if (value && flag) {
                    ((StateCell) index).setValue(Boolean.TRUE);
                } else {
                    var v2 = (StateCell) index;
                    if (value) {
                        if (((Boolean) v2.getValue()).booleanValue()) {
                            if (!flag) {
                                v2.setValue(Boolean.FALSE);
                                ((Action) match).invoke();
                            }
                        }
                    }

                    if (!value) {
                        v2.setValue(Boolean.FALSE);
                    }
                }
            }
        }

        return unit;
    }
}
