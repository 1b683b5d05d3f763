/*
 * Wraps a LauncherSettingsViewModel as a one-argument function whose invoke passes its Boolean
 * straight to setDualDetailMakeTitleBigger, returning Unit.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.functions.Function1

private class SetDualDetailMakeTitleBiggerRef(
    private val receiver: LauncherSettingsViewModel
) : Function1<Boolean, Unit> { override fun invoke(p1: Boolean) { (receiver as LauncherSettingsViewModel).setDualDetailMakeTitleBigger(p1) } }
