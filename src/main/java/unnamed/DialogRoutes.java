/*
 * Immutable bundle of ten dialog callbacks and owners that is passed around as a single value.
 * Equality mixes two rules: the callback-style fields compare with equals, while the coordinator,
 * both pending-change holders and the add/edit-console owner compare by reference. hashCode folds
 * every field through a multiply-by-31 chain. It agrees with equals as long as the equals-compared
 * field types keep their own equals and hashCode consistent.
 */
package unnamed;

public final class DialogRoutes {
    public final Action closeNewDialogs;
    public final DependencyHelper retroAchievementsDetailsCoordinator;
    public final ManualSearchDismissCallback openIisuSettingsFromDialogSystem;
    public final ManualSearchDismissCallback openThorSettingsFromDialogSystem;
    public final DispatchFunction3 dismissSettingsOrCloseDialogs;
    public final MinimalModeAction applyMinimalModeFromContextMenu;
    public final RomBrowserDialogChanges romBrowserPendingDialogChanges;
    public final AppBrowserDialogChanges appBrowserPendingDialogChanges;
    public final AddEditConsoleDialogOwner addEditConsoleDialogOwner;
    public final DispatchFunction3 dismissAddEditConsole;

    /**
     * No argument is null-checked. A null field later makes hashCode throw NullPointerException,
     * and a null closeNewDialogs or other equals-compared field makes equals throw as well.
     */
    public DialogRoutes(Action closeNewDialogs, DependencyHelper retroAchievementsDetailsCoordinator, ManualSearchDismissCallback openIisuSettingsFromDialogSystem, ManualSearchDismissCallback openThorSettingsFromDialogSystem, DispatchFunction3 dismissSettingsOrCloseDialogs, MinimalModeAction applyMinimalModeFromContextMenu, RomBrowserDialogChanges romBrowserPendingDialogChanges, AppBrowserDialogChanges appBrowserPendingDialogChanges, AddEditConsoleDialogOwner addEditConsoleDialogOwner, DispatchFunction3 dismissAddEditConsole) {
        this.closeNewDialogs = closeNewDialogs;
        this.retroAchievementsDetailsCoordinator = retroAchievementsDetailsCoordinator;
        this.openIisuSettingsFromDialogSystem = openIisuSettingsFromDialogSystem;
        this.openThorSettingsFromDialogSystem = openThorSettingsFromDialogSystem;
        this.dismissSettingsOrCloseDialogs = dismissSettingsOrCloseDialogs;
        this.applyMinimalModeFromContextMenu = applyMinimalModeFromContextMenu;
        this.romBrowserPendingDialogChanges = romBrowserPendingDialogChanges;
        this.appBrowserPendingDialogChanges = appBrowserPendingDialogChanges;
        this.addEditConsoleDialogOwner = addEditConsoleDialogOwner;
        this.dismissAddEditConsole = dismissAddEditConsole;
    }

    public final DependencyHelper getRetroAchievementsDetailsCoordinator() {
        return this.retroAchievementsDetailsCoordinator;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogRoutes)) {
            return false;
        }
        DialogRoutes dialogRoutes = (DialogRoutes) other;
        if (!this.closeNewDialogs.equals(dialogRoutes.closeNewDialogs)) {
            return false;
        }
        // Reference comparison: two routes match here only when they hold the very same
        // coordinator instance, not merely an equal one.
        if (this.retroAchievementsDetailsCoordinator != dialogRoutes.retroAchievementsDetailsCoordinator) {
            return false;
        }
        // Stops at the first of these four callbacks that differs.
        if (!this.openIisuSettingsFromDialogSystem.equals(dialogRoutes.openIisuSettingsFromDialogSystem) || !this.openThorSettingsFromDialogSystem.equals(dialogRoutes.openThorSettingsFromDialogSystem) || !this.dismissSettingsOrCloseDialogs.equals(dialogRoutes.dismissSettingsOrCloseDialogs) || !this.applyMinimalModeFromContextMenu.equals(dialogRoutes.applyMinimalModeFromContextMenu)) {
            return false;
        }
        // The two pending-change holders and the console owner below are also compared by
        // reference.
        if (this.romBrowserPendingDialogChanges != dialogRoutes.romBrowserPendingDialogChanges) {
            return false;
        }
        if (this.appBrowserPendingDialogChanges != dialogRoutes.appBrowserPendingDialogChanges) {
            return false;
        }
        if (this.addEditConsoleDialogOwner != dialogRoutes.addEditConsoleDialogOwner) {
            return false;
        }
        return this.dismissAddEditConsole.equals(dialogRoutes.dismissAddEditConsole);
    }

    @Override
    public final int hashCode() {
        // Seeds with closeNewDialogs, then folds the other fields in declaration order: each step
        // multiplies the running value by 31 and adds the next field's hash. For example, hashes 2
        // then 5 give 2*31+5 = 67. The last field, dismissAddEditConsole, is added after the final
        // multiply. Overflow wraps silently in int arithmetic.
        int result = this.closeNewDialogs.hashCode();
        return this.dismissAddEditConsole.hashCode() + ((this.addEditConsoleDialogOwner.hashCode() + ((this.appBrowserPendingDialogChanges.hashCode() + ((this.romBrowserPendingDialogChanges.hashCode() + ((this.applyMinimalModeFromContextMenu.hashCode() + ((this.dismissSettingsOrCloseDialogs.hashCode() + ((this.openThorSettingsFromDialogSystem.hashCode() + ((this.openIisuSettingsFromDialogSystem.hashCode() + ((this.retroAchievementsDetailsCoordinator.hashCode() + (result * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The output is labelled HomeDialogRoutingOwner rather than DialogRoutes, so logs show
        // that label.
        return "HomeDialogRoutingOwner(closeNewDialogs=" + this.closeNewDialogs + ", retroAchievementsDetailsCoordinator=" + this.retroAchievementsDetailsCoordinator + ", openIisuSettingsFromDialogSystem=" + this.openIisuSettingsFromDialogSystem + ", openThorSettingsFromDialogSystem=" + this.openThorSettingsFromDialogSystem + ", dismissSettingsOrCloseDialogs=" + this.dismissSettingsOrCloseDialogs + ", applyMinimalModeFromContextMenu=" + this.applyMinimalModeFromContextMenu + ", romBrowserPendingDialogChanges=" + this.romBrowserPendingDialogChanges + ", appBrowserPendingDialogChanges=" + this.appBrowserPendingDialogChanges + ", addEditConsoleDialogOwner=" + this.addEditConsoleDialogOwner + ", dismissAddEditConsole=" + this.dismissAddEditConsole + ')';
    }
}
