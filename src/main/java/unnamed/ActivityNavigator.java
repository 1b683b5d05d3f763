/*
 * Navigator registered under the key "activity" that finds its host Activity once, at
 * construction, by walking the context chain. createDestination returns an ActivityDestination
 * bound to this navigator. navigate throws for every destination it receives. popBackStack
 * finishes the stored Activity when one was found.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;

@NavigatorKey("activity")
public class ActivityNavigator extends NavigatorBase {
    /**
     * Null when no Activity appears anywhere in the context chain; popBackStack then returns
     * false.
     */
    public final Activity activity;

    public ActivityNavigator(Context context) {
        super();
        // Walk the context chain and keep the first Activity found
        Iterator iterator = SequencesKt.generateSequence(context, NodeSetter.parentContext).iterator();
        Object next;
        // Stops at the first Activity in the sequence; if the sequence ends first, next becomes
        // null, and the cast below yields null.
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!(next instanceof Activity));
        this.activity = (Activity) next;
    }

    @Override
    public final Destination createDestination() {
        return new ActivityDestination(this);
    }

    @Override
    public final Destination navigate(Destination destination) {
        ActivityDestination activityDestination = (ActivityDestination) destination;
        // Unconditional: a destination of another type fails the cast with ClassCastException, and
        // an ActivityDestination reaches this exception naming its id.
        throw new IllegalStateException(StringBuilderUtils.appendAndBuild(new StringBuilder("Destination "), activityDestination.id, " does not have an Intent set."));
    }

    @Override
    public final boolean popBackStack() {
        Activity activity = this.activity;
        if (activity == null) {
            return false;
        }
        activity.finish();
        return true;
    }
}
