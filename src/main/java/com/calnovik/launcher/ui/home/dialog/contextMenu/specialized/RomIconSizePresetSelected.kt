package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomIconSizeOptions

/** Whether presetId is the current aspect ratio preset */
internal class RomIconSizePresetSelected(
    private val iconSizeOptions: RomIconSizeOptions,
    private val presetId: String,
) : () -> Boolean {
    /**
     * Exact string match, so a different case or extra whitespace is not selected.
     */
    override fun invoke(): Boolean = iconSizeOptions.aspectRatioPresetId == presetId
}
