package com.calnovik.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a read failure into empty preferences so collectors fall back to defaults; any other
 * exception is rethrown.
 */
private suspend fun FlowCollector<Preferences>.emitEmptyOnIoError(exception: Throwable) {
    if (exception is IOException) {
        emit(emptyPreferences())
    } else {
        throw exception
    }
}

/**
 * Error handler for the settings flow's catch: read failures become empty preferences.
 */
internal fun settingsErrorHandler(): suspend FlowCollector<Preferences>.(Throwable) -> Unit =
    { exception -> emitEmptyOnIoError(exception) }
