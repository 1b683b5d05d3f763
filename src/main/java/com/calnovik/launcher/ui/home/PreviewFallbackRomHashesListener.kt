/*
 * Takes an integer and a map of ROM hashes, ignoring both.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.retroachievements.RetroAchievementRomHash

private val PreviewFallbackRomHashesListener: (Int, Map<String, RetroAchievementRomHash>) -> Unit = { _, _ -> }
