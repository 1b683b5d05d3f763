/*
 * Invoking an instance calls retryGameDetails on the view model passed in.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

private class RetryGameDetails(
    private val receiver: RetroAchievementsViewModel,
) : () -> Unit by receiver::retryGameDetails
