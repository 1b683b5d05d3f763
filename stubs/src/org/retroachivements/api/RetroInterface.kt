// Stand-in for the RetroAchievements client library (org.retroachivements.api), which is not served here.
package org.retroachivements.api

import org.retroachivements.api.data.pojo.game.GetGameExtended
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress
import org.retroachivements.api.data.pojo.system.GetGameList
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress
import org.retroachivements.api.data.pojo.user.GetUserProfile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The endpoints of the RetroAchievements web API that the launcher calls. The user name (`z`)
 * and the Web API key (`y`) are added to every request by [RetroClient].
 */
interface RetroInterface {

    @GET("API_GetUserProfile.php")
    suspend fun getUserProfile(
        @Query("u") username: String,
    ): Response<GetUserProfile.Response>

    @GET("API_GetUserCompletionProgress.php")
    suspend fun getUserCompletionProgress(
        @Query("u") username: String,
        @Query("c") count: Int = 500,
        @Query("o") offset: Int = 0,
    ): Response<GetUserCompletionProgress.Response>

    @GET("API_GetGameExtended.php")
    suspend fun getGameExtended(
        @Query("i") gameId: Long,
    ): Response<GetGameExtended.Response>

    @GET("API_GetGameInfoAndUserProgress.php")
    suspend fun getGameInfoAndUserProgress(
        @Query("u") username: String,
        @Query("g") gameId: Long,
    ): Response<GetGameInfoAndUserProgress.Response>

    /**
     * [onlyWithAchievements] is the `f` flag and [includeHashes] the `h` flag (1 = on).
     */
    @GET("API_GetGameList.php")
    suspend fun getGameList(
        @Query("i") consoleId: Long,
        @Query("f") onlyWithAchievements: Int,
        @Query("h") includeHashes: Int,
    ): Response<GetGameList.Response>
}
