/*
 * Supplies a focus-direction resolver that returns FocusRequester.Cancel for every direction, so
 * focus moves handed to it stop.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.calnovik.launcher.ui.home.sections

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/** Always cancels focus traversal. */
internal object FocusCancelResolver : (FocusDirection) -> FocusRequester {
    override fun invoke(direction: FocusDirection): FocusRequester = FocusRequester.Cancel
}
