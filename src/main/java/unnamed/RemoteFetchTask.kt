/*
 * Calls fetch on the repository's remote source with the account, the timeout and false, and
 * returns getOrNull of the result.
 */
package unnamed

class RemoteFetchTask(
    private val variant: Int,
    private val repo: RetroAchievementsRepository,
    private val request: Account,
    private val timeoutMs: Long
) {
        suspend operator fun invoke() =
            (this.repo.remoteSource as ServiceHolder).fetch(
                this.request,
                this.timeoutMs,
                false
            ).getOrNull()
    }
