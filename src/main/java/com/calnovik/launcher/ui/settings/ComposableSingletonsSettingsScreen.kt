/*
 * Keeps ready-made composable lambdas for the settings screen: two text labels meant for row
 * content, and a sample rendering of SettingsScreen. Each one is built once with
 * composableLambdaInstance under a fixed integer key and stored in a val, so callers reuse the
 * same instance and do not create a new lambda on every recomposition.
 */
package com.calnovik.launcher.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.dualdisplay.DisplayDescriptor
import com.calnovik.dualdisplay.DualDisplayState
import com.calnovik.settings.LauncherSettings

/**
 * Ayarlar ekranında kullanılan, önceden oluşturulmuş composable lambdalar.
 */
object ComposableSingletonsSettingsScreen {
    /**
     * The RowScope receiver lets this label fill any slot that expects RowScope content; the
     * constant key identifies its group in the composition.
     */
    internal val `lambda-1`: @Composable() (RowScope.() -> Unit) = composableLambdaInstance(
        1898195669,
        false,
        @Composable fun RowScope.() {
            // stringResource is read while composing, so a recomposition after a locale change
            // shows the new text.
            Text(text = stringResource(R.string.settings_check_for_updates))
        }) as @Composable() (RowScope.() -> Unit)

    /**
     * Built the same way as lambda-1, with its own key, so the two labels are never mixed up.
     */
    internal val `lambda-2`: @Composable() (RowScope.() -> Unit) = composableLambdaInstance(
        1235043006,
        false,
        @Composable fun RowScope.() {
            Text(text = stringResource(R.string.settings_back))
        }) as @Composable() (RowScope.() -> Unit)

    /**
     * Renders SettingsScreen with default settings, callbacks that do nothing, and two sample
     * displays: id 0 as primary at 440 dpi, and id 1 as external at 320 dpi.
     */
    internal val `lambda-3`: @Composable() (() -> Unit) = composableLambdaInstance(
        -1955037863,
        false)
    /**
     * Both sample displays are 1920 by 1080 at 60f; they differ only in id, name, primary and
     * external flags, and density.
     */
    @Composable { ->
        val settings: LauncherSettings = LauncherSettings()
        // primaryDisplay and secondaryDisplay repeat the entries in displays, so edit them together
        // to keep them matching.
        SettingsScreen(settings, {}, {},
                {}, {},
                DualDisplayState(
                displays = listOf(DisplayDescriptor(id = 0, name = "Primary", isPrimary
                = true, isExternal = false, width = 1920, height = 1080, densityDpi = 440, refreshRate
                = 60f), DisplayDescriptor(id = 1, name = "External", isPrimary = false,
                isExternal = true, width = 1920, height = 1080, densityDpi = 320, refreshRate = 60f)),
                primaryDisplay = DisplayDescriptor(id = 0, name = "Primary", isPrimary =
                true, isExternal = false, width = 1920, height = 1080, densityDpi = 440, refreshRate =
                60f), secondaryDisplay = DisplayDescriptor(id = 1, name = "External",
                isPrimary = false, isExternal = true, width = 1920, height = 1080, densityDpi = 320,
                refreshRate = 60f)), {})
    } as @Composable() (() -> Unit)

}
