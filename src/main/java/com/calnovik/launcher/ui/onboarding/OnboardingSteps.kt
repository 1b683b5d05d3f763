/*
 * Renders the onboarding wizard's step screens as stateless composables. Each step draws values
 * read from OnboardingUiState or passed in directly, and reports user choices through callbacks,
 * so nothing changes on screen until the caller updates that state. Every step is framed by
 * StepColumn and built from the shared ChoiceRow, ProgressBar and LogList helpers. The three
 * background-task steps (asset prep, console hashing and pre-RA data) switch between a prompt view
 * and a progress view. Moving a task to the background first passes through
 * canRunBackgroundTaskOrExplain. SummaryStep reads the collected settings back and offers a cancel
 * button for each task still running in the background.
 */
package com.calnovik.launcher.ui.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.AssetPrepPhase
import com.calnovik.launcher.state.DetectedRomFolder
import com.calnovik.launcher.state.OnboardingUiState
import com.calnovik.launcher.state.PreRaGlobalChoice
import com.calnovik.launcher.ui.home.shared.canRunBackgroundTaskOrExplain
import com.calnovik.settings.AssetRootMode
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.ThemeMode

/**
 * Title and explanation shared by every step, followed by the step's own content.
 */
@Composable
private fun StepColumn(
    title: String,
    subtitle: String?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The 24dp padding and 12dp spacing apply to every step, so the title, subtitle and each child
    // a step emits are spaced evenly without their own spacers.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = title, style = MaterialTheme.typography.headlineSmall)
        // A blank subtitle is treated like null, so a step passes null (or an empty string) to
        // draw the title alone.
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The content runs in this Column's ColumnScope, so each top-level child it emits gets the
        // same 12dp gap.
        content()
    }
}

/**
 * A radio row for one choice of a single-choice step.
 */
