/*
 * Keeps one process-wide link state (root tree URI, path, accessibility, sync status) in an atomic
 * reference and publishes each new value to a StateFlow for observers. Every mutator reads the
 * current value, copies it with changes, stores it and then emits it. The query methods read the
 * reference, not the flow.
 */
package com.calnovik.media

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object EsDeLinkPreference {

    private val state = AtomicReference(EsDeLinkState())

    private val stateFlow = MutableStateFlow(EsDeLinkState())

    val updates: StateFlow<EsDeLinkState> = stateFlow.asStateFlow()

    fun current(): EsDeLinkState = state.get()

    fun update(
        rootTreeUri: String?,
        rootPath: String?,
        isAccessible: Boolean? = null
    ) {
        val previous = state.get()
        // Whitespace-only input becomes null, so "  " stores no path and counts as unchanged when
        // no path was set before.
        val normalizedPath = rootPath?.trim()?.takeIf { it.isNotEmpty() }
        // A new link always ends any sync in progress.
        val next = previous.copy(
            rootTreeUri = rootTreeUri?.trim()?.takeIf { it.isNotEmpty() },
            rootPath = normalizedPath,
            // Keep the known accessibility only while the path stays the same
            isAccessible = isAccessible ?: (normalizedPath == previous.rootPath && previous.isAccessible),
            isSyncing = false
        )
        state.set(next)
        stateFlow.value = next
    }

    fun clear() {
        val next = EsDeLinkState()
        state.set(next)
        stateFlow.value = next
    }

    fun updateAccessibility(isAccessible: Boolean) {
        val previous = state.get()
        val next = previous.copy(
            isAccessible = isAccessible
        )
        state.set(next)
        stateFlow.value = next
    }

    fun setSyncing(syncing: Boolean) {
        val previous = state.get()
        val next = previous.copy(
            isSyncing = syncing
        )
        state.set(next)
        stateFlow.value = next
    }

    /**
     * Recording a result also clears the syncing flag and stamps the wall-clock time.
     */
    fun setSyncResult(message: String) {
        val previous = state.get()
        val next = previous.copy(
            isSyncing = false,
            lastSyncResult = message,
            lastSyncTimestampMillis = System.currentTimeMillis()
        )
        state.set(next)
        stateFlow.value = next
    }

    fun linkedRootPath(): String? {
        val current = state.get().rootPath
        // The blank check means callers get null, never a blank path.
        return if (current.isNullOrBlank()) null else current
    }

    fun isLinkedAndAccessible(): Boolean {
        val snapshot = state.get()
        return snapshot.isLinked && snapshot.isAccessible
    }
}
