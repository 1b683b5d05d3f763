/*
 * Serves as a two-argument callback that drives the Discord manager of a DisplayState: variant 0
 * trims a text and launches a FetchRequest for it, and any other variant either records why
 * presence cannot be updated or launches an AnimationLoopBlock. Both paths do nothing unless the
 * manager's nativeReady flag is set.
 */
package unnamed;

import com.calnovik.discord.Display;

public final class DiscordStateUpdater implements Invokable {
    // Selects which of the two callback bodies invoke runs.
    public final int variant;
    public final DisplayState owner;

    public DiscordStateUpdater(DisplayState displayState, int i) {
        this.variant = i;
        this.owner = displayState;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        DisplayState displayState = this.owner;
        switch (i) {
            case 0:
                String appId = (String) obj;
                String text = (String) obj2;
                // Variant 0 requires both strings to be non-null, while the default branch does no
                // such checks.
                appId.getClass();
                text.getClass();
                Display discordManager = displayState.discordManager;
                discordManager.getClass();
                if (discordManager.nativeReady) {
                    String packageName = StringUtils2.trim(text).toString();
                    // Only non-blank text is sent, so "  " is dropped after trimming without a
                    // request; FetchRequest gets the trimmed value, not the raw text.
                    if (!StringUtils2.isBlank(packageName)) {
                        CoroutineLauncher.launch(discordManager.scope, null, null, new FetchRequest(discordManager, appId, packageName, null, 8), 3);
                    }
                }
                return unit;
            default:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                Display discordManager2 = displayState.discordManager;
                MutableStateFlow mutableStateFlow = discordManager2.state;
                if (discordManager2.nativeReady) {
                    DiscordUiState discordUiState = (DiscordUiState) mutableStateFlow.getValue();
                    SettingsFlags settingsFlags = discordUiState.integration;
                    // Checks run in order: a disabled integration takes precedence over disabled
                    // Rich Presence, and work is launched only when both are enabled.
                    if (!settingsFlags.isEnabled) {
                        while (true) {
                            Object value = mutableStateFlow.getValue();
                            Object obj3 = value;
                            DiscordUiState discordUiState2 = (DiscordUiState) obj3;
                            // The compareAndSet loop rereads the state and retries if another
                            // writer changed it between read and write, so a concurrent update is
                            // not overwritten by a stale copy.
                            if (mutableStateFlow.compareAndSet(value, DiscordUiState.copy(discordUiState2, null, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, "Discord integration is disabled.", 1073741823))) {
                                break;
                            }
                        }
                    } else if (!settingsFlags.isRichPresenceEnabled) {
                        while (true) {
                            Object value2 = mutableStateFlow.getValue();
                            Object obj4 = value2;
                            DiscordUiState discordUiState3 = (DiscordUiState) obj4;
                            if (mutableStateFlow.compareAndSet(value2, DiscordUiState.copy(discordUiState3, null, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, "Rich Presence is disabled in Discord Integration settings.", 1073741823))) {
                                break;
                            }
                        }
                    } else {
                        CoroutineLauncher.launch(discordManager2.scope, null, null, new AnimationLoopBlock(discordManager2, str2, str3, null, 14), 3);
                    }
                }
                return unit;
        }
    }
}
