/*
 * Content-type lookup that reads the row at the index and always returns null.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal class IndexedNullContentType(
	private val items: List<ConversationRow>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		items[index]
		return null
	}
}
