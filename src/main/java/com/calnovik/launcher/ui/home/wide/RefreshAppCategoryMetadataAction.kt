package com.calnovik.launcher.ui.home.wide

import android.content.Context
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * 앱 카테고리 메타데이터 새로고침을 실행하는 액션.
 */
internal class RefreshAppCategoryMetadataAction(
    private val state: HomeSharedState,
    private val context: Context,
    private val callbacks: HomeSharedCallbacks,
) : () -> Unit {
    /**
     * Passes the held state, context and callbacks through unchanged, so the action can be passed
     * around as a plain no-argument function.
     */
    override fun invoke() {
        refreshAppCategoryMetadata(state, context, callbacks)
    }
}
