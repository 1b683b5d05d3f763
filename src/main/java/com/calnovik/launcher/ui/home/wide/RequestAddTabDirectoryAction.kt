/*
 * Starts a directory request through the shared callbacks and hands over an
 * AddTabDirectorySelectedAction, so the chosen URI returns there and onFinished runs.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class RequestAddTabDirectoryAction(
    private val callbacks: HomeSharedCallbacks
) : ((() -> Unit) -> Unit) {
    override fun invoke(onFinished: () -> Unit) {
        callbacks.onRequestAddTabDirectory(
            AddTabDirectorySelectedAction(
                callbacks = callbacks,
                onFinished = onFinished
            )
        )
    }
}
