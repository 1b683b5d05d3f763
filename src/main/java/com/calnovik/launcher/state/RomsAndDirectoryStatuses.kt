/*
 * Bundles the per-key ROM lists and the directory cache statuses into one Pair, leaving both maps
 * unchanged.
 */
package com.calnovik.launcher.state

import com.calnovik.roms.RomDirectoryCacheStatus
import com.calnovik.roms.RomItem

fun romsAndDirectoryStatuses(roms: Map<String, List<RomItem>>, statuses: Map<String, RomDirectoryCacheStatus>): Pair<Map<String, List<RomItem>>, Map<String, RomDirectoryCacheStatus>> = roms to statuses
