/*
 * Invoking an instance calls showActiveRomAchievements on the view model given at construction,
 * with no arguments.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

private class ShowActiveRomAchievements(
    private val receiver: RetroAchievementsViewModel,
) : () -> Unit by receiver::showActiveRomAchievements
