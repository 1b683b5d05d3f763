/*
 * Runs one of two four-argument callbacks, chosen by a selector fixed at construction, with two
 * captured objects. Selector 0 reads four numbers as a rectangle, writes them into the autofill
 * state's shared bounds, and asks the platform AutofillManager to autofill the state's view for
 * the captured position's id. Any other selector looks up a navigation entry in an animated list
 * of entries, scanning backward from the last element. When it finds a match, it renders that
 * entry through the captured renderer inside a composable lambda.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

import java.util.List;
import java.util.ListIterator;

public final class AutofillRequestLambda extends LambdaBase implements ItemRenderer2 {
    public final Object first;
    public final Object second;
    public final int selector;
    public AutofillRequestLambda(int selector, Object first, Object second) {
        super(4);
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object renderItem(Object arg0, Object arg1, Object arg2, Object arg3) {
        int selector = this.selector;
        Object unit;
        Object first;
        Object second;
        unit = Unit.INSTANCE;
        first = this.first;
        second = this.second;
        switch (selector) {
            case 0:
                int left = ((Number) arg0).intValue();
                int top = ((Number) arg1).intValue();
                int right = ((Number) arg2).intValue();
                int bottom = ((Number) arg3).intValue();
                AutofillState autofillState = (AutofillState) first;
                // The bounds Rect is updated in place, so requestAutofill receives this same
                // object carrying these four values; each later call overwrites it.
                autofillState.bounds.set(left, top, right, bottom);
                AutofillManagerHolder autofillManagerHolder = autofillState.managerHolder;
                TargetView targetView = autofillState.view;
                int id = ((ViewPosition) second).id;
                Rect rect = autofillState.bounds;
                ((AutofillManager) autofillManagerHolder.manager).requestAutofill(targetView, id, rect);
                return unit;
            default:
                ComposeScope scope = (ComposeScope) arg0;
                NavBackStackEntry entry = (NavBackStackEntry) arg1;
                Composer composer = (Composer) arg2;
                ((Number) arg3).intValue();
                List entries = (List) ((AnimatedState) second).getValue();
                // Starting the iterator at size puts it after the last element, so previous()
                // walks backward; an empty list ends the loop at once with no match.
                ListIterator iterator = entries.listIterator(entries.size());
                Object previous;
                // Searches from the end for the entry equal to the given one
                do {
                    if (!iterator.hasPrevious()) {
                        previous = null;
                        break;
                    }
                    previous = iterator.previous();
                } while (!ObjectEquality.areEqual(entry, (NavBackStackEntry) previous));
                NavBackStackEntry found = (NavBackStackEntry) previous;
                // When no entry equals the given one, nothing is rendered and Unit is still
                // returned.
                if (found != null) {
                    // The wrapped content captures the matched entry and the scope under a fixed
                    // composable key.
                    StateFlag.showEntry(found, (ItemRenderer) first, IconLibrary.composableLambda(composer, -1425390790, new EntryContentLambda(6, found, scope)), composer, 456);
                }
                return unit;
        }

    }
}
