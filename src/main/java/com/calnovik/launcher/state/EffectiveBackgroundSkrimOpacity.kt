package com.calnovik.launcher.state

import com.calnovik.settings.LauncherSettings

/**
 * A preview value, when present, takes precedence over the persisted scrim opacity.
 */
fun effectiveBackgroundSkrimOpacity(
    settings: LauncherSettings,
    backgroundSkrimOpacityPreview: Float?,
): Float = backgroundSkrimOpacityPreview ?: settings.backgroundSkrimOpacity
