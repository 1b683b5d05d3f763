/*
 * Trims the candidate's imageUrl and returns the result of StringLookup.resolve on the trimmed
 * text.
 */
package unnamed

class StringWriteLambda(val holder: ScraperVisualAssetCandidate, val variant: Int) : AsyncLambda(2) {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val basePath = holder.imageUrl
        val pathTrimmed = StringUtils2.trim(basePath).toString()

        return StringLookup.resolve(pathTrimmed)
    }
}
