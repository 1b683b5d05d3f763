/*
 * Converts between HTTP response and request holder types, checks annotated text for link spans,
 * fills unset text style fields with defaults, and offers a small wave function. buildRequest
 * lowercases header names and gathers repeated values into per-name lists before wrapping them
 * read-only. sendRequest goes the other way and expands each name's list into one header entry per
 * value. mergeTextStyle resolves the character format and the paragraph format separately, then
 * joins them. It returns null instead of a style when the direction's ordinal is neither 0 nor 1.
 */
package unnamed

import com.calnovik.launcher.MainActivity
import java.util.Locale
import kotlin.math.sin

/**
 * Assorted helpers: HTTP response/request conversion, text span checks,
 * text style defaults and small math utilities.
 */
object TextLayoutUtils {

    var ioDispatcher: ConfigSpec2? = null

    var mainDispatcher: ConfigSpec2? = null

    fun createEmptyState(): StateHolder = StateHolder(null)

    /**
     * Parse a raw HTTP response into NetworkResponse.
     * Header values are grouped under their lowercase key.
     */
    fun buildRequest(response: HttpResponse): NetworkResponse {
        val code = response.code
        val sentAtMillis = response.sentAtMillis
        val receivedAtMillis = response.receivedAtMillis
        val headers = response.headers
        // LinkedHashMap keeps names in first-seen order, so "Accept" and "accept" share one list
        // under "accept", holding their values in arrival order.
        val groupedHeaders = LinkedHashMap<String, MutableList<String>>()
        for (pair in headers) {
            // Both casts throw ClassCastException if a header pair holds anything but a String.
            val key = pair.first as String
            val value = pair.second as String
            val lowerKey = key.lowercase(Locale.ROOT)
            var list = groupedHeaders[lowerKey]
            if (list == null) {
                list = CommonUtils.putNewList(lowerKey, groupedHeaders)
            }
            list.add(value)
        }
        val headerMap = HeaderMap(MapUtils.toReadOnlyMap(groupedHeaders))
        val body = response.body
        // A missing body gives a null responseBody; otherwise the body's source is wrapped.
        val responseBody = body?.source()?.let { SourceBody(it) }
        // The raw response is passed along beside the parsed fields.
        return NetworkResponse(code, sentAtMillis, receivedAtMillis, headerMap, responseBody, response)
    }

    /** Build a final request instruction from a parsed ResponseHolder. */
    suspend fun sendRequest(holder: ResponseHolder): HttpRequest {
        val builder = RequestBuilder(7)
        builder.url(holder.url)
        val method = holder.method
        // The body is always null here, so the built request carries none whatever the method.
        builder.method(method, null)
        val headers = holder.headers
        val headerBuilder = MessageBuilder(6)
        // Each value becomes its own header entry, so a name with two values yields two entries.
        for (entry in headers.map.entries) {
            val key = entry.key
            val values = entry.value
            for (value in values) {
                headerBuilder.add(key, value)
            }
        }
        val headerList = headerBuilder.build()
        // The built header list replaces the builder's headers as a whole before the final build.
        builder.headers = headerList.toBuilder()
        return builder.build()
    }

