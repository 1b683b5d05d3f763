/*
 * Returns the stored attempt number as text, for example 2 becomes "2".
 */
package com.calnovik.launcher.ui.home

private class RetroAttemptLabel(
    private val attempt: Int,
) : () -> String {
    override fun invoke(): String = attempt.toString()
}
