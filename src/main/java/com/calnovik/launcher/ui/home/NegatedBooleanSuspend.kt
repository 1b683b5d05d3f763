package com.calnovik.launcher.ui.home

// Matches once scrolling has stopped.
internal object NegatedBooleanSuspend : suspend (Boolean) -> Boolean {
    /**
     * Inverts the flag so first() resumes once isScrollInProgress becomes false.
     */
    override suspend operator fun invoke(value: Boolean): Boolean = !value
}
