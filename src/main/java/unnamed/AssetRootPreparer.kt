/*
 * Drives the final onboarding steps for one view model and one scrape state. invoke writes two
 * preference edits, sets up the core, saves scraper settings and imports BIOS, then fires the
 * completion signal. completeOnboarding brackets invoke with uiState updates. prepareRoot persists
 * the asset storage, source and root, mirrors them into AssetRootHolder, and turns any failure
 * into an error message.
 */
package unnamed

import com.calnovik.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class AssetRootPreparer(
    private val viewModel: OnboardingViewModel,
    private val state: OnboardingScrapeState,
) {
    suspend operator fun invoke() {
        editPreferences(viewModel.settingsRepository.dataStore, BooleanPreferenceEdit(21, true))
        val homeRole =
            if (state.useExternalHome) HomeRole.ThorExternal else HomeRole.PrimaryHome
        editPreferences(viewModel.settingsRepository.dataStore, HomeRolePreferenceEdit(homeRole, 0))
        viewModel.setupCore(state)
        viewModel.settingsRepository.saveScraperSettings(state.scraperSettings)
        viewModel.importBiosIfAvailable(state)
        // Fires only after every setup step above has returned.
        viewModel.completionSignal.fire()
    }

    suspend fun completeOnboarding() {
        viewModel.uiState.update { current ->
            current.copy(isCompleting = true)
        }
        // The full setup runs off the main thread.
        withContext(Dispatchers.IO) {
            // If invoke throws, the update below is skipped and isCompleting stays true.
            AssetRootPreparer(viewModel, state).invoke()
        }
        viewModel.uiState.update { current ->
            current.copy(isCompleting = false, isCompleted = true)
        }
    }

    suspend fun importBios() {
        viewModel.importBiosIfAvailable(state)
    }

    suspend fun prepareRoot() {
        try {
            viewModel.settingsRepository.saveAssetStorage(state.assetStorage)
            viewModel.settingsRepository.saveAssetSource(state.assetSource)
            // The Uri is saved as its string form, or null when none is selected.
            viewModel.settingsRepository.saveAssetRoot(state.selectedAssetRootUri?.toString(), state.selectedAssetRootPath)
            AssetRootHolder.setStorage(state.assetStorage)
            AssetRootHolder.setRoot(state.assetSource, state.selectedAssetRootUri?.toString(), state.selectedAssetRootPath)
            viewModel.onAssetRootPrepared()
        } catch (error: Throwable) {
            viewModel.uiState.update { current ->
                current.copy(
                    assetRootErrorMessage = error.message
                        ?: viewModel.context.getString(R.string.onboarding_error_prepare_selected_asset_root)
                )
            }
        }
    }
}
