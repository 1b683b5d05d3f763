/*
 * Orders installed apps alphabetically by label, ignoring case by lowercasing both labels before
 * comparing.
 */
package com.calnovik.launcher.state

import com.calnovik.apps.InstalledApp
import java.util.Comparator

class LabelComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int  = compareValues((o1 as InstalledApp).label.lowercase(), (o2 as InstalledApp).label.lowercase())
}
