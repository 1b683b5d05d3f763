/*
 * A shared callback that does nothing when invoked.
 */
package com.calnovik.launcher.ui.home

import kotlin.Unit

internal object DialogScaffoldNoOp : () -> Unit {
    override fun invoke() { }
}
