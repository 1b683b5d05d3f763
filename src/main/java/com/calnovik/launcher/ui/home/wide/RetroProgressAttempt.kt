/*
 * Returns the attempt number captured at construction as decimal text.
 */
package com.calnovik.launcher.ui.home.wide

internal class RetroProgressAttempt(
    private val attempt: Int
) : Function0<String> {
    override fun invoke(): String = attempt.toString()
}
