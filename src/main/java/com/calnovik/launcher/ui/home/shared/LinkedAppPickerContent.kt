/*
 * Draws the body of a dialog for choosing an installed app to link: a title, a search field, a
 * height-capped scrolling list of apps and a cancel button. All state and callbacks come in
 * through the constructor, so the caller owns the query text, the list shown, the current
 * selection and what happens on pick or dismissal.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.apps.InstalledApp

private class LinkedAppPickerContent(
    private val query: MutableState<String>,
    private val filteredApps: List<InstalledApp>,
    private val selectedPackage: String?,
    private val onAppSelected: (InstalledApp?) -> Unit,
    private val focusRequester: FocusRequester,
    private val onDismiss: () -> Unit
) {
    /**
     * As an operator, an instance is drawn by calling it like a composable, e.g.
     * LinkedAppPickerContent(...)().
     */
    @Composable
    operator fun invoke() {
        // Padding comes before widthIn, so the 320–520 dp limit applies to the content inside the
        // 24 dp margin.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .widthIn(min = 320.dp, max = 520.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.app_settings_linked_dialog_title),
                style = MaterialTheme.typography.titleLarge
            )

            // The handler is remembered per state object, so recompositions reuse one callback
            // unless a different query state is passed.
            OutlinedTextField(
                value = query.value,
                onValueChange = remember(query) { QueryChangeHandler(query) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.app_settings_linked_dialog_search_label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            )

            // Capping the height at 320 dp makes a long list scroll inside the dialog rather than
            // pushing the cancel row out of view.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 320.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = LinkedAppPickerList(
                    filteredApps,
                    selectedPackage,
                    onAppSelected,
                    focusRequester
                )
            )

            // Cancel only calls onDismiss and never onAppSelected, so dismissing leaves the
            // selection to the caller.
            Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(R.string.action_cancel))
                }
            }
        }
    }
}
