package com.calnovik.launcher.dualdisplay

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the one [ProcessState] shared by the primary and secondary home activities.
 */
@Singleton
class ProcessStateRepo @Inject constructor(
    private val context: Context,
) {
    private val _state = MutableStateFlow(ProcessState())
    val state: StateFlow<ProcessState> = _state.asStateFlow()

    val launcherPackage: String
        get() = context.packageName

    fun current(): ProcessState = _state.value

    fun update(transform: (ProcessState) -> ProcessState): ProcessState {
        _state.update(transform)
        return _state.value
    }
}
