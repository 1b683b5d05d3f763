package com.calnovik.launcher.state

import androidx.lifecycle.ViewModel
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class OnboardingViewModel : ViewModel() {
    private lateinit var _uiState: MutableStateFlow<OnboardingUiState>
    private var promptDeferred: CompletableDeferred<Boolean>? = null
    private var preRaConsoleDeferred: CompletableDeferred<Boolean>? = null
    private var preRaGlobalDeferred: CompletableDeferred<PreRaGlobalChoice>? = null

    // Shows the prompt on the main thread and suspends until the user answers it.
    private suspend fun awaitConsoleHashPrompt(
        tabId: String,
        consoleId: Int,
        consoleLabel: String,
    ): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        // Only one console hash prompt can be pending; a new call replaces the reference, and any
        // earlier deferred stays unanswered.
        promptDeferred = deferred
        withContext(Dispatchers.Main) {
            _uiState.update { state ->
                state.copy(consoleHashPrompt = ConsoleHashPrompt(tabId, consoleId, consoleLabel))
            }
        }
        // Suspends until respondConsoleHashPrompt completes this deferred; if no answer ever
        // comes, the caller stays suspended.
        val value = deferred.await()
        promptDeferred = null
        withContext(Dispatchers.Main) {
            _uiState.update { state ->
                state.copy(consoleHashPrompt = null)
            }
        }
        return value
    }

    fun respondConsoleHashPrompt(
        accept: Boolean,
    ) {
        val deferred = promptDeferred ?: return
        // A second response to the same prompt is ignored, so only the first answer reaches the
        // waiting coroutine.
        if (deferred.isCompleted) return
        deferred.complete(accept)
        // Clears the prompt right away instead of waiting for the suspended caller to resume and
        // clear it on the main thread.
        _uiState.update { state ->
            state.copy(consoleHashPrompt = null)
        }
        startHashPrepIfNeeded()
    }

    fun respondHashConsolesStartDecision(
        accept: Boolean,
    ) {
        // Only acts while the onboarding is on the HashConsoles step; a call on any other step
        // does nothing.
        if (_uiState.value.step != OnboardingStep.HashConsoles) return
        if (!accept) {
            skipHashConsoles()
            return
        }
        _uiState.update {
            it.copy(
                rescrapeRequested = false,
            )
        }
        startHashPrepIfNeeded()
    }

    internal fun updateCurrentHashTarget(
        romLabel: String?,
        folderLabel: String?,
    ) {
        // Blank labels are stored as null, so the state never holds empty strings.
        val normalizedRom = romLabel?.trim()?.takeIf { it.isNotEmpty() }
        val normalizedFolder = folderLabel?.trim()?.takeIf { it.isNotEmpty() }
        _uiState.update {
            it.copy(
                currentHashRomLabel = normalizedRom,
                currentHashFolderLabel = normalizedFolder,
            )
        }
    }

    internal fun resolveHashFolderLabel(
        tabLabel: String,
        rom: RomItem,
    ): String {
        // Takes the parent folder from the asset path, e.g. "snes\\rpg/game.sfc" gives "snes/rpg".
        // A path with no slash gives "", which is treated as missing.
        val assetFolder = rom.assetRelativePath
            .replace('\\', '/')
            .trim()
            .trim('/')
            .substringBeforeLast('/', "")
            .takeIf { it.isNotBlank() }
        // Falls back to the last folder name of the ROM URI path, e.g. "/roms/snes/game.sfc" gives
        // "snes", and then to the tab label.
        val fileFolder = rom.romUri.path
            ?.replace('\\', '/')
            ?.substringBeforeLast('/', "")
            ?.substringAfterLast('/')
            ?.takeIf { it.isNotBlank() }
        return assetFolder ?: fileFolder ?: tabLabel
    }

    internal fun normalizedHashLabel(label: String?, fallback: String): String {
        // Whitespace-only or null labels use the fallback; other labels are returned trimmed.
        return label?.trim().takeUnless { it.isNullOrEmpty() } ?: fallback
    }

    private suspend fun awaitPreRaGlobalPrompt(): PreRaGlobalChoice {
        val deferred = CompletableDeferred<PreRaGlobalChoice>()
        preRaGlobalDeferred = deferred
        withContext(Dispatchers.Main) {
            _uiState.update { it.copy(preRaGlobalPrompt = true) }
        }
        val choice = deferred.await()
        preRaGlobalDeferred = null
        withContext(Dispatchers.Main) {
            _uiState.update { it.copy(preRaGlobalPrompt = false) }
        }
        return choice
    }

    private suspend fun awaitPreRaConsolePrompt(
        tabId: String,
        consoleId: Int,
        consoleLabel: String,
    ): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        preRaConsoleDeferred = deferred
        withContext(Dispatchers.Main) {
            _uiState.update { state ->
                state.copy(preRaConsolePrompt = PreRaConsolePrompt(tabId, consoleId, consoleLabel))
            }
        }
        val result = deferred.await()
        preRaConsoleDeferred = null
        withContext(Dispatchers.Main) {
            _uiState.update { state ->
                state.copy(preRaConsolePrompt = null)
            }
        }
        return result
    }
}