@Composable
private fun ChoiceRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    subtitle: String? = null,
    enabled: Boolean = true,
) {
    // Putting selectable on the whole Row makes the label and subtitle part of the touch target.
    // With enabled false the Row ignores taps and the RadioButton is drawn disabled.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick),
    ) {
        // onClick is null so the RadioButton has no click handling of its own. The Row's
        // selectable modifier is then the single target, and accessibility announces the Row as
        // one radio button.
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        Column {
            Text(text = label, style = MaterialTheme.typography.bodyLarge)
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * A determinate bar for current/total, or an indeterminate one while the total is unknown.
 */
@Composable
private fun ProgressBar(current: Int, total: Int) {
    // A non-positive total would divide by zero or give a negative fraction. Otherwise current is
    // clamped first: current 3 of total 12 gives 0.25, current 15 gives 1.0, and current -2 gives
    // 0.
    if (total > 0) {
        LinearProgressIndicator(
            progress = { current.coerceIn(0, total) / total.toFloat() },
            modifier = Modifier.fillMaxWidth(),
        )
    } else {
        // This indeterminate animation is shown whenever total is zero or negative, for example
        // before a task has counted its items.
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * The most recent log lines of a background task, newest first.
 */
@Composable
private fun LogList(lines: List<String>) {
    // Capping the height at 200dp makes a long log scroll inside its own list instead of pushing
    // the rest of the step down.
    LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 200.dp)) {
        // reversed() builds a new list with the last element first, so lines appended to the end
        // of the state list appear at the top.
        items(lines.reversed()) { line ->
            Text(
                text = line,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * Shows only fixed welcome text. It takes no state and no callbacks, so the wizard's navigation
 * controls are its only way forward.
 */
@Composable
internal fun WelcomeStep() {
    StepColumn(
        title = stringResource(R.string.onboarding_welcome_card_title),
        subtitle = stringResource(R.string.onboarding_welcome_card_body),
    ) {
        Text(stringResource(R.string.onboarding_welcome_prompt_start))
    }
}

/**
 * Shows the current display mode as the subtitle, with Enable and Disable buttons that report the
 * wanted value.
 */
@Composable
internal fun DualDisplayStep(
    isDualDisplayEnabled: Boolean,
    onToggleDualDisplay: (Boolean) -> Unit,
) {
    StepColumn(
        title = stringResource(R.string.onboarding_summary_display_mode_title),
        subtitle = stringResource(
            if (isDualDisplayEnabled) R.string.onboarding_summary_display_mode_dual
            else R.string.onboarding_summary_display_mode_single
        ),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The button for the active setting is filled and the other is outlined. Both always
            // send an explicit value, so tapping the already active choice resends it rather than
            // flipping it.
            if (isDualDisplayEnabled) {
                Button(onClick = { onToggleDualDisplay(true) }) { Text(stringResource(R.string.onboarding_enable)) }
                OutlinedButton(onClick = { onToggleDualDisplay(false) }) { Text(stringResource(R.string.onboarding_disable)) }
            } else {
                OutlinedButton(onClick = { onToggleDualDisplay(true) }) { Text(stringResource(R.string.onboarding_enable)) }
                Button(onClick = { onToggleDualDisplay(false) }) { Text(stringResource(R.string.onboarding_disable)) }
            }
        }
    }
}

/**
 * Offers the Standard and Wide home layouts. Both choices are locked while dual display is on.
 */
@Composable
internal fun HomeLayoutStep(
    homeLayoutMode: HomeLayoutMode,
    isDualDisplayEnabled: Boolean,
    onSelectHomeLayout: (HomeLayoutMode) -> Unit,
) {
    // A null subtitle makes StepColumn draw only the title.
    StepColumn(
        title = stringResource(R.string.onboarding_summary_home_style_title),
        subtitle = null,
    ) {
        // With dual display the layout stays as it is, so the choices are shown but locked.
        ChoiceRow(
            label = stringResource(R.string.onboarding_home_layout_standard),
            subtitle = stringResource(R.string.onboarding_wiisu_standard_subtitle),
            selected = homeLayoutMode == HomeLayoutMode.Standard,
            onClick = { onSelectHomeLayout(HomeLayoutMode.Standard) },
            enabled = !isDualDisplayEnabled,
        )
        // This Row has the same lock as the one above: with dual display neither Row can be
        // tapped, but the radio mark still reflects the stored homeLayoutMode.
        ChoiceRow(
            label = stringResource(R.string.onboarding_home_layout_wide),
            subtitle = stringResource(R.string.onboarding_wiisu_on_subtitle),
            selected = homeLayoutMode == HomeLayoutMode.Wide,
            onClick = { onSelectHomeLayout(HomeLayoutMode.Wide) },
            enabled = !isDualDisplayEnabled,
        )
    }
}

/**
 * Shows three radio Rows for SYSTEM, LIGHT and DARK. A Row is marked only once the caller has
 * applied the themeMode that onSelectTheme reported.
 */
@Composable
internal fun ThemeStep(
    themeMode: ThemeMode,
    onSelectTheme: (ThemeMode) -> Unit,
) {
    StepColumn(
        title = stringResource(R.string.onboarding_hub_appearance),
        subtitle = stringResource(R.string.onboarding_hub_appearance_subtitle),
    ) {
        ChoiceRow(
            label = stringResource(R.string.onboarding_theme_system),
            selected = themeMode == ThemeMode.SYSTEM,
            onClick = { onSelectTheme(ThemeMode.SYSTEM) },
        )
        // The Icon sits outside ChoiceRow's selectable area, so tapping the icon selects nothing.
        // The SYSTEM Row has no icon.
        Row(verticalAlignment = Alignment.CenterVertically) {
            ChoiceRow(
                label = stringResource(R.string.onboarding_theme_light),
                selected = themeMode == ThemeMode.LIGHT,
                onClick = { onSelectTheme(ThemeMode.LIGHT) },
            )
            Icon(Icons.Default.LightMode, contentDescription = null)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            ChoiceRow(
                label = stringResource(R.string.onboarding_summary_theme_dark),
                selected = themeMode == ThemeMode.DARK,
                onClick = { onSelectTheme(ThemeMode.DARK) },
            )
            Icon(Icons.Default.DarkMode, contentDescription = null)
        }
    }
}

/**
 * Offers internal storage, external storage and a custom folder as the asset root. The two fixed
 * locations report through plain callbacks, while the custom choice opens a directory picker.
 */
@Composable
internal fun AssetRootStep(
    state: OnboardingUiState,
    onSelectAssetRootInternal: () -> Unit,
    onSelectAssetRootExternal: () -> Unit,
    onPickAssetRootDirectory: () -> Unit,
) {
    // Custom folder mode overrides assetStorageLocation. While it is active, neither the internal
    // nor the external Row is marked, even though a location value is still stored.
    val isCustom = state.assetRootMode == AssetRootMode.CustomFolder
    StepColumn(
        title = stringResource(R.string.onboarding_asset_storage_prompt),
        subtitle = null,
    ) {
        ChoiceRow(
            label = stringResource(R.string.onboarding_asset_storage_internal),
            subtitle = stringResource(R.string.onboarding_asset_storage_internal_subtitle),
            selected = !isCustom && state.assetStorageLocation == com.calnovik.settings.AssetStorageLocation.Internal,
            onClick = onSelectAssetRootInternal,
        )
        // External storage is offered only when the device has a removable media directory.
        if (state.hasExternalMediaStorageDirectory) {
            ChoiceRow(
                label = stringResource(R.string.onboarding_asset_storage_external),
                subtitle = stringResource(R.string.onboarding_asset_storage_external_subtitle),
                selected = !isCustom && state.assetStorageLocation == com.calnovik.settings.AssetStorageLocation.External,
                onClick = onSelectAssetRootExternal,
            )
        }
        // Tapping this Row always calls onPickAssetRootDirectory, even when it is already
        // selected, so the user can pick a different folder. The subtitle shows the chosen
        // folder's label only while custom mode is active and the label is non-blank; otherwise it
        // shows the generic text.
        ChoiceRow(
            label = stringResource(R.string.onboarding_asset_storage_custom),
            subtitle = state.assetCustomRootLabel?.takeIf { isCustom && it.isNotBlank() }
                ?: stringResource(R.string.onboarding_asset_storage_custom_subtitle),
            selected = isCustom,
            onClick = onPickAssetRootDirectory,
        )
        // A null errorMessage draws nothing. Any other value appears below the choices in the
        // error color.
        state.errorMessage?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * Shows the linked ES-DE folder, a button to choose or re-choose it, and an unlink button when a
 * link exists.
 */
@Composable
internal fun EsDeLinkStep(
    esDeRootLabel: String?,
    esDeRootPath: String?,
    esDeStatus: String?,
    onPickEsDeDirectory: () -> Unit,
    onClearEsDeLink: () -> Unit,
) {
    StepColumn(
        title = stringResource(R.string.onboarding_hub_esde_title),
        subtitle = stringResource(R.string.onboarding_hub_esde_subtitle),
    ) {
        // The label wins over the path, but the Elvis falls back only on null. With label null and
        // path P, linked is P. With an empty label, linked is empty and the step treats the folder
        // as not linked.
        val linked = esDeRootLabel ?: esDeRootPath
        if (!linked.isNullOrBlank()) {
            Text(text = linked, style = MaterialTheme.typography.bodyLarge)
            // The path gets a second line only when it is present and differs from the text
            // already shown, so the same string never appears twice.
            if (!esDeRootPath.isNullOrBlank() && esDeRootPath != linked) {
                Text(
                    text = esDeRootPath,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onPickEsDeDirectory) {
                Icon(Icons.Filled.Folder, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(
                    if (linked.isNullOrBlank()) stringResource(R.string.onboarding_esde_link_choose)
                    else stringResource(R.string.onboarding_esde_link_rechoose)
                )
            }
            // The unlink button appears only when the same test that switches the button text to
            // re-choose also passes.
            if (!linked.isNullOrBlank()) {
                OutlinedButton(onClick = onClearEsDeLink) { Text(stringResource(R.string.settings_esde_unlink_folder)) }
            }
        }
        // Any non-blank status is drawn in the error color, whatever its content.
        if (!esDeStatus.isNullOrBlank()) {
            Text(text = esDeStatus, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
    }
}

/**
 * Lets the user pick a ROM directory, then shows a scanning indicator, an empty-result message, or
 * the detected console folders.
 */
@Composable
internal fun RomDirectoryStep(
    isLoadingDirectory: Boolean,
    directoryLabel: String?,
    detectedFolders: List<DetectedRomFolder>,
    onPickRomDirectory: () -> Unit,
) {
    StepColumn(
        title = stringResource(R.string.onboarding_library_detected_consoles_title),
        subtitle = stringResource(R.string.onboarding_library_detected_consoles_subtitle),
    ) {
        // The button is disabled while a scan runs, so the picker cannot be reopened during a
        // load.
        Button(onClick = onPickRomDirectory, enabled = !isLoadingDirectory) {
            Icon(Icons.Default.Folder, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            // Only a null label counts as "no folder chosen"; any non-null label, even a blank
            // one, switches the text to re-choose.
            Text(
                if (directoryLabel == null) stringResource(R.string.onboarding_rom_directory_choose)
                else stringResource(R.string.onboarding_rom_directory_rechoose)
            )
        }
        if (directoryLabel != null) {
            Text(text = directoryLabel, style = MaterialTheme.typography.bodyMedium)
        }
        when {
            // The branches are checked in order, and loading wins over everything. Next, a chosen
            // folder with no results shows the empty message. Otherwise the list is shown, which
            // draws nothing before any folder is picked and detectedFolders is empty.
            isLoadingDirectory -> Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.onboarding_library_scanning_structure))
            }
            directoryLabel != null && detectedFolders.isEmpty() ->
                Text(stringResource(R.string.onboarding_library_detected_folders_empty))
            else -> LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 280.dp)) {
                // The list is capped at 280dp and shows one FolderRow per detected folder, in the
                // order given.
                items(detectedFolders) { folder -> FolderRow(folder = folder) }
            }
        }
    }
}

/**
 * One detected console folder with the emulator that will open it.
 */
@Composable
internal fun FolderRow(folder: DetectedRomFolder) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(text = folder.label, style = MaterialTheme.typography.bodyLarge)
        // A blank emulatorName is treated like null and replaced by the no-emulator text.
        Text(
            text = folder.emulatorName?.takeIf { it.isNotBlank() }
                ?: stringResource(R.string.onboarding_detected_folder_no_emulator),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Collects a RetroAchievements username and API key and submits them for validation through
 * onSubmitRaLogin.
 */
@Composable
internal fun RaLoginStep(
    state: OnboardingUiState,
    onRaUsernameChange: (String) -> Unit,
    onRaApiKeyChange: (String) -> Unit,
    onSubmitRaLogin: () -> Unit,
) {
    StepColumn(
        title = stringResource(R.string.onboarding_hub_ra_login_title),
        subtitle = stringResource(R.string.onboarding_hub_ra_login_subtitle),
    ) {
        // The signed-in text reads state.raUsername, the same value bound to the username field,
        // so it follows whatever is typed there.
        if (state.raHasCredentials) {
            Text(stringResource(R.string.onboarding_ra_login_signed_in_as, state.raUsername))
        }
        OutlinedTextField(
            value = state.raUsername,
            onValueChange = onRaUsernameChange,
            label = { Text(stringResource(R.string.onboarding_field_username)) },
            placeholder = { Text(stringResource(R.string.onboarding_ra_login_username_placeholder)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // PasswordVisualTransformation masks only what is displayed; state.raApiKey still holds
        // the typed characters.
        OutlinedTextField(
            value = state.raApiKey,
            onValueChange = onRaApiKeyChange,
            label = { Text(stringResource(R.string.onboarding_field_api_key)) },
            placeholder = { Text(stringResource(R.string.onboarding_ra_login_api_key_placeholder)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth(),
        )
        state.raError?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        // The button is disabled while submitting, which blocks a second submit. The spinner is
        // placed before the label inside the button.
        Button(onClick = onSubmitRaLogin, enabled = !state.raIsSubmitting) {
            if (state.raIsSubmitting) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
            }
            Text(stringResource(R.string.onboarding_ra_login_validate))
        }
    }
}

/**
 * Lists installed apps as check Rows. The caller's selection set of package names decides which
 * Rows are checked.
 */
@Composable
internal fun QuickAccessStep(
    quickAccessAppCandidates: List<InstalledApp>,
    quickAccessAppSelections: Set<String>,
    onToggleQuickAccess: (String) -> Unit,
) {
    StepColumn(
        title = stringResource(R.string.onboarding_quick_access_section_title),
        subtitle = stringResource(R.string.onboarding_quick_access_section_subtitle),
    ) {
        // The list is capped at 320dp so a long app list scrolls within the step.
        LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 320.dp)) {
            items(quickAccessAppCandidates) { app ->
                AppRow(app = app, selections = quickAccessAppSelections, onToggle = onToggleQuickAccess)
            }
        }
    }
}

/**
 * One installed app with a check box that adds it to or removes it from the quick access row.
 */
@Composable
internal fun AppRow(
    app: InstalledApp,
    selections: Set<String>,
    onToggle: (String) -> Unit,
) {
    // Selection is keyed by packageName, so two candidates with the same package share one checked
    // state.
    val checked = app.packageName in selections
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = { onToggle(app.packageName) }),
    ) {
        // onCheckedChange is null so the Checkbox does not handle taps itself; the Row's
        // toggleable is the only target.
        Checkbox(checked = checked, onCheckedChange = null)
        Text(text = app.label, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Shows the asset preparation phase, its progress and recent logs. While the task runs, it also
 * offers to move the task to the background or to enable notifications.
 */
@Composable
internal fun AssetPrepStep(
    state: OnboardingUiState,
    onRunAssetPrepInBackground: () -> Unit,
    onRetryAssetPrepBackgroundNotifications: () -> Unit,
) {
    val context = LocalContext.current
    val inspectionMode = LocalInspectionMode.current
    // The result callback retries background notifications only when the permission is granted; a
    // denial does nothing.
    val requestPostNotifications = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) onRetryAssetPrepBackgroundNotifications() }
    StepColumn(
        title = stringResource(R.string.onboarding_notification_title_asset_prep),
        subtitle = when (state.assetPrepPhase) {
            AssetPrepPhase.Bootstrapping -> stringResource(R.string.onboarding_asset_prep_phase_bootstrapping)
            AssetPrepPhase.IndexingRoms -> stringResource(R.string.onboarding_asset_prep_phase_indexing)
            AssetPrepPhase.PreparingFolders -> stringResource(R.string.onboarding_asset_prep_phase_preparing_folders)
            AssetPrepPhase.SyncingEsDe -> stringResource(R.string.onboarding_asset_prep_phase_syncing_esde)
            AssetPrepPhase.Done -> stringResource(R.string.onboarding_status_ready)
            else -> null
        },
    ) {
        // The progress bar appears only while the task runs, but the log list is always shown, and
        // an empty list draws nothing.
        if (state.isAssetPrepRunning) {
            ProgressBar(current = state.assetPrepCurrent, total = state.assetPrepTotal)
        }
        LogList(state.assetPrepRecentLogs)
        if (state.isAssetPrepRunning) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // canRunBackgroundTaskOrExplain is checked at tap time with this step's tag, and
                // only a true result moves the task to the background.
                FilledTonalButton(onClick = {
                    if (canRunBackgroundTaskOrExplain(context, "onboarding_asset_prep")) {
                        onRunAssetPrepInBackground()
                    }
                }) { RunInBackgroundTonalText() }
                // This tap goes through requestBackgroundNotificationPermission, which either asks
                // for POST_NOTIFICATIONS or retries right away when no request is needed.
                TextButton(onClick = {
                    requestBackgroundNotificationPermission(
                        inspectionMode = inspectionMode,
                        context = context,
                        onRetryBackgroundNotifications = onRetryAssetPrepBackgroundNotifications,
                        requestPostNotifications = requestPostNotifications,
                    )
                }) { Text(stringResource(R.string.onboarding_hub_notifications_title)) }
            }
        }
    }
}

/**
 * Asks for the notification permission background tasks need; when it is already granted (or the
 * system needs none) the notifications are retried at once. Nothing happens in previews.
 */
internal fun requestBackgroundNotificationPermission(
    inspectionMode: Boolean,
    context: Context,
    onRetryBackgroundNotifications: () -> Unit,
    requestPostNotifications: ManagedActivityResultLauncher<String, Boolean>,
) {
    // Inside inspection mode the function returns before any permission check or launcher call.
    if (inspectionMode) return
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older systems the
    // check short-circuits to false and the retry runs directly.
    val needsRequest = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
        PackageManager.PERMISSION_GRANTED
    if (needsRequest) {
        // The outcome arrives in the launcher's own callback, which the caller registered; in
        // AssetPrepStep that callback retries only on a grant.
        requestPostNotifications.launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        onRetryBackgroundNotifications()
    }
}

/**
 * Runs the console hashing step. It first asks whether to start or whether to hash each console,
 * then shows progress and an option to move the work to the background.
 */
@Composable
internal fun HashConsolesStep(
    state: OnboardingUiState,
    onRespondConsolePrompt: (Boolean) -> Unit,
    onRunHashConsolesInBackground: () -> Unit,
) {
    val context = LocalContext.current
    StepColumn(
        title = stringResource(R.string.onboarding_notification_title_hash_consoles),
        subtitle = stringResource(R.string.onboarding_hub_ra_hashes_subtitle),
    ) {
        // Reading the prompt into a local value means the null check and the later label read see
        // the same object.
        val prompt = state.consoleHashPrompt
        // The prompt view covers both the initial start decision and each per-console question.
        // Both report through onRespondConsolePrompt, and the console label shows only in the
        // per-console case.
        if (state.hashConsolesAwaitingStartDecision || prompt != null) {
            if (prompt != null) {
                Text(text = prompt.consoleLabel, style = MaterialTheme.typography.titleMedium)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = { onRespondConsolePrompt(true) }) { HashPromptGenerateText() }
                OutlinedButton(onClick = { onRespondConsolePrompt(false) }) {
                    Text(stringResource(R.string.onboarding_hash_prompt_skip))
                }
            }
        } else {
            // The console-level bar is always shown and stays indeterminate until hashPrepTotal is
            // positive; the per-ROM bar appears only once hashRomTotal is above zero.
            ProgressBar(current = state.hashPrepCurrent, total = state.hashPrepTotal)
            if (state.hashRomTotal > 0) {
                ProgressBar(current = state.hashRomCurrent, total = state.hashRomTotal)
            }
            LogList(state.hashRecentLogs)
            // In this step the background button is shown whenever no prompt is open. There is no
            // notifications button here.
            FilledTonalButton(onClick = {
                if (canRunBackgroundTaskOrExplain(context, "onboarding_hash_consoles")) {
                    onRunHashConsolesInBackground()
                }
            }) { RunInBackgroundText() }
        }
    }
}

/**
 * Runs the pre-RA data step. A global prompt chooses auto, preload-all or per-console handling,
 * per-console prompts follow if chosen, and the progress view shows while data is fetched.
 */
@Composable
internal fun PreRaDataStep(
    state: OnboardingUiState,
    onRespondPreRaGlobalPrompt: (PreRaGlobalChoice) -> Unit,
    onRespondPreRaConsolePrompt: (Boolean) -> Unit,
    onRunPreRaDataInBackground: () -> Unit,
    onSkipPreRaData: () -> Unit,
) {
    val context = LocalContext.current
    StepColumn(
        title = stringResource(R.string.onboarding_notification_title_pre_ra_data),
        subtitle = null,
    ) {
        val consolePrompt = state.preRaConsolePrompt
        // The global prompt takes precedence over a console prompt, and progress shows only when
        // neither is pending.
        when {
            state.showPreRaGlobalPrompt -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onRespondPreRaGlobalPrompt(PreRaGlobalChoice.AUTO_ALL) }) { PreRaAutoAllText() }
                Button(onClick = { onRespondPreRaGlobalPrompt(PreRaGlobalChoice.PRELOAD_ALL) }) { PreRaAcceptAllText() }
                // The PER_CONSOLE choice reuses the same PreRaFetchConsoleText label as the
                // per-console fetch button.
                OutlinedButton(onClick = { onRespondPreRaGlobalPrompt(PreRaGlobalChoice.PER_CONSOLE) }) {
                    PreRaFetchConsoleText()
                }
                // Skip for now is offered in the global prompt and in the progress view. In the
                // per-console prompt, the outlined button skips only that console.
                TextButton(onClick = onSkipPreRaData) { SkipForNowText() }
            }
            consolePrompt != null -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = consolePrompt.consoleLabel, style = MaterialTheme.typography.titleMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(onClick = { onRespondPreRaConsolePrompt(true) }) { PreRaFetchConsoleText() }
                    OutlinedButton(onClick = { onRespondPreRaConsolePrompt(false) }) {
                        Text(stringResource(R.string.onboarding_pre_ra_skip_console))
                    }
                }
            }
            else -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The console bar is indeterminate while preRaConsoleTotal is zero; the per-ROM
                // bar appears only when preRaRomTotal is positive.
                ProgressBar(current = state.preRaConsoleCurrent, total = state.preRaConsoleTotal)
                if (state.preRaRomTotal > 0) {
                    ProgressBar(current = state.preRaRomCurrent, total = state.preRaRomTotal)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // As in the other steps, the task moves to the background only when
                    // canRunBackgroundTaskOrExplain returns true for this tag.
                    FilledTonalButton(onClick = {
                        if (canRunBackgroundTaskOrExplain(context, "onboarding_pre_ra_data")) {
                            onRunPreRaDataInBackground()
                        }
                    }) { RunInBackgroundText() }
                    TextButton(onClick = onSkipPreRaData) { SkipForNowText() }
                }
            }
        }
    }
}

