package com.calnovik.update

private const val TAG = "UpdateRepository"
private const val STARTER_PACK_VERSION_FILE_NAME = "version.txt"
private const val EMULATOR_OPTIONS_FILE_NAME = "emulator_options.json"
private const val EMULATOR_OPTIONS_VERSION_FILE_NAME = "emulator_options.version.txt"
private const val SUPPORTED_EMULATORS_FILE_NAME = "supported_emulators.json"
private const val SUPPORTED_EMULATORS_VERSION_FILE_NAME = "supported_emulators.version.txt"
private const val EMULADORES_FILE_NAME = "emuladores.json"
private const val EMULADORES_VERSION_FILE_NAME = "emuladores.version.txt"
/**
 * Shares the name "version.txt" with the starter pack file, so the two must live in different
 * directories.
 */
private const val EMULATOR_CONFIG_VERSION_FILE_NAME = "version.txt"
private const val UPDATE_APK_FILE_NAME = "iiSU-update.apk"
/**
 * Connect waits at most 10 seconds and reads at most 15 seconds before failing.
 */
private const val NETWORK_CONNECT_TIMEOUT_MS = 10_000
private const val NETWORK_READ_TIMEOUT_MS = 15_000
