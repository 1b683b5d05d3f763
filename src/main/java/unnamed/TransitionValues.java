/*
 * Records named values captured for one view during a transition, plus a list of transitions. Two
 * instances are equal when they refer to the very same view object and hold equal value maps. The
 * transitions list plays no part in equals or hashCode.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {

    public final HashMap values = new HashMap<>();
    public final View view;
    public final ArrayList transitions = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TransitionValues && view == ((TransitionValues) other).view) {
            final TransitionValues that = (TransitionValues) other;
            return this.values.equals(that.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 31 * view.hashCode();
        result = result + values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        // Keys are cast to String, and each entry prints as its key, a colon and its value,
        // followed by a line break.
        for (String s : (Set<String>) values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }

}
