/*
 * Supplies each tab's id as its list key, ignoring the index argument.
 */
package com.calnovik.launcher.ui.home.sections

import com.calnovik.launcher.state.BrowserTabState

internal object BrowserTabIdKey : Function2<Int, BrowserTabState, Any> {
    operator override fun invoke(index: Int, tab: BrowserTabState): Any = tab.id
}
