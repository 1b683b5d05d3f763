/*
 * Wraps an AddEmulatorTabViewModel as a one-argument callback, so a selected AppLaunchPreference
 * goes straight to onDefaultLaunchPreferenceSelected on the bound instance.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel
import com.calnovik.settings.AppLaunchPreference
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class AddEmulatorLaunchPreferenceReference(
    viewModel: Any,
) : FunctionReferenceImpl(
    1,
    viewModel,
    AddEmulatorTabViewModel::class.java,
    "onDefaultLaunchPreferenceSelected",
    "onDefaultLaunchPreferenceSelected(Lcom/calnovik/settings/AppLaunchPreference;)V",
    0,
), Function1<AppLaunchPreference, Any?> {
    /**
     * Each call casts the stored receiver back to AddEmulatorTabViewModel before it forwards the
     * preference.
     */
    override fun invoke(p1: AppLaunchPreference): Any? = (receiver as AddEmulatorTabViewModel).onDefaultLaunchPreferenceSelected(p1)
}
