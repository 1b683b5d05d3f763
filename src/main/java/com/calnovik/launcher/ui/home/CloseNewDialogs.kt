/*
 * Function object that forwards each invoke to the wrapped callback.
 */
package com.calnovik.launcher.ui.home

private class CloseNewDialogs(
    private val closeNewDialogs: () -> Unit
) : () -> Unit {
    override fun invoke() {
        closeNewDialogs()
    }
}
