/*
 * Pairs the Compose scaling mode and alignment used together to place ROM artwork.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

data class RomArtworkPresentation(
    val contentScale: ContentScale,
    val alignment: Alignment
)
