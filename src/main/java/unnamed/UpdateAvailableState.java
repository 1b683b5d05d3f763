/*
 * Sync outcome carrying a SyncPayload, with equality, hash and text form all delegated to that
 * payload, so two instances holding equal payloads are equal.
 */
package unnamed;

public final class UpdateAvailableState extends SyncOutcome
{
    public final SyncPayload info;
    
    public UpdateAvailableState(final SyncPayload info) {
        this.info = info;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof UpdateAvailableState && this.info.equals(((UpdateAvailableState)o).info));
    }
    
    @Override
    public int hashCode() {
        return this.info.hashCode();
    }
    
    @Override
    public String toString() {
        return "UpdateAvailable(updateInfo=" + this.info + ")";
    }
}
