/*
 * Resets the force tab migration key back to null.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal fun clearForceTabMigrationKey(forceTabMigrationKey: MutableState<Any?>) {
    forceTabMigrationKey.value = null
}
