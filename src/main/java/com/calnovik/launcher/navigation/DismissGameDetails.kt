/*
 * Calling an instance runs dismissGameDetails on the view model given at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

private class DismissGameDetails(
    private val receiver: RetroAchievementsViewModel,
) : () -> Unit by receiver::dismissGameDetails
