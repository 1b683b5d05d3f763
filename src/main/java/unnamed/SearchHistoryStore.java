/*
 * Keeps pending values per screen in five slot maps, keyed by two strings joined with '|', until
 * the live value catches up. Each put stores a value. The matching consume or take returns the
 * stored value while it differs from the current one; once they agree it removes the entry and
 * returns the current value. So a stored value keeps winning until the current value reaches it.
 */
package unnamed;

public final class SearchHistoryStore {
    public final SlotMap intPairStates = new SlotMap();
    public final SlotMap booleanStates = new SlotMap();
    public final SlotMap floatStates = new SlotMap();
    public final SlotMap focusLabels = new SlotMap();
    public final SlotMap choiceLabels = new SlotMap();

    /**
     * Because the parts are joined with '|', ("a|b", "c") and ("a", "b|c") map to the same key.
     */
    public static String pairKey(String str, String str2) {
        return StringBuilderUtils.concat(str, "|", str2);
    }

    public final void removeIntPair(String pkg, String screen) {
        this.intPairStates.remove(pairKey(pkg, screen));
    }

    /**
     * Example: with (2, 5) stored, a call with (2, 5) removes the entry and returns (2, 5), while
     * a call with (0, 0) returns the stored (2, 5) and leaves it in place.
     */
    public final IndexPair takeIntPair(int i, int i2, String pkg, String screen) {
        String pairKey = pairKey(pkg, screen);
        IndexPair indexPair = (IndexPair) this.intPairStates.get(pairKey);
        if (indexPair != null && indexPair.first == i && indexPair.second == i2) {
            this.intPairStates.remove(pairKey);
            return new IndexPair(i, i2);
        }
        if (indexPair == null) {
            return new IndexPair(i, i2);
        }
        return indexPair;
    }

    /**
     * Unlike the other consumers, this returns whether the stored label matches current rather
     * than a value. The entry is removed only when z is true and the labels match; with no entry,
     * z is returned.
     */
    public final boolean consumeFocusLabel(String pkg, String androidPkg, String current, boolean z) {
        String str = pkg + "|" + androidPkg;
        String str2 = (String) this.focusLabels.get(str);
        if (str2 == null) {
            return z;
        }
        if (z && str2.equals(current)) {
            this.focusLabels.remove(str);
            return true;
        }
        return str2.equals(current);
    }

    public final float consumeFloat(String pkg, String str, float f) {
        String pairKey = pairKey(pkg, str);
        Float f2 = (Float) this.floatStates.get(pairKey);
        if (f2 == null) {
            return f;
        }
        float floatValue = f2.floatValue();
        // A stored value within 1e-4 of f counts as reached.
        if (Math.abs(floatValue - f) <= 1.0E-4f) {
            this.floatStates.remove(pairKey);
            return f;
        }
        return floatValue;
    }

    public final String consumeChoice(String pkg, String str, String current) {
        String pairKey = pairKey(pkg, str);
        String str2 = (String) this.choiceLabels.get(pairKey);
        if (str2 == null) {
            return current;
        }
        if (str2.equals(current)) {
            this.choiceLabels.remove(pairKey);
            return current;
        }
        return str2;
    }

    public final boolean consumeBoolean(String pkg, String option, boolean z) {
        String pairKey = pairKey(pkg, option);
        Boolean bool = (Boolean) this.booleanStates.get(pairKey);
        if (bool == null) {
            return z;
        }
        boolean booleanValue = bool.booleanValue();
        if (booleanValue == z) {
            this.booleanStates.remove(pairKey);
            return z;
        }
        return booleanValue;
    }

    public final void putIntPair(int i, int i2, String pkg, String screen) {
        this.intPairStates.put(pairKey(pkg, screen), new IndexPair(i, i2));
    }

    public final void putFloat(String pkg, String option, float f) {
        this.floatStates.put(pairKey(pkg, option), Float.valueOf(f));
    }

    public final void putBoolean(String pkg, String option, boolean z) {
        this.booleanStates.put(pairKey(pkg, option), Boolean.valueOf(z));
    }

    public final void putFocusLabel(String pkg, String androidPkg, String label) {
        this.focusLabels.put(pkg + "|" + androidPkg, label);
    }
}
