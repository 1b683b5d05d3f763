/*
 * Reports zero progress out of the ROM list's size.
 */
package com.calnovik.retroachievements

import com.calnovik.roms.RomItem

private fun reportPreloadStart(
    roms: List<RomItem>,
    onProgress: (current: Int, total: Int) -> Unit,
) {
    onProgress(0, roms.size)
}
