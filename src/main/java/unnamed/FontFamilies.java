/*
 * Exposes shared font constants: a DefaultFont factory and TextChoice values for the sans-serif
 * and monospace families.
 */
package unnamed;

public abstract class FontFamilies {

    public static final DefaultFont FACTORY = new DefaultFont();
    public static final TextChoice SANS_SERIF = new TextChoice("sans-serif", "FontFamily.SansSerif");
    public static final TextChoice MONOSPACE = new TextChoice("monospace", "FontFamily.Monospace");


}
