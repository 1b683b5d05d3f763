/*
 * Holds one gamelist entry together with the kind of match that selected it.
 */
package com.calnovik.esde

data class EsDeRomMatch(
    val game: EsDeGameEntry,
    val kind: EsDeMatchKind
)
