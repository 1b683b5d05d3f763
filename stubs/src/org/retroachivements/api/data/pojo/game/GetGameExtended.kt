// Stand-in for the RetroAchievements client library (org.retroachivements.api), which is not served here.
package org.retroachivements.api.data.pojo.game

import com.google.gson.annotations.SerializedName

/**
 * API_GetGameExtended.php
 */
class GetGameExtended {
    data class Response(
        @SerializedName("ID") val id: Long = 0,
        @SerializedName("Title") val title: String = "",
        @SerializedName("ConsoleID") val consoleId: Long = 0,
        @SerializedName("ConsoleName") val consoleName: String = "",
        @SerializedName("ForumTopicID") val forumTopicId: Long? = null,
        @SerializedName("ImageIcon") val imageIcon: String? = null,
        @SerializedName("ImageTitle") val imageTitle: String? = null,
        @SerializedName("ImageIngame") val imageInGame: String? = null,
        @SerializedName("ImageBoxArt") val imageBoxArt: String? = null,
        @SerializedName("Publisher") val publisher: String? = null,
        @SerializedName("Developer") val developer: String? = null,
        @SerializedName("Genre") val genre: String? = null,
        @SerializedName("Released") val released: String? = null,
        @SerializedName("NumAchievements") val achievementsPublished: Long = 0,
        @SerializedName("NumDistinctPlayers") val numDistinctPlayers: Long = 0,
        @SerializedName("NumDistinctPlayersCasual") val numDistinctPlayersCasual: Long = 0,
        @SerializedName("NumDistinctPlayersHardcore") val numDistinctPlayersHardcore: Long = 0,
        @SerializedName("Achievements") val achievements: Map<String, Achievement> = emptyMap(),
    ) {
        /**
         * Sum of the points of all published achievements.
         */
        val pointsTotal: Long
            get() = achievements.values.sumOf { it.points.toLong() }

        data class Achievement(
            @SerializedName("ID") val id: Long = 0,
            @SerializedName("NumAwarded") val numAwarded: Int = 0,
            @SerializedName("NumAwardedHardcore") val numAwardedHardcore: Int = 0,
            @SerializedName("Title") val title: String = "",
            @SerializedName("Description") val description: String = "",
            @SerializedName("Points") val points: Int = 0,
            @SerializedName("TrueRatio") val trueRatio: Int = 0,
            @SerializedName("Author") val author: String? = null,
            @SerializedName("DateModified") val dateModified: String? = null,
            @SerializedName("DateCreated") val dateCreated: String? = null,
            @SerializedName("BadgeName") val badgeName: String = "",
            @SerializedName("DisplayOrder") val displayOrder: Int = 0,
            @SerializedName("MemAddr") val memAddr: String? = null,
            @SerializedName("type") val type: String? = null,
        )
    }
}
