/*
 * Orders console definitions by their lowercased display name, lowercasing with the locale passed
 * in.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.emulators.ConsoleDefinition

import java.util.Comparator
import java.util.Locale

import kotlin.comparisons.compareValues

internal class ConsoleNameComparator(private val locale: Locale) : Comparator<ConsoleDefinition> {
    /**
     * Each side uses longName unless it is blank or whitespace-only, and shortName otherwise;
     * compareValues then applies natural string order.
     */
    override fun compare(o1: ConsoleDefinition, o2: ConsoleDefinition) = compareValues(
        o1.longName.takeIf { it.isNotBlank() }?.lowercase(locale) ?: o1.shortName.lowercase(locale),
        o2.longName.takeIf { it.isNotBlank() }?.lowercase(locale) ?: o2.shortName.lowercase(locale)
    )
}
