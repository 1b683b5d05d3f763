/*
 * Returns the stored attempt number as text, for example 3 becomes "3".
 */
package com.calnovik.launcher.ui.home

private class HashAttemptLabel(
    private val attempt: Int,
) : () -> String {
    override fun invoke(): String = attempt.toString()
}
