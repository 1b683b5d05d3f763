/*
 * Four float measurements for the overlay's origin: a centre point, width and height.
 */
package com.calnovik.discord

data class DiscordOverlayOrigin(
    val centerXpx: Float,
    val centerYpx: Float,
    val widthPx: Float,
    val heightPx: Float,
)
