/*
 * A singleton callback taking a String and a nullable AppLaunchPreference, with an empty invoke
 * that returns Unit at once.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.AppLaunchPreference
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks39 : Function2<String, AppLaunchPreference?, Unit> {
    override fun invoke(name: String, value: AppLaunchPreference?) {
    }
}
