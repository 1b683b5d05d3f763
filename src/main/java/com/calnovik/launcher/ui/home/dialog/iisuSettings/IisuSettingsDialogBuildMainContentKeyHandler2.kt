/*
 * Holds a second key handler lambda that takes a string and ignores it.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal val IisuSettingsDialogBuildMainContentKeyHandler2 = { _: String -> }
