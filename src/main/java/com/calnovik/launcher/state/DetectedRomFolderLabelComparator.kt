/*
 * Orders detected ROM folders by lowercased label, so "snes" and "SNES" compare equal.
 */
package com.calnovik.launcher.state

import java.util.Comparator

class DetectedRomFolderLabelComparator : Comparator<DetectedRomFolder> {
    override fun compare(o1: DetectedRomFolder, o2: DetectedRomFolder): Int {
        return compareValues(o1.label.lowercase(), o2.label.lowercase())
    }
}
