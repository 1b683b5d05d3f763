/*
 * Callback whose run passes one fixed value, picked by key, to writer and always returns Unit.
 * Keys 0 to 19 come in groups of three: the first two of each group pass null and the third passes
 * a setting name such as "ra_username" or "steamgriddb_api_key". Keys 20 to 27 pass small
 * integers, and 28 along with every other key passes "theme_name". The writer decides what the
 * value means; nothing here stores it.
 */
package unnamed;

public final class FieldActionLambda implements ActionCallback {
    public final int key;
    public final Function1 writer;

    public FieldActionLambda(int key, Function1 writer) {
        this.key = key;
        this.writer = writer;
    }

    /**
     * Exactly one writer.invoke happens per call; any exception from the writer propagates and no
     * Unit is returned.
     */
    @Override
    public final Object run() {
        int key = this.key;
        Unit unit = Unit.INSTANCE;
        Function1 writer = this.writer;
        switch (key) {
            case 0:
                {
                    // Null here versus a setting name at key 2 is the only difference the writer
                    // sees between these keys; keys 3, 4, 6, 7 and so on through 19 follow the
                    // same pattern.
                    writer.invoke(null);
                    return unit;
                }
            case 1:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 2:
                {
                    writer.invoke("ra_username");
                    return unit;
                }
            case 3:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 4:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 5:
                {
                    writer.invoke("ra_api_key");
                    return unit;
                }
            case 6:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 7:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 8:
                {
                    writer.invoke("screenscraper_password");
                    return unit;
                }
            case 9:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 10:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 11:
                {
                    writer.invoke("steamgriddb_api_key");
                    return unit;
                }
            case 12:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 13:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 14:
                {
                    writer.invoke("thegamesdb_api_key");
                    return unit;
                }
            case 15:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 16:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 17:
                {
                    writer.invoke("screenscraper_user");
                    return unit;
                }
            case 18:
                {
                    writer.invoke(null);
                    return unit;
                }
            case 19:
                {
                    writer.invoke(null);
                    return unit;
                }
            // Keys 20, 26 and 27 all pass 5, so for the writer they are indistinguishable.
            case 20:
                {
                    writer.invoke(5);
                    return unit;
                }
            // Keys 21 to 25 pass key minus 21, e.g. key 23 passes 2 and key 25 passes 4; the
            // values are boxed Integers, not strings.
            case 21:
                {
                    writer.invoke(0);
                    return unit;
                }
            case 22:
                {
                    writer.invoke(1);
                    return unit;
                }
            case 23:
                {
                    writer.invoke(2);
                    return unit;
                }
            case 24:
                {
                    writer.invoke(3);
                    return unit;
                }
            case 25:
                {
                    writer.invoke(4);
                    return unit;
                }
            case 26:
                {
                    writer.invoke(5);
                    return unit;
                }
            case 27:
                {
                    writer.invoke(5);
                    return unit;
                }
            case 28:
                {
                    writer.invoke("theme_name");
                    return unit;
                }
            // Any key not listed, including negatives and values above 28, falls here and passes
            // the same "theme_name" as key 28.
            default:
                {
                    writer.invoke("theme_name");
                    return unit;
                }
        }
    }
}
