/*
 * Maps the shared update states to the first updates sub-page worth opening, checking them in a
 * fixed order.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import com.calnovik.R
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * The updates sub-page to open after the automatic startup check: the first of the app, the
 * starter pack and the emulator data files (in the order they are checked) that has an update,
 * as its page id and title; null when nothing has one.
 */
internal fun firstStartupUpdatePrompt(
    thisRun: HomeSharedState,
    context: Context,
): Pair<String, String>? = when {
    // The when stops at the first match. For example, with both an app update and a starter pack
    // update, only the app page is returned.
    thisRun.updateAvailable != null ->
        "updates_check_iisu" to context.getString(R.string.settings_updates_subpage_check_iisu)
    thisRun.starterPackUpdateState.updateAvailable != null ->
        "updates_starter_pack" to context.getString(R.string.settings_updates_subpage_starter_pack)
    thisRun.emuladoresJsonUpdateState.updateAvailable != null ->
        "updates_emuladores_json" to context.getString(R.string.settings_updates_subpage_emuladores_json)
    thisRun.supportedEmulatorsJsonUpdateState.updateAvailable != null ->
        "updates_supported_emulators_json" to
            context.getString(R.string.settings_updates_subpage_supported_emulators_json)
    // The emulator options file is checked last, so its page is returned only when none of the
    // four checks above found an update.
    thisRun.emulatorOptionsJsonUpdateState.updateAvailable != null ->
        "updates_emulator_options_json" to
            context.getString(R.string.settings_updates_subpage_emulator_options_json)
    else -> null
}
