package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState
import com.calnovik.launcher.ui.home.sections.animateListItemToViewportCenter

/**
 * Centres item [targetIndex] of a carousel in its viewport: animated, or at once with
 * [fastAlign] so centring keeps pace with a held key.
 */
internal suspend fun scrollListItemToViewportCenter(
    listState: LazyListState,
    targetIndex: Int,
    fastAlign: Boolean = false,
) {
    if (fastAlign) {
        scrollListToCentered(listState, targetIndex)
    } else {
        listState.animateListItemToViewportCenter(targetIndex)
    }
}
