/*
 * Orders scraper definitions by their label via compareValues, so equal labels compare as zero.
 */
package com.calnovik.scrapers

import kotlin.comparisons.compareValues

class ScraperDefinitionLabelComparator : Comparator<ScraperDefinition> {
    override fun compare(o1: ScraperDefinition, o2: ScraperDefinition): Int = compareValues(o1.label, o2.label)
}
