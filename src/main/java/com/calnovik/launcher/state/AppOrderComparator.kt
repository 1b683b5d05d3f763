/*
 * Orders installed apps by their package name's position in the index map; package names absent
 * from it sort last.
 */
package com.calnovik.launcher.state

import com.calnovik.apps.InstalledApp
import java.util.Comparator

class AppOrderComparator<T>(private val orderIndex: Map<String, Int>) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = compareValues(orderIndex[(o1 as InstalledApp).packageName] ?: Int.MAX_VALUE, orderIndex[(o2 as InstalledApp).packageName] ?: Int.MAX_VALUE)
}
