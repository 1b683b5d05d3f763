package com.calnovik.launcher.ui.home

private class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * Reads items[i] on every call; an index outside the list throws.
     */
    override fun invoke(i: Int): Any = key(i, items[i])
}
