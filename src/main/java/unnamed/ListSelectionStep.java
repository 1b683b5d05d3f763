/*
 * Picks its behavior by classId. Ids 0 and 1 step a list-based settings stepper up or down. When
 * no key is selected, the entry at the current index is parsed against the definitions: a value
 * item has its stored option stepped and saved, otherwise the stepper moves one row, and onChanged
 * runs after any change. Any other id, which the first constructor fixes at 2, reports the next
 * page to a callback and renders the platform pack manager page. Fields are loosely typed and cast
 * back per branch, so each constructor must supply the types its branch expects.
 */
package unnamed;

import java.util.List;

public final class ListSelectionStep implements Action {
    public final int $r8$classId;
    public final List $escapedAppIds;
    public final Object $registry;
    public final Object $settings;
    public final int $startDestination;
    public final Object $this_with;
    public final Object $this_withXPadding;
    public final LambdaFunction $content;
    public final Action $onBack;
    public final Callback $onNavigate;

    /**
     * Page-opening form: fixes classId at 2 and stores the page callback, settings snapshot, list,
     * theme state, callbacks, content function, back action and navigation callback for the
     * default branch.
     */
    public ListSelectionStep(int startDestination, Callback onPageChange, IisuSettingsSnapshot iisuSettingsSnapshot, List list, ThemeCreationState themeCreationState, IisuSettingsCallbacks iisuSettingsCallbacks, ComposableFunction3 composableFunction3, Action action, Callback onNavigate) {
        this.$r8$classId = 2;
        this.$startDestination = startDestination;
        this.$this_with = onPageChange;
        this.$registry = iisuSettingsSnapshot;
        this.$escapedAppIds = list;
        this.$settings = themeCreationState;
        this.$this_withXPadding = iisuSettingsCallbacks;
        this.$content = composableFunction3;
        this.$onBack = action;
        this.$onNavigate = onNavigate;
    }

    /**
     * Stepper form: classId 0 steps up and 1 steps down; a non-null selectedKey makes the step do
     * nothing but return true.
     */
    public ListSelectionStep(String selectedKey, List keys, int index, List definitions, FilterState values, FilterState defaults, MapPutFunction setter, Action onChanged, StepperItem stepper, int classId) {
        this.$r8$classId = classId;
        this.$this_with = selectedKey;
        this.$escapedAppIds = keys;
        this.$startDestination = index;
        this.$registry = definitions;
        this.$settings = values;
        this.$this_withXPadding = defaults;
        this.$content = setter;
        this.$onBack = onChanged;
        this.$onNavigate = stepper;
    }

    @Override // unnamed.Action
    public final Object invokeSuspend() {
        int currentIndex;
        String key;
        int classId = this.$r8$classId;
        Callback onNavigate = this.$onNavigate;
        Action action = this.$onBack;
        List list = this.$escapedAppIds;
        Object content = this.$content;
        Object xPadding = this.$this_withXPadding;
        Object settings = this.$settings;
        Object registry = this.$registry;
        int index = this.$startDestination;
        Object target = this.$this_with;
        // 0: step up, 1: step down, otherwise open the platform pack manager
        switch (classId) {
            case 0: {
                String selectedKey = (String) target;
                // Steps only when no key is selected and the index lies inside the list; getOrNull
                // gives null for an out-of-range index, which skips the step.
                if (selectedKey == null && (key = (String) CollectionHelpers.getOrNull(index, list)) != null) {
                    KeyedItem parsed = ComposeHelpersKt.parse(key, (List) registry);
                    if (parsed instanceof ValueItem) {
                        ValueItem valueItem = (ValueItem) parsed;
                        String itemKey = valueItem.key;
                        Integer storedValue = (Integer) ((FilterState) settings).get(itemKey);
                        if (storedValue != null) {
                            int intValue = storedValue.intValue();
                            int lastIndex = ListUtils.lastIndex(valueItem.options);
                            // Clamps the stored option into the valid option range; with no
                            // options lastIndex is negative, so the range becomes 0 to 0. Example:
                            // a stored 7 with 3 options clamps to 2.
                            currentIndex = MathUtil.clamp(intValue, 0, lastIndex >= 0 ? lastIndex : 0);
                        } else {
                            currentIndex = 0;
                        }
                        // The target comes from the current option, the default resolved from
                        // defaults, and the direction; a null target means the value cannot move,
                        // so control falls through to moving the row.
                        Integer targetValue = ComposeHelpersKt.computeTarget(valueItem, currentIndex, ComposeHelpersKt.resolveValue(valueItem, (Integer) ((FilterState) xPadding).get(itemKey)), Direction.Up);
                        if (targetValue != null) {
                            ((MapPutFunction) content).invoke(itemKey, targetValue);
                            action.invokeSuspend();
                            return Boolean.TRUE;
                        }
                    }
                    // Moving up stops at row 0: at index 0 previous stays 0, equals index, and
                    // nothing moves or notifies.
                    int previous = index - 1;
                    if (previous < 0) {
                        previous = 0;
                    }
                    if (previous != index) {
                        ((StepperItem) onNavigate).moveTo(previous);
                        action.invokeSuspend();
                    }
                }
                return Boolean.TRUE;
            }
            case 1: {
                String selectedKey = (String) target;
                if (selectedKey == null && (key = (String) CollectionHelpers.getOrNull(index, list)) != null) {
                    KeyedItem parsed = ComposeHelpersKt.parse(key, (List) registry);
                    if (parsed instanceof ValueItem) {
                        ValueItem valueItem = (ValueItem) parsed;
                        String itemKey = valueItem.key;
                        Integer storedValue = (Integer) ((FilterState) settings).get(itemKey);
                        if (storedValue != null) {
                            int intValue = storedValue.intValue();
                            int lastIndex = ListUtils.lastIndex(valueItem.options);
                            currentIndex = MathUtil.clamp(intValue, 0, lastIndex >= 0 ? lastIndex : 0);
                        } else {
                            currentIndex = 0;
                        }
                        Integer targetValue = ComposeHelpersKt.computeTarget(valueItem, currentIndex, ComposeHelpersKt.resolveValue(valueItem, (Integer) ((FilterState) xPadding).get(itemKey)), Direction.Down);
                        if (targetValue != null) {
                            ((MapPutFunction) content).invoke(itemKey, targetValue);
                            action.invokeSuspend();
                            return Boolean.TRUE;
                        }
                    }
                    // Moving down stops at the last row: with 4 entries and index 3, size is 3 and
                    // next (4) exceeds it, so size stays 3, equals index, and nothing happens; at
                    // index 1 the stepper moves to 2.
                    int size = list.size() - 1;
                    if (size < 0) {
                        size = 0;
                    }
                    int next = index + 1;
                    if (next <= size) {
                        size = next;
                    }
                    if (size != index) {
                        ((StepperItem) onNavigate).moveTo(size);
                        action.invokeSuspend();
                    }
                }
                return Boolean.TRUE;
            }
            default:
                ((Callback) target).invoke(Integer.valueOf(index + 1));
                IisuSettingsSnapshot snapshot = (IisuSettingsSnapshot) registry;
                ComposeRenderer.render("platform_pack_manager", index + 1, snapshot.availableThemes, list, snapshot.customThemeName, null, (ThemeCreationState) settings, (IisuSettingsCallbacks) xPadding, (ComposableFunction3) content, action, new RequestCode(23), onNavigate, null, null, 49280);
                UnitResult unit = UnitResult.INSTANCE;
                return unit;
        }
    }
}
