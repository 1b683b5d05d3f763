/*
 * Renders a list of items inside a composition and launches a side effect that keeps a shared grid
 * state in step with one of two index values. A grid state and a state wrapping startIndex are
 * remembered first. The branch then depends on historyHost: with a host, a SharedLambda effect is
 * keyed on startIndex2; without one, an ItemsScrollEffect over items is keyed on endIndex. After
 * that, either a HistoryBuilder content callback is cached and handed to CommonUtils.lazyList, or
 * ContentBuilder.emptyState is shown. Effect objects and content are rebuilt only when their
 * inputs are reported changed or nothing has been stored yet.
 */
package unnamed;

import java.util.List;

public final class ComposableLambda implements ItemRenderer2 {
    public final ParamCallback content;
    public final int endIndex;
    public final ActionCallback icon;
    public final List items;
    public final ParamCallback label;
    public final ParamCallback onClick;
    public final ActionCallback onDismiss;
    public final ParamCallback onLongClick;
    public final ActionCallback onSelect;
    public final HistoryConfig shape;
    public final FocusSourceType startIndex;
    public final int startIndex2;

    public ComposableLambda(FocusSourceType mutableState, int i, int i2, List list, ParamCallback function1, ParamCallback function12, ActionCallback action, ParamCallback function13, ActionCallback action2, HistoryConfig historyConfig, ActionCallback action3, ParamCallback function14) {
        this.startIndex = mutableState;
        this.startIndex2 = i;
        this.endIndex = i2;
        this.items = list;
        this.onClick = function1;
        this.onLongClick = function12;
        this.onSelect = action;
        this.label = function13;
        this.icon = action2;
        this.shape = historyConfig;
        this.onDismiss = action3;
        this.content = function14;
    }

    @Override
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope composeScope = (ComposeScope) obj;
        HistoryHost historyHost = (HistoryHost) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).getClass();
        composeScope.getClass();
        // The same gridState goes to the effect in either branch and to lazyList, so the effect
        // and the list act on one state object.
        GridLayoutState gridState = GridLayoutStates.rememberState(composer);
        FocusSourceType mutableState = this.startIndex;
        // The current value of this state is the second key passed to EffectHelpers.launch in both
        // branches, and the state object itself is passed to HistoryBuilder.
        StateHolder mutableState2 = HomeComposeUtils.rememberMutableStateOf(mutableState, composer);
        int i = this.startIndex2;
        int i2 = this.endIndex;
        ComposableLambda composableLambda = this;
        // The host decides both the index and the effect. With a host, startIndex2 is used with
        // SharedLambda. Without one, endIndex is used with ItemsScrollEffect, which also takes the
        // items list.
        if (historyHost != null) {
            composer.d0(1002740526);
            AnimatedState mutableState3 = HomeComposeUtils.rememberMutableStateOf(i, composer);
            Integer index = ((Number) mutableState3.getValue()).intValue();
            FocusSourceType mutableState4 = (FocusSourceType) mutableState2.getValue();
            // The checks are joined with | rather than ||, so each composer call runs on every
            // pass even after an earlier one returns true.
            boolean changed = composer.f(mutableState2) | composer.f(gridState) | composer.f(mutableState3) | composer.h(historyHost);
            Object remembered = composer.R();
            // The object from R is reused unless a check reports a change or R returned the EMPTY
            // marker. Otherwise a new SharedLambda is built and passed to n0.
            if (changed || remembered == ComposeDefaults.EMPTY) {
                remembered = new SharedLambda(mutableState2, gridState, historyHost, mutableState3, null, 24);
                composer.n0(remembered);
            }
            EffectHelpers.launch(index, mutableState4, (Invokable) remembered, composer);
            composer.p(false);
        } else {
            composer.d0(1003565002);
            StateHolder mutableState5 = HomeComposeUtils.rememberMutableStateOf(i2, composer);
            Integer index2 = ((Number) mutableState5.getValue()).intValue();
            FocusSourceType mutableState6 = (FocusSourceType) mutableState2.getValue();
            boolean changed2 = composer.f(mutableState2) | composer.f(gridState) | composer.h(this.items) | composer.f(mutableState5);
            Object remembered2 = composer.R();
            // Works like the host branch, but the items list is part of the check because
            // ItemsScrollEffect captures it.
            if (changed2 || remembered2 == ComposeDefaults.EMPTY) {
                remembered2 = new ItemsScrollEffect(composableLambda.items, mutableState2, gridState, mutableState5, null);
                composer.n0(remembered2);
            }
            EffectHelpers.launch(index2, mutableState6, (Invokable) remembered2, composer);
            composer.p(false);
        }
        // A host alone is enough to show the list, even when items is empty. Only the case with no
        // host and no items falls through to the empty state.
        if (historyHost != null || !this.items.isEmpty()) {
            composer.d0(1004676042);
            // This check covers all thirteen values handed to HistoryBuilder below, so a change in
            // any of them leads to a new content callback.
            boolean changed3 = composer.h(historyHost) | composer.h(this.items) | composer.f(mutableState2) | composer.f(this.onClick) | composer.f(this.onLongClick) | composer.f(this.onSelect) | composer.d(i) | composer.f(this.label) | composer.f(this.icon) | composer.f(this.shape) | composer.f(this.onDismiss) | composer.d(i2) | composer.f(this.content);
            Object gridContent = composer.R();
            if (changed3 || gridContent == ComposeDefaults.EMPTY) {
                gridContent = new HistoryBuilder(historyHost, this.items, this.onClick, this.onLongClick, this.onSelect, mutableState2, i, this.label, this.icon, this.shape, this.onDismiss, i2, this.content);
                composer.n0(gridContent);
            }
            // The cached gridContent is passed as the list's content callback, with gridState as
            // its state.
            CommonUtils.lazyList(SizeModifiers.fillBoth, gridState, Modifiers.paddingValues(4.0f, 0.0f, 18.0f, 5), new SpacedAlignment(10.0f, true, new ShapeConfig(2)), null, null, false, null, (ParamCallback) gridContent, composer, 24966, 488);
            composer.p(false);
            return Unit.INSTANCE;
        }
        composer.d0(1004408760);
        // Reached only when historyHost is null and items is empty.
        ContentBuilder.emptyState(SizeModifiers.fillBoth, composer, 6);
        composer.p(false);
        return Unit.INSTANCE;
    }
}
