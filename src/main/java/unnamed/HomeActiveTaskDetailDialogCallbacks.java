/*
 * Immutable holder for four dialog callbacks, two of type g23 and two of type f23, whose equals,
 * hashCode and toString are built from exactly those four fields.
 */
package unnamed;

public final class HomeActiveTaskDetailDialogCallbacks {

    public final g23 isHomeDialogMenuHidden;
    public final g23 dismissContextMenu;
    public final f23 closeNewDialogs;
    public final f23 dismissScraperDialogsAfterCancel;

    public HomeActiveTaskDetailDialogCallbacks(
            g23 isHomeDialogMenuHidden,
            g23 dismissContextMenu,
            f23 closeNewDialogs,
            f23 dismissScraperDialogsAfterCancel
    ) {
        this.isHomeDialogMenuHidden = isHomeDialogMenuHidden;
        this.dismissContextMenu = dismissContextMenu;
        this.closeNewDialogs = closeNewDialogs;
        this.dismissScraperDialogsAfterCancel = dismissScraperDialogsAfterCancel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeActiveTaskDetailDialogCallbacks)) {
            return false;
        }
        HomeActiveTaskDetailDialogCallbacks other = (HomeActiveTaskDetailDialogCallbacks) obj;
        // Fields are compared by reference, not with equals, so two holders match only when they
        // hold the very same callback instances.
        if (this.isHomeDialogMenuHidden != other.isHomeDialogMenuHidden) return false;
        if (this.dismissContextMenu != other.dismissContextMenu) return false;
        if (this.closeNewDialogs != other.closeNewDialogs) return false;
        if (this.dismissScraperDialogsAfterCancel != other.dismissScraperDialogsAfterCancel) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on every field, so all four must be non-null here; identical references
        // always give identical hashes, which keeps this consistent with the reference checks in
        // equals.
        int result = this.isHomeDialogMenuHidden.hashCode();
        result = (result * 31) + this.dismissContextMenu.hashCode();
        result = (result * 31) + this.closeNewDialogs.hashCode();
        result = (result * 31) + this.dismissScraperDialogsAfterCancel.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Each callback is printed through its own toString, in declaration order.
        return "HomeActiveTaskDetailDialogCallbacks("
                + "isHomeDialogMenuHidden=" + this.isHomeDialogMenuHidden + ", "
                + "dismissContextMenu=" + this.dismissContextMenu + ", "
                + "closeNewDialogs=" + this.closeNewDialogs + ", "
                + "dismissScraperDialogsAfterCancel=" + this.dismissScraperDialogsAfterCancel
                + ")";
    }
}
