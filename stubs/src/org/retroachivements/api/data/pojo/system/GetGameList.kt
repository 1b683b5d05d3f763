// Stand-in for the RetroAchievements client library (org.retroachivements.api), which is not served here.
package org.retroachivements.api.data.pojo.system

import com.google.gson.annotations.SerializedName

/**
 * API_GetGameList.php: a JSON array of games.
 */
class GetGameList {
    class Response : ArrayList<Response.Entry>() {
        data class Entry(
            @SerializedName("ID") val id: Long = 0,
            @SerializedName("Title") val title: String = "",
            @SerializedName("ConsoleID") val consoleId: Long = 0,
            @SerializedName("ConsoleName") val consoleName: String = "",
            @SerializedName("ImageIcon") val imageIcon: String? = null,
            @SerializedName("NumAchievements") val numAchievements: Int = 0,
            @SerializedName("NumLeaderboards") val numLeaderboards: Int = 0,
            @SerializedName("Points") val points: Int = 0,
            @SerializedName("DateModified") val dateModified: String? = null,
            @SerializedName("ForumTopicID") val forumTopicId: Long? = null,
            @SerializedName("Hashes") val hashes: List<String> = emptyList(),
        )
    }
}
