/*
 * Orders ROM items by their id's position in the index map; ids absent from it sort last.
 */
package com.calnovik.launcher.state

import com.calnovik.roms.RomItem
import java.util.Comparator

class RomOrderComparator<T>(private val orderIndex: Map<String, Int>) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = compareValues(orderIndex[(o1 as RomItem).id] ?: Int.MAX_VALUE, orderIndex[(o2 as RomItem).id] ?: Int.MAX_VALUE)
}
