/*
 * Immutable pair of a zoned date-time and its displayed time text, compared by value.
 */
package unnamed;

import java.time.ZonedDateTime;

public final class HomeHudClockState {

    public final ZonedDateTime dateTime;
    public final String timeText;

    public HomeHudClockState(ZonedDateTime paramZonedDateTime, String paramString) {
        dateTime = paramZonedDateTime;
        timeText = paramString;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HomeHudClockState)) {
            return false;
        } else {
            HomeHudClockState otherState = (HomeHudClockState) other;
            // Both of this object's fields are dereferenced, so a null field throws
            // NullPointerException.
            return dateTime.equals(otherState.dateTime) && timeText.equals(otherState.timeText);
        }

    }

    @Override
    public final int hashCode() {
        // Matches equals by mixing both fields' hashes, with the date-time weighted by 31.
        return timeText.hashCode() + dateTime.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "HomeHudClockState(dateTime=" + dateTime + ", timeText=" + timeText + ")";
    }
}
