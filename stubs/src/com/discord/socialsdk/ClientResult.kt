// Stand-in for the Discord Social SDK (com.discord.socialsdk), which is not served here: no network, local state only.
package com.discord.socialsdk

/**
 * Outcome of an SDK call; [error] is set when [successful] is false.
 */
data class ClientResult(
    val successful: Boolean,
    val error: String? = null,
) {
    companion object {
        val OK = ClientResult(true)
        fun failure(message: String) = ClientResult(false, message)
    }
}
