/*
 * Immutable snapshot of remote-library connection settings and sync status. isConfigured decides
 * readiness from the enabled flag and three credential strings. equals, hashCode and toString
 * cover all twelve fields, so snapshots that differ in any field, even sync progress, compare
 * unequal. The nullable strings, Longs and Integers each treat null as a distinct value.
 */
package unnamed;

import java.util.List;

public final class RommSettings {

    /**
     * When this flag is false, isConfigured returns false whatever the credentials hold.
     */
    public final boolean enabled;

    public final String baseUrl;

    public final String username;

    public final String password;

    /**
     * linkedAt and lastSyncAt are boxed Longs, so null is a state distinct from any number.
     */
    public final Long linkedAt;

    public final Long lastSyncAt;

    public final String lastSyncMessage;

    public final boolean isSyncing;

    /**
     * Progress values are boxed Integers and may be null; nothing here ties current to total.
     */
    public final Integer syncProgressCurrent;

    public final Integer syncProgressTotal;

    /**
     * Raw List. Equality uses ye4.p and hashing uses HashCombiner.mixList, so how its elements
     * compare decides matches.
     */
    public final List enabledCollectionShortcutKeys;

    public final boolean mergeConsolesWithLocal;

    public RommSettings(
            boolean enabled,
            String baseUrl,
            String username,
            String password,
            Long linkedAt,
            Long lastSyncAt,
            String lastSyncMessage,
            boolean isSyncing,
            Integer syncProgressCurrent,
            Integer syncProgressTotal,
            List enabledCollectionShortcutKeys,
            boolean mergeConsolesWithLocal
    ) {
        this.enabled = enabled;
        this.baseUrl = baseUrl;
        this.username = username;
        this.password = password;
        this.linkedAt = linkedAt;
        this.lastSyncAt = lastSyncAt;
        this.lastSyncMessage = lastSyncMessage;
        this.isSyncing = isSyncing;
        this.syncProgressCurrent = syncProgressCurrent;
        this.syncProgressTotal = syncProgressTotal;
        this.enabledCollectionShortcutKeys = enabledCollectionShortcutKeys;
        this.mergeConsolesWithLocal = mergeConsolesWithLocal;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final Long getLastSyncAt() {
        return this.lastSyncAt;
    }

    /**
     * Each string is checked for null before StringUtils2.isBlank sees it. For example, enabled
     * true with baseUrl "   " gives false, as does a null password. Only an enabled snapshot with
     * three non-blank strings gives true.
     */
    public final boolean isConfigured() {
        return this.enabled
                && this.baseUrl != null && !StringUtils2.isBlank(this.baseUrl)
                && this.username != null && !StringUtils2.isBlank(this.username)
                && this.password != null && !StringUtils2.isBlank(this.password);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RommSettings)) {
            return false;
        }

        RommSettings that = (RommSettings) other;
        // Fields are compared in declaration order, and the first mismatch returns false. A new
        // field must be added here and to hashCode together, so that equal objects keep hashing
        // alike.
        if (this.enabled != that.enabled) {
            return false;
        } else if (!ye4.p(this.baseUrl, that.baseUrl)) {
            return false;
        } else if (!ye4.p(this.username, that.username)) {
            return false;
        } else if (!ye4.p(this.password, that.password)) {
            return false;
        } else if (!ye4.p(this.linkedAt, that.linkedAt)) {
            return false;
        } else if (!ye4.p(this.lastSyncAt, that.lastSyncAt)) {
            return false;
        } else if (!ye4.p(this.lastSyncMessage, that.lastSyncMessage)) {
            return false;
        } else if (this.isSyncing != that.isSyncing) {
            return false;
        } else if (!ye4.p(this.syncProgressCurrent, that.syncProgressCurrent)) {
            return false;
        } else if (!ye4.p(this.syncProgressTotal, that.syncProgressTotal)) {
            return false;
        } else if (!ye4.p(this.enabledCollectionShortcutKeys, that.enabledCollectionShortcutKeys)) {
            return false;
        } else {
            return this.mergeConsolesWithLocal == that.mergeConsolesWithLocal;
        }
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain seeded with enabled. Each nullable string, Long or Integer adds 0
        // when null, before the multiply.
        int result = Boolean.hashCode(this.enabled) * 31;
        result = (result + (this.baseUrl == null ? 0 : this.baseUrl.hashCode())) * 31;
        result = (result + (this.username == null ? 0 : this.username.hashCode())) * 31;
        result = (result + (this.password == null ? 0 : this.password.hashCode())) * 31;
        result = (result + (this.linkedAt == null ? 0 : this.linkedAt.hashCode())) * 31;
        result = (result + (this.lastSyncAt == null ? 0 : this.lastSyncAt.hashCode())) * 31;
        // isSyncing is folded in through HashCombiner.mixBoolean, together with the
        // lastSyncMessage step.
        result = HashCombiner.mixBoolean(
                (result + (this.lastSyncMessage == null ? 0 : this.lastSyncMessage.hashCode())) * 31, 31, this.isSyncing);
        result = (result + (this.syncProgressCurrent == null ? 0 : this.syncProgressCurrent.hashCode())) * 31;
        result = (result + (this.syncProgressTotal == null ? 0 : this.syncProgressTotal.hashCode())) * 31;
        // The shortcut key list is combined through HashCombiner.mixList. mergeConsolesWithLocal
        // is then added last, without a further multiply.
        result = HashCombiner.mixList(this.enabledCollectionShortcutKeys, result, 31);
        return Boolean.hashCode(this.mergeConsolesWithLocal) + result;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order. The two helper calls in the middle receive the
        // labels in between, so they must append in the order passed to keep each label next to
        // its value.
        StringBuilder message = new StringBuilder("RommSettings(enabled=");
        message.append(this.enabled);
        message.append(", baseUrl=");
        message.append(this.baseUrl);
        message.append(", username=");
        HashCombiner.appendStringPair(message, this.username, ", password=", this.password, ", linkedAt=");
        message.append(this.linkedAt);
        message.append(", lastSyncAt=");
        message.append(this.lastSyncAt);
        message.append(", lastSyncMessage=");
        StringUtils.appendStringAndFlag(message, this.lastSyncMessage, ", isSyncing=", this.isSyncing, ", syncProgressCurrent=");
        message.append(this.syncProgressCurrent);
        message.append(", syncProgressTotal=");
        message.append(this.syncProgressTotal);
        message.append(", enabledCollectionShortcutKeys=");
        message.append(this.enabledCollectionShortcutKeys);
        message.append(", mergeConsolesWithLocal=");
        message.append(this.mergeConsolesWithLocal);
        message.append(")");
        return message.toString();
    }
}
