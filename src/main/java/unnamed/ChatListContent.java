/*
 * Renders one row of a list, chosen by kind: kind 0 draws a notification taken from items, and
 * every other kind draws a list entry that is either a single notification row or a header with
 * its own items. Each call decodes the change flags and skips the body when the composer reports
 * nothing changed. Otherwise it opens a replaceable group, remembers a click action built from
 * onClick and the row index, and hands the row, its selected state and the scope's key to
 * ListItemRenderer. A row is selected only when mode is History.
 */
package unnamed;

import java.util.List;

public final class ChatListContent implements ItemRenderer2 {
    /**
     * Picks the branch in renderItem; only 0 is singled out, and every other value takes the
     * default branch.
     */
    public final int kind;
    public final List items;
    public final FocusSourceType mode;
    public final int selectedIndex;
    public final UnaryCallback onClick;

    public ChatListContent(List items, FocusSourceType mode, int selectedIndex, UnaryCallback onClick, int kind) {
        this.kind = kind;
        this.items = items;
        this.mode = mode;
        this.selectedIndex = selectedIndex;
        this.onClick = onClick;
    }

    @Override
    public final Object renderItem(Object p1, Object p2, Object p3, Object p4) {
        int kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        List items = this.items;
        UnaryCallback onClick = this.onClick;
        FocusSourceType mode = this.mode;
        int selectedIndex = this.selectedIndex;
        SlotMarker empty = EmptyMarker.INSTANCE;
        FocusSourceType history = FocusSourceType.History;

        switch (kind) {
            case 0: {
                ListItem scope = (ListItem) p1;
                int index = ((Number) p2).intValue();
                UiComposer composer = (UiComposer) p3;
                int changedFlags = ((Number) p4).intValue();
                // Change flags: bits 1-3 for the scope, bits 4-6 for the index.
                int dirty;
                // When the caller's bits say nothing about the scope, the composer is asked: 4
                // means changed, 2 means unchanged. For example changedFlags 0 with an unchanged
                // scope and a changed index gives 2 | 32 = 34.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // The second argument is false only when dirty masked with 0x93 equals 146, that
                // is bits 2, 16 and 128 set and bit 1 clear; for dirty 34 the mask gives 2, so it
                // is true.
                if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                    SystemNotificationItem notification = (SystemNotificationItem) items.get(index);
                    composer.startReplaceableGroup(1448142373);
                    // Kind 0 compares against index + 1, so row 2 is selected when selectedIndex
                    // is 3; the default branch compares against index itself.
                    boolean selected = mode == history && selectedIndex == index + 1;
                    // The index counts as changed when its bits read 32, or, when bit 64 is set,
                    // after asking the composer again; 16 alone means unchanged. A new onClick
                    // also forces a rebuild.
                    boolean changed = composer.changed(onClick)
                            | (((dirty & 0x70) ^ 0x30) > 32 && composer.changed(index) || (dirty & 0x30) == 32);
                    Object clickAction = composer.rememberedValue();
                    // The remembered action is reused across calls and rebuilt only when these
                    // inputs changed or the slot is still empty.
                    if (changed || clickAction == empty) {
                        clickAction = new ItemClickLambda(onClick, index, 3);
                        composer.updateRememberedValue(clickAction);
                    }
                    ListItemRenderer.renderNotification(notification, selected, (Action) clickAction, ListItem.keyOf(scope), composer, 0);
                    composer.endReplaceableGroup(false);
                } else {
                    // Nothing the row depends on changed, so the previous output is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ListItem scope = (ListItem) p1;
                int index = ((Number) p2).intValue();
                UiComposer composer = (UiComposer) p3;
                int changedFlags = ((Number) p4).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                    SystemListItem listItem = (SystemListItem) items.get(index);
                    // Wraps both row shapes; each inner branch then opens a group under its own
                    // key.
                    composer.startReplaceableGroup(-1779565448);
                    if (listItem instanceof SystemNotificationSingleRow) {
                        composer.startReplaceableGroup(81143819);
                        SystemNotificationItem notification = ((SystemNotificationSingleRow) listItem).notification;
                        boolean selected = mode == history && selectedIndex == index;
                        boolean changed = composer.changed(onClick)
                                | (((dirty & 0x70) ^ 0x30) > 32 && composer.changed(index) || (dirty & 0x30) == 32);
                        Object clickAction = composer.rememberedValue();
                        if (changed || clickAction == empty) {
                            clickAction = new ItemClickLambda(onClick, index, 4);
                            composer.updateRememberedValue(clickAction);
                        }
                        ListItemRenderer.renderNotification(notification, selected, (Action) clickAction, ListItem.keyOf(scope), composer, 0);
                        composer.endReplaceableGroup(false);
                    } else {
                        if (!(listItem instanceof SystemHeaderItem)) {
                            // Any list entry that is neither a single notification row nor a
                            // header throws here.
                            throw ArgChecks.createException(81141995, composer, false);
                        }
                        composer.startReplaceableGroup(81156698);
                        List sectionItems = ((SystemHeaderItem) listItem).items;
                        boolean selected = mode == history && selectedIndex == index;
                        boolean changed = composer.changed(onClick)
                                | (((dirty & 0x70) ^ 0x30) > 32 && composer.changed(index) || (dirty & 0x30) == 32);
                        Object clickAction = composer.rememberedValue();
                        if (changed || clickAction == empty) {
                            clickAction = new ItemClickLambda(onClick, index, 5);
                            composer.updateRememberedValue(clickAction);
                        }
                        ListItemRenderer.renderSection(sectionItems, selected, (Action) clickAction, ListItem.keyOf(scope), composer, 0);
                        composer.endReplaceableGroup(false);
                    }
                    // Closes the outer group opened before the type check; each start must be
                    // matched by exactly one end.
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
