/*
 * Clamps a fraction to 0..1 and shows it as a whole percent, so 0.456 gives "46%".
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

internal object SkrimOpacityFormatter : (Float) -> String {
    override fun invoke(value: Float): String =
        String.format("%.0f%%", value.coerceIn(0f, 1f) * 100f)
}
