/*
 * Immutable overlay snapshot whose defaults mean not visible, with no origin and no section.
 */
package com.calnovik.discord

data class DiscordOverlayState(
    val isVisible: Boolean = false,
    val origin: DiscordOverlayOrigin? = null,
    val openToSectionId: String? = null,
)
