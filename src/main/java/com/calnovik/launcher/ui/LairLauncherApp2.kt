/*
 * Declares a private function object whose invoke takes nothing, does nothing and returns Unit.
 */
package com.calnovik.launcher.ui

private object LairLauncherApp2 : () -> Unit {
    override fun invoke() = Unit
}
