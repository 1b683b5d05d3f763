/*
 * Pairs a RommSyncResult with the list of reconciled tabs and gives the pair value equality,
 * hashing and a readable text form.
 */
package unnamed;

import java.util.List;

public final class RommSyncOutcome {
    public final List reconciledTabs;
    public final RommSyncResult result;

    public RommSyncOutcome(RommSyncResult result, List reconciledTabs) {
        this.result = result;
        this.reconciledTabs = reconciledTabs;
    }

    public final List getReconciledTabs() {
        return this.reconciledTabs;
    }

    public final RommSyncResult getResult() {
        return this.result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RommSyncOutcome) {
            RommSyncOutcome rommSyncOutcome = (RommSyncOutcome) obj;
            // result is compared with equals and so must not be null, while reconciledTabs goes
            // through CommonUtils.areEqual.
            if (this.result.equals(rommSyncOutcome.result) && CommonUtils.areEqual(this.reconciledTabs, rommSyncOutcome.reconciledTabs)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields directly and combines them as result times 31 plus the
        // tabs' hash.
        return (this.result.hashCode() * 31) + this.reconciledTabs.hashCode();
    }

    @Override
    public final String toString() {
        return "RommSyncOutcome(result=" + this.result + ", reconciledTabs=" + this.reconciledTabs + ")";
    }
}
