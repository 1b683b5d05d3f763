/*
 * Handles the outcome of a widget update, with kind choosing the item type: 0 RomTile, 1
 * ShortcutTile, any other value AppTile. Each branch runs the same steps: a null item shows a
 * failure message, deps must be set, and an item refused by the matching deps check has its key
 * passed to onUpdateRejected. Each call that does not throw returns gq8.a.
 */
package unnamed;

import com.calnovik.R;

public final class WidgetUpdateHandler implements wr2 {
    public final int kind;
    public final QuickAccessWidgetActions actions;

    public WidgetUpdateHandler(QuickAccessWidgetActions quickAccessWidgetActions, int kind) {
        this.kind = kind;
        this.actions = quickAccessWidgetActions;
    }

    @Override
    public final Object b(Object obj) {
        int kind = this.kind;
        gq8 unit = gq8.a;
        QuickAccessWidgetActions quickAccessWidgetActions = this.actions;
        switch (kind) {
            case 0:
                RomTile updatedRom = (RomTile) obj;
                // A null item shows the image-widget failure string and returns before deps is
                // read; kind 1 uses the same string and the AppTile branch the web-widget one.
                if (updatedRom == null) {
                    quickAccessWidgetActions.showMessage(R.string.quick_access_home_image_widget_update_failed);
                    return unit;
                }
                WidgetDependencies widgetDependencies = quickAccessWidgetActions.deps;
                // ye4.n0 receives the field name; if it returns, throw null raises
                // NullPointerException, so the branch never goes on with deps unset.
                if (widgetDependencies == null) {
                    ye4.n0("deps");
                    throw null;
                }
                // Only a false answer from romAllowed leads to onUpdateRejected with the tile's
                // key; a null Boolean from b throws NullPointerException on unboxing.
                if (!((Boolean) widgetDependencies.romAllowed.b(updatedRom)).booleanValue()) {
                    quickAccessWidgetActions.onUpdateRejected(updatedRom.key);
                }
                return unit;
            case 1:
                ShortcutTile shortcutTile = (ShortcutTile) obj;
                if (shortcutTile == null) {
                    quickAccessWidgetActions.showMessage(R.string.quick_access_home_image_widget_update_failed);
                    return unit;
                }
                WidgetDependencies widgetDependencies2 = quickAccessWidgetActions.deps;
                if (widgetDependencies2 == null) {
                    ye4.n0("deps");
                    throw null;
                }
                if (!((Boolean) widgetDependencies2.shortcutAllowed.b(shortcutTile)).booleanValue()) {
                    quickAccessWidgetActions.onUpdateRejected(shortcutTile.key);
                }
                return unit;
            default:
                AppTile appTile = (AppTile) obj;
                if (appTile == null) {
                    quickAccessWidgetActions.showMessage(R.string.quick_access_home_web_widget_update_failed);
                    return unit;
                }
                WidgetDependencies widgetDependencies3 = quickAccessWidgetActions.deps;
                if (widgetDependencies3 == null) {
                    ye4.n0("deps");
                    throw null;
                }
                if (!((Boolean) widgetDependencies3.appAllowed.b(appTile)).booleanValue()) {
                    quickAccessWidgetActions.onUpdateRejected(appTile.key);
                }
                return unit;
        }
    }
}
