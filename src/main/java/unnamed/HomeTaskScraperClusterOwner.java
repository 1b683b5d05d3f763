/*
 * Immutable pair of a task routing and an operation owner, with equality, hash and text built from
 * both.
 */
package unnamed;

public final class HomeTaskScraperClusterOwner {
    public final OperationOwner operationOwner;
    public final RaTaskRouting taskRouting;

    /**
     * The routing comes first here, while the owner is declared first as a field.
     */
    public HomeTaskScraperClusterOwner(RaTaskRouting raTaskRouting, OperationOwner operationOwner) {
        this.taskRouting = raTaskRouting;
        this.operationOwner = operationOwner;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeTaskScraperClusterOwner)) {
            return false;
        }
        HomeTaskScraperClusterOwner homeTaskScraperClusterOwner = (HomeTaskScraperClusterOwner) other;
        // Calls equals on this object's fields directly, so both must be non-null; the other
        // object's fields are only passed as arguments.
        return this.taskRouting.equals(homeTaskScraperClusterOwner.taskRouting) && this.operationOwner.equals(homeTaskScraperClusterOwner.operationOwner);
    }

    public int hashCode() {
        // Combined as routing hash * 31 + owner hash; both fields must be non-null.
        return (this.taskRouting.hashCode() * 31) + this.operationOwner.hashCode();
    }

    public String toString() {
        return "HomeTaskScraperClusterOwner(taskRouting=" + this.taskRouting + ", operationOwner=" + this.operationOwner + ")";
    }
}
