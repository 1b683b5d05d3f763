package com.calnovik.retroachievements

// Progress callback for hashing a ROM for the details view; progress is ignored.
private suspend fun ensureRomHashForDetailsStep(
    current: Int,
    total: Int,
) {
}
