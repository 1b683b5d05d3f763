/*
 * Declares a private function object whose invoke takes nothing, does nothing and returns Unit.
 */
package com.calnovik.launcher.ui

private object LairLauncherApp1 : () -> Unit {
    override fun invoke() = Unit
}
