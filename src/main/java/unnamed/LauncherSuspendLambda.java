/*
 * Two-way suspend block over a DiscordManager, chosen by caseId. invoke casts its arguments, has
 * create build a fresh instance on the given continuation with the same manager and case, runs
 * invokeSuspend on it with the unit value, and returns unit. Case 0 resets part of the manager's
 * UI state and then syncs the selected channel. Any other case refreshes guilds, DM channels and
 * lobbies.
 */
package unnamed;

import com.calnovik.discord.DiscordManager;

public final class LauncherSuspendLambda extends CountedNode implements Invokable {
    public final int caseId;
    public final DiscordManager launcher;

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        // The value argument is not stored, and the new instance keeps only the manager and the
        // case; any id other than 0 comes back as 1.
        switch (this.caseId) {
            case 0:
                return new LauncherSuspendLambda(this.launcher, continuation, 0);
            default:
                return new LauncherSuspendLambda(this.launcher, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.caseId) {
            case 0: {
                LaunchScope coroutineScope = (LaunchScope) value;
                Continuation2 continuation2 = (Continuation2) continuation;
                ((LauncherSuspendLambda) create(continuation2, coroutineScope)).invokeSuspend(unit);
                break;
            }
            default: {
                LaunchScope coroutineScope = (LaunchScope) value;
                Continuation2 continuation2 = (Continuation2) continuation;
                ((LauncherSuspendLambda) create(continuation2, coroutineScope)).invokeSuspend(unit);
                break;
            }
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.caseId) {
            case 0: {
                ResultHelper.throwOnFailure(result);
                // Each retry rebuilds the copy from the value just read, so a change stored
                // between the read and compareAndSet is kept rather than overwritten. The copy
                // sets the panel state to DiscordPanelState.INITIAL.
                StateCell state = this.launcher.state;
                Object current;
                // Retry until the copied state is stored without a concurrent change in between.
                while (!state.compareAndSet(current = state.getValue(),
                        DiscordUiState.copy((DiscordUiState) current, null, null, false, false, false, false, false, false, false, false, null,
                        null, null, null, null, null, null, DiscordPanelState.INITIAL, null, null, false, false, false, null, null,
                        null, null, null, 2144336895))) {
                }
                // Runs only after the loop exits, once the copy has been stored.
                this.launcher.syncSelectedChannel();
                return unit;
            }
            default:
                ResultHelper.throwOnFailure(result);
                // The three refreshes run in this order, and each one gets false as its flag.
                DiscordManager.refreshGuilds(this.launcher, false);
                this.launcher.refreshDmChannels(false);
                DiscordManager.refreshLobbies(this.launcher, false);
                return unit;
        }
    }

    public LauncherSuspendLambda(DiscordManager discordManager, Continuation2 completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.launcher = discordManager;
    }
}
