/*
 * Turns a key function that takes an index and an action into a key lookup by index over items.
 */
package com.calnovik.launcher.ui.home

private class ActionSidebarItemKey(
    private val key: (Int, SidebarAction) -> Any,
    private val items: List<SidebarAction>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
