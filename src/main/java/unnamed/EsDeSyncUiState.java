/*
 * Holds an immutable snapshot of a sync screen: whether a sync is running, the last message, the
 * last sync time, progress counts and the current tab label. copy builds a changed state from an
 * old one under a bit mask. equals, hashCode and toString compare, hash and print all six fields,
 * and a null field equals only null.
 */
package unnamed;

public final class EsDeSyncUiState {
    public final String currentTabLabel;
    public final boolean isSyncing;
    public final String lastMessage;
    public final Long lastSyncAt;
    public final Integer progressCurrent;
    public final Integer progressTotal;

    public EsDeSyncUiState(boolean isSyncing, String lastMessage, Long lastSyncAt, Integer progressCurrent, Integer progressTotal, String currentTabLabel) {
        this.isSyncing = isSyncing;
        this.lastMessage = lastMessage;
        this.lastSyncAt = lastSyncAt;
        this.progressCurrent = progressCurrent;
        this.progressTotal = progressTotal;
        this.currentTabLabel = currentTabLabel;
    }

    // A set bit in mask keeps the state's own value; otherwise the given (or fixed) value is used.
    public static EsDeSyncUiState copy(EsDeSyncUiState state, Integer progressCurrent, Integer progressTotal, String currentTabLabel, int mask) {
        // With bit 1 clear the result is marked syncing whatever the old state was, and with bit 2
        // clear the message is reset to null. For example, mask 0x03 keeps syncing and the message
        // but takes the three passed progress and tab values.
        boolean syncing = (mask & 1) != 0 ? state.isSyncing : true;
        String message = (mask & 2) != 0 ? state.lastMessage : null;
        // lastSyncAt is always carried over, and bit 4 is never read, so copy cannot change the
        // last sync time.
        Long syncAt = state.lastSyncAt;
        Integer current = (mask & 8) != 0 ? state.progressCurrent : progressCurrent;
        Integer total = (mask & 0x10) != 0 ? state.progressTotal : progressTotal;
        String tabLabel = (mask & 0x20) != 0 ? state.currentTabLabel : currentTabLabel;
        return new EsDeSyncUiState(syncing, message, syncAt, current, total, tabLabel);
    }

    public final Long getLastSyncAt() {
        return this.lastSyncAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EsDeSyncUiState)) {
            return false;
        }
        EsDeSyncUiState esDeSyncUiState = (EsDeSyncUiState) obj;
        if (this.isSyncing != esDeSyncUiState.isSyncing) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.lastMessage, esDeSyncUiState.lastMessage)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.lastSyncAt, esDeSyncUiState.lastSyncAt)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.progressCurrent, esDeSyncUiState.progressCurrent)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.progressTotal, esDeSyncUiState.progressTotal)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.currentTabLabel, esDeSyncUiState.currentTabLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the six fields in declaration order with the 31 multiplier, each null adding 0,
        // over the same fields equals compares.
        int hashCode = Boolean.hashCode(this.isSyncing) * 31;
        String str = this.lastMessage;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.lastSyncAt;
        int hashCode3 = (hashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        Integer num = this.progressCurrent;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.progressTotal;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str2 = this.currentTabLabel;
        return hashCode5 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EsDeSyncUiState(isSyncing=" + this.isSyncing + ", lastMessage=" + this.lastMessage + ", lastSyncAt=" + this.lastSyncAt + ", progressCurrent=" + this.progressCurrent + ", progressTotal=" + this.progressTotal + ", currentTabLabel=" + this.currentTabLabel + ")";
    }
}
