/*
 * Draws the inside of a button row: a validate label, preceded by a small progress spinner while
 * the state reports a submission in progress. The state is fixed for each instance, so a changed
 * state needs a new instance to change the content.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.launcher.state.OnboardingUiState

private class RaLoginButtonContent(
    private val state: OnboardingUiState,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        with(scope) {
            if (state.raIsSubmitting) {
                // The spinner is drawn at 18dp with a 2dp stroke so it sits beside the label.
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp,
                )
                // This 8dp gap appears only with the spinner, so an idle button shows the label
                // alone.
                Spacer(Modifier.width(8.dp))
            }
            Text(stringResource(R.string.onboarding_ra_login_validate))
        }
    }
}
