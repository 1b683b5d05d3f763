package com.calnovik.launcher.ui.home

/**
 * Whether a viewport should honor the launcher's own virtual focus pointer.
 * Never in preview mode or when focus is not allowed.
 */
fun computeUseVirtualFocus(
    allowFocus: Boolean,
    isInPreview: Boolean,
    isRunningOnPresentation: Boolean,
    realWindowFocused: Boolean,
): Boolean {
    // Preview and disallowed focus override every other input, so a Presentation viewport in
    // preview still gets no virtual focus.
    if (isInPreview || !allowFocus) return false

    // Reaching the else branch means realWindowFocused is true and not on a Presentation, so it
    // returns true.
    return when {
        // A Presentation window never owns real focus, so it always uses virtual focus.
        isRunningOnPresentation -> true
        // Without real window focus, virtual focus takes over.
        !realWindowFocused -> true
        else -> !isRunningOnPresentation
    }
}
