/*
 * Zero-argument callback whose invocation does nothing and returns Unit at once.
 */
package com.calnovik.launcher.ui.home

internal object NoOpPrimaryAction : () -> Unit {
    override fun invoke() = Unit
}
