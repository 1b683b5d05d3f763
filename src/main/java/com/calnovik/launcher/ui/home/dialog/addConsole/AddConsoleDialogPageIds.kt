/*
 * Holds the string ids for each page of the add-console dialog, plus a builder that makes a
 * separate page id for each manufacturer.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

object AddConsoleDialogPageIds {
    const val PAGE_CONSOLE_POPULAR = "add_console.console_popular"
    const val PAGE_CONSOLE_ALPHABETICAL = "add_console.console_alphabetical"
    const val PAGE_CONSOLE_MANUFACTURER = "add_console.console_manufacturer"
    const val PAGE_EMULATOR_PICK = "add_console.emulator_pick"
    const val PAGE_EMULATOR_VARIANT = "add_console.emulator_variant"
    const val PAGE_EMULATOR_CORE = "add_console.emulator_core"
    const val PAGE_ROM_DIRECTORIES = "add_console.rom_directories"
    const val PAGE_DELETE_CONFIRM = "add_console.delete_confirm"

    /**
     * Joins the key to the manufacturer page id with a dot, so key "sony" gives
     * "add_console.console_manufacturer.sony".
     */
    fun manufacturerPageId(key: String): String = "$PAGE_CONSOLE_MANUFACTURER.$key"
}
