package com.calnovik.launcher.state

import java.util.concurrent.TimeUnit

private const val EMULATORS_SUPPORTED_FILE = "supported_emulators.json"

private const val EMULATORS_OPTIONS_FILE = "emulator_options.json"

private const val ONBOARDING_PREP_TAG = "OnboardingPrep"

private const val ASSET_PREP_LOG_HISTORY_LIMIT = 20

private const val HASH_PREP_LOG_HISTORY_LIMIT = 24

private const val EMULATORS_CONFIG_FILE = "emuladores.json"

private const val STARTERPACK_VERSION_FILE = "version.txt"

// Timeout do aguardo da refresh bloqueante do ES-DE no preparo de assets (10 min).
private const val ASSET_PREP_ESDE_BLOCKING_TIMEOUT_MS = 10L * 60_000L

/**
 * Blank or whitespace-only names become null; " roms " yields "roms".
 */
internal fun String?.safeFolderName(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

/**
 * Derived from the enum, so adding a step changes the total automatically.
 */
internal val ONBOARDING_TOTAL_STEPS: Int = OnboardingStep.values().size

// Idade máxima da lista de consoles em cache (3 dias).
internal val CONSOLE_LIST_MAX_AGE_MS: Long = TimeUnit.DAYS.toMillis(3)
