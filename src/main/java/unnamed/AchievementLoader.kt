/*
 * Forwards the stored key, paging values and flag to a config source load, and builds a
 * recent-achievements request from a user-data fetcher and a recent loader.
 */
package unnamed

class AchievementLoader(private val config: HomeConfig, private val key: String, private val pageSize: Int, private val offset: Int, private val flag: Boolean) {
    suspend fun loadConfig() {
        (config.source as ConfigSource).load(key, pageSize, offset, null, flag)
    }

    /**
     * The pageSize parameter here shadows the constructor's pageSize; only flag is taken from the
     * instance.
     */
    suspend fun loadRecent(
        repository: RetroAchievementsRepository2,
        game: GameSummary,
        page: Int,
        pageSize: Int
    ) = AchievementRequests.load(
        flag,
        UserDataFetcher(2, repository, game),
        "Unable to load recent achievements",
        RecentAchievementsLoader(
            repository,
            game,
            page,
            pageSize,
            null
        )
    )
}
