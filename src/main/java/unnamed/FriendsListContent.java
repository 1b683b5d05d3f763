/*
 * Renders a list of DiscordFriend entries as either an eager column or a lazy list. It estimates
 * the content height as 82 per friend plus 10 between neighbours and passes that with scope.d() to
 * gy1.b. On a result of zero or less, every friend is emitted directly in a column with 10
 * spacing, each as a grid cell or a row. Otherwise em2.f receives lazyListState and a
 * FriendsListLambda that builds the items. Callbacks are kept in composer slots and rebuilt only
 * when one of their inputs reports a change.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.Iterator;
import java.util.List;

public final class FriendsListContent implements ls2 {
    public final List friends;
    public final eu4 lazyListState;
    public final boolean isGrid;
    public final int columnCount;
    public final boolean highlightSelected;
    public final int selectedIndex;
    public final wr2 onFriendClick;
    public final wr2 onFriendLongPress;
    public final wr2 onFriendAction;

    public FriendsListContent(List list, eu4 lazyListState, boolean z, int i, boolean z2, int i2, wr2 function1, wr2 function12, wr2 function13) {
        this.friends = list;
        this.lazyListState = lazyListState;
        this.isGrid = z;
        this.columnCount = i;
        this.highlightSelected = z2;
        this.selectedIndex = i2;
        this.onFriendClick = function1;
        this.onFriendLongPress = function12;
        this.onFriendAction = function13;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        int i;
        j20 scope = (j20) obj;
        ky0 composer = (ky0) obj2;
        int intValue = ((Number) obj3).intValue();
        scope.getClass();
        // When the 6 bits of the incoming flags are clear, scope is checked through composer.f and
        // 4 or 2 is ORed in.
        if ((intValue & 6) == 0) {
            i = intValue | (composer.f(scope) ? 4 : 2);
        } else {
            i = intValue;
        }
        // composer.U receives bit 1 and whether (i & 19) differs from 18, where 18 means bits 16
        // and 2 are set and bit 1 is clear; a false answer goes to composer.X.
        if (composer.U(i & 1, (i & 19) != 18)) {
            z47 itemSize = FriendsDefaults.itemSize;
            List list = this.friends;
            // Total height of all rows: 82 per friend plus 10 between neighbours
            float f = 82.0F * list.size();
            // For an empty list lastIndex is -1 and is clamped to 0, so the estimate is 0; for 5
            // friends it is 410 + 40 = 450.
            int lastIndex = list.size() - 1;
            int compare = gy1.b(f + (lastIndex < 0 ? 0 : lastIndex) * 10, scope.d());
            rd5 modifier = rd5.b;
            boolean z = this.isGrid;
            int i4 = this.columnCount;
            boolean z2 = this.highlightSelected;
            int i5 = this.selectedIndex;
            wr2 function1 = this.onFriendClick;
            wr2 function12 = this.onFriendLongPress;
            wr2 function13 = this.onFriendAction;
            fj7 empty = ey0.a;
            // Eager branch: lazyListState is not used here.
            if (compare <= 0) {
                composer.d0(1802338737);
                ud5 fillWidth = ys7.e(modifier, 1.0F);
                fz alignment = wj0.x;
                k57 measurePolicy = j57.a(new io(10.0F, true, new eo(alignment, 0)), wj0.t, composer, 6);
                int hashCode = Long.hashCode(composer.T);
                w26 l = composer.l();
                ud5 M = xb7.M(composer, fillWidth);
                by0.b.getClass();
                mz0 factory = ay0.b;
                composer.h0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.q0();
                }
                q28.o(composer, ay0.f, measurePolicy);
                q28.o(composer, ay0.e, l);
                q28.m(composer, hashCode, ay0.g);
                q28.n(composer, ay0.h);
                q28.o(composer, ay0.d, M);
                composer.d0(393618605);
                Iterator it = list.iterator();
                int i6 = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i7 = i6 + 1;
                    if (i6 < 0) {
                        u39.b0();
                        throw null;
                    }
                    DiscordFriend discordFriend = (DiscordFriend) next;
                    // Grid mode wraps the row in ColorUtils2.GridCell with columnCount and the
                    // index; list mode builds the row directly.
                    if (z) {
                        composer.d0(-1221011279);
                        ColorUtils2.GridCell(i4, i6, FriendsDefaults.gridCellSpec, null, wa5.P(-655781417, new FriendItemRow(discordFriend, z2, i6, i5, function1, function12, function13), composer), composer, 24960);
                        composer.p(false);
                    } else {
                        composer.d0(-1219794312);
                        // A row is highlighted only when highlightSelected is on and its index
                        // equals selectedIndex, so a selectedIndex outside the list highlights
                        // nothing.
                        boolean z3 = z2 && i6 == i5;
                        // The stored callback is reused unless a check on onFriendClick, the
                        // index, onFriendLongPress or the friend returns true, or the stored value
                        // is ey0.a.
                        boolean z4 = composer.f(function1) | composer.d(i6) | composer.f(function12) | composer.f(discordFriend);
                        Object R = composer.R();
                        if (z4 || R == empty) {
                            R = new FriendItemAction(function1, i6, function12, discordFriend, 0);
                            composer.n0(R);
                        }
                        ur2 onClick = (ur2) R;
                        boolean z5 = composer.f(function1) | composer.d(i6) | composer.f(function13) | composer.f(discordFriend);
                        Object R2 = composer.R();
                        if (z5 || R2 == empty) {
                            // This callback pairs onFriendClick with onFriendAction and variant 1,
                            // where the first one used onFriendLongPress and variant 0.
                            R2 = new FriendItemAction(function1, i6, function13, discordFriend, 1);
                            composer.n0(R2);
                        }
                        ColorUtils2.FriendRow(discordFriend, z3, onClick, (ur2) R2, composer, 0);
                        composer.p(false);
                    }
                    i6 = i7;
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            } else {
                composer.d0(1804678183);
                ud5 fillWidth2 = ys7.e(modifier, 1.0F);
                io spacing = new io(10.0F, true, new cx0(2));
                // Every value captured by FriendsListLambda is checked here; if any check returns
                // true or the slot holds ey0.a, a new builder is stored.
                boolean h2 = composer.h(list) | composer.g(z) | composer.d(i4) | composer.g(z2) | composer.d(i5) | composer.f(function1) | composer.f(function12) | composer.f(function13);
                Object R3 = composer.R();
                if (h2 || R3 == empty) {
                    FriendsListLambda friendsListLambda = new FriendsListLambda(list, z, i4, z2, i5, function1, function12, function13);
                    composer.n0(friendsListLambda);
                    R3 = friendsListLambda;
                }
                em2.f(fillWidth2, this.lazyListState, null, spacing, null, null, false, null, (wr2) R3, composer, 24582, 492);
                composer.p(false);
            }
        } else {
            composer.X();
        }
        return gq8.a;
    }
}
