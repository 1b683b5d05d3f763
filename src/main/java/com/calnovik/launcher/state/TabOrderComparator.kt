/*
 * Sorts tab configs by ascending order. Equal orders compare as 0, so their relative order is left
 * to the sort.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherTabConfig

class TabOrderComparator : Comparator<LauncherTabConfig> {
    override fun compare(first: LauncherTabConfig, second: LauncherTabConfig): Int {
        return compareValues(first.order, second.order)
    }
}
