/*
 * Checks the server URL and credentials entered for linking. If they are valid, it stores them,
 * warns about plain http and starts a catalog sync. The link path returns on the first error and
 * shows a message. The save path stores blank-to-null values for an entry without checking them.
 */
package unnamed

import com.calnovik.R
import java.util.Locale

suspend fun rommLinkCoroutine(
    config: HomeConfig,
    serverUrl: String?,
    username: String?,
    password: String?
) {
    val context = config.context
    val credentialStore = config.apiClientHolder as ConfigStore

    // The URL check ends in one of three outcomes: missing, invalid, or a valid URL. The valid
    // case carries the normalized address.
    val urlCheck: Any = if (serverUrl != null) {
        val trimmed = serverUrl.trim()
        if (trimmed.isBlank()) {
            MissingServerUrl
        } else {
            // Without any scheme the address is taken as https
            val withScheme = if (!trimmed.startsWith("http://", ignoreCase = true) &&
                !trimmed.startsWith("https://", ignoreCase = true) &&
                !trimmed.contains("://", ignoreCase = false)
            ) "https://" + trimmed else trimmed
            // An IllegalArgumentException from parsing makes the URL count as invalid instead of
            // propagating.
            val parsed: ParsedUrl? = try {
                val builder = UrlBuilder()
                builder.parse(null, withScheme)
                builder.build()
            } catch (e: IllegalArgumentException) {
                null
            }
            if (parsed != null) {
                val scheme = parsed.scheme.lowercase(Locale.ROOT)
                if (scheme == "http" || scheme == "https") {
                    // The trailing slash is removed so that the stored host never ends in "/".
                    ValidServerUrl(parsed.url.removeSuffix("/"))
                } else {
                    InvalidServerUrl
                }
            } else {
                InvalidServerUrl
            }
        }
    } else {
        MissingServerUrl
    }

    val resolvedHost = (urlCheck as? ValidServerUrl)?.url
    val resolvedUser = username?.trim().takeIf { !it.isNullOrBlank() }
    val resolvedPass = password?.trim().takeIf { !it.isNullOrBlank() }

    // An invalid URL takes priority. Otherwise a missing URL, user or password gives the
    // required-fields message.
    val errorMessage = if (urlCheck is InvalidServerUrl) {
        context.getString(R.string.settings_romm_invalid_server_url)
    } else if (urlCheck !is MissingServerUrl && resolvedUser != null && resolvedPass != null) {
        null
    } else {
        context.getString(R.string.settings_romm_link_required_fields)
    }
    if (errorMessage != null) {
        config.showMessage(errorMessage)
        return
    }

    if (resolvedHost == null) return

    credentialStore.saveCredentials(resolvedHost, resolvedUser, resolvedPass)

    // The warning comes after the save, so an http host is still linked.
    if (resolvedHost.startsWith("http://", ignoreCase = true)) {
        config.showWarning(context.getString(R.string.settings_romm_http_warning_unencrypted))
    }

    val syncMessage = context.getString(R.string.settings_romm_linked_syncing_catalog)
    // The sync is started first, and a refresh request is then posted so the home screen reloads.
    credentialStore.sync(false, null, null, syncMessage)
    config.refreshSignal.post(RefreshRequest)
}

suspend fun rommLinkSaveCoroutine(
    config: HomeConfig,
    key: String,
    host: String?,
    username: String?,
    password: String?
) {
    val credentialStore = config.apiClientHolder as ConfigStore

    // Unlike the link path, values here are not trimmed. Only null or blank values become null.
    val resolvedUser = username.takeUnless { it.isNullOrBlank() }
    val resolvedHost = host.takeUnless { it.isNullOrBlank() }
    val resolvedPass = password.takeUnless { it.isNullOrBlank() }
    credentialStore.updateEntry(key, RommSettingsUpdate(resolvedUser, resolvedPass, resolvedHost, 3))
}
