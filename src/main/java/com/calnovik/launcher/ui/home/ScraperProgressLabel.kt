package com.calnovik.launcher.ui.home

/**
 * Supplies a label fixed at construction; every call returns the same string.
 */
internal class ScraperProgressLabel (
    private val progressLabel: String
) : () -> String{
    override fun invoke(): String {
return progressLabel
}

}
