/*
 * A shared callback that does nothing when invoked.
 */
package com.calnovik.launcher.ui.home.sections

internal object XmbReturnNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
