/*
 * Turns one input value into a label or derived object for the UI, with kind choosing the
 * conversion. Widget provider info becomes a HomeWidgetProviderEntry, floats become formatted
 * setting strings, and settings keys become page titles. A key/value entry becomes a FileListPair
 * of scanned directories, and a ConnectedFriend becomes its icons. The stored Context supplies the
 * PackageManager, the string resources and the scanners' access. Several branches return null
 * instead of throwing when their input yields nothing usable, so callers must handle a null
 * result.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.calnovik.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public final class LauncherLabelMapper implements wr2 {
    public final int kind;
    public final Context context;

    public LauncherLabelMapper(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object b(Object arg) {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                AppWidgetProviderInfo appWidgetProviderInfo = (AppWidgetProviderInfo) arg;
                // Calling getClass on null throws NullPointerException, so these calls act as
                // non-null checks on inputs and looked-up strings.
                appWidgetProviderInfo.getClass();
                ComponentName componentName = appWidgetProviderInfo.provider;
                // Without a provider component there is nothing to label, so this branch returns
                // null.
                if (componentName != null) {
                    PackageManager packageManager = context.getPackageManager();
                    Object widgetLabelResult;
                    try {
                        // Any failure while loading the label is captured as an hr6 value instead
                        // of propagating; the instanceof test below turns it into null so that the
                        // fallback runs.
                        widgetLabelResult = appWidgetProviderInfo.loadLabel(packageManager);
                    } catch (Throwable e) {
                        widgetLabelResult = new hr6(e);
                    }
                    String widgetLabel = (String) (widgetLabelResult instanceof hr6 ? null : widgetLabelResult);
                    String title = null;
                    if (widgetLabel != null) {
                        String trimmedLabel = IisuProvider.trimToNull(widgetLabel.toString());
                        // A label that trimToNull reduces to null or to an empty string counts as
                        // missing, so the title then falls back.
                        if (trimmedLabel != null && trimmedLabel.length() > 0) {
                            title = trimmedLabel;
                        }
                    }
                    if (title == null) {
                        // Fall back to the simple class name of the provider
                        String className = componentName.getClassName();
                        className.getClass();
                        title = u28.k0('.', className, className);
                    }
                    Object appLabelResult;
                    try {
                        // The owning application's label is looked up separately; an unknown
                        // package or any other error is caught the same way and ends in the
                        // package-name fallback.
                        appLabelResult = packageManager.getApplicationInfo(componentName.getPackageName(), 0).loadLabel(packageManager);
                    } catch (Throwable e) {
                        appLabelResult = new hr6(e);
                    }
                    CharSequence charSequence = (CharSequence) (appLabelResult instanceof hr6 ? null : appLabelResult);
                    String appName = null;
                    if (charSequence != null) {
                        String trimmedAppName = IisuProvider.trimToNull(charSequence.toString());
                        if (trimmedAppName != null && trimmedAppName.length() > 0) {
                            appName = trimmedAppName;
                        }
                    }
                    // The package name is the last fallback, so appName is never null in the
                    // returned entry.
                    if (appName == null) {
                        appName = componentName.getPackageName();
                        appName.getClass();
                    }
                    // The provider's configure value is passed through unchanged.
                    return new HomeWidgetProviderEntry(componentName, title, appName, appWidgetProviderInfo.configure);
                }
                return null;
            case 1:
                // The value is multiplied by 6 before formatting, so an input of 0.5 fills the
                // string resource with 3.0.
                String percent = context.getString(R.string.context_menu_dynamic_borders_percent_decimal,
                        Float.valueOf(((Float) arg).floatValue() * 6.0f));
                percent.getClass();
                return percent;
            case 2:
                // Kinds 2, 3 and 4 all use the same formatting, ValueLabels.format.
                return ValueLabels.format(context, (Float) arg);
            case 3:
                return ValueLabels.format(context, (Float) arg);
            case 4:
                return ValueLabels.format(context, (Float) arg);
            case 5:
                String delay = context.getString(R.string.settings_appearance_asset_settle_delay_value,
                        Integer.valueOf(ValueLabels.roundToInt(((Float) arg).floatValue())));
                delay.getClass();
                return delay;
            case 6:
                String key = (String) arg;
                key.getClass();
                // Maps a settings page key to its title. Most titles come from string resources,
                // three are fixed English strings, and any key not listed yields Back.
                switch (key) {
                    case "appearance_glass_advanced":
                        String glassAdvanced = context.getString(R.string.settings_appearance_glass_advanced);
                        glassAdvanced.getClass();
                        return glassAdvanced;
                    case "appearance_style":
                        String style = context.getString(R.string.settings_appearance_hub_style);
                        style.getClass();
                        return style;
                    case "appearance_surfaces":
                        String surfaces = context.getString(R.string.settings_appearance_hub_surfaces);
                        surfaces.getClass();
                        return surfaces;
                    case "audio_time_based":
                        String timeBasedMusic = context.getString(R.string.settings_audio_time_based_music_page_title);
                        timeBasedMusic.getClass();
                        return timeBasedMusic;
                    case "library_connected_services":
                        String connectedServices = context.getString(R.string.settings_library_hub_connected_services);
                        connectedServices.getClass();
                        return connectedServices;
                    case "library_media":
                        String media = context.getString(R.string.settings_library_hub_media);
                        media.getClass();
                        return media;
                    case "library_scraping":
                        String scraping = context.getString(R.string.settings_library_hub_scraping);
                        scraping.getClass();
                        return scraping;
                    case "library_sources":
                        String sources = context.getString(R.string.settings_library_hub_sources);
                        sources.getClass();
                        return sources;
                    case "integrations_discord":
                        return "Discord Integration";
                    case "platform_pack_manager":
                        return "Platform Packs";
                    case "theme_manager":
                        return "Manage Themes";
                    default:
                        return "Back";
                }
            case 7:
                Map.Entry entry = (Map.Entry) arg;
                entry.getClass();
                // Both sides of the entry pass through u28.v0, and this branch returns null if
                // u28.T holds for either of them.
                String trimmedKey = u28.v0((String) entry.getKey()).toString();
                String trimmedValue = u28.v0((String) entry.getValue()).toString();
                if (!u28.T(trimmedKey) && !u28.T(trimmedValue)) {
                    // Only the directories among the items scanned for the key are kept; other
                    // files are dropped.
                    Iterable<File> candidates = DirectoryScanner.scan(context, trimmedKey).items;
                    ArrayList directories = new ArrayList();
                    for (Object candidate : candidates) {
                        if (((File) candidate).isDirectory()) {
                            directories.add(candidate);
                        }
                    }
                    // When the key yields no directories no pair is built, so the value is never
                    // collected in that case.
                    if (!directories.isEmpty()) {
                        return new FileListPair(directories, DirectoryScanner.collect(context, trimmedValue).items);
                    }
                    return null;
                }
                return null;
            case 8:
                // Kind 8 and the default branch are identical, and the default also catches every
                // kind above 8. Each requires a non-null ConnectedFriend and returns whatever
                // ConnectedFriendsIcons.buildIcons builds for it.
                ConnectedFriend connectedFriend = (ConnectedFriend) arg;
                connectedFriend.getClass();
                return ConnectedFriendsIcons.buildIcons(context, connectedFriend);
            default:
                ConnectedFriend connectedFriend2 = (ConnectedFriend) arg;
                connectedFriend2.getClass();
                return ConnectedFriendsIcons.buildIcons(context, connectedFriend2);
        }
    }
}
