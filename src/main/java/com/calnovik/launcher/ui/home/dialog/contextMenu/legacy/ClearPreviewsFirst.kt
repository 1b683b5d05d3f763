/*
 * Provides a no-argument callable object that calls clearPreview on the background preview
 * controller, then on the title preview controller.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.details.DetailBackgroundPreviewController
import com.calnovik.launcher.ui.details.DetailTitlePreviewController

internal object ClearPreviewsFirst: () -> Unit {
            override fun invoke() {
                DetailBackgroundPreviewController.clearPreview()
                DetailTitlePreviewController.clearPreview()
            }
        }
