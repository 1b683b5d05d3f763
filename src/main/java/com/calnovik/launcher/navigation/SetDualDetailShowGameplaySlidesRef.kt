/*
 * Adapts a LauncherSettingsViewModel into a Function1 whose invoke hands each Boolean unchanged to
 * setDualDetailShowGameplaySlides and returns Unit.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.functions.Function1

private class SetDualDetailShowGameplaySlidesRef(
    private val receiver: LauncherSettingsViewModel
) : Function1<Boolean, Unit> { override fun invoke(p1: Boolean) { (receiver as LauncherSettingsViewModel).setDualDetailShowGameplaySlides(p1) } }
