/*
 * Orders consoles by long name alone, in case-sensitive natural String order, with no short-name
 * fallback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.emulators.ConsoleDefinition

class SegaLongNameComparator : Comparator<ConsoleDefinition> {

    override fun compare(o1: ConsoleDefinition, o2: ConsoleDefinition): Int =
        compareValues(o1.longName, o2.longName)
}
