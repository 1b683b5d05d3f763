/*
 * Holds a temporary scrim opacity shared across the app, where null means no preview. While it
 * holds a value, that value overrides the saved setting until it is set back to null.
 */
package com.calnovik.launcher.state

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class LauncherSettingsPreviewRepository @Inject constructor() {
    private val _backgroundSkrimOpacityPreview = MutableStateFlow<Float?>(null)
    val backgroundSkrimOpacityPreview: StateFlow<Float?> = _backgroundSkrimOpacityPreview.asStateFlow()

    fun setBackgroundSkrimOpacityPreview(value: Float?) {
        _backgroundSkrimOpacityPreview.value = value
    }
}
