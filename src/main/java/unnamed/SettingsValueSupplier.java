/*
 * Supplies one settings value chosen by selector: the primary or secondary toggle state, the icon
 * border style, or by default the menu host's current selection.
 */
package unnamed;

public final class SettingsValueSupplier implements ActionCallback {
    public final int selector;
    public final HomeAppMenuHostDeps deps;

    public SettingsValueSupplier(HomeAppMenuHostDeps homeAppMenuHostDeps, int selector) {
        this.selector = selector;
        this.deps = homeAppMenuHostDeps;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                Boolean bool = (Boolean) this.deps.settings.getPrimaryToggleState().getValue();
                // A null state value throws NullPointerException here instead of being returned.
                bool.getClass();
                return bool;
            case 1:
                Boolean bool2 = (Boolean) this.deps.settings.getSecondaryToggleState().getValue();
                bool2.getClass();
                return bool2;
            case 2:
                ObservableState borderStyleState = this.deps.settings.appGridIconBorderStyleState;
                // An unset field is reported through LateinitErrors.throwUninitialized with its
                // name instead of returning null.
                if (borderStyleState == null) {
                    LateinitErrors.throwUninitialized("appGridIconBorderStyleState");
                    throw null;
                }
                return (ColorScheme2) borderStyleState.getValue();
            default:
                return this.deps.menuHost.currentSelection;
        }
    }
}
