/*
 * Screen state for IGDB work: credentials, the running job, a pending match prompt, the matches
 * option and the last error.
 */
package com.calnovik.igdb

import com.calnovik.settings.IgdbCredentials

data class IgdbUiState(
    val credentials: IgdbCredentials = IgdbCredentials(),
    val activeJob: IgdbJobState? = null,
    val pendingSelection: IgdbSelectionPrompt? = null,
    val showMoreMatches: Boolean = false,
    val lastError: String? = null,
)
