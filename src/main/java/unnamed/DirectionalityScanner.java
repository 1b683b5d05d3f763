/*
 * Walks a character sequence backwards and returns the Unicode bidi directionality of each code
 * point before the current index. Characters below U+0700 come from a lookup table, and surrogate
 * pairs are read as one code point.
 */
package unnamed;

public final class DirectionalityScanner
{

    /**
     * Directionality of every char from 0 to 1791 (U+06FF), filled once when the class loads.
     */
    public static final byte DIRECTIONALITY_CACHE[];
    public int index;
    public char lastChar;
    public final CharSequence text;
    public final int length;

    public DirectionalityScanner(CharSequence charsequence)
    {
        text = charsequence;
        length = charsequence.length();
    }

    /**
     * Requires index > 0. When the char before index is a low surrogate, codePointBefore reads the
     * full code point and index moves back by its char count: 2 for a valid pair, 1 for a lone
     * surrogate. lastChar keeps the raw char, not the code point.
     */
    public final byte getPreviousDirectionality()
    {
        lastChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(lastChar))
        {
            int codePoint = Character.codePointBefore(text, index);
            index = index - Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        } else
        {
            index = index - 1;
            char c = lastChar;
            // characters below U+0700 are looked up in the precomputed table
            return c < '\u0700' ? DIRECTIONALITY_CACHE[c] : Character.getDirectionality(c);
        }
    }

    static 
    {
        DIRECTIONALITY_CACHE = new byte[1792];
        for (int i = 0; i < 1792; i++)
        {
            DIRECTIONALITY_CACHE[i] = Character.getDirectionality(i);
        }

    }
}
