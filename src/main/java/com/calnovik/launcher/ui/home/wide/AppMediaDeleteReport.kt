/*
 * Deletes scraped media for a list of app packages through the media override repository. On
 * success it refreshes cached assets, and on failure it shows a short toast; stableContext goes to
 * the repository, while context supplies the string resource and the toast.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.widget.Toast
import com.calnovik.R
import com.calnovik.launcher.ui.home.clearAppIconCaches
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.ScrapedMediaDeleteTarget

/**
 * 앱 스크랩 미디어를 삭제하고, 실패하면 토스트로 알립니다.
 */
internal suspend fun deleteAppScrapedMediaAndReport(
    stableContext: Context,
    packages: List<Pair<String, String>>,
    target: ScrapedMediaDeleteTarget,
    slot: ManagedMediaSlot,
    context: Context,
) {
    val result =
        MediaOverrideRepository.deleteAppScrapedMediaForPackages(
            stableContext,
            packages,
            target,
        )
    if (result.isSuccess) {
        // Icon caches are cleared only when the icon slot was the target, but every success bumps
        // the asset reload signal.
        if (slot == ManagedMediaSlot.Icon) clearAppIconCaches()
        AssetReloadSignal.bump()
    } else {
        // The exception's own message is preferred; the generic app-delete string is used only
        // when there is no exception or its message is null.
        val msg =
            result.exceptionOrNull()?.message
                ?: context.getString(R.string.home_media_delete_app_failed)
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
