/*
 * Suspension frame for DiscordManager.pollNativeSnapshot: invokeSuspend stores the resumed value
 * in result, marks label and calls that method again with the manager and this frame.
 */
package unnamed;

import com.calnovik.discord.DiscordManager;

public final class AccountContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final DiscordManager manager;
    public boolean savedFlag;
    public long firstLong;
    public long secondLong;
    public long thirdLong;
    public Object savedObject;

    public AccountContinuation(DiscordManager discordManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.manager = discordManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; its lower bits are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return DiscordManager.pollNativeSnapshot(this.manager, this);
    }
}
