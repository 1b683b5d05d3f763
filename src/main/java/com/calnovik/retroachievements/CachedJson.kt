/*
 * Pairs a value of any type T with a File.
 */
package com.calnovik.retroachievements

import java.io.File

internal data class CachedJson<T>(
    val value: T,
    val file: File,
)
