/*
 * Predicate that drops empty or whitespace-only hidden ROM ids.
 */
package com.calnovik.settings

internal val isNotBlankRomHiddenId: (String) -> Boolean = { it.isNotBlank() }