/**
 * Reads the chosen settings back as label-value lines. When any task is running in the background,
 * it lists the matching cancel buttons.
 */
@Composable
internal fun SummaryStep(
    state: OnboardingUiState,
    onCancelAssetPrep: () -> Unit,
    onCancelHashConsoles: () -> Unit,
    onCancelPreRaData: () -> Unit,
) {
    StepColumn(
        title = stringResource(R.string.onboarding_summary_section_title),
        subtitle = stringResource(R.string.onboarding_summary_section_subtitle),
    ) {
        SummaryLine(
            title = stringResource(R.string.onboarding_summary_display_mode_title),
            value = stringResource(
                if (state.isDualDisplayEnabled) R.string.onboarding_summary_display_mode_dual
                else R.string.onboarding_summary_display_mode_single
            ),
        )
        // Every mode other than Wide is shown as Standard.
        SummaryLine(
            title = stringResource(R.string.onboarding_summary_home_style_title),
            value = stringResource(
                if (state.homeLayoutMode == HomeLayoutMode.Wide) R.string.onboarding_home_layout_wide
                else R.string.onboarding_home_layout_standard
            ),
        )
        // The when has no else branch, so adding a ThemeMode value stops this from compiling until
        // it gets a branch here.
        SummaryLine(
            title = stringResource(R.string.onboarding_hub_appearance),
            value = stringResource(
                when (state.themeMode) {
                    ThemeMode.SYSTEM -> R.string.onboarding_summary_theme_system
                    ThemeMode.LIGHT -> R.string.onboarding_summary_theme_light
                    ThemeMode.DARK -> R.string.onboarding_summary_theme_dark
                }
            ),
        )
        // Only a null label shows the no-folder text; a blank label is shown as it is.
        SummaryLine(
            title = stringResource(R.string.onboarding_summary_library_title),
            value = state.romDirectoryLabel ?: stringResource(R.string.onboarding_summary_no_rom_folder),
        )
        // This line shows how many packages were selected, not their names.
        SummaryLine(
            title = stringResource(R.string.onboarding_summary_quick_access_title),
            value = state.quickAccessAppSelections.size.toString(),
        )
        // The value depends only on raHasCredentials, so a typed but unvalidated username still
        // shows as skipped.
        SummaryLine(
            title = stringResource(R.string.onboarding_summary_ra_title),
            value = if (state.raHasCredentials) stringResource(R.string.onboarding_summary_connected)
            else stringResource(R.string.onboarding_summary_skipped),
        )
        // The background-work section appears only when at least one task was moved to the
        // background. Each cancel button below appears only for its own running task.
        val anyBackground = state.assetPrepRunningInBackground ||
            state.hashRunningInBackground ||
            state.preRaRunningInBackground
        if (anyBackground) {
            Text(
                text = stringResource(R.string.onboarding_summary_background_work_title),
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = stringResource(R.string.onboarding_summary_background_work_subtitle),
                style = MaterialTheme.typography.bodySmall,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                if (state.assetPrepRunningInBackground) {
                    OutlinedButton(onClick = onCancelAssetPrep) {
                        // Asset prep uses the platform's android.R.string.cancel text, while the
                        // other two tasks use their own label composables.
                        Text(stringResource(android.R.string.cancel))
                    }
                }
                if (state.hashRunningInBackground) {
                    OutlinedButton(onClick = onCancelHashConsoles) { CancelHashConsolesText() }
                }
                if (state.preRaRunningInBackground) {
                    OutlinedButton(onClick = onCancelPreRaData) { CancelPreRaDataText() }
                }
            }
        }
    }
}

/**
 * Lays out one summary Row, with SpaceBetween pushing the title to the start and the dimmer value
 * to the end.
 */
@Composable
private fun SummaryLine(title: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = title, style = MaterialTheme.typography.bodyLarge)
        Text(
            text = value,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
