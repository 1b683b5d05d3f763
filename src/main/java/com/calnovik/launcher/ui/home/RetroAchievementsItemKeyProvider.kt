/*
 * Adapts an index-only key lookup to a key function that takes both the index and the item.
 */
package com.calnovik.launcher.ui.home

private class RetroAchievementsItemKeyProvider(
    private val keyFunction: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyFunction(index, items[index])
}
