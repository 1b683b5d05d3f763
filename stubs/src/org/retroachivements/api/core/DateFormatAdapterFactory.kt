// Stand-in for the RetroAchievements client library (org.retroachivements.api), which is not served here.
package org.retroachivements.api.core

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the dates of the web API ("yyyy-MM-dd HH:mm:ss", ISO 8601 or epoch seconds) into [Date]
 * and writes them back in the first form.
 */
class DateFormatAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != Date::class.java) return null
        @Suppress("UNCHECKED_CAST")
        return DateAdapter().nullSafe() as TypeAdapter<T>
    }

    private class DateAdapter : TypeAdapter<Date>() {
        override fun write(out: JsonWriter, value: Date?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(formatter(PATTERNS.first()).format(value))
            }
        }

        override fun read(reader: JsonReader): Date? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            if (reader.peek() == JsonToken.NUMBER) {
                return Date(reader.nextLong() * 1000L)
            }
            val text = reader.nextString()
            if (text.isBlank()) return null
            for (pattern in PATTERNS) {
                try {
                    return formatter(pattern).parse(text)
                } catch (_: ParseException) {
                }
            }
            return null
        }

        private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private companion object {
        val PATTERNS = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd",
        )
    }
}
