/*
 * Key callback that accepts any key, including null, and does nothing.
 */
package com.calnovik.launcher.ui.home.shared

object QuickAccessKeyNoOp : (String?) -> Unit {
    override fun invoke(key: String?) = Unit
}
