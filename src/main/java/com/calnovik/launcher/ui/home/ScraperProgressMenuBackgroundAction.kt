/*
 * Forwards a no-argument invocation to the stored task callback, always passing false.
 */
package com.calnovik.launcher.ui.home

internal class ScraperProgressMenuBackgroundAction(
    private val backgroundScraperTask: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        backgroundScraperTask(false)
    }
}
