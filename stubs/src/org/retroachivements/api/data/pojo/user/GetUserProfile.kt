// Stand-in for the RetroAchievements client library (org.retroachivements.api), which is not served here.
package org.retroachivements.api.data.pojo.user

import com.google.gson.annotations.SerializedName

/**
 * API_GetUserProfile.php
 */
class GetUserProfile {
    data class Response(
        @SerializedName("User") val user: String = "",
        @SerializedName("ULID") val ulid: String? = null,
        @SerializedName("UserPic") val userPic: String? = null,
        @SerializedName("MemberSince") val memberSince: String? = null,
        @SerializedName("RichPresenceMsg") val richPresenceMsg: String? = null,
        @SerializedName("LastGameID") val lastGameId: Long? = null,
        @SerializedName("ContribCount") val contribCount: Long = 0,
        @SerializedName("ContribYield") val contribYield: Long = 0,
        @SerializedName("TotalPoints") val totalPoints: Long = 0,
        @SerializedName("TotalSoftcorePoints") val totalSoftcorePoints: Long = 0,
        @SerializedName("TotalTruePoints") val totalTruePoints: Long = 0,
        @SerializedName("Permissions") val permissions: Int = 0,
        @SerializedName("Untracked") val untracked: Int = 0,
        @SerializedName("ID") val id: Long = 0,
        @SerializedName("UserWallActive") val userWallActive: Boolean = false,
        @SerializedName("Motto") val motto: String? = null,
    )
}
