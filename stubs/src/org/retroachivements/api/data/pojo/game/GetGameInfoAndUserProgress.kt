// Stand-in for the RetroAchievements client library (org.retroachivements.api), which is not served here.
package org.retroachivements.api.data.pojo.game

import com.google.gson.annotations.SerializedName

/**
 * API_GetGameInfoAndUserProgress.php
 */
class GetGameInfoAndUserProgress {
    data class Response(
        @SerializedName("ID") val id: Long = 0,
        @SerializedName("Title") val title: String = "",
        @SerializedName("ConsoleID") val consoleId: Long = 0,
        @SerializedName("ConsoleName") val consoleName: String = "",
        @SerializedName("ImageIcon") val imageIcon: String? = null,
        @SerializedName("NumAchievements") val numAchievements: Long = 0,
        @SerializedName("NumAwardedToUser") val numAwardedToUser: Long = 0,
        @SerializedName("NumAwardedToUserHardcore") val numAwardedToUserHardcore: Long = 0,
        @SerializedName("UserCompletion") val userCompletion: String? = null,
        @SerializedName("UserCompletionHardcore") val userCompletionHardcore: String? = null,
        @SerializedName("HighestAwardKind") val highestAwardKind: String? = null,
        @SerializedName("HighestAwardDate") val highestAwardDate: String? = null,
        @SerializedName("Achievements") val achievements: Map<String, Achievement> = emptyMap(),
    ) {
        data class Achievement(
            @SerializedName("ID") val id: Long = 0,
            @SerializedName("Title") val title: String = "",
            @SerializedName("Description") val description: String = "",
            @SerializedName("Points") val points: Int = 0,
            @SerializedName("TrueRatio") val trueRatio: Int = 0,
            @SerializedName("BadgeName") val badgeName: String = "",
            @SerializedName("DisplayOrder") val displayOrder: Int = 0,
            @SerializedName("DateEarned") val dateEarned: String? = null,
            @SerializedName("DateEarnedHardcore") val dateEarnedHardcore: String? = null,
        )
    }
}
