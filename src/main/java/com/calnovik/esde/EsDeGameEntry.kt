/*
 * Holds one parsed gamelist game, and derives its normalized path and bare file name on each read.
 */
package com.calnovik.esde

/**
 * One game of an ES-DE gamelist.xml: its ROM path as written in the gamelist, its text fields, and
 * the media paths the gamelist names, keyed by tag.
 */
data class EsDeGameEntry(
    val systemId: String,
    val path: String,
    val name: String? = null,
    val description: String? = null,
    val releaseDate: String? = null,
    val developer: String? = null,
    val publisher: String? = null,
    val genre: String? = null,
    val players: String? = null,
    val mediaRefs: Map<String, String> = emptyMap(),
) {
    val normalizedPath: String
        get() = normalizeEsDePath(path)

    /**
     * The text after the last slash, so a normalized path of "snes/Game.sfc" gives "Game.sfc";
     * with no slash it is the whole normalized path.
     */
    val fileName: String
        get() = normalizedPath.substringAfterLast('/')
}
