/*
 * Delegates to buildPreRaCandidates to derive pre-RA candidates from the given tabs.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherTabConfig

internal suspend fun OnboardingViewModel.startPreRaCandidates(tabs: List<LauncherTabConfig>): List<OnboardingViewModel.PreRaCandidate> = buildPreRaCandidates(tabs)
