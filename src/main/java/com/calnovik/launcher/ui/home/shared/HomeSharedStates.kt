package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun <T> setFocusKey(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setNavigationKey(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setPendingScrollJob(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setReorderDirty(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setReorderKey(state: MutableState<T>, value: T) {
    state.value = value
}
