/*
 * Orders files by the number in a trailing "_N.ext" suffix, so hero_2.png precedes hero_10.png;
 * names without one, or with numbers too big for Int, sort last as Int.MAX_VALUE.
 */
package com.calnovik.media

import java.io.File

internal object IndexedAssetNumberComparator : Comparator<File> {
    override fun compare(left: File, right: File): Int {
        val leftNo = INDEXED_ASSET_FILE_REGEX.find(left.name)?.groupValues?.getOrNull(1)?.toIntOrNull()
            ?: Int.MAX_VALUE
        val rightNo = INDEXED_ASSET_FILE_REGEX.find(right.name)?.groupValues?.getOrNull(1)?.toIntOrNull()
            ?: Int.MAX_VALUE
        return compareValues(leftNo, rightNo)
    }
}
