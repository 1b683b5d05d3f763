package com.calnovik.launcher.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Bandera global que indica que el audio del tema debe permanecer silenciado
 * hasta que el usuario realice un número dado de interacciones. Cada
 * interacción notificada decrementa el contador en uno.
 */
object ThemeAudioSuppression {
    private val suppressionRemaining = MutableStateFlow(0)
    private val suppressedState = MutableStateFlow(false)

    val suppressed: StateFlow<Boolean> = suppressedState.asStateFlow()

    fun suppressUntilInteractions(requiredInteractions: Int) {
        if (requiredInteractions <= 0) return
        // Overlapping requests do not add up: asking for 2 while 3 remain keeps 3.
        suppressionRemaining.value = maxOf(suppressionRemaining.value, requiredInteractions)
        suppressedState.value = true
    }

    fun notifyInteraction(): Boolean {
        val remaining = suppressionRemaining.value
        // With no pending count this is a no-op and never touches the suppressed flag.
        if (remaining <= 0) return false

        val newRemaining = remaining - 1
        suppressionRemaining.value = newRemaining
        if (newRemaining <= 0) {
            suppressedState.value = false
            // True only on the interaction that lifts suppression, so callers react once.
            return true
        }

        return false
    }

    /**
     * Drops any remaining count at once.
     */
    fun clearSuppression() {
        suppressionRemaining.value = 0
        suppressedState.value = false
    }
}
