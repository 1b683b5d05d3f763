/*
 * Holds an optional game id and title; normalizing turns a blank title into null and yields null
 * when neither field holds anything.
 */
package com.calnovik.settings

data class RomSteamGridDbMetadata(
    val gameId: Int? = null,
    val title: String? = null,
) {
    fun normalized(): RomSteamGridDbMetadata? {
        val normalizedTitle = title?.takeIf { it.isNotBlank() }
        return if (gameId == null && normalizedTitle == null) {
            null
        } else {
            // For example, gameId 5 with title "  " yields gameId 5 and a null title.
            copy(title = normalizedTitle)
        }
    }

    fun hasData(): Boolean = normalized() != null
}
