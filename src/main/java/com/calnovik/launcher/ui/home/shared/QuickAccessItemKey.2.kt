package com.calnovik.launcher.ui.home.shared

/** Maps a grid index to the key of the slot at that index. */
internal class QuickAccessItemKey(
    private val key: (QuickAccessSlotState) -> Any,
    private val items: List<QuickAccessSlotState>
) : (Int) -> Any {
    /**
     * The key must be stable and unique across items; duplicate keys make the lazy grid throw at
     * runtime.
     */
    override operator fun invoke(index: Int): Any = key(items[index])
}
