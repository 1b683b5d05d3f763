/*
 * Runs one of five suspend tasks, chosen by caseIndex, casting input to whatever type that branch
 * needs. Branch 3 builds a sign-in link. It reads one redirect from the login URL, keeps it only
 * when it leads to discord.com, and turns a Discord authorize page into a discord: app link. It
 * then hands both the app link and the web link to SupporterAuthBlock on the main dispatcher. The
 * secondary constructor always picks branch 2 and keeps its value in label for that branch.
 */
package unnamed

import android.net.Uri
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * If input is not the type that the chosen branch casts to, invoke throws ClassCastException.
 */
class AuthRedirectLambda(private val input: Any?, private val caseIndex: Int) {

    /**
     * Only the secondary constructor sets label, so it stays 0 when the primary constructor is
     * used.
     */
    private var label = 0

    /**
     * Passes holder as input with caseIndex 2, so invoke calls holder.update(value).
     */
    constructor(value: Int, holder: IntHolder) : this(holder, 2) {
        label = value
    }

    suspend operator fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> {
            coroutineScope(TaskBlock(input as TaskRunner, null, 10))
            Unit
        }

        1 -> {
            val holder = input as HomeUiStateHolder
            // collect suspends until the state flow completes, and its result becomes the branch
            // result.
            holder.store.stateFlow.collect(StateCollector(10, ValueHolder(), holder))
        }

        2 -> {
            (input as IntHolder).update(label)
            Unit
        }

        3 -> {
            val repository = input as SupporterAuthRepository
            val api = repository.api
            // The default link is the update API base URL with "/login" appended, and it is also
            // the fallback whenever no redirect is kept.
            val defaultAuthUrl = HashUtil.concat(UpdateApi.baseUrl(), "/login")

            // Reads the login redirect without following it; only a Discord target is kept.
            val resolvedAuthUrl = runCatching {
                val connection = URL(defaultAuthUrl).openConnection() as HttpURLConnection
                // Redirects stay off so that the 3xx status and its Location header can be read
                // here, not followed.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "GET"
                connection.connectTimeout = 10_000
                connection.readTimeout = 15_000
                connection.setRequestProperty("User-Agent", "appclient-android")

                val statusCode = connection.responseCode
                val location = connection.getHeaderField("Location")
                // The connection is closed right after the status and header are read, and the
                // body is never read.
                connection.disconnect()

                // Location counts only on a 300–399 status. A relative value such as
                // "/oauth2/authorize?x=1" is resolved against the default URL, so it keeps that
                // URL's host. The result is then dropped unless its host is exactly "discord.com",
                // compared case-sensitively. Any null along the way falls back to the default
                // link.
                val validLocation = location?.takeIf { statusCode in 300 until 400 }
                    ?.let { URL(URL(defaultAuthUrl), it).toString() }
                    ?.takeIf { Uri.parse(it).host.equals("discord.com", ignoreCase = false) }

                validLocation
            }.getOrElse { error ->
                Log.w("UpdateRepository", "Unable to resolve supporter Discord auth redirect", error)
                // Any failure, whether network or malformed URL, is logged and treated as no
                // redirect, so the elvis yields the default link.
                null
            } ?: defaultAuthUrl

            // Turns a Discord authorize page into a link for the Discord app.
            val parsed = Uri.parse(resolvedAuthUrl)
            val target = if (
                parsed.host.equals("discord.com", ignoreCase = false) &&
                parsed.path.orEmpty().startsWith("/oauth2/authorize", ignoreCase = false)
            ) {
                Uri.Builder()
                    .scheme("discord")
                    .authority("-")
                    .path("oauth2/authorize")
                    .encodedQuery(parsed.encodedQuery)
                    .build()
                    .toString()
            } else {
                null
            }

            // The result of SupporterAuthBlock on Main is returned as this branch's result.
            withContext(
                Dispatchers.Main,
                SupporterAuthBlock(target, repository, resolvedAuthUrl, defaultAuthUrl, null, 8)
            )
        }

        else -> {
            // Any caseIndex other than 0–3 lands here.
            val dependencies = input as DispatcherDependencies
            val state = (dependencies.source as StateContainer).state
            val flow = FlowSupport.observe(StateReader(11, state, dependencies))
            FlowSupport.collectWith(flow, StateAction(2, null, 27))
            Unit
        }
    }
}
