/*
 * Passes the tree Uri to detectFolders and returns its result unchanged.
 */
package com.calnovik.launcher.state

import android.net.Uri

internal suspend fun OnboardingViewModel.detectedFoldersFor(tree: Uri): List<DetectedRomFolder> =
    detectFolders(tree)
