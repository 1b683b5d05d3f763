/*
 * Orders consoles by long name, or by short name when the long name is blank, using case-sensitive
 * String order.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.emulators.ConsoleDefinition

class DisplayNameComparator : Comparator<ConsoleDefinition> {

    /**
     * If o1 has a blank longName and shortName "GB", it is compared as "GB".
     */
    override fun compare(o1: ConsoleDefinition, o2: ConsoleDefinition): Int =
        compareValues(
            o1.longName.ifBlank { o1.shortName },
            o2.longName.ifBlank { o2.shortName }
        )
}
