package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Moves the ROM browser to another folder level with [changeFolder]. In the XMB layout the old
 * level fades out first and the new one fades in; a move asked for while one is running is
 * dropped. Other layouts change at once.
 */
internal fun runXmbFolderTransition(
    forceXmbLayout: Boolean,
    coroutineScope: CoroutineScope,
    xmbFolderTransitionInProgress: MutableState<Boolean>,
    xmbFolderExitProgress: Animatable<Float, AnimationVector1D>,
    changeFolder: () -> Unit,
) {
    if (!forceXmbLayout) {
        changeFolder()
        return
    }
    if (xmbFolderTransitionInProgress.value) return
    xmbFolderTransitionInProgress.value = true
    coroutineScope.launch {
        try {
            xmbFolderExitProgress.animateTo(0f)
            changeFolder()
            xmbFolderExitProgress.animateTo(1f)
        } finally {
            xmbFolderExitProgress.snapTo(1f)
            xmbFolderTransitionInProgress.value = false
        }
    }
}
