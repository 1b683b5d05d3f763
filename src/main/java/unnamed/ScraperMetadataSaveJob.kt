/*
 * Saves one scraped metadata record. It passes a ScraperMetadataWriteTransaction, built from every
 * field of this job, as the block of Room's withTransaction on the repository's database, so the
 * block's writes commit together or roll back if it throws.
 */
package unnamed

import androidx.room.withTransaction

class ScraperMetadataSaveJob(
    private val metadataOwner: ScraperMetadataRepository,
    private val scraperId: String,
    private val platform: String,
    private val romName: String,
    private val hasCover: Boolean,
    private val hasDescription: Boolean,
    private val title: String,
    private val releaseDate: String,
    private val developer: String,
    private val rating: Int,
    private val timestamp: Long,
    private val mediaSet: ScraperMediaSet,
    private val entryType: ScraperEntryType,
) {
    suspend fun save() {
        val db = metadataOwner.database
        db.withTransaction(
            ScraperMetadataWriteTransaction(metadataOwner, scraperId, platform, romName,
                hasCover, hasDescription, title, releaseDate, developer, rating, timestamp, mediaSet, entryType, null)
        )
    }
}
