package com.calnovik.launcher.ui.home.shared

/**
 * Icon size settings of a ROM or tab: whether the icon keeps a native aspect ratio, and the id of
 * the aspect-ratio preset used for it.
 */
data class RomIconSizeOptions(
    val preferNative: Boolean,
    val aspectRatioPresetId: String,
)
