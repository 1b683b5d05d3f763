package com.calnovik.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a read failure into empty preferences so collectors fall back to defaults; any other
 * exception is rethrown.
 */
private suspend fun FlowCollector<Preferences>.emitEmptyOnIoError(exception: Throwable) {
    if (exception is IOException) {
        emit(PreferencesFactory.createEmpty())
    } else {
        throw exception
    }
}
