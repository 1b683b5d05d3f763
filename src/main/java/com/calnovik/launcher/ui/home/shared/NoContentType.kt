package com.calnovik.launcher.ui.home.shared

import com.calnovik.launcher.ui.home.QuickAccessSlotState

/** Default content type: every slot shares the same (null) content type. */
internal object NoContentType : (QuickAccessSlotState) -> Nothing? {
    /**
     * A single shared null type lets Compose reuse compositions across all slots regardless of
     * kind.
     */
    override operator fun invoke(item: QuickAccessSlotState): Nothing? = null
}
