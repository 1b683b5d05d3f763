package com.calnovik.igdb

import kotlin.text.Regex

private const val IGDB_VM_TAG = "IgdbViewModel"
/**
 * Media file names the launcher recognises, such as icon.png, title.jpg, hero_1.png or
 * slide_2.webp.
 */
private val IGDB_MEDIA_PATTERNS = listOf(
    Regex("^icon\\.[a-zA-Z0-9]+$"),
    Regex("^title\\.[a-zA-Z0-9]+$"),
    Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"),
    Regex("^slide_\\d+\\.[a-zA-Z0-9]+$"),
)
