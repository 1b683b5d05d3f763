/*
 * Adapts a ScraperViewModel to a (ScraperSelectionPrompt) -> Unit value that hands each prompt to
 * skipSelection and does nothing else; the class is private, so only this file can name it.
 */
package com.calnovik.launcher.ui

import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.scrapers.ScraperViewModel

private class SkipScraperSelectionRef(private val receiver: ScraperViewModel) : (ScraperSelectionPrompt) -> Unit {
    override fun invoke(prompt: ScraperSelectionPrompt) {
        receiver.skipSelection(prompt)
    }
}
