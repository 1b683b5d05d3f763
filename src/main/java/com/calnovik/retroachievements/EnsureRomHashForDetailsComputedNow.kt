package com.calnovik.retroachievements

// Progress callback for an on-demand hash computation; progress is ignored.
private suspend fun ensureRomHashForDetailsComputedNow(
    current: Int,
    total: Int,
) {
}
