package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

/**
 * Writes each edited tab name into tabNameDraft through setTabNameDraft.
 */
private class HomeScreenWide73TabNameDraft(
    private val tabNameDraft: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        setTabNameDraft(tabNameDraft, value)
    }
}
