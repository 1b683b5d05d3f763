package com.calnovik.launcher.ui.home.wide

// Ignores the result it is given.
internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = Unit
}
