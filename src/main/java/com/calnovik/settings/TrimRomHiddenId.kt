/*
 * Strips leading and trailing whitespace from a hidden ROM id.
 */
package com.calnovik.settings

internal val trimRomHiddenId: (String) -> String = { input: String -> input.trim() }
