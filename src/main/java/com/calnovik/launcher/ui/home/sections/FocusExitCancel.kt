/*
 * Exit handler that stops focus from leaving a container in any direction by returning the cancel
 * requester.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.calnovik.launcher.ui.home.sections

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

internal object FocusExitCancel : (FocusDirection) -> FocusRequester {
    override fun invoke(focusDirection: FocusDirection): FocusRequester {
        return FocusRequester.Cancel
    }
}
