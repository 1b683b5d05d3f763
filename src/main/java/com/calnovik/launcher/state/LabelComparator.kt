package com.calnovik.launcher.state

import com.calnovik.apps.InstalledApp
import java.util.Comparator

class LabelComparator<T> : Comparator<Any> {
    /**
     * Orders apps by label ignoring case; throws ClassCastException if either item is not an
     * InstalledApp.
     */
    override fun compare(o: Any, o1: Any): Int  = compareValues((o as InstalledApp).label.lowercase(), (o1 as InstalledApp).label.lowercase())
}
