package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.emulators.ConsoleDefinition

/**
 * Comparator for sorting other popular console definitions alphabetically by their display name.
 *
 * The display name is the long name, or the short name when the long name is blank.
 */
internal class OtherPopularConsoleNameComparator : Comparator<ConsoleDefinition> {
    
    override fun compare(a: ConsoleDefinition, b: ConsoleDefinition): Int {
        // A blank long name falls back to the short name. compareTo is case-sensitive, so "Zeta"
        // sorts before "alpha".
        val labelA = a.longName.ifBlank { a.shortName }
        val labelB = b.longName.ifBlank { b.shortName }
        return labelA.compareTo(labelB)
    }
}
