/*
 * Three-argument composable body with two behaviours picked by variant. Variant 0 provides TRUE
 * for LayoutItemListKt.defaultRenderer around a remembered ItemFactory built from itemsState and
 * content. Every other variant draws itemsState.items one by one through content, with a divider
 * between neighbours. Both branches first pass the flags from the third argument to composer.U,
 * and call skipToGroupEnd instead when it returns false.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ItemListRenderer implements ComposableFunction3 {
    public final int variant;
    public final ContextMenuDisplayGroup itemsState;
    public final ComposableLambda composer;

    public ItemListRenderer(ContextMenuDisplayGroup itemsState, ComposableLambda composer, int variant) {
        this.variant = variant;
        this.itemsState = itemsState;
        this.composer = composer;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        ComposableLambda content = this.composer;
        ContextMenuDisplayGroup itemsState = this.itemsState;
        ComposerScope scope = (ComposerScope) o;
        Composer composer = (Composer) o1;
        int intValue = (Integer) o2;
        switch (variant) {
            case 0:
                {
                    scope.getClass();
                    // The second argument is false only when bit 4 of the flags is set and bit 0
                    // is clear: 16 gives false, while 17 and 0 give true. z is always false, so
                    // this is the same test as in the default branch.
                    if (composer.U(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                        ListUtils.provideLocal(LayoutItemListKt.defaultRenderer.provides(Boolean.TRUE), ComposeHelpersKt.rememberLambda(271173823, new ItemFactory(9, itemsState, content), composer), composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    scope.getClass();
                    if (composer.U(intValue & 1, (intValue & 0x11) != 16)) {
                        List items = itemsState.items;
                        Iterator iterator = items.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int next = index + 1;
                            // index turns negative only after wrapping past Integer.MAX_VALUE, and
                            // then an overflow error is raised before content is called.
                            if (index < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            // The boolean tells content whether a divider follows. With three
                            // items, indices 0 and 1 get true and index 2 gets false.
                            content.n((KeyedItem) item, index < items.size() - 1, composer, 384);
                            // A divider follows every item except the last
                            if (index < items.size() - 1) {
                                // The two branches pass different integer keys to composer.d0, and
                                // both are followed by the same composer.p(false) call after the
                                // if.
                                composer.d0(-1941681084);
                                DividerKt.divider(null, composer, 0);
                            } else {
                                composer.d0(-62552238);
                            }
                            composer.p(false);
                            index = next;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
