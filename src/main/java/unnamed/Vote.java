/*
 * Value pair of a display id and an idle flag, with field equality, hashing and toString.
 */
package unnamed;

public final class Vote {

    public final int displayId;
    public final boolean idle;

    public Vote(int displayId, boolean idle) {
        this.displayId = displayId;
        this.idle = idle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vote)) return false;
        Vote vote = (Vote) o;
        if (displayId != vote.displayId) return false;
        if (idle != vote.idle) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself, and Boolean.hashCode gives 1231 for true and
        // 1237 for false. So display 2 with idle true gives 2 * 31 + 1231 = 1293.
        int result = Integer.hashCode(displayId);
        result = result * 31 + Boolean.hashCode(idle);
        return result;
    }

    @Override
    public String toString() {
        return "Vote(displayId=" + displayId + ", idle=" + idle + ")";
    }
}
