/*
 * Renders one of two Discord friend-list pieces through the composer passed to h. The
 * five-argument form (mode 1) draws a status column. While connected is true, that column holds a
 * row with an accent-coloured indicator and an authorizing or connecting title, followed by a
 * loading line; otherwise it shows a connect or retry title and a message. The five-argument form
 * (mode 0) draws one friend row: an avatar box with a presence indicator, a column with the name,
 * an optional active badge and presence text, and then friend actions. Each layout node is opened
 * with the same emit sequence and closed by composer.p(true) in reverse order.
 */
package unnamed;

import com.calnovik.R;
import com.calnovik.discord.DiscordFriend;
import com.calnovik.discord.DiscordPresenceStatus;

public final class DiscordFriendPanel implements ls2 {
    /**
     * 1 for the status constructor and 0 for the friend constructor; h branches on it and casts
     * payload and target to match.
     */
    public final int mode;
    public final boolean connected;
    public final boolean retryable;
    /**
     * A String message, possibly null, in mode 1; an ur2 action handed to friendActions in mode 0.
     */
    public final Object payload;
    /**
     * A DiscordConnectionState in mode 1; a DiscordFriend in mode 0.
     */
    public final Object target;
    public final IisuSurfaceContentColors colors;

    /**
     * Mode 1: connected chooses the loading layout, and retryable chooses both the retry label and
     * whether payload is shown.
     */
    public DiscordFriendPanel(boolean connected, IisuSurfaceContentColors colors, boolean retryable, String payload, DiscordConnectionState target) {
        this.mode = 1;
        this.connected = connected;
        this.colors = colors;
        this.retryable = retryable;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Mode 0: connected and retryable are passed through to friendActions unchanged.
     */
    public DiscordFriendPanel(boolean connected, boolean retryable, ur2 payload, DiscordFriend target, IisuSurfaceContentColors colors) {
        this.mode = 0;
        this.connected = connected;
        this.retryable = retryable;
        this.payload = payload;
        this.target = target;
        this.colors = colors;
    }

    @Override
    public final Object h(final Object o, final Object o2, final Object o3) {
        final gq8 unit = gq8.a;
        final rd5 modifier = rd5.b;
        // Mode 1 has no case of its own and is served by default, so any mode other than 0 renders
        // the status column.
        switch (this.mode) {
            default: {
                // Copied to a local because it may be replaced below without touching the field.
                String message = (String) this.payload;
                final DiscordConnectionState connectionState = (DiscordConnectionState) this.target;
                final g20 scope = (g20) o;
                final ky0 composer = (ky0) o2;
                final int changed = (Integer) o3;
                scope.getClass();
                // The composer either runs the body or skips it through X. The first argument is
                // the low bit of changed. The second is false only when bits 0 and 4 of changed
                // are exactly 16: changed 16 gives false, while changed 17 or 0 gives true.
                if (composer.U(changed & 1, (changed & 0x11) != 16)) {
                    // Both padding values are 18, so the column's inset does not depend on which
                    // axis each argument governs.
                    final ud5 padded = zo3.a0(modifier, 18.0F, 18.0F);
                    final ou0 columnPolicy = mu0.a(new io(10.0F, true, new cx0(2)), wj0.w, composer, 6);
                    // Emit sequence for a layout node. First, the key hash from composer.T, the
                    // current locals and the materialized modifier are read before h0. Next, the
                    // node is created with the factory when composer.S is set, or reused through
                    // q0 otherwise. Finally, policy, locals, key hash, apply step and modifier are
                    // set in that order. Every nested node below repeats this order and is closed
                    // by composer.p(true).
                    final int keyHash = Long.hashCode(composer.T);
                    final w26 locals = composer.l();
                    final ud5 materialized = xb7.M(composer, padded);
                    by0.b.getClass();
                    final mz0 nodeFactory = ay0.b;
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    final qg setPolicy = ay0.f;
                    q28.o(composer, setPolicy, columnPolicy);
                    final qg setLocals = ay0.e;
                    q28.o(composer, setLocals, locals);
                    final Integer keyHashValue = keyHash;
                    final qg setKeyHash = ay0.g;
                    q28.m(composer, keyHashValue, setKeyHash);
                    final g5 applyNode = ay0.h;
                    q28.n(composer, applyNode);
                    final qg setModifier = ay0.d;
                    q28.o(composer, setModifier, materialized);
                    // While connected is true, the column shows a row holding the indicator and
                    // the title, then the loading line under that row.
                    if (this.connected) {
                        // Each branch opens a group with its own distinct key and closes it with
                        // p(false) at the branch's end.
                        composer.d0(-1963088976);
                        final k57 rowPolicy = j57.a(new io(12.0F, true, new cx0(2)), wj0.u, composer, 54);
                        final int rowKeyHash = Long.hashCode(composer.T);
                        final w26 rowLocals = composer.l();
                        final ud5 rowMaterialized = xb7.M(composer, modifier);
                        composer.h0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        q28.o(composer, setPolicy, rowPolicy);
                        q28.o(composer, setLocals, rowLocals);
                        // The outer column calls q28.m and q28.n directly at this point; this call
                        // receives the same setKeyHash and applyNode values.
                        ComposeNodeUtil.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyNode);
                        q28.o(composer, setModifier, rowMaterialized);
                        // Indicator sized 18 in the accent colour; it comes before the title
                        // inside the row.
                        of6.a(ys7.k(modifier, 18.0F), this.colors.accent, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                        // Only DiscordConnectionState.Authorizing picks the authorizing text;
                        // every other state, including a null target, shows the connecting text.
                        final String title = r28.j(connectionState == DiscordConnectionState.Authorizing ? R.string.discord_authorizing
                                : R.string.discord_connecting, composer);
                        final xz7 typography = gp8.a;
                        final sc8 titleStyle = ((ep8) composer.j(typography)).h;
                        final ol2 fontWeight = ol2.o;
                        qb8.b(title, null, this.colors.primary, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                        // Closes the row, so the loading line is placed in the column below it.
                        composer.p(true);
                        final String loading = r28.j(R.string.discord_loading_friends, composer);
                        final sc8 bodyStyle = ((ep8) composer.j(typography)).k;
                        qb8.b(loading, null, this.colors.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        composer.p(false);
                    } else {
                        composer.d0(-1961892407);
                        // retryable swaps the connect label for the retry label.
                        final String title = r28.j(this.retryable ? R.string.discord_retry_connect_action
                                : R.string.discord_connect_action, composer);
                        final xz7 typography = gp8.a;
                        final sc8 titleStyle = ((ep8) composer.j(typography)).h;
                        final ol2 fontWeight = ol2.o;
                        qb8.b(title, null, this.colors.primary, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                        // The message is only shown when a retry is offered.
                        if (message == null || !this.retryable) {
                            message = null;
                        }
                        // A null or suppressed message falls back to the connect-to-view-friends
                        // string fetched through groupedString. A shown message instead opens and
                        // at once closes an empty group, keyed differently from the key passed to
                        // groupedString. For example, retryable false with message "Timeout" still
                        // shows the fallback.
                        if (message == null) {
                            message = ComposeUtil.groupedString(composer, 906559978, R.string.discord_connect_to_view_friends, composer, false);
                        } else {
                            composer.d0(906557963);
                            composer.p(false);
                        }
                        final sc8 bodyStyle = ((ep8) composer.j(typography)).k;
                        qb8.b(message, null, this.colors.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        composer.p(false);
                    }
                    // Closes the outer column opened before the connected check.
                    composer.p(true);
                } else {
                    composer.X();
                }
                return unit;
            }
            // Friend row nesting: the row holds the avatar box and then a column, the column holds
            // the name row and the presence text, and friendActions is the row's last child.
            case 0: {
                final ur2 action = (ur2) this.payload;
                final DiscordFriend discordFriend = (DiscordFriend) this.target;
                final g20 boxScope = (g20) o;
                final ky0 composer = (ky0) o2;
                final int changed = (Integer) o3;
                boxScope.getClass();
                if (composer.U(changed & 1, (changed & 0x11) != 16)) {
                    // Padding values 12 and 10 wrap the row; rowSpacing separates its children by
                    // 10, and verticalAlignment is reused for the name row.
                    final ud5 rowModifier = zo3.a0(ys7.e(modifier, 1.0F), 12.0F, 10.0F);
                    final io rowSpacing = new io(10.0F, true, new cx0(2));
                    final gz verticalAlignment = wj0.u;
                    final k57 rowPolicy = j57.a(rowSpacing, verticalAlignment, composer, 54);
                    final int keyHash = Long.hashCode(composer.T);
                    final w26 locals = composer.l();
                    final ud5 materialized = xb7.M(composer, rowModifier);
                    by0.b.getClass();
                    final mz0 nodeFactory = ay0.b;
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    final qg setPolicy = ay0.f;
                    q28.o(composer, setPolicy, rowPolicy);
                    final qg setLocals = ay0.e;
                    q28.o(composer, setLocals, locals);
                    final Integer keyHashValue = keyHash;
                    final qg setKeyHash = ay0.g;
                    q28.m(composer, keyHashValue, setKeyHash);
                    final g5 applyNode = ay0.h;
                    q28.n(composer, applyNode);
                    final qg setModifier = ay0.d;
                    q28.o(composer, setModifier, materialized);
                    // A 42-sized box holds the avatar and the presence indicator; the 42 matches
                    // the size passed to friendAvatar.
                    final ud5 avatarModifier = ys7.k(modifier, 42.0F);
                    final a75 avatarPolicy = c20.d(wj0.o, false);
                    final int avatarKeyHash = Long.hashCode(composer.T);
                    final w26 avatarLocals = composer.l();
                    final ud5 avatarMaterialized = xb7.M(composer, avatarModifier);
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    q28.o(composer, setPolicy, avatarPolicy);
                    q28.o(composer, setLocals, avatarLocals);
                    ComposeNodeUtil.applyKeyHash(avatarKeyHash, composer, setKeyHash, composer, applyNode);
                    q28.o(composer, setModifier, avatarMaterialized);
                    final String avatarUrl = discordFriend.getAvatarUrl();
                    final String displayName = discordFriend.getDisplayName();
                    // The display name is preferred and a null one falls back to the username:
                    // with display name null and username "user1", "user1" is passed.
                    ColorUtils2.friendAvatar(avatarUrl, displayName == null ? discordFriend.getUsername() : displayName, 42.0F, composer, 384);
                    final DiscordPresenceStatus status = discordFriend.getStatus();
                    final hz statusAlignment = wj0.s;
                    // The indicator is positioned inside the avatar box by statusAlignment through
                    // h20.a.
                    ColorUtils2.presenceIndicator(status, h20.a.a(modifier, statusAlignment), composer, 0);
                    // Closes the avatar box, so the column that follows is its sibling in the row.
                    composer.p(true);
                    // Inlined weight validation.
                    if (!(1.0F > 0.0)) {
                        tb4.a("invalid weight; must be greater than zero");
                    }
                    // With the constant weight 1.0 the check above never fires, and the
                    // Float.MAX_VALUE cap keeps 1.0; both only act as guards if the weight value
                    // changes.
                    final cr4 columnWeight = new cr4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    // Column spaced 2 that holds the name row and the presence text; its modifier
                    // is columnWeight rather than a padded one.
                    final ou0 columnPolicy = mu0.a(new io(2.0F, true, new cx0(2)), wj0.w, composer, 6);
                    final int columnKeyHash = Long.hashCode(composer.T);
                    final w26 columnLocals = composer.l();
                    final ud5 columnMaterialized = xb7.M(composer, columnWeight);
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    q28.o(composer, setPolicy, columnPolicy);
                    q28.o(composer, setLocals, columnLocals);
                    ComposeNodeUtil.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, applyNode);
                    q28.o(composer, setModifier, columnMaterialized);
                    // Name row spaced 6 with the same vertical alignment as the outer row, so the
                    // badge sits beside the name.
                    final k57 nameRowPolicy = j57.a(new io(6.0F, true, new cx0(2)), verticalAlignment, composer, 54);
                    final int nameRowKeyHash = Long.hashCode(composer.T);
                    final w26 nameRowLocals = composer.l();
                    final ud5 nameRowMaterialized = xb7.M(composer, modifier);
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    q28.o(composer, setPolicy, nameRowPolicy);
                    q28.o(composer, setLocals, nameRowLocals);
                    ComposeNodeUtil.applyKeyHash(nameRowKeyHash, composer, setKeyHash, composer, applyNode);
                    q28.o(composer, setModifier, nameRowMaterialized);
                    final float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        tb4.a("invalid weight; must be greater than zero");
                    }
                    // The same guarded weight, applied to the name text that shares the row with
                    // the optional badge.
                    final cr4 nameWeight = new cr4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    final String displayName2 = discordFriend.getDisplayName();
                    final String name = displayName2 == null ? discordFriend.getUsername() : displayName2;
                    final xz7 typography = gp8.a;
                    final sc8 nameStyle = ((ep8) composer.j(typography)).j;
                    final ol2 fontWeight = ol2.o;
                    qb8.b(name, nameWeight, this.colors.primary, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 1572864, 24960, 110520);
                    // The badge is drawn only when isIiSuActive is true; otherwise an empty group
                    // with a different key is opened and closed.
                    if (discordFriend.isIiSuActive()) {
                        composer.d0(1732005291);
                        ColorUtils2.activeBadge(0, composer);
                        composer.p(false);
                    } else {
                        composer.d0(1732061990);
                        composer.p(false);
                    }
                    // Closes the name row; the presence line follows it inside the column.
                    composer.p(true);
                    // Presence text comes from presenceText and is drawn in the secondary colour
                    // with style l.
                    final String presence = ColorUtils2.presenceText(discordFriend, composer);
                    final sc8 presenceStyle = ((ep8) composer.j(typography)).l;
                    qb8.b(presence, null, this.colors.secondary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, presenceStyle, composer, 0, 24960, 110586);
                    // Closes the column, so friendActions lands in the outer row after it.
                    composer.p(true);
                    ColorUtils2.friendActions(this.connected, this.retryable, action, composer, 0);
                    // Closes the outer row, balancing the first h0 in this branch.
                    composer.p(true);
                } else {
                    composer.X();
                }
                return unit;
            }
        }
    }
}
