/*
 * Wraps refreshAppCategoryMetadata as a no-argument function object. It captures the shared home
 * state, the context and the callbacks, so each call refreshes with those same three values.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class RefreshAppCategoryMetadataAction(
    private val state: HomeSharedState,
    private val context: Context,
    private val callbacks: HomeSharedCallbacks,
) : () -> Unit {
    override fun invoke() {
        refreshAppCategoryMetadata(state, context, callbacks)
    }
}
