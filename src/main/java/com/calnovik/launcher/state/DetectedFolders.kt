/*
 * Exposes folder detection for a directory URI as a view-model extension.
 */
package com.calnovik.launcher.state

import android.net.Uri

suspend fun OnboardingViewModel.detectDirFolders(dirUri: Uri): List<DetectedRomFolder> {
    return detectFolders(dirUri)
}