    /** True when any link span of the text overlaps the whole text range. */
    fun containsLinkSpan(text: AnnotatedText): Boolean {
        val length = text.content.length
        val spans = text.spans
        // Null spans mean no link, so the result is false.
        if (spans != null) {
            for (range in spans) {
                val span = range.item
                // Only LinkSpan items are tested, and the first one that intersects 0..length ends
                // the loop with true.
                if (span is LinkSpan) {
                    val start = range.start
                    val end = range.end
                    if (RangeUtils.intersects(0, length, start, end)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /** Creates a helper for the activity and installs it. */
    fun createMenuHelper(activity: MainActivity): MenuHelper {
        val helper = MenuHelper(activity, 4)
        (helper.impl as MenuHelperImpl).install()
        return helper
    }

    /**
     * Fills the unset fields of a text style with defaults; the text direction
     * is resolved from [direction].
     */
    fun mergeTextStyle(style: ColorToken, direction: ViewConfiguration2): ColorToken? {
        val characterFormat = style.characterFormat
        val foreground = characterFormat.foreground
        val resolvedForeground = if (foreground == UnspecifiedForeground) StyleDefaults.foreground else foreground
        val fontSize = characterFormat.fontSize
        // The value counts as unset when bits 32 to 39 are all zero, for example 0L, and the
        // default is then used. Letter spacing and line height follow the same test.
        val resolvedFontSize = if ((fontSize and 0xff00000000L) == 0L) StyleDefaults.fontSize else fontSize
        val fontWeight = characterFormat.fontWeight ?: FontWeight.Regular
        val fontStyle = characterFormat.fontStyle
        val styleValue = if (fontStyle != null) fontStyle.value else 0
        val resolvedFontStyle = FontSlant(styleValue)
        val synthesis = characterFormat.fontSynthesis
        // A missing font style becomes 0 and a missing synthesis becomes 65535 before wrapping.
        val synthesisValue = if (synthesis != null) synthesis.value else 65535
        val resolvedSynthesis = FontSynthesisNames(synthesisValue)
        val fontFamily = characterFormat.fontFamily ?: FontFamilies.FACTORY
        val featureSettings = characterFormat.featureSettings ?: ""
        val letterSpacing = characterFormat.letterSpacing
        val resolvedLetterSpacing =
            if ((letterSpacing and 0xff00000000L) == 0L) StyleDefaults.letterSpacing else letterSpacing
        val baselineShift = characterFormat.baselineShift
        val shift = if (baselineShift != null) baselineShift.value else 0.0f
        // A NaN baseline shift is replaced by 0, so the result is always a number.
        val resolvedShift = if (shift.isNaN()) 0.0f else shift
        val resolvedBaselineShift = BaselineOffset(resolvedShift)
        val transform = characterFormat.geometricTransform ?: GlyphTransform.NONE
        // Missing locales fall back to the platform's current locale list.
        val locales = characterFormat.locales ?: PlatformLocales.provider.current()
        val background = characterFormat.background
        // A background equal to exactly 16 is treated as unset and replaced by the default.
        val resolvedBackground = if (background == 16L) StyleDefaults.background else background
        val decoration = characterFormat.decoration ?: Decoration.NONE
        val shadow = characterFormat.shadow ?: TextShadow.NONE
        val platformStyle = characterFormat.platformStyle
        val drawStyle = characterFormat.drawStyle ?: FillStyle
        val resolvedCharacterFormat = CharacterFormat(
            resolvedForeground, resolvedFontSize, fontWeight, resolvedFontStyle, resolvedSynthesis, fontFamily,
            featureSettings, resolvedLetterSpacing, resolvedBaselineShift, transform, locales, resolvedBackground,
            decoration, shadow, platformStyle, drawStyle
        )
        val paragraphFormat = style.paragraphFormat
        var textAlign = paragraphFormat.textAlign
        // An alignment of 0 counts as unset and becomes 5.
        if (textAlign == 0) {
            textAlign = 5
        }
        var textDirection = paragraphFormat.textDirection
        // Direction 3 becomes 4 or 5, and direction 0 becomes 1 or 2, chosen by whether the
        // direction's ordinal is 0 or 1. Any other stored value is kept as is.
        if (textDirection == 3) {
            textDirection = when (direction.ordinal) {
                0 -> 4
                1 -> 5
                else -> {
                    CoroutineLog.noWhenBranch()
                    // An unexpected ordinal discards the whole merged style and returns null, not
                    // a partial result.
                    return null
                }
            }
        } else if (textDirection == 0) {
            textDirection = when (direction.ordinal) {
                0 -> 1
                1 -> 2
                else -> {
                    CoroutineLog.noWhenBranch()
                    return null
                }
            }
        }
        val lineHeight = paragraphFormat.lineHeight
        val resolvedLineHeight =
            if ((lineHeight and 0xff00000000L) == 0L) ParagraphDefaults.lineHeight else lineHeight
        val indent = paragraphFormat.indent ?: TextIndentation.NONE
        val platformParagraphStyle = paragraphFormat.platformStyle
        val lineHeightStyle = paragraphFormat.lineHeightStyle
        val lineBreak = paragraphFormat.lineBreak
        val resolvedLineBreak = if (lineBreak == 0) LineBreaks.DEFAULT else lineBreak
        val hyphens = paragraphFormat.hyphens
        // A line break of 0 takes the library default, and hyphens of 0 become 1.
        val resolvedHyphens = if (hyphens == 0) 1 else hyphens
        val motion = paragraphFormat.motion ?: TextMotionMode.DEFAULT
        val resolvedParagraphFormat = ParagraphFormat(
            textAlign, textDirection, resolvedLineHeight, indent, platformParagraphStyle, lineHeightStyle,
            resolvedLineBreak, resolvedHyphens, motion
        )
        // The style's own platform style is passed through unchanged.
        return ColorToken(resolvedCharacterFormat, resolvedParagraphFormat, style.platformStyle)
    }

    /** Wobbly float helper: a sine wave with a small third harmonic added. */
    fun wobbleValue(f: Float): Float {
        val s = sin(f.toDouble()).toFloat() * 0.92f
        // The weights 0.92 and 0.08 add up to 1, so the result stays within -1..1. For example, at
        // f = π/2 the result is 0.92 − 0.08 = 0.84.
        return s + sin(f * 3.0f).toFloat() * 0.08f
    }

    /** Copies the four values of [config] into a new InsetsValues. */
    fun copyConfig(config: InsetsConfig): InsetsValues {
        // The values are copied field by field in left, top, right, bottom order.
        return InsetsValues(config.left, config.top, config.right, config.bottom)
    }
}
