/*
 * Creates a new Compose state for the set of expanded group ids, which starts out empty.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ExpandedGroupsInitializer : () -> MutableState<Set<String>> {
    override fun invoke(): MutableState<Set<String>> = mutableStateOf(emptySet<String>())
}
