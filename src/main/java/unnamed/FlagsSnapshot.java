/*
 * An immutable value of presence settings. It holds a master enabled flag, a rich-presence flag,
 * three flags choosing which details to show, and a list of tab configurations. equals compares
 * all six fields. hashCode folds the five flags in declaration order and adds the list's hash.
 * toString labels the value AutoPresenceConfig rather than the class name.
 */
package unnamed;

import java.util.List;

public final class FlagsSnapshot {
    public final boolean enabled;
    public final boolean richPresenceEnabled;
    public final boolean showPresenceCurrentConsoleCategory;
    public final boolean showPresenceCurrentRomApp;
    public final boolean showPresenceBrowsingIiSu;
    public final List tabConfigs;

    public FlagsSnapshot(boolean enabled, boolean richPresenceEnabled, boolean showPresenceCurrentConsoleCategory, boolean showPresenceCurrentRomApp, boolean showPresenceBrowsingIiSu, List tabConfigs) {
        this.enabled = enabled;
        this.richPresenceEnabled = richPresenceEnabled;
        this.showPresenceCurrentConsoleCategory = showPresenceCurrentConsoleCategory;
        this.showPresenceCurrentRomApp = showPresenceCurrentRomApp;
        this.showPresenceBrowsingIiSu = showPresenceBrowsingIiSu;
        this.tabConfigs = tabConfigs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlagsSnapshot)) {
            return false;
        }
        FlagsSnapshot snapshot = (FlagsSnapshot) other;
        if (this.enabled != snapshot.enabled) {
            return false;
        }
        if (this.richPresenceEnabled != snapshot.richPresenceEnabled) {
            return false;
        }
        if (this.showPresenceCurrentConsoleCategory != snapshot.showPresenceCurrentConsoleCategory) {
            return false;
        }
        if (this.showPresenceCurrentRomApp != snapshot.showPresenceCurrentRomApp) {
            return false;
        }
        if (this.showPresenceBrowsingIiSu != snapshot.showPresenceBrowsingIiSu) {
            return false;
        }
        if (!Equality.areEqual(this.tabConfigs, snapshot.tabConfigs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flags are folded from enabled outward, each passing through HashCombiner.hashBoolean
        // with multiplier 31. The list hash is added last without a multiplier. tabConfigs is
        // dereferenced here, so hashing needs it to be non-null.
        return this.tabConfigs.hashCode() + HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.richPresenceEnabled), 31, this.showPresenceCurrentConsoleCategory), 31, this.showPresenceCurrentRomApp), 31, this.showPresenceBrowsingIiSu);
    }

    @Override
    public final String toString() {
        // The builder starts with the first two flags and ends on the label for
        // showPresenceCurrentConsoleCategory, whose value is written by the next call.
        StringBuilder builder = CommonUtils.startBuilder("AutoPresenceConfig(enabled=", this.enabled, ", richPresenceEnabled=", this.richPresenceEnabled, ", showPresenceCurrentConsoleCategory=");
        // This call writes the third and fourth flag values with the labels passed in. The builder
        // must end on the showPresenceBrowsingIiSu label, because the next line appends that
        // flag's value directly after it.
        HashCombiner.appendFlags(", showPresenceCurrentRomApp=", ", showPresenceBrowsingIiSu=", builder, this.showPresenceCurrentConsoleCategory, this.showPresenceCurrentRomApp);
        builder.append(this.showPresenceBrowsingIiSu);
        builder.append(", tabConfigs=");
        builder.append(this.tabConfigs);
        builder.append(")");
        return builder.toString();
    }
}
