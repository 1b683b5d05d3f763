/*
 * Deletes scraped media of one kind (title, icon, background or gameplay slide) for every app
 * shown under an Apps, Games or Emulators tab. It gathers the normalized packages of all consoles'
 * emulators and of all Platform tabs, then uses that set to pick the tab's apps from the available
 * list. It turns them into package and label pairs and passes them to MediaOverrideRepository in a
 * coroutine. On success it bumps AssetReloadSignal, first clearing icon caches for the Icon slot;
 * on an empty selection or a failure it shows a toast.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.widget.Toast
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.EmulatorDefinition
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.ScrapedMediaDeleteTarget
import com.calnovik.settings.LauncherTabFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

internal class ScrapedMediaSlotDeleter(
    private val state: HomeSharedState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
) : (BrowserTabState, ManagedMediaSlot) -> Unit {
    override fun invoke(tab: BrowserTabState, slot: ManagedMediaSlot) {
        val deleteTarget = when (slot) {
            ManagedMediaSlot.Title -> ScrapedMediaDeleteTarget.Title
            ManagedMediaSlot.Icon -> ScrapedMediaDeleteTarget.Icon
            ManagedMediaSlot.Background -> ScrapedMediaDeleteTarget.Background
            ManagedMediaSlot.GameplaySlide -> ScrapedMediaDeleteTarget.GameplaySlide
        }
        // Each package is trimmed, dropped if blank and lowercased with Locale.ROOT, so "
        // Com.Emu.Core " becomes "com.emu.core" and matches the lowercased app package names
        // below.
        val consolePackages = state.addTabState.consoles
            .flatMap(ConsoleDefinition::emulators)
            .flatMap(EmulatorDefinition::packages)
            .mapNotNull { pkg -> pkg.trim().takeIf(String::isNotBlank)?.lowercase(Locale.ROOT) }
            .toSet()
        val managedPackages = state.browserState.tabs
            .mapNotNull { tabState -> tabState.filter as? LauncherTabFilter.Platform }
            .flatMap { platformFilter -> platformFilter.packages.orEmpty() }
            .mapNotNull { pkg -> pkg.trim().takeIf(String::isNotBlank)?.lowercase(Locale.ROOT) }
            .toSet()
        // Emulator and platform-tab packages: Apps and Games leave them out, Emulators keeps only them.
        val opaquePackages = consolePackages + managedPackages

        // A Platform tab always gives an empty list here, so it always ends at the "no apps" toast
        // below.
        val tabApps = when (tab.filter) {
            LauncherTabFilter.Apps -> state.browserState.availableApps
                .filter { app -> !app.isGame && app.packageName.lowercase(Locale.ROOT) !in opaquePackages }

            LauncherTabFilter.Games -> state.browserState.availableApps
                .filter { app -> app.isGame && app.packageName.lowercase(Locale.ROOT) !in opaquePackages }

            LauncherTabFilter.Emulators -> state.browserState.availableApps
                .filter { app -> app.packageName.lowercase(Locale.ROOT) in opaquePackages }

            is LauncherTabFilter.Platform -> emptyList<InstalledApp>()
        }

        val packageLabels = tabApps.mapNotNull { app ->
            val packageName = app.packageName.takeIf { value -> value.isNotBlank() } ?: return@mapNotNull null
            val label = app.label.takeIf { value -> value.isNotBlank() } ?: packageName
            packageName to label
        }

        // Returning here means the repository is never called and no reload is signalled.
        if (packageLabels.isEmpty()) {
            Toast.makeText(
                context,
                context.getString(R.string.home_no_apps_found_for_category),
                Toast.LENGTH_SHORT,
            ).show()
            return
        }

        // The repository gets stableContext, while the toasts below use context.
        coroutineScope.launch {
            val result = MediaOverrideRepository.deleteAppScrapedMediaForPackages(
                context = stableContext,
                packageAndLabels = packageLabels,
                target = deleteTarget,
            )
            if (result.isSuccess) {
                // Icon caches are cleared only for the Icon slot, and before the reload bump.
                if (slot == ManagedMediaSlot.Icon) {
                    clearAppIconCaches()
                }
                AssetReloadSignal.bump()
            } else {
                // The exception's own message is shown when present, else the generic failure
                // string.
                val message = result.exceptionOrNull()?.message
                    ?: context.getString(R.string.home_media_delete_app_failed)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
