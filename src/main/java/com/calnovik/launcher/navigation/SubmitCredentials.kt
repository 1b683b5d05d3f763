/*
 * Passes two strings, in call order, to submitCredentials on the captured view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

private class SubmitCredentials(
    viewModel: RetroAchievementsViewModel,
) : (String, String) -> Unit by viewModel::submitCredentials
