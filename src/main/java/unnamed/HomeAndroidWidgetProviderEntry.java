/*
 * Immutable value describing one widget provider: its provider component, a label, an app label
 * and an optional configure component. equals, hashCode and toString cover all four fields.
 * provider, label and appLabel are dereferenced directly, so they must be non-null; configure may
 * be null.
 */
package unnamed;

import android.content.ComponentName;

public final class HomeAndroidWidgetProviderEntry {
    public final ComponentName configure;

    public final ComponentName provider;

    public final String appLabel;
    public final String label;

    public HomeAndroidWidgetProviderEntry(ComponentName provider, String label, String appLabel, ComponentName configure) {
        this.provider = provider;
        this.label = label;
        this.appLabel = appLabel;
        this.configure = configure;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeAndroidWidgetProviderEntry)) {
            return false;
        }
        HomeAndroidWidgetProviderEntry homeAndroidWidgetProviderEntry = (HomeAndroidWidgetProviderEntry) obj;
        // configure goes through a null-tolerant comparison because it may be absent, while the
        // other three call equals directly and throw if this instance holds null.
        if (!this.provider.equals(homeAndroidWidgetProviderEntry.provider) || !this.label.equals(homeAndroidWidgetProviderEntry.label) || !this.appLabel.equals(homeAndroidWidgetProviderEntry.appLabel) || !CoreUtils.areEqual(this.configure, homeAndroidWidgetProviderEntry.configure)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds provider, label and appLabel with multiplier 31, then adds configure's hash
        // without a further multiply, using 0 when configure is null so an entry without a
        // configure screen still hashes.
        int hash = HashCombiner.combine(HashCombiner.combine(this.provider.hashCode() * 31, 31, this.label), 31, this.appLabel);
        ComponentName componentName = this.configure;
        return hash + (componentName == null ? 0 : componentName.hashCode());
    }

    public final String toString() {
        return "HomeAndroidWidgetProviderEntry(provider=" + this.provider + ", label=" + this.label + ", appLabel=" + this.appLabel + ", configure=" + this.configure
                + ")";
    }
}
