/*
 * Seventeen constants naming UI events; ordinals follow declaration order, so inserting one shifts
 * every later ordinal.
 */
package unnamed;

public enum UiEventType {
    Open,
    Close,
    KeyClick,
    OpenContextMenu,
    MenuNavigate,
    Navigation,
    MessageSend,
    OpenAppRom,
    EnterConsolesApps,
    ExitConsolesApps,
    DominoIcons,
    DominoIcons1,
    DominoIcons2,
    DominoIcons0To5,
    DominoIcons6To11,
    DominoIcons12Plus,
    FriendsTab
}
