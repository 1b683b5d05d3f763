/*
 * Action that refreshes the captured network UI state through ComposeRenderer.renderAll and then
 * opens a system settings screen from the stored context. Mode 0 opens Wi-Fi settings and any
 * other mode opens Bluetooth settings. Both branches return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class OpenSettingsAction implements Action {
    public final int mode;
    public final Context context;
    public final HistoryConfig networkState;
    public final MutableState enabledFlow;
    public final List networkItems;
    public final FilterState filter;
    public final MutableState hostState;
    public final MutableIntState onAvailable;
    public final MutableIntState onUnavailable;
    public final MutableState visibleFlag;
    public final MutableIntState dismissAction;

    public OpenSettingsAction(Context context, HistoryConfig networkState, MutableState enabledFlow, List networkItems, FilterState filter, MutableState hostState, MutableIntState onAvailable, MutableIntState onUnavailable, MutableState visibleFlag, MutableIntState dismissAction, int mode) {
        this.mode = mode;
        this.context = context;
        this.networkState = networkState;
        this.enabledFlow = enabledFlow;
        this.networkItems = networkItems;
        this.filter = filter;
        this.hostState = hostState;
        this.onAvailable = onAvailable;
        this.onUnavailable = onUnavailable;
        this.visibleFlag = visibleFlag;
        this.dismissAction = dismissAction;
    }

    @Override
    public final Object run() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        MutableState visibleFlag = this.visibleFlag;
        MutableIntState dismissAction = this.dismissAction;
        switch (mode) {
            case 0:
                {
                    // renderAll runs before the activity starts and takes identical arguments in
                    // both branches, so only the settings action string depends on mode.
                    ComposeRenderer.renderAll(this.networkState, this.enabledFlow, this.networkItems, this.filter, this.hostState, this.onAvailable, this.onUnavailable, visibleFlag, dismissAction);
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    // This value is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when
                    // the Context is not an Activity.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    return unit;
                }
            // Covers every mode other than 0, including negative values.
            default:
                {
                    ComposeRenderer.renderAll(this.networkState, this.enabledFlow, this.networkItems, this.filter, this.hostState, this.onAvailable, this.onUnavailable, visibleFlag, dismissAction);
                    Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    return unit;
                }
        }
    }
}
