/*
 * Runs one of three behaviours chosen by caseIndex, each casting the five captured objects to the
 * types that branch needs. Case 0 attaches a popup view to its window manager and returns a
 * disposable result wrapping it. Case 1 hands a back-stack entry to a navigation controller
 * together with the slice of a pending list leading up to it. Every other index builds the content
 * transition between two back-stack entries while tracking a float offset per entry id.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BindingLambda extends LambdaBase implements Function1 {
    /**
     * Picks the branch in invoke; any value other than 0 or 1 runs the transition branch. What the
     * five fields below hold depends on this index.
     */
    public final int caseIndex;
    public final Object subject;
    public final Object state;
    public final Object extra;
    public final Object resolver;
    public final Object payload;

    public BindingLambda(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int arg6) {
        super(1);
        this.caseIndex = arg6;
        this.subject = arg1;
        this.state = arg2;
        this.extra = arg3;
        this.resolver = arg4;
        this.payload = arg5;
    }

    @Override
    public final Object invoke(Object obj) {
        List subList;
        ContentTransform transform;
        switch (this.caseIndex) {
            case 0:
                DisposableScope scope = (DisposableScope) obj;
                PopupWindowView popup = (PopupWindowView) this.subject;
                Action callback = (Action) this.state;
                SecureWindowFlags viewState = (SecureWindowFlags) this.extra;
                String ownerId = (String) this.resolver;
                ViewConfiguration2 focusedTabId = (ViewConfiguration2) this.payload;
                // The view is added with its current layoutParams before updateParameters receives
                // the callback, flags, owner id and configuration.
                popup.windowManager.addView(popup, popup.layoutParams);
                popup.updateParameters(callback, viewState, ownerId, focusedTabId);
                return new DisposableResult(3, popup);
            case 1:
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                IntHolder startIndex = (IntHolder) this.extra;
                // getClass() throws NullPointerException for a null entry before any state is
                // changed.
                backStackEntry.getClass();
                ((ProgressTracker) this.subject).value = true;
                ArrayList arrayList = (ArrayList) this.state;
                int indexOf = arrayList.indexOf(backStackEntry);
                if (indexOf != -1) {
                    // Example: list [A, B, C, D], startIndex 1 and entry C at index 2 give [B, C]
                    // and move startIndex to 3. subList throws if startIndex exceeds indexOf + 1,
                    // and the result is a view backed by the list.
                    subList = arrayList.subList(startIndex.value, indexOf + 1);
                    startIndex.value = indexOf + 1;
                } else {
                    // An entry missing from the list gets an empty slice and leaves startIndex
                    // unchanged.
                    subList = EmptyList.INSTANCE;
                }
                ((NavigationController) this.resolver).addEntryToBackStack(backStackEntry.destination, (Bundle) this.payload, backStackEntry, subList);
                return Unit.INSTANCE;
            default:
                TransitionScope animationPair = (TransitionScope) obj;
                Map offsetTracker = (Map) this.subject;
                // Only transitions whose initial entry is in the payload's current list are
                // animated; the rest get no enter and no exit transition.
                if (((List) ((AnimatedState) this.payload).getValue()).contains(animationPair.getInitialState())) {
                    Float f = (Float) offsetTracker.get(((BackStackEntry) animationPair.getInitialState()).id);
                    float floatValue;
                    if (f != null) {
                        floatValue = f.floatValue();
                    } else {
                        // An initial entry seen for the first time starts at offset 0, and that 0
                        // is stored for it.
                        offsetTracker.put(((BackStackEntry) animationPair.getInitialState()).id, Float.valueOf(0.0f));
                        floatValue = 0.0f;
                    }
                    // Between two different entries the offset moves by one: down while popping,
                    // up otherwise. Example: initial offset 2 gives 1 when popping and 3 when not;
                    // the same entry keeps 2.
                    if (!Intrinsics.areEqual(((BackStackEntry) animationPair.getTargetState()).id, ((BackStackEntry) animationPair.getInitialState()).id)) {
                        floatValue = ((Boolean) ((NavigationState) this.state).isPopping.getValue()).booleanValue() ? floatValue - 1.0f : floatValue + 1.0f;
                    }
                    // The target's offset is overwritten each time, so the map holds the latest
                    // value per entry id.
                    offsetTracker.put(((BackStackEntry) animationPair.getTargetState()).id, Float.valueOf(floatValue));
                    // Enter and exit transitions come from the functions held in extra and
                    // resolver, each called with the same scope.
                    transform = new ContentTransform((EnterTransition) ((Function1) this.extra).invoke(animationPair), (ExitTransition) ((Function1) this.resolver).invoke(animationPair), floatValue, 8);
                } else {
                    transform = ComposeHelpersKt.togetherWith(EnterTransition.NONE, ExitTransition.NONE);
                }
                return transform;
        }
    }
}
