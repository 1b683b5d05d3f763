package com.calnovik.launcher.ui.home

/**
 * Indexing items still fails fast on an out-of-range index before null is returned.
 */
private class ActionSidebarContentType(
    private val items: List<SidebarAction>
) : (Int) -> Any? {

    // Every sidebar item shares the same (null) content type.
    override fun invoke(index: Int): Any? = items[index].let { null }
}
