/*
 * Builds, once when the class loads, a table indexed by DiscordPresenceStatus ordinal. It holds
 * case numbers 1 to 5 for Online, Idle, Dnd, Offline and Unknown, and switch code reads it to turn
 * a status into a case label.
 */
package unnamed;

import com.calnovik.discord.DiscordPresenceStatus;

/** Maps each DiscordPresenceStatus to its case number for switch statements. */
public abstract class PresenceStatusOrdinalMap {
    public static final int[] $SwitchMap$com$calnovik$discord$DiscordPresenceStatus;

    static {
        // The table is sized from values(), so any constant not assigned below keeps 0, which
        // matches no case.
        int[] is = new int[DiscordPresenceStatus.values().length];
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0 and the others still fill.
        try {
            is[DiscordPresenceStatus.Online.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscordPresenceStatus.Idle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscordPresenceStatus.Dnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscordPresenceStatus.Offline.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DiscordPresenceStatus.Unknown.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$calnovik$discord$DiscordPresenceStatus = is;
    }
}
