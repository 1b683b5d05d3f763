/*
 * Asks the platform text classifier to suggest a selection around the given range and always
 * returns the suggested range. On API 31 and later the request also asks for a classification. If
 * one comes back, it is published into the source's state while holding the source's lock.
 * Otherwise the fallback suggestion is run with the same range and the range is returned directly.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange

internal suspend fun suggestTextSelection(
    classifier: TextClassifier,
    textCharSequence: CharSequence,
    selection: TextRange,
    source: TextSelectionSource,
): TextRange {
    val requestBuilder =
        TextSelection.Request.Builder(textCharSequence, selection.start, selection.end)
            .setDefaultLocales(source.locales)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PlatformBuilders.enableTextClassification(requestBuilder)
    }
    val result = classifier.suggestSelection(requestBuilder.build())
    val matchOffset = androidx.compose.ui.text.TextRange(result.selectionStartIndex, result.selectionEndIndex)
    // The SDK check short-circuits, so result.textClassification is only read on API 31 and later.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || result.textClassification == null) {
        fallbackSuggestion(source, textCharSequence, matchOffset, classifier)
        return matchOffset
    }

    val inputLock = source.lock
    inputLock.lock()
    try {
        val textClassification = result.textClassification
        source.state.value =
            TextClassificationState(
                text = textCharSequence,
                selection = matchOffset,
                classification = textClassification,
            )
    } finally {
        // The finally block releases the lock even if building or assigning the state throws.
        inputLock.unlock(null)
    }
    return matchOffset
}
