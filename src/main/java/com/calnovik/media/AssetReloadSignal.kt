/*
 * Counter flow watched to trigger asset reloads; each bump atomically increments it by one.
 */
package com.calnovik.media

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object AssetReloadSignal {
    private val _epoch = MutableStateFlow(0L)
    val epoch: StateFlow<Long> = _epoch.asStateFlow()

    fun bump() {
        _epoch.update { it + 1L }
    }
}
