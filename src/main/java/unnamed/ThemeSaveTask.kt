/*
 * Saves a theme in a fixed order. It checks the name, renames the stored theme when an existing
 * one is edited under a new name, writes the primary and then the secondary media sets, and
 * finally stores appearance colors. Each repository step appends a Result to one shared list, and
 * only the first failure's message is shown. On success, the selection, stored preference and both
 * counters are updated and the theme list is reloaded. The saving flag is set at the start and
 * cleared before each return.
 */
package unnamed

import com.calnovik.R
import java.io.File
import kotlinx.coroutines.launch

class ThemeSaveTask(
    private val state: ThemeCreationState,
    private val themeName: String,
    private val contextProvider: ContextProvider,
    private val settings: ThemeCounterValue,
    private val themeNames: MutableState,
    private val selectedTheme: MutableState,
    private val saveCounter: MutableIntState,
) {

    suspend fun run() {
        state.setSaving(true)
        state.setError(null)
        // A theme counts as being edited when the state holds an original name; a new theme has
        // none.
        val isEditing = state.originalName() != null
        // The duplicate check applies only to new themes. Creating a name that is already listed
        // sets the already-exists error and stops before anything is written.
        if (!isEditing && (themeNames.value as List<*>).contains(themeName)) {
            state.setError(contextProvider.context().getString(R.string.home_theme_already_exists))
            state.setSaving(false)
            ThemeErrorReporter.report(state, contextProvider)
            return
        }
        // The rename runs only when the name actually changed. Editing without a rename goes
        // straight to saving media.
        if (isEditing && state.originalName() != themeName) {
            // The fallback to themeName only satisfies the nullable type, since isEditing has
            // already found an original name.
            val existing = state.originalName() ?: themeName
            val result = ThemeRepository.renameTheme(contextProvider.context(), existing, themeName)
            // The exception's message is preferred, with a localized fallback. The method returns
            // before any media are saved.
            if (result.isFailure) {
                val message = result.exceptionOrNull()?.message
                    ?: contextProvider.context().getString(R.string.home_theme_rename_failed)
                state.setError(message)
                state.setSaving(false)
                ThemeErrorReporter.report(state, contextProvider)
                return
            }
            // If the renamed theme was selected, the selection and stored preference follow the
            // new name.
            if (selectedTheme.value as String? == state.originalName()) {
                selectedTheme.value = themeName
                settings.homeThemePreference.set(themeName)
            }
        }
        val homeMedia = state.primaryHomeMedia()
        val detailMedia = state.primaryDetailMedia()
        val secondaryHomeMedia = state.secondaryHomeMedia()
        val secondaryDetailMedia = state.secondaryDetailMedia()
        // Every repository Result is collected here, so later steps can test for failures across
        // all writes at once.
        val results: MutableList<Result<*>> = ArrayList()
        val videoEnabled = state.isVideoEnabled()
        val videoStart = (state.videoStartState.value as Number).toInt()
        val videoEnd = (state.videoEndState.value as Number).toInt()
        // True only when video is enabled and at least one of the four selections is a video; it
        // decides whether a refresh job is launched later.
        val hasVideo = videoEnabled &&
            listOf(homeMedia, detailMedia, secondaryHomeMedia, secondaryDetailMedia).any { it != null && it.isVideo }
        // The primary set is saved with secondary=false and the secondary set with true. The
        // second call runs even if the first added failures.
        resolveThemeRequest(
            results,
            contextProvider,
            themeName,
            videoStart,
            videoEnd,
            homeMedia,
            detailMedia,
            false,
        )
        resolveThemeRequest(
            results,
            contextProvider,
            themeName,
            videoStart,
            videoEnd,
            secondaryHomeMedia,
            secondaryDetailMedia,
            true,
        )
        // Appearance colors are saved only when every media write succeeded.
        if (results.none { it.isFailure }) {
            val wallpaperColor = state.wallpaperColor()
            val surfaceColor = state.surfaceColor()
            val colors = ThemeAppearanceColors(wallpaperColor, surfaceColor)
            // When both colors are null, null is passed instead of an object holding two nulls.
            val themeAppearanceColors = if (wallpaperColor == null && surfaceColor == null) null else colors
            results.add(ThemeSyncRepository.saveAppearance(contextProvider.context(), themeName, themeAppearanceColors))
        }
        // Only the first failure is reported. For example, if the home video and the detail image
        // both failed, the home video's message is shown because it was added first.
        val e = results.firstOrNull { it.isFailure }?.exceptionOrNull()
        if (e != null) {
            val message = e.message ?: contextProvider.context().getString(R.string.home_theme_save_failed)
            state.setError(message)
            ThemeErrorReporter.report(state, contextProvider)
        } else {
            // On success, the state's save count and the shared saveCounter each go up by one, and
            // the saved theme becomes the selected and stored preference.
            state.saveCountState.value = (state.saveCountState.value as Number).toInt() + 1
            selectedTheme.value = themeName
            settings.homeThemePreference.set(themeName)
            saveCounter.intValue = saveCounter.intValue + 1
            ThemeChangeSignal.emit()
            // The known theme list is reloaded after every save, so a rename drops the old name and
            // lists the new one.
            state.setKnownThemes(ThemeRepository.listThemes(contextProvider.context()))
            if (hasVideo) {
                // The refresh job is launched in the provider's scope without being awaited, so
                // the saving flag is cleared while the job may still be running.
                contextProvider.scope().launch {
                    ThemeRefreshJob(contextProvider, themeName, videoStart, videoEnd, saveCounter).run()
                }
            }
        }
        state.setSaving(false)
    }

    companion object {
        /**
         * Appends the repository's default-media result for one screen level of one set.
         */
        suspend fun loadThemeResult(
            results: MutableList<Result<*>>,
            contextProvider: ContextProvider,
            themeName: String,
            level: DetailLevel,
            secondary: Boolean,
        ) {
            results.add(ThemeRepository.saveDefaultMedia(contextProvider.context(), themeName, level, secondary))
        }

        /**
         * Writes one media set and adds one Result per write. It adds two Results when both
         * screens fall back to defaults or are saved separately, and one Result when both screens
         * share a video.
         */
        suspend fun resolveThemeRequest(
            results: MutableList<Result<*>>,
            contextProvider: ContextProvider,
            themeName: String,
            videoStart: Int,
            videoEnd: Int,
            homeMedia: ThemeMediaSelection?,
            detailMedia: ThemeMediaSelection?,
            secondary: Boolean,
        ) {
            // Neither screen has a selection, so both levels get defaults.
            if (homeMedia == null && detailMedia == null) {
                loadThemeResult(results, contextProvider, themeName, DetailLevel.HOME, secondary)
                loadThemeResult(results, contextProvider, themeName, DetailLevel.DETAIL, secondary)
                return
            }
            // Both screens pointing at the same video are saved once.
            val sameVideo = if (homeMedia != null && homeMedia.isVideo && detailMedia != null && detailMedia.isVideo) {
                val homeUri = homeMedia.uri
                val detailUri = detailMedia.uri
                // Identical URIs are treated as the same video without touching the file system.
                if (homeUri == detailUri) {
                    true
                } else if (StringChecks.sameText(homeUri.scheme, "file") && StringChecks.sameText(detailUri.scheme, "file")) {
                    val homePath = homeUri.path
                    val detailPath = detailUri.path
                    if (homePath != null && detailPath != null) {
                        runCatching { File(homePath).canonicalFile == File(detailPath).canonicalFile }.getOrDefault(false)
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
            // The !! cannot fail here, because sameVideo is only true when both selections are
            // non-null videos.
            if (sameVideo) {
                results.add(
                    ThemeRepository.saveSharedVideo(
                        contextProvider.context(),
                        homeMedia!!.uri,
                        themeName,
                        secondary,
                        videoStart,
                        videoEnd,
                    )
                )
                return
            }
            // Each screen is handled on its own: a missing selection gets defaults, a video is
            // saved with the trim range, and anything else is saved as an image.
            if (homeMedia == null) {
                loadThemeResult(results, contextProvider, themeName, DetailLevel.HOME, secondary)
            } else if (homeMedia.isVideo) {
                results.add(
                    ThemeRepository.saveVideo(
                        contextProvider.context(),
                        homeMedia.uri,
                        themeName,
                        DetailLevel.HOME,
                        secondary,
                        videoStart,
                        videoEnd,
                    )
                )
            } else {
                results.add(ThemeRepository.saveImage(contextProvider.context(), homeMedia.uri, themeName, DetailLevel.HOME, secondary))
            }
            if (detailMedia == null) {
                loadThemeResult(results, contextProvider, themeName, DetailLevel.DETAIL, secondary)
            } else if (detailMedia.isVideo) {
                results.add(
                    ThemeRepository.saveVideo(
                        contextProvider.context(),
                        detailMedia.uri,
                        themeName,
                        DetailLevel.DETAIL,
                        secondary,
                        videoStart,
                        videoEnd,
                    )
                )
            } else {
                results.add(ThemeRepository.saveImage(contextProvider.context(), detailMedia.uri, themeName, DetailLevel.DETAIL, secondary))
            }
        }
    }
}
