/*
 * Returns the state's current key on each call, so later writes are seen.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.MutableState

class LastFocusedKeyReader(private val lastFocusedKey: MutableState<String?>) :
    () -> String? {
    override fun invoke(): String? = lastFocusedKey.value
}
