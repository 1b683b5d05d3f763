/*
 * Function object taking a username and a token, passing both in that order to the view model's
 * submitCredentials.
 */
package com.calnovik.launcher.navigation

import com.calnovik.retroachievements.RetroAchievementsViewModel

internal class SubmitCredentialsCallback(
    private val viewModel: RetroAchievementsViewModel,
) : (String, String) -> Unit {
    override fun invoke(username: String, token: String) {
        viewModel.submitCredentials(username, token)
    }
}
