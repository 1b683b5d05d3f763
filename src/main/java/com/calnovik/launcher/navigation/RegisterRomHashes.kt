/*
 * Invoking it with an Int and a hash map passes both unchanged to registerRomHashes on the bound
 * view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsViewModel

private class RegisterRomHashes(
    private val receiver: RetroAchievementsViewModel,
) : (Int, Map<String, RetroAchievementRomHash>) -> Unit by receiver::registerRomHashes
