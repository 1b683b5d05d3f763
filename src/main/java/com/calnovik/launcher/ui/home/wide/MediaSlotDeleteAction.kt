/*
 * Deletes one kind of scraped media for every app shown under an Apps, Games or Emulators tab. The
 * slot picks a delete target, and a set of known emulator packages decides which installed apps
 * belong to the tab. The resulting package and label pairs go to deleteAppScrapedMediaAndReport in
 * a coroutine, or a toast is shown when none remain.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.widget.Toast
import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.media.ScrapedMediaDeleteTarget
import com.calnovik.settings.LauncherTabFilter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MediaSlotDeleteAction(
    private val sharedState: HomeSharedState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
) : (BrowserTabState, ManagedMediaSlot) -> Unit {
    override fun invoke(
        tab: BrowserTabState,
        slot: ManagedMediaSlot,
    ) {
        // This is a one-to-one mapping. The when has no else branch, so it must cover every
        // ManagedMediaSlot, and a new slot will not compile until it gets a target here.
        val target =
            when (slot) {
                ManagedMediaSlot.Title -> ScrapedMediaDeleteTarget.Title
                ManagedMediaSlot.Icon -> ScrapedMediaDeleteTarget.Icon
                ManagedMediaSlot.Background -> ScrapedMediaDeleteTarget.Background
                ManagedMediaSlot.GameplaySlide -> ScrapedMediaDeleteTarget.GameplaySlide
            }
        // Lowercased packages of every known emulator and of every platform tab.
        val emulatorPackages =
            buildSet {
                for (console in sharedState.addTabState.consoles) {
                    for (emulator in console.emulators) {
                        for (pkg in emulator.packages) {
                            val trimmed = pkg.trim()
                            if (trimmed.isNotBlank()) {
                                add(trimmed.lowercase(Locale.ROOT))
                            }
                        }
                    }
                }
                // Platform tabs add their own package lists, so an app named by any platform tab
                // counts as an emulator even if no console lists it.
                for (browserTab in sharedState.browserState.tabs) {
                    val platform = browserTab.filter as? LauncherTabFilter.Platform
                    val packages = platform?.packages
                    if (packages != null) {
                        for (pkg in packages) {
                            val trimmed = pkg.trim()
                            if (trimmed.isNotBlank()) {
                                add(trimmed.lowercase(Locale.ROOT))
                            }
                        }
                    }
                }
            }
        // Matching lowercases the app's package but does not trim it. For example, a console entry
        // " Com.Foo.Emu " becomes "com.foo.emu", which keeps an installed game with that package
        // off the Games tab.
        val apps =
            when (tab.filter) {
                LauncherTabFilter.Apps ->
                    sharedState.browserState.availableApps.filter { app ->
                        !app.isGame && app.packageName.lowercase(Locale.ROOT) !in emulatorPackages
                    }
                LauncherTabFilter.Games ->
                    sharedState.browserState.availableApps.filter { app ->
                        app.isGame && app.packageName.lowercase(Locale.ROOT) !in emulatorPackages
                    }
                // Emulators keeps games and non-games alike whenever the package is in the set. A
                // Platform tab yields an empty list, so it always reaches the toast below.
                LauncherTabFilter.Emulators ->
                    sharedState.browserState.availableApps.filter { app ->
                        app.packageName.lowercase(Locale.ROOT) in emulatorPackages
                    }
                is LauncherTabFilter.Platform -> emptyList()
            }
        // Pairs of package name and label, falling back to the package name for blank labels.
        val entries =
            apps.mapNotNull { app ->
                app.packageName.takeIf { it.isNotBlank() }?.let { packageName ->
                    packageName to app.label.ifBlank { packageName }
                }
            }
        // The method returns before launching any work when no pairs remain, including when every
        // matching app had a blank package name.
        if (entries.isEmpty()) {
            Toast
                .makeText(
                    context,
                    context.getString(R.string.home_no_apps_found_for_category),
                    Toast.LENGTH_SHORT,
                ).show()
            return
        }
        // launch returns at once, so invoke does not wait for the deletion. Both stableContext and
        // context are passed through to the report step.
        coroutineScope.launch {
            deleteAppScrapedMediaAndReport(
                stableContext = stableContext,
                packages = entries,
                target = target,
                slot = slot,
                context = context,
            )
        }
    }
}
