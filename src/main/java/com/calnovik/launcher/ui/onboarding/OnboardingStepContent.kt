/*
 * Chooses which onboarding step composable to draw and feeds it the matching slice of UI state and
 * event callbacks. The class is built once with a state snapshot and one callback per user action,
 * and invoking it with a step picks exactly one step composable. Each callback is handed to
 * exactly one step, so adding an action means adding a constructor parameter here and passing it
 * in the branch for its step. The state reference is fixed at construction, so the drawn step
 * reflects whatever that state object holds.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.calnovik.launcher.state.OnboardingStep
import com.calnovik.launcher.state.OnboardingUiState
import com.calnovik.launcher.state.PreRaGlobalChoice
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.ThemeMode

/**
 * Renders the content for the active onboarding step.
 */
internal class OnboardingStepContent(
    private val state: OnboardingUiState,
    private val onToggleDualDisplay: (Boolean) -> Unit,
    private val onSelectHomeLayout: (HomeLayoutMode) -> Unit,
    private val onSelectTheme: (ThemeMode) -> Unit,
    private val onSelectAssetRootInternal: () -> Unit,
    private val onSelectAssetRootExternal: () -> Unit,
    private val onPickAssetRootDirectory: () -> Unit,
    private val onPickEsDeDirectory: () -> Unit,
    private val onClearEsDeLink: () -> Unit,
    private val onPickRomDirectory: () -> Unit,
    private val onRaUsernameChange: (String) -> Unit,
    private val onRaApiKeyChange: (String) -> Unit,
    private val onSubmitRaLogin: () -> Unit,
    private val onToggleQuickAccess: (String) -> Unit,
    private val onRunAssetPrepInBackground: () -> Unit,
    private val onRetryAssetPrepBackgroundNotifications: () -> Unit,
    private val onRespondConsolePrompt: (Boolean) -> Unit,
    private val onRunHashConsolesInBackground: () -> Unit,
    private val onRespondPreRaGlobalPrompt: (PreRaGlobalChoice) -> Unit,
    private val onRespondPreRaConsolePrompt: (Boolean) -> Unit,
    private val onRunPreRaDataInBackground: () -> Unit,
    private val onSkipPreRaData: () -> Unit,
    private val onCancelAssetPrep: () -> Unit,
    private val onCancelHashConsoles: () -> Unit,
    private val onCancelPreRaData: () -> Unit
) {
    /** Builds the content for the given step inside an AnimatedContent scope. */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, step: OnboardingStep) {
        // Steps with a few inputs get individual state fields, while AssetRoot, RALogin,
        // AssetPrep, HashConsoles, PreRAData and Summary receive the whole state object.
        when (step) {
            // Welcome takes neither state nor callbacks.
            OnboardingStep.Welcome -> WelcomeStep()
            OnboardingStep.DualDisplay -> {
                // The toggle callback receives the new Boolean value of the dual display setting.
                DualDisplayStep(
                    isDualDisplayEnabled = state.isDualDisplayEnabled,
                    onToggleDualDisplay = onToggleDualDisplay
                )
            }

            OnboardingStep.HomeLayout -> {
                // HomeLayout reads the same isDualDisplayEnabled flag as the DualDisplay step, so
                // a change made there is visible when this step draws.
                HomeLayoutStep(
                    homeLayoutMode = state.homeLayoutMode,
                    isDualDisplayEnabled = state.isDualDisplayEnabled,
                    onSelectHomeLayout = onSelectHomeLayout
                )
            }

            OnboardingStep.Theme -> {
                ThemeStep(
                    themeMode = state.themeMode,
                    onSelectTheme = onSelectTheme
                )
            }

            OnboardingStep.AssetRoot -> {
                // The internal and external choices and the directory picker are separate
                // callbacks; the step decides which to offer from the full state.
                AssetRootStep(
                    state = state,
                    onSelectAssetRootInternal = onSelectAssetRootInternal,
                    onSelectAssetRootExternal = onSelectAssetRootExternal,
                    onPickAssetRootDirectory = onPickAssetRootDirectory
                )
            }

            OnboardingStep.EsDeLink -> {
                // Label, path and status of the ES-DE root are passed separately, and clearing the
                // link has its own callback apart from picking a directory.
                EsDeLinkStep(
                    esDeRootLabel = state.esDeRootLabel,
                    esDeRootPath = state.esDeRootPath,
                    esDeStatus = state.esDeStatus,
                    onPickEsDeDirectory = onPickEsDeDirectory,
                    onClearEsDeLink = onClearEsDeLink
                )
            }

            OnboardingStep.RomDirectory -> {
                // The state field romDirectoryLabel is passed under the parameter name
                // directoryLabel, alongside the loading flag and the folders that were detected.
                RomDirectoryStep(
                    isLoadingDirectory = state.isLoadingDirectory,
                    directoryLabel = state.romDirectoryLabel,
                    detectedFolders = state.detectedFolders,
                    onPickRomDirectory = onPickRomDirectory
                )
            }

            OnboardingStep.RALogin -> {
                // Username and API key changes are reported one field at a time, and submitting
                // the login is a separate action.
                RaLoginStep(
                    state = state,
                    onRaUsernameChange = onRaUsernameChange,
                    onRaApiKeyChange = onRaApiKeyChange,
                    onSubmitRaLogin = onSubmitRaLogin
                )
            }

            OnboardingStep.QuickAccess -> {
                // Candidates and current selections come from state, and the toggle callback takes
                // a String that identifies the entry being switched.
                QuickAccessStep(
                    quickAccessAppCandidates = state.quickAccessAppCandidates,
                    quickAccessAppSelections = state.quickAccessAppSelections,
                    onToggleQuickAccess = onToggleQuickAccess
                )
            }

            OnboardingStep.AssetPrep -> {
                // Besides starting the background run, this step can retry the background
                // notifications on its own.
                AssetPrepStep(
                    state = state,
                    onRunAssetPrepInBackground = onRunAssetPrepInBackground,
                    onRetryAssetPrepBackgroundNotifications = onRetryAssetPrepBackgroundNotifications
                )
            }

            OnboardingStep.HashConsoles -> {
                // The console prompt is answered with a Boolean, separate from the callback that
                // starts hashing in the background.
                HashConsolesStep(
                    state = state,
                    onRespondConsolePrompt = onRespondConsolePrompt,
                    onRunHashConsolesInBackground = onRunHashConsolesInBackground
                )
            }

            OnboardingStep.PreRAData -> {
                // The global prompt is answered with a PreRaGlobalChoice, while the per-console
                // prompt takes a Boolean; running in the background and skipping are separate
                // callbacks.
                PreRaDataStep(
                    state = state,
                    onRespondPreRaGlobalPrompt = onRespondPreRaGlobalPrompt,
                    onRespondPreRaConsolePrompt = onRespondPreRaConsolePrompt,
                    onRunPreRaDataInBackground = onRunPreRaDataInBackground,
                    onSkipPreRaData = onSkipPreRaData
                )
            }

            OnboardingStep.Summary -> {
                // Summary is the only branch that receives the cancel callbacks for asset prep,
                // console hashing and the PreRA data job.
                SummaryStep(
                    state = state,
                    onCancelAssetPrep = onCancelAssetPrep,
                    onCancelHashConsoles = onCancelHashConsoles,
                    onCancelPreRaData = onCancelPreRaData
                )
            }
        }
    }
}
