/*
 * Holds one static LocalProvider, created from a ChoiceFormatter at class load.
 */
package unnamed;

public abstract class PoolHolder {
    public static final LocalProvider pool;

    static {
        ChoiceFormatter choiceFormatter = new ChoiceFormatter(13);
        pool = new LocalProvider(choiceFormatter);
    }
}
