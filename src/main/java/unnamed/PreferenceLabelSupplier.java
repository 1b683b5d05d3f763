/*
 * Writes one localized settings label into a PreferenceEditor when applied, with the page chosen
 * by a fixed index given at construction. Each call to apply reads a string resource from the
 * Context and passes it to setLabel under a fixed key, then returns the shared unit value. Each
 * instance always writes the same single key, so one supplier is needed per page.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

public final class PreferenceLabelSupplier implements Action {
    /**
     * Selects one of ten key and resource pairs; indexes 0 to 8 map to specific pages, and every
     * other value maps to the preferred-region page.
     */
    public final int index;
    public final PreferenceEditor preferences;
    public final Context context;

    public PreferenceLabelSupplier(PreferenceEditor preferenceEditor, Context context, int index) {
        this.index = index;
        this.preferences = preferenceEditor;
        this.context = context;
    }

    // Stores the localized title of the settings page selected by index under its key.
    @Override
    public final Object apply() {
        // Returned whatever the index is, so callers get no result beyond the side effect on the
        // editor.
        UnitValue unit = UnitValue.INSTANCE;
        Context context = this.context;
        PreferenceEditor preferenceEditor = this.preferences;
        switch (this.index) {
            case 0:
                String string = context.getString(R.string.settings_all_media_label);
                // getClass() throws a NullPointerException if the looked-up string is null, so
                // setLabel is never called with a null label; the same check repeats in every
                // branch.
                string.getClass();
                preferenceEditor.setLabel("data_all_media", string);
                break;
            case 1:
                String string2 = context.getString(R.string.settings_data_notifications_label);
                string2.getClass();
                preferenceEditor.setLabel("data_notifications", string2);
                break;
            case 2:
                String string3 = context.getString(R.string.settings_media_cache_label);
                string3.getClass();
                preferenceEditor.setLabel("data_media_cache", string3);
                break;
            case 3:
                String string4 = context.getString(R.string.settings_esde_metadata_label);
                string4.getClass();
                preferenceEditor.setLabel("data_esde", string4);
                break;
            // For example, index 4 reads settings_romm_label and stores it under "data_romm".
            case 4:
                String string5 = context.getString(R.string.settings_romm_label);
                string5.getClass();
                preferenceEditor.setLabel("data_romm", string5);
                break;
            case 5:
                String string6 = context.getString(R.string.settings_data_steamgriddb_settings_label);
                string6.getClass();
                preferenceEditor.setLabel("data_steamgriddb", string6);
                break;
            case 6:
                String string7 = context.getString(R.string.settings_data_screenscraper_settings_label);
                string7.getClass();
                preferenceEditor.setLabel("data_screen_scraper", string7);
                break;
            case 7:
                String string8 = context.getString(R.string.settings_data_thegamesdb_settings_label);
                string8.getClass();
                preferenceEditor.setLabel("data_thegamesdb", string8);
                break;
            case 8:
                String string9 = context.getString(R.string.settings_data_preferred_language_page_title);
                string9.getClass();
                preferenceEditor.setLabel("data_preferred_language", string9);
                break;
            // Catches every index outside 0 to 8, including negative values and values of 10 or
            // more, so an out-of-range index silently writes the preferred-region title instead of
            // failing.
            default:
                String string10 = context.getString(R.string.settings_data_preferred_region_page_title);
                string10.getClass();
                preferenceEditor.setLabel("data_preferred_region", string10);
                break;
        }
        return unit;
    }
}
