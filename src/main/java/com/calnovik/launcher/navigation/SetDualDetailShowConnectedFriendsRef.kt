package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.functions.Function1

/**
 * Adapts setDualDetailShowConnectedFriends to Function1; the name and JVM signature string must
 * match the real setter's Boolean parameter.
 */
private class SetDualDetailShowConnectedFriendsRef(
    receiver: LauncherSettingsViewModel
) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, LauncherSettingsViewModel::class.java, "setDualDetailShowConnectedFriends", "setDualDetailShowConnectedFriends(Z)V", 0), Function1<Boolean, Unit> { override fun invoke(p1: Boolean) { (receiver as LauncherSettingsViewModel).setDualDetailShowConnectedFriends(p1) } }
