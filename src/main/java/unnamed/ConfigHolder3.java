/*
 * Holds one process-wide configuration value in an AtomicReference, which starts as a default
 * AssetRootPreference. Each setter builds an update function from its arguments and applies it
 * through updateAndGet, so concurrent callers each change the latest value rather than overwrite
 * one another.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ConfigHolder3 {
    public static final AtomicReference configRef = new AtomicReference<>(new AssetRootPreference(null, 15));

    public static void setConfig(AssetStorageLocation assetStorageLocation) {
        assetStorageLocation.getClass();
        ConfigUpdate configUpdate = new ConfigUpdate(assetStorageLocation);
        configRef.updateAndGet(configUpdate);
    }

    public static void setDebugInfo(DebugSource debugSource, String primary, String secondary) {
        debugSource.getClass();
        // Each debug string is trimmed, and a blank result becomes null, so whitespace-only input
        // is passed on as absent.
        if (primary != null) {
            primary = StringUtils2.trim(primary).toString();
            if (primary == null || StringUtils2.isBlank(primary)) {
                primary = null;
            }
        }
        if (secondary != null) {
            secondary = StringUtils2.trim(secondary).toString();
            if (secondary == null || StringUtils2.isBlank(secondary)) {
                secondary = null;
            }
        }
        DebugInfoUpdate debugInfoUpdate = new DebugInfoUpdate(debugSource, primary, secondary);
        configRef.updateAndGet(debugInfoUpdate);
    }
}
