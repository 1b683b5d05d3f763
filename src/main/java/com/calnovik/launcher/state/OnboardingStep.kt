/*
 * Lists the onboarding steps in order; their count is the default totalSteps.
 */
package com.calnovik.launcher.state

enum class OnboardingStep {
    Welcome,
    DualDisplay,
    HomeLayout,
    Theme,
    AssetRoot,
    EsDeLink,
    RomDirectory,
    RALogin,
    QuickAccess,
    AssetPrep,
    HashConsoles,
    PreRAData,
    Summary,
}
