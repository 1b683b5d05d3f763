/*
 * Sets a list's focus properties so that entering picks its target through EnterFocusSelector and
 * exiting is cancelled by ExitFocusLambda, which stops directional focus searches from leaving the
 * list.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

@OptIn(ExperimentalComposeUiApi::class)
internal class ListFocusProperties(
    private val isWideLayout: Boolean,
    private val initialFocusRequester: FocusRequester,
    private val preferredFocusRequesterDelegate: MutableState<FocusRequester?>,
) : Function1<FocusProperties, Unit> {
    override fun invoke(
        focusProperties: FocusProperties,
    ) {
        // A new selector is built on each invocation, but it reads the preference state when focus
        // enters, not when it is built.
        focusProperties.enter = EnterFocusSelector(
            isWideLayout = isWideLayout,
            initialFocusRequester = initialFocusRequester,
            preferredFocusRequesterDelegate = preferredFocusRequesterDelegate,
        )
        focusProperties.exit = ExitFocusLambda
    }
}
