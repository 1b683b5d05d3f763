/*
 * Defines the emulator configuration contract: consoles and supported package names as observable
 * state, plus suspend calls to create defaults, reload, and look up entries.
 */
package com.calnovik.emulators

import android.net.Uri

import kotlinx.coroutines.flow.StateFlow

interface EmulatorConfigRepository {
    val consoles: StateFlow<List<ConsoleDefinition>>
    val supportedEmulatorPackages: StateFlow<Set<String>>

    suspend fun ensureDefaults()
    suspend fun ensureDefaultEmulatorOptionsFile()
    suspend fun refresh()
    fun configFileUri(): Uri?
    suspend fun loadDefaultEmulatorOptions(): Map<String, DefaultEmulatorOption>
    suspend fun getConsole(shortName: String): ConsoleDefinition?
}
