/*
 * Groups four dialog callbacks into one value object with field-by-field equality, a combined hash
 * and a readable string.
 */
package unnamed;

/**
 * Bundle of callbacks used by the global search dialog.
 */

public final class GlobalSearchDialogCallbacks {
    public final ActionCallback onDismissRequest;
    public final UnitCallback onQueryChange;
    public final UnitCallback onResultActivated;
    public final UnitCallback onResultNavigated;

    public GlobalSearchDialogCallbacks(ActionCallback onDismissRequest, UnitCallback onQueryChange, UnitCallback onResultActivated, UnitCallback onResultNavigated) {
        // Each getClass call throws NullPointerException for a null callback, so these three must
        // be non-null; onDismissRequest is stored without that check.
        onQueryChange.getClass();
        onResultActivated.getClass();
        onResultNavigated.getClass();
        this.onDismissRequest = onDismissRequest;
        this.onQueryChange = onQueryChange;
        this.onResultActivated = onResultActivated;
        this.onResultNavigated = onResultNavigated;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GlobalSearchDialogCallbacks) {
                GlobalSearchDialogCallbacks other = (GlobalSearchDialogCallbacks) obj;
                // onDismissRequest is compared with its own equals and the other three through
                // ObjectEquality.areEqual; the first mismatch returns false.
                if (!this.onDismissRequest.equals(other.onDismissRequest) || !ObjectEquality.areEqual(this.onQueryChange, other.onQueryChange) || !ObjectEquality.areEqual(this.onResultActivated, other.onResultActivated) || !ObjectEquality.areEqual(this.onResultNavigated, other.onResultNavigated)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: onDismissRequest's hash times 31 seeds the chain,
        // and each later callback goes through hashCombineCallback with the multiplier 31.
        return ArrayListFactory.hashCombineCallback(ArrayListFactory.hashCombineCallback(ArrayListFactory.hashCombineCallback(this.onDismissRequest.hashCode() * 31, this.onQueryChange, 31), this.onResultActivated, 31), this.onResultNavigated, 31);
    }

    @Override
    public String toString() {
        // The onResultFocused entry is written as a fixed null, with no field behind it.
        return "GlobalSearchDialogCallbacks(onDismissRequest=" + this.onDismissRequest + ", onQueryChange=" + this.onQueryChange + ", onResultActivated=" + this.onResultActivated + ", onResultNavigated=" + this.onResultNavigated + ", onResultFocused=" + null + ")";
    }
}
