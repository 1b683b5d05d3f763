/*
 * Returns the fixed status text shown while an update is applied.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal fun ApplyingUpdateText(): String {
    return "Applying update..."
}
