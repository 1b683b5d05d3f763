/*
 * Supplies constants for the emulator config directory and for data, version and asset file names,
 * plus stateless JSON helpers: a scanner that removes comments while leaving string contents
 * intact, and lookups that try fallback keys in order and return the first usable value.
 */
@file:JvmName("EmulatorConfigRepositoryKt")

package com.calnovik.emulators

import org.json.JSONArray
import org.json.JSONObject

internal const val TAG = "EmulatorConfigRepo"

internal const val CONFIG_DIRECTORY = "calnoVik/Emuladores"

internal const val CONFIG_FILE_NAME = "emuladores.json"

internal const val CONFIG_VERSION_FILE_NAME = "version.txt"

private const val EMULADORES_ARTIFACT_VERSION_FILE_NAME = "emuladores.version.txt"

internal const val EMULATOR_OPTIONS_FILE_NAME = "emulator_options.json"

private const val EMULATOR_OPTIONS_ARTIFACT_VERSION_FILE_NAME = "emulator_options.version.txt"

internal const val SUPPORTED_EMULATORS_FILE_NAME = "supported_emulators.json"

private const val SUPPORTED_EMULATORS_ARTIFACT_VERSION_FILE_NAME = "supported_emulators.version.txt"

internal const val DEFAULT_ASSET_NAME = "emuladores_default.json"

internal const val DEFAULT_OPTIONS_ASSET_NAME = "default_emulator_options.json"

internal const val SUPPORTED_EMULATORS_ASSET_NAME = "supported_emulators_default.json"

/**
 * Makes one pass with three modes (line comment, block comment, string), and copies other text
 * unless it opens one. Example: {"u":"a//b"} // x becomes {"u":"a//b"} with a trailing space.
 */
internal fun stripJsonComments(input: String): String {
    if (input.isEmpty()) return input
    val result = StringBuilder(input.length)
    var index = 0
    var inString = false
    var stringQuote = '\u0000'
    var inLineComment = false
    var inBlockComment = false

    while (index < input.length) {
        val char = input[index]
        val next = if (index + 1 < input.length) input[index + 1] else '\u0000'

        if (inLineComment) {
            // Line breaks inside comments are kept, so the output has the same line count as the
            // input.
            if (char == '\n' || char == '\r') {
                inLineComment = false
                result.append(char)
            }
            index++
            continue
        }

        if (inBlockComment) {
            if (char == '\n' || char == '\r') {
                result.append(char)
            }
            // A block comment that is never closed drops everything to the end of the input.
            if (char == '*' && next == '/') {
                inBlockComment = false
                index += 2
                continue
            }
            index++
            continue
        }

        if (inString) {
            result.append(char)
            // A backslash copies the next character too, so an escaped quote does not end the
            // string.
            if (char == '\\') {
                if (index + 1 < input.length) {
                    result.append(input[index + 1])
                    index++
                }
            } else if (char == stringQuote) {
                inString = false
            }
            index++
            continue
        }

        if (char == '/' && next == '/') {
            inLineComment = true
            index += 2
            continue
        }
        if (char == '/' && next == '*') {
            inBlockComment = true
            index += 2
            continue
        }
        if (char == '"') {
            inString = true
            stringQuote = char
            result.append(char)
            index++
            continue
        }

        result.append(char)
        index++
    }

    return result.toString()
}

/**
 * Returns the value of the first key that is not blank; a missing key gives an empty string from
 * optString and is skipped.
 */
internal fun JSONObject.localizedString(vararg keys: String): String? {
    keys.forEach { key ->
        val value = optString(key)
        if (!value.isNullOrBlank()) {
            return value
        }
    }
    return null
}

internal fun JSONObject.localizedArray(vararg keys: String): JSONArray? {
    keys.forEach { key ->
        if (!has(key)) return@forEach
        val array = optJSONArray(key)
        if (array != null) return array
        // A lone object is wrapped in a one-element array; a present key holding neither type
        // falls through to the next key.
        val obj = optJSONObject(key)
        if (obj != null) {
            return JSONArray().apply { put(obj) }
        }
    }
    return null
}
