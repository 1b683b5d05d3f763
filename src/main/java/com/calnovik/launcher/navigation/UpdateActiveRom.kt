/*
 * Invoking it with a nullable ROM, Int and String passes all three unchanged to updateActiveRom on
 * the bound view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem

private class UpdateActiveRom(
    private val receiver: RetroAchievementsViewModel,
) : (RomItem?, Int?, String?) -> Unit by receiver::updateActiveRom
