package com.calnovik.launcher.ui.home.shared

/** Maps a grid index to the content type of the slot at that index. */
internal class QuickAccessItemContentType(
    private val contentType: (QuickAccessSlotState) -> Any?,
    private val items: List<QuickAccessSlotState>
) : (Int) -> Any? {
    /**
     * Slots with equal content types may reuse each other's composition; null groups all slots
     * together.
     */
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
