/*
 * Provides a callable object whose invoke clears the background preview and then the title
 * preview, in that fixed order.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.details.DetailBackgroundPreviewController
import com.calnovik.launcher.ui.details.DetailTitlePreviewController

internal object ClearPreviewsThird: () -> Unit {
            override fun invoke() {
                DetailBackgroundPreviewController.clearPreview()
                DetailTitlePreviewController.clearPreview()
            }
        }
