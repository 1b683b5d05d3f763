/*
 * Builds an asset key by stripping accents, trimming, turning whitespace runs into underscores,
 * dropping other symbols and lowercasing, so "Café Racer" becomes "cafe_racer".
 */
package com.calnovik.launcher.ui.common

import java.text.Normalizer
import java.util.Locale

fun sanitizeForAsset(name: String): String {
    val normalized = Normalizer.normalize(name, Normalizer.Form.NFD)
        .replace("\\p{Mn}+".toRegex(), "")
        .trim()
    return normalized
        .replace("\\s+".toRegex(), "_")
        .replace("[^A-Za-z0-9_]+".toRegex(), "")
        .lowercase(Locale.ROOT)
}
