/*
 * Reads one value from an AddConsoleDialogSnapshot each time get is called, chosen by the kind
 * fixed at construction. The value is a raw field, a flag for one launch preference, or a new
 * mutable state seeded from a field.
 */
package unnamed;

public final class SettingValueGetter implements Action {
    public final int kind;
    public final AddConsoleDialogSnapshot snapshot;

    public SettingValueGetter(AddConsoleDialogSnapshot snapshot, int i) {
        this.kind = i;
        this.snapshot = snapshot;
    }

    @Override
    public final Object get() {
        AddConsoleDialogSnapshot snapshot = this.snapshot;
        boolean z = false;
        // Kinds 2 to 4 each return true only when defaultLaunchPreference equals their mode, so at
        // most one of them is true for a given snapshot.
        switch (this.kind) {
            case 0:
                return snapshot.consoleSearchQuery;
            case 1:
                return snapshot.tabLabel;
            case 2:
                if (snapshot.defaultLaunchPreference == EmulatorMode.Internal) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 3:
                if (snapshot.defaultLaunchPreference == EmulatorMode.External) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 4:
                if (snapshot.defaultLaunchPreference == EmulatorMode.Ask) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 5:
                return snapshot.selectedEmulatorPackage;
            case 6:
                return HomeComposeUtils.createMutableState(snapshot.consoleSearchQuery);
            // Any kind outside 0 to 6 lands here. A null custom launch command seeds the new state
            // with an empty string.
            default:
                String stringText = snapshot.customLaunchCommand;
                if (stringText == null) {
                    stringText = "";
                }
                return HomeComposeUtils.createMutableState(stringText);
        }
    }
}
