/*
 * Handles the result of a media picker for one numbered media entry of an installed app. A null
 * Uri is ignored. Otherwise a coroutine stores the Uri through MediaOverrideRepository under the
 * app's package name, kind and index. On success it calls AssetReloadSignal.bump(); on failure it
 * shows a short toast.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.IndexedMediaKind
import com.calnovik.media.MediaOverrideRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * stableContext goes to the repository, while context is used only for the fallback message string
 * and the toast.
 */
internal class AppIndexedMediaPickerCallback(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val app: InstalledApp,
    private val kind: IndexedMediaKind,
    private val index: Int,
    private val context: Context,
) : kotlin.Function1<Uri?, Unit> {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        coroutineScope.launch {
            val result = MediaOverrideRepository.setAppIndexedMedia(
                context = stableContext,
                packageName = app.packageName,
                kind = kind,
                index = index,
                sourceUri = uri,
            )
            if (result.isSuccess) {
                AssetReloadSignal.bump()
            } else {
                val message = result.exceptionOrNull()?.message
                    ?: context.getString(R.string.home_media_update_app_failed)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
