/*
 * Wraps the two native bridge calls, one that starts a Discord sign-in and one that resumes a
 * session from a refresh token, and turns anything they throw into false.
 */
package unnamed

import com.calnovik.discord.DiscordNativeBridge

/**
 * Starts the Discord sign-in and resumes sessions from a stored refresh token through the Social
 * SDK bridge; both report whether the SDK accepted the request.
 */
class DiscordAuthClient {

    /**
     * The scopes are passed as a Java array. A bridge call that throws gives false, the same
     * result as a rejected request.
     */
    fun startAuthorize(applicationId: Long, scopes: List<String>): Boolean =
        runCatching {
            DiscordNativeBridge.nativeStartAuthorize(applicationId, scopes.toTypedArray(), false)
        }.getOrDefault(false)

    fun refreshSession(applicationId: Long, refreshToken: String): Boolean =
        runCatching {
            DiscordNativeBridge.nativeRefreshToken(applicationId, refreshToken)
        }.getOrDefault(false)
}
