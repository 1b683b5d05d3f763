/*
 * Exposes the persisted launcher settings as a StateFlow and passes each user change to
 * SettingsRepository through a coroutine launched in viewModelScope. Every value the repository
 * emits first goes through a side-effect stage: it sets the ready flag, pushes the asset storage
 * and ES-DE root choices into the media layer's preferences, and drops a skrim opacity preview
 * once the saved value matches it. A separate preview repository holds an unsaved slider value,
 * and effectiveBackgroundSkrimOpacity lays that value over the saved one so a drag shows before it
 * is stored. Theme audio suppression calls go straight to ThemeAudioSuppression, so that state is
 * kept outside this view model. Setters do not wait for the write, and a change appears in
 * settings only when the repository emits again.
 */
package com.calnovik.launcher.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.media.AssetStoragePreference
import com.calnovik.media.EsDeLinkPreference
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.LauncherSettings
import com.calnovik.settings.LauncherSettingsFactory
import com.calnovik.settings.SettingsRepository
import com.calnovik.settings.ThemeMode
import java.io.File
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Both dependencies are injected: settingsRepository owns the persisted values, and
 * previewRepository holds transient preview state that is never written to storage.
 */
class LauncherSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val previewRepository: LauncherSettingsPreviewRepository
) : ViewModel() {

    /**
     * Stays false until the first repository value has passed through settingsFlow, which lets
     * readers tell the factory default served by settings apart from loaded data.
     */
    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    /**
     * Read directly from ThemeAudioSuppression rather than copied, so this flow reflects
     * suppression changes made anywhere that uses that holder.
     */
    val themeAudioSuppressed: StateFlow<Boolean> = ThemeAudioSuppression.suppressed

    fun suppressThemeAudioUntilInteraction() {
        // Shorthand for the counted form with a count of one, so a single notified interaction is
        // required before suppression can end.
        ThemeAudioSuppression.suppressUntilInteractions(1)
    }

    fun suppressThemeAudioUntilInteractions(requiredInteractions: Int) {
        ThemeAudioSuppression.suppressUntilInteractions(requiredInteractions)
    }

    /**
     * Returns whatever ThemeAudioSuppression.notifyInteraction reports, with no extra logic in the
     * view model.
     */
    fun notifyUserInteraction(): Boolean = ThemeAudioSuppression.notifyInteraction()

    fun clearThemeAudioSuppression() {
        ThemeAudioSuppression.clearSuppression()
    }

    /**
     * A cold flow whose onEach side effects run per collector. In this class only the eager
     * stateIn below collects it, so they run once per repository emission.
     */
    private val settingsFlow: Flow<LauncherSettings> =
        settingsRepository.settings.onEach { loaded ->
            _isReady.value = true
            // Push the storage selection to the media layer.
            AssetStoragePreference.update(loaded.assetStorageLocation)
            // Root mode, tree URI and path are passed in one call, so the media layer receives
            // them together from the same loaded snapshot.
            AssetStoragePreference.updateRoot(
                loaded.assetRootMode,
                loaded.assetCustomRootTreeUri,
                loaded.assetCustomRootPath
            )
            // Check whether the ES-DE root path is a readable directory and refresh the link.
            val path = loaded.esDeRootPath?.trim()?.takeIf { it.isNotBlank() }
            // A null or blank path gives false without touching the filesystem; for example, "  "
            // trims to "" and is dropped by takeIf. Otherwise the directory must exist, be a
            // directory and be readable.
            val pathReadable = path?.let {
                val dir = File(it)
                dir.exists() && dir.isDirectory && dir.canRead()
            } ?: false
            // The stored path is passed as loaded, not trimmed, while the readability flag was
            // computed on the trimmed copy.
            EsDeLinkPreference.update(loaded.esDeRootTreeUri, loaded.esDeRootPath, pathReadable)
            // Clear live preview once the saved value catches up.
            previewRepository.backgroundSkrimOpacityPreview.value?.let { preview ->
                if (abs(preview - loaded.backgroundSkrimOpacity) < 0.0001f) {
                    // The comparison uses a 0.0001 tolerance to absorb float rounding. A preview
                    // of 0.35 against a saved 0.35 is cleared, while a preview of 0.5 against a
                    // saved 0.3 stays, so the slider does not jump back while the save is pending.
                    previewRepository.setBackgroundSkrimOpacityPreview(null)
                }
            }
        }

    /**
     * Eager sharing starts collection as soon as the view model is built, so the side effects
     * above run even with no UI observer. Until the first load, readers get the factory default,
     * which is why isReady exists.
     */
    val settings: StateFlow<LauncherSettings> = settingsFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        LauncherSettingsFactory.createDefault()
    )

    /**
     * A non-null preview wins over the saved value. For example, with 0.3 saved and a preview of
     * 0.55 this emits 0.55, and it falls back to 0.3 after the preview is set to null. The factory
     * default seeds the flow so it is never empty.
     */
    val effectiveBackgroundSkrimOpacity: StateFlow<Float> = combine(
        settings,
        previewRepository.backgroundSkrimOpacityPreview
    ) { loaded, preview ->
        preview ?: loaded.backgroundSkrimOpacity
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = LauncherSettingsFactory.createDefault().backgroundSkrimOpacity
    )

    fun setSwapAbXy(enabled: Boolean) {
        // Like every setter below, this launches the write and returns at once; the caller gets no
        // result, and the new value is seen only through settings.
        viewModelScope.launch { settingsRepository.setSwapAbXy(enabled) }
    }

    fun setUiSoundsEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setUiSoundsEnabled(enabled) }
    }

    fun setHapticsEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setHapticsEnabled(enabled) }
    }

    fun setProfileNudgeEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setProfileNudgeEnabled(enabled) }
    }

    fun setCustomTheme(themeName: String?) {
        viewModelScope.launch { settingsRepository.setCustomTheme(themeName) }
    }

    fun setDisableThemeVideos(disabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDisableThemeVideos(disabled) }
    }

    fun setGlassOutlineEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setGlassOutlineEnabled(enabled) }
    }

    fun setHomeGlassBlurRadiusDp(radiusDp: Int) {
        viewModelScope.launch { settingsRepository.setHomeGlassBlurRadiusDp(radiusDp) }
    }

    fun setTooltipUseTitleImage(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setTooltipUseTitleImage(enabled) }
    }

    fun setTooltipUseForOneRow(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setTooltipUseForOneRow(enabled) }
    }

    fun setTooltipUseForGrids(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setTooltipUseForGrids(enabled) }
    }

    fun setTooltipUseForRomsApps(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setTooltipUseForRomsApps(enabled) }
    }

    fun setTooltipUseForQuickAccess(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setTooltipUseForQuickAccess(enabled) }
    }

    fun setTitleImageForHorizontalCarousel(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setTitleImageForHorizontalCarousel(enabled) }
    }

    fun setTitleImageForXmb(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setTitleImageForXmb(enabled) }
    }

    fun setForceSingleScreenViewOnInternalScreen(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setForceSingleScreenViewOnInternalScreen(enabled) }
    }

    fun setForceOldLayout(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setForceOldLayout(enabled) }
    }

    fun setShowFocusedTitleInSingleScreenHud(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setShowFocusedTitleInSingleScreenHud(enabled) }
    }

    fun setTitleImageForFocusedInSingleScreenHud(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setTitleImageForFocusedInSingleScreenHud(enabled) }
    }

    fun setOneXSugarAutoThorOptOut(disabled: Boolean) {
        viewModelScope.launch { settingsRepository.setOneXSugarAutoThorOptOut(disabled) }
    }

    fun setForceIiSuOnLaunch(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setForceIiSuOnLaunch(enabled) }
    }

    fun updateTheme(mode: ThemeMode) {
        viewModelScope.launch { settingsRepository.updateThemeMode(mode) }
    }

    fun updateHomeLayoutMode(mode: HomeLayoutMode) {
        viewModelScope.launch { settingsRepository.updateHomeLayoutMode(mode) }
    }

    fun setDualDisplayHomeLocation(mode: DualDisplayHomeLocation) {
        viewModelScope.launch { settingsRepository.setDualDisplayHomeLocation(mode) }
    }

    fun setVerticalGridLayoutOnHome(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setVerticalGridLayoutOnHome(enabled) }
    }

    fun setVerticalGridLayoutOnConsoles(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setVerticalGridLayoutOnConsoles(enabled) }
    }

    fun setVerticalGridLayoutOnCategories(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setVerticalGridLayoutOnCategories(enabled) }
    }

    fun setVerticalGridLayoutOnRoms(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setVerticalGridLayoutOnRoms(enabled) }
    }

    fun setVerticalGridLayoutOnApps(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setVerticalGridLayoutOnApps(enabled) }
    }

    /**
     * Both values are passed exactly as given, so null reaches the repository unchanged.
     */
    fun setIgdbCredentials(clientId: String?, clientSecret: String?) {
        viewModelScope.launch { settingsRepository.setIgdbCredentials(clientId, clientSecret) }
    }

    fun setScreenScraperCredentials(
        developerId: String?,
        developerPassword: String?,
        user: String?,
        userPassword: String?
    ) {
        viewModelScope.launch {
            // Named arguments map the parameter user onto the repository's username parameter.
            settingsRepository.setScreenScraperCredentials(
                developerId = developerId,
                developerPassword = developerPassword,
                username = user,
                userPassword = userPassword
            )
        }
    }

    fun clearScreenScraperCredentials() {
        // Clears by sending null for all four fields through the normal setter path.
        setScreenScraperCredentials(null, null, null, null)
    }

    fun setTheGamesDbApiKey(apiKey: String?) {
        viewModelScope.launch { settingsRepository.setTheGamesDbApiKey(apiKey) }
    }

    fun clearTheGamesDbApiKey() {
        // Clears by passing null through the same setter.
        setTheGamesDbApiKey(null)
    }

    fun setSteamGridDbApiKey(apiKey: String?) {
        viewModelScope.launch { settingsRepository.setSteamGridDbApiKey(apiKey) }
    }

    fun clearSteamGridDbApiKey() {
        // Clears by passing null through the same setter.
        setSteamGridDbApiKey(null)
    }

    fun setDiscordIntegrationEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDiscordIntegrationEnabled(enabled) }
    }

    fun setDiscordAutoConnect(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDiscordAutoConnect(enabled) }
    }

    fun setDiscordRichPresenceEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDiscordRichPresenceEnabled(enabled) }
    }

    fun setDiscordUseProfilePicture(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDiscordUseProfilePicture(enabled) }
    }

    fun setDiscordPresenceShowCurrentConsoleCategory(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDiscordPresenceShowCurrentConsoleCategory(enabled) }
    }

    fun setDiscordPresenceShowCurrentRomApp(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDiscordPresenceShowCurrentRomApp(enabled) }
    }

    fun setDiscordPresenceShowBrowsingIiSu(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDiscordPresenceShowBrowsingIiSu(enabled) }
    }

    fun setScraperPreferredRegion(region: String?) {
        viewModelScope.launch { settingsRepository.setScraperPreferredRegion(region) }
    }

    fun setScraperPreferredLanguage(language: String?) {
        viewModelScope.launch { settingsRepository.setScraperPreferredLanguage(language) }
    }

    fun setShowRomsTitleSection(visible: Boolean) {
        viewModelScope.launch { settingsRepository.setShowRomsTitleSection(visible) }
    }

    fun setShowConsolesTitleSection(visible: Boolean) {
        viewModelScope.launch { settingsRepository.setShowConsolesTitleSection(visible) }
    }

    fun setShowAppsTitleSection(visible: Boolean) {
        viewModelScope.launch { settingsRepository.setShowAppsTitleSection(visible) }
    }

    fun setPreferRetroAchievementsIcon(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setPreferRetroAchievementsIcon(enabled) }
    }

    fun setDualDetailShowSystemStatus(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDualDetailShowSystemStatus(enabled) }
    }

    fun setDualDetailShowConnectedFriends(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDualDetailShowConnectedFriends(enabled) }
    }

    fun setDualDetailShowAchievementsSummary(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDualDetailShowAchievementsSummary(enabled) }
    }

    fun setDualDetailShowButtonHint(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDualDetailShowButtonHint(enabled) }
    }

    fun setDualDetailShowGameplaySlides(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDualDetailShowGameplaySlides(enabled) }
    }

    fun setDualDetailMakeTitleBigger(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setDualDetailMakeTitleBigger(enabled) }
    }

    fun setPreferZoomedRomArtwork(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.setPreferZoomedRomArtwork(enabled) }
    }

    /** Live slider drag preview (not persisted). Pass null to clear and show saved value. */
    fun setBackgroundSkrimOpacityPreview(opacity: Float?) {
        // Only the preview is clamped to 0..1: 1.3 becomes 1.0 and -0.2 becomes 0.0, while null
        // passes through to clear it. settingsFlow later clears the preview once the saved value
        // matches.
        previewRepository.setBackgroundSkrimOpacityPreview(opacity?.coerceIn(0f, 1f))
    }

    /** Persist new skrim opacity. */
    fun setBackgroundSkrimOpacity(opacity: Float) {
        // The value is passed unclamped, and the drag preview is left in place. If the value the
        // repository emits differs from the preview by 0.0001 or more, the preview stays until
        // setBackgroundSkrimOpacityPreview(null) is called.
        viewModelScope.launch { settingsRepository.setBackgroundSkrimOpacity(opacity) }
    }

    fun setRomScanDepth(depth: Int) {
        viewModelScope.launch { settingsRepository.setRomScanDepth(depth) }
    }

    fun setAssetStorageLocation(location: AssetStorageLocation) {
        viewModelScope.launch { settingsRepository.setAssetStorageLocation(location) }
    }

    /**
     * Store the ES-DE root as both a [treeUri] and an [absolutePath].
     */
    fun setEsDeRoot(treeUri: String?, absolutePath: String?) {
        // Nulls become empty strings, so the repository always receives non-null arguments. On
        // reload, settingsFlow treats a blank path as unreadable.
        viewModelScope.launch { settingsRepository.setEsDeRoot(treeUri.orEmpty(), absolutePath.orEmpty()) }
    }

    /**
     * Clear the stored ES-DE root.
     */
    fun clearEsDeRoot() {
        // After the repository emits the cleared value, settingsFlow computes pathReadable as
        // false, provided the stored path comes back null or blank.
        viewModelScope.launch { settingsRepository.clearEsDeRoot() }
    }

    /**
     * Toggle using physical-media artwork as the icon for ES-DE media.
     */
    fun setEsDeUsePhysicalMediaAsIcon(enabled: Boolean) {
        // Forwarded as given, with nothing derived in this class.
        viewModelScope.launch { settingsRepository.setEsDeUsePhysicalMediaAsIcon(enabled) }
    }
}
