/*
 * Renders the RetroAchievements summary card body: a title followed by exactly one status section
 * chosen from the UI state. The class keeps its paddings, spacing, scale factors and state as
 * constructor values and draws them when invoked as a composable with a BoxScope argument. Text
 * styles go through scaled with the text scale and two bounds, while the gap and spinner sizes are
 * clamped with coerceIn. When a profile is present, rendering is handed off to
 * RetroAchievementsProfileSummary.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calnovik.R
import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.retroachievements.RetroAchievementsUiState

/**
 * Padding and spacing are plain Floats in dp units, converted with .dp where they are used.
 * highlightedProgress may be null and is passed unchanged to the profile summary.
 */
private class RetroAchievementsSummaryContent(
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val sectionSpacing: Float,
    private val textScale: Float,
    private val state: RetroAchievementsUiState,
    private val componentScale: Float,
    private val highlightedProgress: RetroAchievementsGameProgress?,
) {
    @Composable
operator fun invoke(scope: BoxScope) {
                    // Content is centered horizontally, with sectionSpacing dp between the title
                    // and the status section.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(sectionSpacing.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(id = R.string.home_retroachievements_title),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium.scaled(textScale, 16f, 30f),
                        )
                        // Branch order matters. The credential check wins over everything else,
                        // and the spinner appears only while no profile is held. A state with a
                        // profile and isLoadingProfile set therefore still shows the summary.
                        when {
                            !state.hasCredentials -> {
                                Text(
                                    text = stringResource(id = R.string.home_retroachievements_summary_login_hint),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    textAlign = TextAlign.Start,
                                    style = MaterialTheme.typography.bodySmall.scaled(textScale, 12f, 20f),
                                )
                            }

                            state.profile == null && state.isLoadingProfile -> {
                                // The gap is 12dp times componentScale, clamped to 8–26dp. For
                                // example, 0.5 gives 6dp, which is raised to 8dp, and 2.5 gives
                                // 30dp, which is cut to 26dp.
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(
                                        (12.dp * componentScale).coerceIn(8.dp, 26.dp)
                                    ),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The diameter is 20dp times componentScale, clamped to
                                    // 16–36dp. For example, 1.5 gives 30dp unchanged and 2 gives
                                    // 40dp, which is cut to 36dp. The stroke stays 2dp whatever
                                    // the scale.
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(
                                            (20.dp * componentScale).coerceIn(16.dp, 36.dp)
                                        ),
                                        strokeWidth = 2.dp,
                                    )
                                    Text(
                                        text = stringResource(id = R.string.home_retroachievements_summary_loading_profile),
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.bodySmall.scaled(textScale, 12f, 20f),
                                    )
                                }
                            }

                            // Reached only when there is no profile and it is not loading. It
                            // shows profileErrorMessage in the error color, falling back to the
                            // generic description string when the message is null.
                            state.profile == null -> {
                                Text(
                                    text = state.profileErrorMessage
                                        ?: stringResource(id = R.string.home_retroachievements_description),
                                    color = MaterialTheme.colorScheme.error,
                                    textAlign = TextAlign.Start,
                                    style = MaterialTheme.typography.bodySmall.scaled(textScale, 12f, 20f),
                                )
                            }

                            else -> {
                                // Both scale factors are forwarded so the summary's sizes follow
                                // this card's scaling.
                                RetroAchievementsProfileSummary(
                                    state = state,
                                    highlightedProgress = highlightedProgress,
                                    scaleFactor = componentScale,
                                    textScale = textScale,
                                )
                            }
                        }
                    }
                }
}
