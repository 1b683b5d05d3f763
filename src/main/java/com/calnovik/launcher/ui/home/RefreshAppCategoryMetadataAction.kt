package com.calnovik.launcher.ui.home

import android.content.Context

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * Wraps refreshAppCategoryMetadata as a no-argument callback bound to this state, context and
 * callbacks.
 */
private class RefreshAppCategoryMetadataAction(
    private val state: HomeSharedState,
    private val context: Context,
    private val callbacks: HomeSharedCallbacks
) : () -> Unit {
    override fun invoke() {
        refreshAppCategoryMetadata(
            state = state,
            context = context,
            callbacks = callbacks
        ) }
}
