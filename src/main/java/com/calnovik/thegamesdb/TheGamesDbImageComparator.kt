package com.calnovik.thegamesdb

import com.calnovik.thegamesdb.DefaultTheGamesDbRepository.TheGamesDbResolvedImage

// Largest images first; ties go to the preferred file format.
internal fun DefaultTheGamesDbRepository.theGamesDbImageComparator(): Comparator<TheGamesDbResolvedImage> {
    // Converting height to Long first keeps large width × height products from overflowing Int.
    return compareByDescending<TheGamesDbResolvedImage> { it.width * it.height.toLong() }
        .thenBy { formatPreferenceRank(it.extension) }
}
