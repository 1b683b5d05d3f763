package com.calnovik.launcher.ui.home.dialog.addConsole

/**
 * Sort modes for the console list in the Add Console dialog.
 */
enum class ConsoleSortMode {
    /**
     * Popular ranks by AndroidConsolePopularity, where unlisted names all tie at Int.MAX_VALUE.
     */
    Popular,
    Alphabetical,
    Manufacturer,
    ReleaseYear,
}
