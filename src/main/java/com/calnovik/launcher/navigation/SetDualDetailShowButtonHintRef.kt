package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.functions.Function1

/**
 * Bound reference to setDualDetailShowButtonHint; the receiver cast always succeeds because the
 * constructor only accepts a LauncherSettingsViewModel.
 */
private class SetDualDetailShowButtonHintRef(
    receiver: LauncherSettingsViewModel
) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, LauncherSettingsViewModel::class.java, "setDualDetailShowButtonHint", "setDualDetailShowButtonHint(Z)V", 0), Function1<Boolean, Unit> { override fun invoke(p1: Boolean) { (receiver as LauncherSettingsViewModel).setDualDetailShowButtonHint(p1) } }
