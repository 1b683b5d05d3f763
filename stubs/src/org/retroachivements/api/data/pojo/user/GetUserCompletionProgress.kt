// Stand-in for the RetroAchievements client library (org.retroachivements.api), which is not served here.
package org.retroachivements.api.data.pojo.user

import com.google.gson.annotations.SerializedName

/**
 * API_GetUserCompletionProgress.php
 */
class GetUserCompletionProgress {
    data class Response(
        @SerializedName("Count") val count: Int = 0,
        @SerializedName("Total") val total: Int = 0,
        @SerializedName("Results") val results: List<Result> = emptyList(),
    ) {
        data class Result(
            @SerializedName("GameID") val gameId: Long = 0,
            @SerializedName("Title") val title: String = "",
            @SerializedName("ImageIcon") val imageIcon: String? = null,
            @SerializedName("ConsoleID") val consoleId: Long = 0,
            @SerializedName("ConsoleName") val consoleName: String = "",
            @SerializedName("MaxPossible") val maxPossible: Long = 0,
            @SerializedName("NumAwarded") val numAwarded: Long = 0,
            @SerializedName("NumAwardedHardcore") val numAwardedHardcore: Long = 0,
            @SerializedName("MostRecentAwardedDate") val mostRecentAwardedDate: String? = null,
            @SerializedName("HighestAwardKind") val highestAwardKind: String? = null,
            @SerializedName("HighestAwardDate") val highestAwardDate: String? = null,
        )
    }
}
