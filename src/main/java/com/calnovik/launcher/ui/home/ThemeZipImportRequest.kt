/*
 * Starts a theme zip import through a caller-supplied function that takes a completion callback.
 * The returned Uri is imported in a coroutine, and only a successful import bumps the shared
 * refresh counter.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.theme.ThemeImageRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ThemeZipImportRequest(
    private val requestThemeZipImportWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val themeRefreshKey: MutableIntState,
) : () -> Unit {
        override fun invoke() {
            requestThemeZipImportWithDialogLock { srcUri ->
                scope.launch {
                    // A null Uri ends the coroutine without importing or refreshing.
                    if (srcUri == null) return@launch
                    val result = ThemeImageRepository.importThemeZip(context, srcUri)
                    if (result.isSuccess) {
                        themeRefreshKey.intValue++
                    }
                }
            }
        }
    }
