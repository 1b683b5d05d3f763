package com.calnovik.launcher.ui.home

/**
 * What a dialog's content does with each controller key while it holds focus. Each handler
 * returns true when it used the key; an unused key goes on to the dialog frame (for example Back
 * closing the dialog, or Left moving focus to the side bar).
 */
class ContentKeyHandler(
    val onDpadUp: () -> Boolean = { false },
    val onDpadDown: () -> Boolean = { false },
    val onDpadLeft: () -> Boolean = { false },
    val onDpadRight: () -> Boolean = { false },
    val onButtonA: () -> Boolean = { false },
    val onButtonB: () -> Boolean = { false },
    val onButtonR2: () -> Boolean = { false },
    val onButtonL2: () -> Boolean = { false },
)
