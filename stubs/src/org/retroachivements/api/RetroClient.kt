// Stand-in for the RetroAchievements client library (org.retroachivements.api), which is not served here.
package org.retroachivements.api

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.retroachivements.api.core.DateFormatAdapterFactory
import org.retroachivements.api.data.RetroCredentials
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a [RetroInterface] for one account: every request goes to [baseUrl] with the account's
 * user name (`z`) and Web API key (`y`) added as query parameters.
 */
class RetroClient(
    private val credentials: RetroCredentials,
    private val baseUrl: String = BASE_URL,
    okHttpClient: OkHttpClient = OkHttpClient(),
) {
    private val httpClient: OkHttpClient = okHttpClient.newBuilder()
        .addInterceptor { chain ->
            val request = chain.request()
            val url = request.url.newBuilder()
                .setQueryParameter("z", credentials.username)
                .setQueryParameter("y", credentials.apiKey)
                .build()
            chain.proceed(request.newBuilder().url(url).build())
        }
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapterFactory(DateFormatAdapterFactory())
                    .create(),
            ),
        )
        .build()

    val api: RetroInterface = retrofit.create(RetroInterface::class.java)

    companion object {
        const val BASE_URL = "https://retroachievements.org/API/"
    }
}
