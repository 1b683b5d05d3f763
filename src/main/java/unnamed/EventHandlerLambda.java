/*
 * Routes a two-argument event to a SettingsRegistry according to kind, and always returns Unit.
 * Kind 0 forwards a non-null Uri and an Integer to uriHandler. Kinds 1 and 2 push a list or a
 * layout plan into their states. Any other kind boxes an int and pushes it into indexState.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class EventHandlerLambda implements Invokable {
    public final int kind;
    public final SettingsRegistry viewModel;

    public EventHandlerLambda(SettingsRegistry settingsRegistry, int i) {
        this.kind = i;
        this.viewModel = settingsRegistry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SettingsRegistry settingsRegistry = this.viewModel;
        switch (i) {
            case 0:
                Uri uri = (Uri) obj;
                Integer value = (Integer) obj2;
                // The Integer is null-checked before the uri test, so a null value throws even
                // when the uri is null.
                value.getClass();
                // A null uri is dropped without calling the handler.
                if (uri != null) {
                    settingsRegistry.uriHandler.invoke(uri, value);
                }
                return unit;
            case 1:
                List list = (List) obj;
                ((Boolean) obj2).getClass();
                // The list is null-checked before the update; the Boolean argument is only checked
                // and never used.
                list.getClass();
                settingsRegistry.listState.update(list);
                return unit;
            case 2:
                LayoutSnapshotPlan layoutPlan = (LayoutSnapshotPlan) obj;
                ((Boolean) obj2).getClass();
                layoutPlan.getClass();
                settingsRegistry.layoutPlanState.update(layoutPlan);
                return unit;
            // Handles every kind other than 0, 1 and 2.
            default:
                int number = ((Integer) obj).intValue();
                ((Boolean) obj2).getClass();
                settingsRegistry.indexState.update(Integer.valueOf(number));
                return unit;
        }
    }
}
