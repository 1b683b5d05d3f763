/*
 * Adapts a key function that takes an index and a row into one that takes only the index.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal class IndexedItemKey(
	private val key: (Int, ConversationRow) -> Any,
	private val items: List<ConversationRow>
) : (Int) -> Any {
	override fun invoke(index: Int): Any = key(index, items[index])
}
