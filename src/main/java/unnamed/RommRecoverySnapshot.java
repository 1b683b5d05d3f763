/*
 * Captures a link configuration as an immutable value: enabled flag, base URL, username, password,
 * link time, last-sync time and last sync message. Equality and hashing cover all seven fields.
 */
package unnamed;

public final class RommRecoverySnapshot {
    public final boolean enabled;
    public final String baseUrl;
    public final String username;
    public final String password;
    /**
     * Both times are boxed Longs, so either may be null; equals and hashCode handle that case.
     */
    public final Long linkedAt;
    public final Long lastSyncAt;
    public final String lastSyncMessage;

    public RommRecoverySnapshot(boolean enabled, String baseUrl, String username, String password, Long linkedAt, Long lastSyncAt, String lastSyncMessage) {
        this.enabled = enabled;
        this.baseUrl = baseUrl;
        this.username = username;
        this.password = password;
        this.linkedAt = linkedAt;
        this.lastSyncAt = lastSyncAt;
        this.lastSyncMessage = lastSyncMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RommRecoverySnapshot)) {
            return false;
        }
        RommRecoverySnapshot that = (RommRecoverySnapshot) obj;
        // Checks the flag first, then each nullable field through SharedHelpers.areEqual,
        // returning false at the first difference.
        if (this.enabled != that.enabled) {
            return false;
        }
        if (!SharedHelpers.areEqual(this.baseUrl, that.baseUrl)) {
            return false;
        }
        if (!SharedHelpers.areEqual(this.username, that.username)) {
            return false;
        }
        if (!SharedHelpers.areEqual(this.password, that.password)) {
            return false;
        }
        if (!SharedHelpers.areEqual(this.linkedAt, that.linkedAt)) {
            return false;
        }
        if (!SharedHelpers.areEqual(this.lastSyncAt, that.lastSyncAt)) {
            return false;
        }
        if (!SharedHelpers.areEqual(this.lastSyncMessage, that.lastSyncMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every reference is null-checked and contributes 0 when null, so hashing works with any
        // field unset. For example, a disabled snapshot with all fields null starts from
        // Boolean.hashCode(false) = 1237 and ends at 1237 × 31^6.
        int result = Boolean.hashCode(this.enabled) * 31;
        result = (result + (this.baseUrl == null ? 0 : this.baseUrl.hashCode())) * 31;
        result = (result + (this.username == null ? 0 : this.username.hashCode())) * 31;
        result = (result + (this.password == null ? 0 : this.password.hashCode())) * 31;
        result = (result + (this.linkedAt == null ? 0 : this.linkedAt.hashCode())) * 31;
        result = (result + (this.lastSyncAt == null ? 0 : this.lastSyncAt.hashCode())) * 31;
        return result + (this.lastSyncMessage != null ? this.lastSyncMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all seven fields in declaration order.
        StringBuilder sb = new StringBuilder("RommRecoverySnapshot(enabled=");
        sb.append(this.enabled);
        sb.append(", baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", linkedAt=");
        sb.append(this.linkedAt);
        sb.append(", lastSyncAt=");
        sb.append(this.lastSyncAt);
        sb.append(", lastSyncMessage=");
        sb.append(this.lastSyncMessage);
        sb.append(")");
        return sb.toString();
    }
}
