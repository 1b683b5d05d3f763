/*
 * UpdateState variant carrying availability info for an update; equality, hash and text depend
 * only on that one field, which must be non-null for equals and hashCode.
 */
package unnamed;

public final class UpdateAvailable extends UpdateState {
    public final UpdateAvailability updateInfo;

    public UpdateAvailable(UpdateAvailability updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof UpdateAvailable) && this.updateInfo.equals(((UpdateAvailable) other).updateInfo);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.updateInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateAvailable(updateInfo=" + this.updateInfo + ")";
    }
}
