/*
 * A two-argument suspend lambda with two modes, set by which constructor is used. Both modes clamp
 * a target index that lies past the end of the item list, and when the list is empty they may send
 * a notification event through callback. Mode 0 sends when phase is Active; mode 1 sends only for
 * screen Iisu in the History or ClearHistory phases. invoke rebuilds a copy through create with
 * the given continuation and runs its body, which has no suspension point, so it finishes in one
 * pass.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ScrollToTargetLambda extends SuspendLambda implements Function2 {
    public final int mode;
    public final int targetIndex;
    public final List items;
    public final UnitCallback scrollAction;
    public final FocusSourceType phase;
    public final UnitCallback callback;
    public final NotificationSource screen;
    public final List history;

    /**
     * The two constructors take screen and phase in swapped order and set mode 0 and 1
     * respectively; create depends on this to rebuild a copy in the same mode.
     */
    public ScrollToTargetLambda(int targetIndex, List items, UnitCallback scrollAction, FocusSourceType phase, UnitCallback callback, NotificationSource screen, List history, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.targetIndex = targetIndex;
        this.items = items;
        this.scrollAction = scrollAction;
        this.phase = phase;
        this.callback = callback;
        this.screen = screen;
        this.history = history;
    }

    public ScrollToTargetLambda(int targetIndex, List items, UnitCallback scrollAction, NotificationSource screen, FocusSourceType phase, UnitCallback callback, List history, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.targetIndex = targetIndex;
        this.items = items;
        this.scrollAction = scrollAction;
        this.screen = screen;
        this.phase = phase;
        this.callback = callback;
        this.history = history;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) scope;
        Continuation continuation = (Continuation) completion;
        switch (mode) {
            case 0:
                // Both modes take the same path, because create picks the matching constructor;
                // create ignores the scope argument.
                return ((ScrollToTargetLambda) create(continuation, coroutineScope2)).invokeSuspend(unit);
            default:
                return ((ScrollToTargetLambda) create(continuation, coroutineScope2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int mode = this.mode;
        List list = this.items;
        UnitCallback unitCallback = this.scrollAction;
        int targetIndex = this.targetIndex;
        List historyList = this.history;
        switch (mode) {
            case 0:
                return new ScrollToTargetLambda(targetIndex, list, unitCallback, this.phase, this.callback, this.screen, historyList, continuation);
            default:
                return new ScrollToTargetLambda(targetIndex, list, unitCallback, this.screen, this.phase, this.callback, historyList, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        UnitCallback unitCallback = this.scrollAction;
        List list = this.items;
        int targetIndex = this.targetIndex;
        NotificationSource notificationSource = this.screen;
        FocusSourceType focusSourceType = this.phase;
        UnitCallback resultCallback = this.callback;
        Collection collection = this.history;
        switch (mode) {
            case 0:
                // A failed result is rethrown here before any work is done.
                ResultKt.throwOnFailure(result);
                // lastIndex is size minus one, so clamping happens when the target is at or beyond
                // the list size. For example, target 7 with 5 items sends 4.
                if (targetIndex > ListUtils.lastIndex(list)) {
                    // Clamp the target to the last item
                    int lastIndex = ListUtils.lastIndex(list);
                    // lastIndex is negative only for an empty list, where it is floored to 0.
                    ArrayListFactory.notifyWithInt(lastIndex < 0 ? 0 : lastIndex, unitCallback);
                }
                if (list.isEmpty() && focusSourceType == FocusSourceType.Active) {
                    // In mode 0 the event's second flag is false, and the third says whether
                    // history is non-empty.
                    resultCallback.invoke(NotificationEvents.of(notificationSource, false, !collection.isEmpty()));
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                if (targetIndex > ListUtils.lastIndex(list)) {
                    // Clamp the target to the last item
                    int lastIndex = ListUtils.lastIndex(list);
                    ArrayListFactory.notifyWithInt(lastIndex < 0 ? 0 : lastIndex, unitCallback);
                }
                // Both checks send the same event, with the second flag true when history is
                // non-empty and the third false. phase can equal only one of the two values, so at
                // most one event is sent per run.
                if (notificationSource == NotificationSource.Iisu && list.isEmpty() && focusSourceType == FocusSourceType.History) {
                    resultCallback.invoke(NotificationEvents.of(notificationSource, !collection.isEmpty(), false));
                }
                if (notificationSource == NotificationSource.Iisu && list.isEmpty() && focusSourceType == FocusSourceType.ClearHistory) {
                    resultCallback.invoke(NotificationEvents.of(notificationSource, !collection.isEmpty(), false));
                }
                return unit;
        }
    }
}
