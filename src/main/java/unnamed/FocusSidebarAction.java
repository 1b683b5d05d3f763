/*
 * Captures the current section, the chat, folder, item and extra lists, and three pieces of
 * Compose state. On invoke it forwards them unchanged to ScreenUtils.focusSidebarForCurrentChat
 * and returns Unit.
 */
package unnamed;

import java.util.List;

public final class FocusSidebarAction extends FunctionReferenceBase2 implements Action {
    public final int $currentSection;
    public final List $chats;
    public final List $folders;
    public final List $items;
    public final MutableIntState $focusedIndex$delegate;
    public final MutableState $focusState;
    public final MutableState $scrollState$delegate;
    public final List $extras;

    public FocusSidebarAction(int currentSection, List chats, List folders, List items, MutableIntState focusedIndex, MutableState focusState, MutableState scrollState, List extras) {
        // Registers as a zero-argument function reference named focusSidebarForCurrentChat, whose
        // JVM signature lists the same eight parameters in the order the fields are passed on.
        super(0, CoroutineLauncher.class, "focusSidebarForCurrentChat", "FriendsPanelDialogHostContent$focusSidebarForCurrentChat(ILjava/util/List;Ljava/util/List;Ljava/util/List;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/util/List;)V", 0);
        this.$currentSection = currentSection;
        this.$chats = chats;
        this.$folders = folders;
        this.$items = items;
        this.$focusedIndex$delegate = focusedIndex;
        this.$focusState = focusState;
        this.$scrollState$delegate = scrollState;
        this.$extras = extras;
    }

    @Override
    public final Object invoke() {
        // Uses the lists and states captured at construction, read afresh on each invocation.
        ScreenUtils.focusSidebarForCurrentChat(this.$currentSection, this.$chats, this.$folders, this.$items, this.$focusedIndex$delegate, this.$focusState, this.$scrollState$delegate, this.$extras);
        return Unit.INSTANCE;
    }
}
