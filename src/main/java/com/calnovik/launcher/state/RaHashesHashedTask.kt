/*
 * Waits for RetroAchievements hashing of one tab's ROMs, sending each progress report through a
 * callback object that stores the processed count in a shared IntRef and refreshes the onboarding
 * background notifications. The IntRef comes from the caller, which can read this tab's progress
 * while hashing continues.
 */
package com.calnovik.launcher.state

import com.calnovik.retroachievements.waitForRetroAchievementHashes
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import kotlin.jvm.internal.Ref

// Receives per-ROM hash progress for one tab while RetroAchievements hashes are computed.
private class RaHashProgressCallback(
    private val tabProcessed: Ref.IntRef,
    private val romsForTab: List<RomItem>,
    private val model: OnboardingViewModel,
    private val tab: LauncherTabConfig,
    private val globalRomTotal: Int,
    private val tabOffset: Int,
)
{
    /**
     * The count is overwritten rather than added, so the ref holds the latest value for this tab.
     */
    suspend operator fun invoke(processed: Int, total: Int) {
        tabProcessed.element = processed
        model.updateOnboardingBackgroundNotifications()
    }
}

internal class RaHashesHashedTask(

    private val model: OnboardingViewModel,
    private val tab: LauncherTabConfig,
    private val consoleId: Int,
    private val romsForTab: List<RomItem>,
    private val tabProcessed: Ref.IntRef,
    private val globalRomTotal: Int,
    private val tabOffset: Int
)
{

    /**
     * Suspends until hashing for this tab's ROMs completes.
     */
    suspend fun run() {
        // The bound invoke reference means one callback instance serves the whole wait.
        waitForRetroAchievementHashes(
            context = model.context,
            tabLabel = tab.label,
            consoleId = consoleId,
            roms = romsForTab,
            onProgress = RaHashProgressCallback(
                tabProcessed = tabProcessed,
                romsForTab = romsForTab,
                model = model,
                tab = tab,
                globalRomTotal = globalRomTotal,
                tabOffset = tabOffset
            )::invoke,
        )
    }
}
