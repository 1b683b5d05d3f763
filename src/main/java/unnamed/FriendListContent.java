/*
 * Composable content with two behaviors selected by mode. Mode 0 fills a box with either an
 * empty-list message or a flow row of friends. Any other mode emits one hide-user row per friend
 * inside that flow row. Mode 0 builds a mode-1 instance of this class with the same state, enabled
 * flag and query, so both levels read one DiscordHideUsersState. Every call returns Unit.INSTANCE.
 */
package unnamed;

import com.calnovik.R;
import com.calnovik.discord.DiscordFriend;

import java.util.List;

public final class FriendListContent implements ComposableFunction3 {
    /**
     * Zero selects the box content; every other value selects the per-friend rows.
     */
    public final int mode;
    public final DiscordHideUsersState state;
    public final boolean enabled;
    public final String query;

    public FriendListContent(DiscordHideUsersState state, boolean enabled, String query, int mode) {
        this.mode = mode;
        this.state = state;
        this.enabled = enabled;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                boxScope.getClass();
                // The second argument is false only when bit 16 is set and bit 1 is clear, for
                // example 16 gives false and 17 gives true; when shouldExecute declines, the group
                // is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // An empty friend list shows only a muted text message, padded by 16 and 14,
                    // in the theme's bodyMedium style.
                    if (this.state.friends.isEmpty()) {
                        // Each branch opens its own replace group with a distinct key and closes
                        // it before break, so the empty and filled layouts stay separate groups.
                        composer.startReplaceGroup(1274670743);
                        UiModifier modifier = BatteryFullIconHolder.paddingSymmetric(ModifierCompanion.INSTANCE, 16.0f, 14.0f);
                        String string = StringResolver.stringResource(R.string.settings_discord_hide_users_empty, composer);
                        TextStyle textStyle = ((Typography) composer.consume(TypographyKeyKt.LocalTypography)).bodyMedium;
                        TextBasic.text(string, modifier, ((AppColors) composer.consume(AppColorsHolder.LocalAppColors)).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                        composer.endGroup(false);
                        break;
                    } else {
                        composer.startReplaceGroup(1275011681);
                        DiscordHideUsersState hideUsersState = this.state;
                        boolean z = this.enabled;
                        String str = this.query;
                        // Both spacings are 8 units, and the row content is a new mode-1 instance,
                        // so the default branch below renders each friend.
                        ComposedModifier.flowRow(BatteryFullIconHolder.padding(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 10.0f), new RoundedSpec(8.0f, true, new SpacerSpec(2)), new RoundedSpec(8.0f, true, new SpacerSpec(2)), null, 0, 0, IconLibrary.rememberComposableLambda(-487694039, new FriendListContent(hideUsersState, z, str, 1), composer), composer, 1573302, 56);
                        composer.endGroup(false);
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                FlowContentScope flowScope = (FlowContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                flowScope.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    for (DiscordFriend discordFriend : (List<DiscordFriend>) this.state.friends) {
                        // True when this friend's id is in the state's hidden set.
                        boolean contains = this.state.hiddenIds.contains(discordFriend.getId());
                        boolean z2 = true;
                        // z2 stays true only when the content is enabled and the query equals this
                        // friend's row key; either condition failing clears it.
                        if (!this.enabled || !ObjectEquality.areEqual(this.query, this.state.rowKey(discordFriend.getId()))) {
                            z2 = false;
                        }
                        // The non-short-circuit | makes both change checks run on every pass,
                        // keeping the composer's bookkeeping consistent.
                        boolean changed = composer2.changedInstance(this.state) | composer2.changed(discordFriend);
                        Object remembered = composer2.rememberedValue();
                        // The callback is rebuilt only when the state instance or this friend
                        // changed, or nothing was remembered yet, so unchanged rows reuse the same
                        // object.
                        if (changed || remembered == ComposerDefaults.EMPTY) {
                            // The new callback is built from the shared state and this friend.
                            remembered = new BackgroundTask(20, this.state, discordFriend);
                            composer2.updateRememberedValue(remembered);
                        }
                        FilterMatcher.hideUserRow(discordFriend, contains, z2, (ActionCallback) remembered, composer2, 0);
                    }
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
