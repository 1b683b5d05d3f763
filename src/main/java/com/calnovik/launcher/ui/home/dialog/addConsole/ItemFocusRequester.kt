/*
 * Forwards an item id unchanged to the wrapped focus-request function.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

internal class ItemFocusRequester(
    private val requestFocusForItemId: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        requestFocusForItemId(itemId)
    }
}
