/*
 * Calling this object performs no work; its invoke body is empty.
 */
package com.calnovik.launcher.ui.onboarding

object OnboardingWelcomePreviewAction17 : () -> Unit { override fun invoke() {} }
