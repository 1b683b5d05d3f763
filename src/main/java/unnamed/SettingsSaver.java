/*
 * Suspendable two-argument task that selects a settings key on a manager and refreshes its
 * messages. invoke makes a fresh copy through create and runs its body at once. In mode 0 the body
 * first rewrites the manager's UI state for the key and then syncs and refreshes. Any other mode
 * only refreshes.
 */
package unnamed;

import com.calnovik.discord.DiscordManager;

import java.util.List;

public final class SettingsSaver extends CountedNode implements Invokable {
    /**
     * 0 runs the state rewrite and sync before the refresh; any other value only refreshes.
     */
    public final int mode;
    public final DiscordManager activity;
    public final String settingsKey;

    public SettingsSaver(DiscordManager activity, String settingsKey, Continuation2 completion, int mode) {
        // Passes an arity of 2 to CountedNode, matching the two arguments invoke takes.
        super(2, completion);
        this.mode = mode;
        this.activity = activity;
        this.settingsKey = settingsKey;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int mode = this.mode;
        gq8 unit = gq8.a;
        nb1 scope = (nb1) o;
        Continuation2 continuation = (Continuation2) o2;
        // Both branches do the same thing: the copy made by create keeps the mode, so the
        // difference is handled in invokeSuspend.
        switch (mode) {
            case 0: {
                 ((SettingsSaver) create(continuation, scope)).invokeSuspend(unit);
                 return unit;
            }
            default: {
                 ((SettingsSaver) create(continuation, scope)).invokeSuspend(unit);
                 return unit;
            }
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        int mode = this.mode;
        String str = this.settingsKey;
        switch (mode) {
            case 0: {
               return  new SettingsSaver(this.activity, str, continuation, 0);
            }
            default:
               return  new SettingsSaver(this.activity, str, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        gq8 unit = gq8.a;
        String settingsKey = this.settingsKey;
        DiscordManager activity = this.activity;
        switch (mode) {
            case 0: {
                kl2.R(result);
                hz7 stateFlow = activity.state;
                Object oldValue;
                DiscordUiState newState;
                // The new state is built from a fresh read on each pass, and the loop repeats
                // until stateFlow.i accepts the old and new pair, so a change made between read
                // and write is not overwritten.
                do {
                    oldValue = stateFlow.getValue();
                    DiscordUiState state = (DiscordUiState) oldValue;
                    String selectedChannelId = state.activeLobbyId;
                    String key = this.settingsKey;
                    // When ye4.p(activeLobbyId, key) holds, the lobby id, members, voice
                    // participant ids and both loading flags are kept; otherwise they become null,
                    // v62.i and false.
                    String str = ye4.p(selectedChannelId, key) ? selectedChannelId : null;
                    List members = ye4.p(selectedChannelId, key) ? state.activeLobbyMembers : v62.i;
                    List list = ye4.p(selectedChannelId, key) ? state.activeLobbyVoiceParticipantIds : v62.i;
                    boolean z = ye4.p(selectedChannelId, key) && state.isLoadingLobbyMembers;
                    boolean z2 = ye4.p(selectedChannelId, key) && state.isJoiningLobbyVoice;
                    // Besides those values, the copy writes the key and v62.i into their slots,
                    // and the final integer tells DiscordUiState.copy which arguments to apply.
                    newState = DiscordUiState.copy(state, null, null, false, false, false, false, false, true, false, false, null, null, null, null, null, null, null, v62.i, key, null, false, z, z2, null, str, members, list, null, 1154481151);
                } while (!stateFlow.i(oldValue, newState));
                // Runs only after the loop has stored the new state.
                activity.syncSelectedChannel();
                activity.refreshMessages(settingsKey, true);
                return unit;
            }
            default: {
                kl2.R(result);
                // Mode 1 skips the state rewrite and sync and only refreshes for the key.
                activity.refreshMessages(settingsKey, true);
                return unit;
            }
        }
    }
}
