/*
 * Stateless handler for the Done key that falls back to the scope's default Done behaviour.
 */
package com.calnovik.launcher.ui.theme

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

private object DoneKeyboardAction : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        scope.defaultKeyboardAction(ImeAction.Done)
    }

}
