/*
 * Names three scroll operations: none, scroll by an amount, or scroll to an item.
 */
package com.calnovik.launcher.ui.home

enum class HomeNavScrollOp {
    None,
    ScrollBy,
    ScrollToItem,
}
