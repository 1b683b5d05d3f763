package com.calnovik.launcher.dualdisplay

import android.accessibilityservice.AccessibilityService
import android.os.Build
import android.view.Display
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityWindowInfo
import com.calnovik.LairLauncherApplication

/**
 * The top-app watcher the dual-display state machine asks for while a launch awaits its return:
 * once the user turns it on in the accessibility settings, each window change on a display becomes
 * [Event.TopChanged] with the package of that display's top application window, or null when none
 * is left. The default display is the internal side, any other the external one.
 */
class TopAppWatcherService : AccessibilityService() {
    private val app: LairLauncherApplication get() = application as LairLauncherApplication

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (!app.dualDisplayEffects.accessibilityWatcherRequested.value || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val top = windowsOnAllDisplays[event.displayId]?.firstOrNull { it.type == AccessibilityWindowInfo.TYPE_APPLICATION }
        val side = if (event.displayId == Display.DEFAULT_DISPLAY) DisplaySide.INTERNAL else DisplaySide.EXTERNAL
        app.dualDisplayStateMachine.dispatch(Event.TopChanged(side, top?.root?.packageName?.toString()))
    }

    override fun onInterrupt() = Unit
}
