package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester

import com.calnovik.apps.InstalledApp

/**
 * Builds the picker's lazy list body; selection compares package names against selectedPackage.
 */
internal class LinkedAppPickerList(
    private val filteredApps: List<InstalledApp>,
    private val selectedPackage: String?,
    private val onAppSelected: (InstalledApp?) -> Unit,
    private val focusRequester: FocusRequester
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The "none" row is always first and holds the focus requester, so focus has a target even
        // when the list is empty.
        lazyColumn.item(key = "none") { NoneAppOption(selectedPackage, onAppSelected, focusRequester) }
        if (filteredApps.isEmpty()) {
            lazyColumn.item(key = "empty") { EmptyAppsMessage() }
        } else {
            // Keys are package names, so two entries sharing a package name would collide and
            // LazyColumn throws on duplicate keys; they must stay distinct from "none" and
            // "empty".
            lazyColumn.items(
                filteredApps,
                key = { app: InstalledApp -> app.packageName },
                contentType = { null }
            ) { app ->
                RadioOptionRow(
                    label = app.label,
                    selected = selectedPackage == app.packageName,
                    onClick = { onAppSelected(app) },
                    testTag = app.packageName
                )
            }
        }
    }
}
