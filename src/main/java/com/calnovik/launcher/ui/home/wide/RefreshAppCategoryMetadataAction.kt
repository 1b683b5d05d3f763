/*
 * Wraps refreshAppCategoryMetadata as a no-argument function object, capturing the shared state,
 * context and callbacks at construction so each invoke passes those same three values.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.refreshAppCategoryMetadata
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
