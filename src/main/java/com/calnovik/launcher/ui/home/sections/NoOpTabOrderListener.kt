/*
 * Tab-order callback that ignores the list it is given and does nothing.
 */
package com.calnovik.launcher.ui.home.sections

private object NoOpTabOrderListener : (List<String>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") ignored: List<String>) = Unit
}
