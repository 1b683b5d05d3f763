/*
 * Immutable value holding a tab id, a label and a list of requests, with equality, hash and text
 * built from all three.
 */
package unnamed;

import java.util.List;

public final class CacheSourceBatch {
    public final String label;
    public final List requests;
    public final String tabId;

    /**
     * All three arguments are null-checked, so hashCode and toString can call methods on the
     * fields without a null test.
     */
    public CacheSourceBatch(String tabId, String label, List requests) {
        tabId.getClass();
        label.getClass();
        requests.getClass();
        this.tabId = tabId;
        this.label = label;
        this.requests = requests;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheSourceBatch)) {
            return false;
        }
        CacheSourceBatch cacheSourceBatch = (CacheSourceBatch) obj;
        return ye4.p(this.tabId, cacheSourceBatch.tabId) && ye4.p(this.label, cacheSourceBatch.label) && ye4.p(this.requests, cacheSourceBatch.requests);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds tabId's hash times 31 together with label through HashUtil.mixString, then adds
        // the request list's own hashCode.
        return this.requests.hashCode() + HashUtil.mixString(this.tabId.hashCode() * 31, 31, this.label);
    }

    @Override // java.lang.Object
    public final String toString() {
        return HashUtil.finishBuilder(HashUtil.startBuilder("CacheSourceBatch(tabId=", this.tabId, ", label=", this.label, ", requests="), this.requests, ")");
    }
}
