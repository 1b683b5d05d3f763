/*
 * Formats an int as a plain decimal string with a default-locale NumberFormat that has grouping
 * turned off. One formatter is cached per minimum-digit setting and locale in a shared
 * WeakHashMap.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class IntegerFormats {
    public static final WeakHashMap formatCache = new WeakHashMap();

    public static String formatIntegerWithDigits(int value, int numDigits) {
        // Only bit 0 of numDigits matters: odd values allow a single digit and even values pad to
        // two. In an English locale, 7 prints as "7" for 1 or 3 and as "07" for 0 or 2.
        boolean removeLeadingDecorations = (numDigits & 1) != 0;
        int minimumIntegerDigits = removeLeadingDecorations ? 1 : 2;
        Locale defaultLocale = Locale.getDefault();
        int maxIntegerDigits = 40;
        StringBuilder builder = new StringBuilder();
        builder.append(minimumIntegerDigits);
        builder.append('.');
        builder.append(maxIntegerDigits);
        builder.append('.');
        builder.append(false);
        builder.append('.');
        builder.append(defaultLocale.toLanguageTag());
        // The key joins the minimum digits, the fixed 40, false and the language tag, for example
        // "2.40.false.en-US". Changing the default locale therefore builds a separate formatter.
        String cacheKey = builder.toString();
        Object obj = formatCache.get(cacheKey);
        if (obj == null) {
            NumberFormat noGroupingIntegerFormat = NumberFormat.getIntegerInstance(defaultLocale);
            noGroupingIntegerFormat.setGroupingUsed(false);
            noGroupingIntegerFormat.setMinimumIntegerDigits(minimumIntegerDigits);
            noGroupingIntegerFormat.setMaximumIntegerDigits(maxIntegerDigits);
            formatCache.put(cacheKey, noGroupingIntegerFormat);
            obj = noGroupingIntegerFormat;
        }
        NumberFormat formatter = (NumberFormat) obj;
        return formatter.format(Integer.valueOf(value));
    }
}
