package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.functions.Function1

/**
 * Exposes setDualDetailShowGameplaySlides as a Function1; renaming the setter requires updating
 * both the name and descriptor strings here.
 */
private class SetDualDetailShowGameplaySlidesRef(
    receiver: LauncherSettingsViewModel
) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, LauncherSettingsViewModel::class.java, "setDualDetailShowGameplaySlides", "setDualDetailShowGameplaySlides(Z)V", 0), Function1<Boolean, Unit> { override fun invoke(p1: Boolean) { (receiver as LauncherSettingsViewModel).setDualDetailShowGameplaySlides(p1) } }
