package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel
import kotlin.jvm.functions.Function1

/**
 * Wraps setDualDetailShowAchievementsSummary; arity 1 and the "(Z)V" descriptor must stay in step
 * with the setter's single Boolean.
 */
private class SetDualDetailShowAchievementsSummaryRef(
    receiver: LauncherSettingsViewModel
) : kotlin.jvm.internal.FunctionReferenceImpl(1, receiver, LauncherSettingsViewModel::class.java, "setDualDetailShowAchievementsSummary", "setDualDetailShowAchievementsSummary(Z)V", 0), Function1<Boolean, Unit> { override fun invoke(p1: Boolean) { (receiver as LauncherSettingsViewModel).setDualDetailShowAchievementsSummary(p1) } }
