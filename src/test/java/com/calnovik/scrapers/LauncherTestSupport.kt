/*
 * Lets Robolectric tests drive the real LairLauncherApplication. View models come from its factory
 * through a ViewModelStore the test owns. ROM files written to a temporary folder are indexed by
 * romIndexer as one platform tab, and a scrape through ScraperViewModel is awaited by polling.
 * Whenever stored metadata matters, a ROM is read again from romIndexer by tab and id rather than
 * used as passed in. Every wait blocks the test thread while the main looper is idled.
 */
package com.calnovik.scrapers

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.calnovik.LairLauncherApplication
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherSettings
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/**
 * The outside-services stand-in, started once per JVM and never closed. Test classes that reach it
 * run with @ConscryptMode(OFF): with Robolectric's Conscrypt provider installed, the JDK's TLS (the
 * stand-in's server side) fails to initialize.
 */
internal object StandIn {
    val server: StandInServer by lazy { StandInServer.startAndInstall(Path.of(System.getProperty("user.dir"))) }
}

/**
 * The cast to LairLauncherApplication holds only in tests whose Robolectric application is that
 * class, which is not the case in ScraperMatchScoringTest.
 */
internal fun launcherApp(): LairLauncherApplication = ApplicationProvider.getApplicationContext()

/** A view model as the screens get it: from the application's factory. */
internal inline fun <reified T : ViewModel> LairLauncherApplication.viewModel(store: ViewModelStore): T =
    ViewModelProvider(store, viewModelFactory)[T::class.java]

/** Runs the main looper until [condition] holds; background work runs on real threads meanwhile. */
internal fun awaitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs the tasks posted to the main looper, so the state they change is visible to
        // condition.
        ShadowLooper.idleMainLooper()
        if (condition()) return
        // The deadline is tested after the condition, so success in the last round still counts,
        // and the AssertionError names what was awaited.
        if (System.currentTimeMillis() > deadline) throw AssertionError("Timed out waiting for $what")
        Thread.sleep(20)
    }
}

internal fun LairLauncherApplication.awaitSettings(what: String, condition: (LauncherSettings) -> Boolean) =
    awaitUntil(what) { runBlocking { condition(settingsRepository.settings.first()) } }

/** Writes the ROM files (name to content) into a folder and indexes it as the platform tab [tabId]. */
internal fun LairLauncherApplication.indexRoms(root: File, tabId: String, platformId: String, vararg files: Pair<String, String>): List<RomItem> {
    val folder = File(root, tabId).apply { mkdirs() }
    files.forEach { (name, content) -> File(folder, name).writeText(content) }
    val filter = LauncherTabFilter.Platform(platformId = platformId, directoryUri = Uri.fromFile(folder).toString())
    // runBlocking waits for the forced full scan, so the tab's ROMs are in the index when this
    // returns.
    runBlocking { romIndexer.refreshTabs(listOf(LauncherTabConfig(id = tabId, label = tabId, filter = filter)), forceFullScan = true) }
    // Callers that destructure this list rely on the order the indexer gives.
    return romIndexer.roms.value.getValue(tabId)
}

/** The ROM as the index holds it now (with the metadata stored since it was indexed). */
internal fun LairLauncherApplication.indexed(rom: RomItem): RomItem =
    romIndexer.roms.value.getValue(rom.tabId).single { it.id == rom.id }

/** The media files in the ROM's asset folder, by name without extension (icon, title, hero_1, slide_1, ...). */
internal fun LairLauncherApplication.assetNames(rom: RomItem): Set<String> =
    resolveRomAssetDirectories(this, rom).newDirs
        .flatMap { dir -> dir.listFiles().orEmpty().filter { it.length() > 0 }.map { it.nameWithoutExtension } }
        .toSet()

/** Scrapes one ROM with [scraperId] through the scraper view model and waits for the job to end with metadata. */
internal fun LairLauncherApplication.scrape(scraper: ScraperViewModel, scraperId: String, rom: RomItem, tabLabel: String): RomItem {
    scraper.requestGameDataForRom(scraperId = scraperId, rom = rom, tabLabel = tabLabel)
    // hasMetadata is asked of the ROM read again from the index, since rom was taken before the
    // scrape, and the job must have ended as well.
    awaitUntil("$scraperId scrape of ${rom.displayName}") {
        scraper.hasMetadata(scraperId, indexed(rom)) && scraper.uiState.value.activeJob == null
    }
    return indexed(rom)
}

/**
 * This is null until a toast is shown, and an old toast stays the latest until a new one appears.
 */
internal fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
