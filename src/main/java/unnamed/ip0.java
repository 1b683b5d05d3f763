/*
 * Looks up standard charsets once, when the class loads: UTF-8 in a, US-ASCII in b and ISO-8859-1
 * in c. The volatile fields d and e start null.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class ip0
{
    public static final Charset a;
    public static final Charset c;
    public static final Charset b;
    public static volatile Charset e;
    public static volatile Charset d;
    
    static {
        // Every Java platform must support these charsets, so forName does not throw here.
        final Charset forName = Charset.forName("UTF-8");
        forName.getClass();
        a = forName;
        Charset.forName("UTF-16");
        Charset.forName("UTF-16BE");
        Charset.forName("UTF-16LE");
        final Charset forName2 = Charset.forName("US-ASCII");
        forName2.getClass();
        b = forName2;
        final Charset forName3 = Charset.forName("ISO-8859-1");
        forName3.getClass();
        c = forName3;
    }
}
