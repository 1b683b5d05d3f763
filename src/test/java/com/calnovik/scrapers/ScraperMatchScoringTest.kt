/*
 * Pins the exact numbers scoreScraperMatch gives one ROM against one candidate title, so changing
 * any weight or normalization rule changes an assertion. rom builds a RomItem whose title fields
 * and platform vary while every other field stays fixed. score leaves alternatives and platforms
 * empty and the tab null unless a case sets them.
 */
package com.calnovik.scrapers

import android.net.Uri
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.roms.RomItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules every engine ranks its candidates by (scoreScraperMatch). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScraperMatchScoringTest {

    private fun rom(baseName: String, displayName: String = baseName, platformId: String = "megadrive") = RomItem(
        id = "rom", tabId = "tab", platformId = platformId, displayName = displayName, baseName = baseName,
        assetRelativePath = "", assetBaseName = baseName, originalName = "$baseName.bin",
        romUri = Uri.parse("file:///roms/$baseName.bin"), directoryUri = Uri.parse("file:///roms"),
        sizeBytes = 1, lastModified = 0, quickHash = null, emulatorName = null, commandLabel = null,
        command = null, routeType = EmulatorRouteType.URI, discNumber = null
    )

    private fun score(
        rom: RomItem,
        candidate: String,
        alternatives: List<String> = emptyList(),
        platforms: List<String> = emptyList(),
        tab: String? = null
    ) = scoreScraperMatch(rom, candidate, alternatives, platforms, tab)

    @Test
    fun scoringRules() {
        // This ROM keeps the default platform id megadrive, which the bonus cases further down
        // compare against.
        val sonic = rom("Sonic the Hedgehog")
        // exact title (case-insensitive) plus the exact normalized match
        assertEquals(15_000, score(sonic, "SONIC THE HEDGEHOG"))
        // a sequel number the ROM lacks costs 180: 750 + 200 - 180
        assertEquals(770, score(sonic, "Sonic the Hedgehog 2"))
        // accents, colour words in other languages and roman numerals normalize to the same name
        assertEquals(5_000, score(rom("Pokémon - Version Rouge II"), "Pokemon Version Red 2"))
        // an alternative title can carry the match; without it only the shared number counts
        val sor2 = rom("Streets of Rage 2")
        // The 216 here against 5,000 on the next line shows that the whole gap comes from listing
        // the ROM's own title as an alternative.
        assertEquals(216, score(sor2, "Bare Knuckle II"))
        assertEquals(5_000, score(sor2, "Bare Knuckle II", alternatives = listOf("Streets of Rage 2")))
        // a short candidate sharing one word with a long ROM title is pushed down: 250 + 66 - 140
        assertEquals(176, score(rom("Super Mario World"), "Super Tennis"))
        // tab and platform bonuses: exact tab 40 + substring 20 + platform id 10 + substring 5
        assertEquals(15_075, score(sonic, "Sonic the Hedgehog", platforms = listOf("Megadrive"), tab = "Megadrive"))
        // Only the 20 is left here. The tab is not a platform name as written, and the platform id
        // does not appear in the name. The tab text does appear inside the platform name, and that
        // is what the case above values at 20.
        assertEquals(15_020, score(sonic, "Sonic the Hedgehog", platforms = listOf("Sega Mega Drive/Genesis"), tab = "Mega Drive"))
        // a blank base name falls back to the display name
        assertEquals(15_000, score(rom(baseName = "", displayName = "Sonic the Hedgehog"), "Sonic the Hedgehog"))
    }
}
