/*
 * Forwards every emitted key, including null, to a callback held in Compose state.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class FocusedKeyCollector(private val onFocusedKeyChangeState: State<(String?) -> Unit>) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Reading the state on each emission picks up a replaced callback without restarting
        // collection.
        onFocusedKeyChangeState.value(value)
    }
}
