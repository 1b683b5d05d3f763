/*
 * Turns an app activation into either a direct launch or a screen-choice dialog. When not editing,
 * it focuses the app and derives internal and external display ids from the dual-display state. It
 * then builds LaunchInternalApp and LaunchExternalApp once, so the direct paths and the dialog
 * buttons share the same actions. A saved per-package preference wins; otherwise the dialog
 * appears only when display selection is allowed and a distinct external display exists. The
 * dialog's "always" buttons store a preference through SetInternalLaunchPreference or
 * SetExternalLaunchPreference.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.buildDisplayOptions
import com.calnovik.settings.AppLaunchPreference

/**
 * Invoked as a function with the chosen app; the four labels and the dialog states are passed
 * through to the dialog helper.
 */
internal class HandleAppActivatedAction(
    private val state: HomeSharedState,
    private val handleAppFocused: (InstalledApp) -> Unit,
    private val resolvedLaunchDisplayId: Int?,
    private val hasExternalDisplay: Boolean,
    private val context: Context,
    private val isEditing: MutableState<Boolean>,
    private val uiSoundController: UiSoundController,
    private val callbacks: HomeSharedCallbacks,
    private val isDualPanel: Boolean,
    private val clearSelectionAction: () -> Unit,
    private val activeSection: MutableState<HomePrimarySection>,
    private val activeRomCategoryId: MutableState<String>,
    private val activeAppCategoryId: MutableState<String>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val launchInternalLabel: String,
    private val launchExternalLabel: String,
    private val alwaysInternalLabel: String,
    private val alwaysExternalLabel: String,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (InstalledApp) -> Unit {
    override fun invoke(app: InstalledApp) {
        Log.d(
            "HomeScreenActivate",
            "App activate request package=${app.packageName} isThorMode=${state.isThorMode}",
        )
        // In editing mode activation stops here, before focus, sound or launch, so nothing about
        // the app changes.
        if (HomeScreenRuntimeHost.readIsEditing(isEditing)) {
            return
        }
        handleAppFocused(app)
        // buildDisplayOptions lists the candidate displays, using resolvedLaunchDisplayId as the
        // default.
        val displayOptions = buildDisplayOptions(
            state = state.dualDisplayState,
            defaultDisplayId = resolvedLaunchDisplayId,
        )
        // The first non-external option is the internal target, falling back to the resolved
        // display, which may itself be null; options [0 internal, 2 external] give internal 0 and
        // external 2.
        val launchInternalDisplayId = displayOptions.firstOrNull { !it.isExternal }?.id
            ?: resolvedLaunchDisplayId
        val launchExternalDisplayId = displayOptions.firstOrNull { it.isExternal }?.id
        // All four conditions must hold; with a single option or selection turned off, the dialog
        // is skipped and the app launches internally.
        val requiresScreenChoice = state.allowDisplaySelection &&
            hasExternalDisplay &&
            displayOptions.size > 1 &&
            launchExternalDisplayId != null
        // Looked up by package name; a package with no entry yields null and is handled like Ask.
        val savedPreference = state.browserState.appPreferences[app.packageName]?.launchPreference
        // Both launch actions are built before branching so the same instances serve the direct
        // launches and the dialog buttons.
        val launchInternal = LaunchInternalApp(
            uiSoundController = uiSoundController,
            callbacks = callbacks,
            app = app,
            internalDisplayId = launchInternalDisplayId,
            isDualPanel = isDualPanel,
            clearSelectionAction = clearSelectionAction,
        )
        val launchExternal = LaunchExternalApp(
            uiSoundController = uiSoundController,
            externalDisplayId = launchExternalDisplayId,
            resolvedLaunchDisplayId = resolvedLaunchDisplayId,
            callbacks = callbacks,
            app = app,
            isDualPanel = isDualPanel,
            clearSelectionAction = clearSelectionAction,
        )
        // A saved Internal/External preference launches directly; Ask or no preference continues below.
        when (savedPreference) {
            AppLaunchPreference.Internal -> {
                launchInternal()
                return
            }

            AppLaunchPreference.External -> {
                launchExternal()
                return
            }

            AppLaunchPreference.Ask, null -> Unit
        }
        // Only Ask or no preference reaches here; when no real choice exists the internal launch
        // is the default.
        if (!requiresScreenChoice) {
            launchInternal()
            return
        }
        // A blank label falls back to the package name so the dialog title always names the app.
        val appLabel = app.label.ifBlank { app.packageName }
        // defaultAvailable is false only when neither an internal option nor a resolved display
        // exists.
        HomeScreenRuntimeHost.showChooseScreenProgressDialog(
            activeSection = activeSection,
            activeRomCategoryId = activeRomCategoryId,
            activeAppCategoryId = activeAppCategoryId,
            dialogMenuOrigin = dialogMenuOrigin,
            launchInternalLabel = launchInternalLabel,
            launchExternalLabel = launchExternalLabel,
            alwaysInternalLabel = alwaysInternalLabel,
            alwaysExternalLabel = alwaysExternalLabel,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            title = context.getString(R.string.context_menu_choose_screen_title, appLabel),
            defaultAvailable = launchInternalDisplayId != null,
            secondaryAvailable = launchExternalDisplayId != null,
            onLaunchInternal = launchInternal,
            onLaunchExternal = launchExternal,
            onAlwaysInternal = SetInternalLaunchPreference(
                callbacks = callbacks,
                app = app,
            ),
            onAlwaysExternal = SetExternalLaunchPreference(
                externalDisplayId = launchExternalDisplayId,
                callbacks = callbacks,
                app = app,
            ),
        )
    }
}
