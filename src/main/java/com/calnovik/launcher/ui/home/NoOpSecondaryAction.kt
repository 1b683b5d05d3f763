/*
 * Zero-argument callback that does nothing, with the same behaviour as NoOpPrimaryAction.
 */
package com.calnovik.launcher.ui.home

internal object NoOpSecondaryAction : () -> Unit {
    override fun invoke() = Unit
}
