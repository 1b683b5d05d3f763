package com.calnovik.launcher.state

/**
 * The stages of the onboarding asset preparation, in the order they run.
 */
enum class AssetPrepPhase {
    Idle,
    Bootstrapping,
    PreparingFolders,
    IndexingRoms,
    SyncingEsDe,
    Done,
    Error
}
