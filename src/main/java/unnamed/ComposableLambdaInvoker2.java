/*
 * Runs one of several eight-argument bodies, chosen by the lambdaIndex fixed at construction, and
 * every path returns gq8.a. In case 0 the six inputs are checked against the composer and the
 * results are packed into bit slots of an int. That int then decides whether MenuRow is called
 * with rearranged flags or the composer's X is called instead.
 */
package unnamed;

import java.util.List;

public final class ComposableLambdaInvoker2 implements qs2 {
    public final int lambdaIndex;

    public ComposableLambdaInvoker2(int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
    }

    @Override
    public final Object o(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        switch (lambdaIndex) {
            case 0: {
                ud5 modifier = (ud5) p1;
                String text = (String) p2;
                boolean isFull = (boolean) p3;
                ContextMenuColors menuColors = (ContextMenuColors) p4;
                ComposableFunction3 content = (ComposableFunction3) p5;
                ActionCallback onLongClick = (ActionCallback) p6;
                ky0 composer = (ky0) p7;
                int flags = (int) p8;
                // Each input owns a slot in flags. When its low two bits are zero, the composer is
                // asked about that input, and the upper or lower bit of the slot is set from the
                // answer, for example 4 or 2 for modifier. Slots already set in flags are kept
                // unchanged.
                int v = (flags & 6) == 0 ? (composer.f(modifier) ? 4 : 2) | flags : flags;
                if ((flags & 0x30) == 0) v |= composer.f(text) ? 32 : 16;
                if ((flags & 0x180) == 0) v |= composer.g(isFull) ? 256 : 128;
                if ((flags & 0xC00) == 0) v |= composer.f(menuColors) ? 2048 : 1024;
                if ((flags & 0x6000) == 0) v |= composer.h(content) ? 16384 : 8192;
                if ((flags & 0x30000) == 0) v |= composer.h(onLongClick) ? 131072 : 65536;
                // The mask 0x92493 keeps bit 0, the lower bit of each of the six slots and bit 19.
                // The test is false only when bit 0 is clear and all seven of those other bits are
                // set.
                if (composer.U(v & 1, (v & 0x92493) != 599186)) {
                    // Bits are remapped into MenuRow's argument order: modifier's bits 1-3 move to
                    // bits 10-12, text, isFull and menuColors shift down three bits into bits 1-9,
                    // and the content and onLongClick bits 13-18 stay in place.
                    MenuRowKt.MenuRow(text, isFull, menuColors, modifier, content, onLongClick, composer,
                            v << 9 & 7168 | (v >> 3) & 1022 | v & 57344 | v & 458752);
                } else {
                    composer.X();
                }
                break;
            }
            case 1: {
                String tag = (String) p1;
                int selected = (int) p2;
                int outOfLimitRetries = (int) p3;
                List esConfig = (List) p4;
                DisplayOption fov = (DisplayOption) p5;
                Boolean multiPath = (Boolean) p6;
                Boolean nestingEnabled = (Boolean) p7;
                boolean suspendable = (boolean) p8;
                break;
            }
            case 2: {
                String name = (String) p1;
                int selectionLimit = (int) p2;
                int playSelectionLimit = (int) p3;
                boolean isAccessControlRequestInProgress = (boolean) p4;
                boolean isRestrictGroup = (boolean) p5;
                Float currMaxSelection = (Float) p6;
                Float maxCapacity = (Float) p7;
                Boolean prevMaxSelection = (Boolean) p8;
                break;
            }
            default: {
                String type = (String) p1;
                List bits = (List) p2;
                String name = (String) p3;
                boolean noMatch = (boolean) p4;
                boolean hasLength = (boolean) p5;
                EntryKind flags = (EntryKind) p6;
                MatchListMode rules = (MatchListMode) p7;
                MatchListOptions options = (MatchListOptions) p8;
            }
        }
        return gq8.a;
    }
}
