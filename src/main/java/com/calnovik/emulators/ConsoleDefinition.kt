package com.calnovik.emulators

/**
 * One console of the emulator catalogue: its names, ROM file extensions, RetroAchievements id and
 * the emulators that can run it, in order of preference.
 */
data class ConsoleDefinition(
    val shortName: String,
    val longName: String,
    val alternativeNames: List<String> = emptyList(),
    val manufacturer: String? = null,
    val releaseYear: String? = null,
    val retroAchievementsId: Int? = null,
    val romExtensions: List<String> = emptyList(),
    val emulators: List<EmulatorDefinition> = emptyList(),
)
