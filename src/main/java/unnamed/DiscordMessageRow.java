/*
 * Renders one row of a message list. It first uses the incoming change flags to decide whether the
 * row can be skipped, then loads the message at the row's position and works out selection,
 * whether the current user wrote it, a name and a formatted time. It caches two actions for the
 * row and hands everything to ColorUtils2.renderMessage.
 */
package unnamed;

import com.calnovik.discord.DiscordMessage;
import com.calnovik.discord.DiscordUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class DiscordMessageRow implements ItemRenderer2 {
    public final List messages;
    public final MessageRowState rowState;
    public final MessageListState listState;
    /**
     * One SimpleDateFormat serves every row and is not thread-safe, so rendering must stay on one
     * thread.
     */
    public final SimpleDateFormat timeFormat;

    public DiscordMessageRow(List messages, MessageRowState rowState, MessageListState listState, SimpleDateFormat simpleDateFormat) {
        this.messages = messages;
        this.rowState = rowState;
        this.listState = listState;
        this.timeFormat = simpleDateFormat;
    }

    @Override // unnamed.ItemRenderer2
    public final Object renderItem(Object object, Object index, Object object2, Object object3) {
        ListItem item = (ListItem) object;
        int position = ((Number) index).intValue();
        Composer composer = (Composer) object2;
        int flags = ((Number) object3).intValue();

        int dirty = flags;
        // The composer decides only when the caller left mask 6 clear, giving 4 if the item
        // changed and 2 otherwise.
        if ((flags & 6) == 0) {
            dirty |= (composer.changed(item) ? 4 : 2) | dirty;
        }
        int dirty2 = dirty;
        // Same rule for the position in mask 48: 32 if it changed, 16 otherwise.
        if ((dirty & 48) == 0) {
            dirty2 |= (composer.changed(position) ? 32 : 16) | dirty2;
        }
        // Example: flags 0, item changed and position unchanged give dirty2 = 4 | 16 = 20; 20 &
        // 147 is 16, not 146, so the second argument is true.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 147) != 146)) {
            // position must be a valid index into messages, or get throws.
            DiscordMessage message = (DiscordMessage) this.messages.get(position);
            composer.startGroup(-952528951);
            boolean z = this.rowState.tab == ChatTab.ChatMessages && position == this.rowState.selectedIndex;
            String authorId = message.getAuthorId();
            DiscordUser discordUser = this.rowState.uiState.currentUser;
            DiscordUser discordUser2 = this.rowState.uiState.currentUser;
            boolean isOwnMessage = Intrinsics.areEqual(authorId, discordUser != null ? discordUser.getId() : null);
            // Prefers the display name and falls back to the username; both stay null when there
            // is no current user.
            String displayName = discordUser2 != null ? discordUser2.getDisplayName() : null;
            if (displayName == null) {
                displayName = discordUser2 != null ? discordUser2.getUsername() : null;
            }
            String time = null;
            // With no timestamp the time stays null.
            Number timestampMs = message.getTimestampMs();
            if (timestampMs != null) {
                Object formatted;
                try {
                    formatted = this.timeFormat.format(new Date(timestampMs.longValue()));
                } catch (Throwable e) {
                    formatted = new ResultFailure(e);
                }
                // a failed format leaves the time empty
                if (!(formatted instanceof ResultFailure)) {
                    time = (String) formatted;
                }
            }

            boolean z2 = Intrinsics.areEqual(message.getId(), this.rowState.selectedMessageId);
            MessageListState messageListState = this.listState;
            // Position bits 32 give 32 ^ 48 = 16, so invalid comes from the == 32 test; bits 16
            // give 32, so only a change of the list state rebuilds the action.
            int indexFlags = (dirty2 & 112) ^ 48;
            boolean invalid = composer.changed(messageListState) | (indexFlags > 32 && composer.changed(position) || (dirty2 & 48) == 32);
            // Both actions are cached one after the other in this group, so the two lookups must
            // keep this order to stay paired with their own stored values.
            Object next = composer.rememberedValue();
            if (invalid || next == ComposeMarkers.empty) {
                next = new MessageIndexAction(messageListState, position);
                composer.updateRememberedValue(next);
            }
            Action action = (Action) next;
            // The item action is also rebuilt when a different message instance arrives at this
            // position.
            boolean invalid2 = composer.changed(messageListState) | (indexFlags > 32 && composer.changed(position) || (dirty2 & 48) == 32) | composer.changedInstance(message);
            Object next2 = composer.rememberedValue();
            if (invalid2 || next2 == ComposeMarkers.empty) {
                next2 = new MessageItemAction(messageListState, position, message, 0);
                composer.updateRememberedValue(next2);
            }
            ColorUtils2.renderMessage(message, z, isOwnMessage, displayName, time, z2, action, (Action) next2, composer, 0);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
