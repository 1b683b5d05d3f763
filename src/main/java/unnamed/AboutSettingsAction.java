/*
 * Turns a settings-menu selection into the opening of one of two About sub-pages on the given
 * audio settings page. Each sub-page is titled with a localized label. Kind 0 opens the updates
 * page, and every other kind opens the notification policy page.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

public final class AboutSettingsAction implements Action {
    public final int kind;
    public final AudioSettingsPage page;
    public final Context context;

    public AboutSettingsAction(AudioSettingsPage page, Context context, int kind) {
        this.kind = kind;
        this.page = page;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        AudioSettingsPage page = this.page;
        // The kind is fixed at construction, so one instance always opens the same sub-page. The
        // result is always Unit. Each getClass call throws NullPointerException if the label
        // lookup returned null.
        switch (this.kind) {
            case 0:
                String string = context.getString(R.string.settings_about_updates_label);
                string.getClass();
                page.openSubPage("about_updates", string);
                break;
            default:
                String string2 = context.getString(R.string.settings_about_notification_policy_label);
                string2.getClass();
                page.openSubPage("about_notification_policy", string2);
                break;
        }
        return unit;
    }
}
