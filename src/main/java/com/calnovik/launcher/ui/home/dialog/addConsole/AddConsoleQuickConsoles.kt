/*
 * Lists console id strings grouped by manufacturer for quick access in the add-console dialog,
 * with one fixed, read-only list for each of four groups.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

/**
 * Curated quick-access console id lists per manufacturer.
 */
object AddConsoleQuickConsoles {
    /**
     * Entries keep their declared order, and listOf gives a read-only List, so callers cannot add
     * or remove ids through this reference.
     */
    val nintendo: List<String> = listOf(
        "nes",
        "snes",
        "n64",
        "gc",
        "wii",
        "wiiu",
        "switch",
        "gb",
        "gbc",
        "gba",
        "nds",
        "3ds",
    )

    val sony: List<String> = listOf(
        "psx",
        "ps2",
        "ps3",
        "psp",
        "psvita",
    )

    val sega: List<String> = listOf(
        "sms",
        "genesis",
        "segacd",
        "saturn",
        "dreamcast",
        "gamegear",
    )

    val pc: List<String> = listOf(
        "windows",
        "steam",
    )
}
