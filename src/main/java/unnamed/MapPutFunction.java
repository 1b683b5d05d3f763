/*
 * Two-argument callback that writes one key-value entry into a FilterState, with the value's type
 * picked by an index fixed at construction. q casts the first argument to a String key and the
 * second to String, Integer or Float depending on the index, hands both to put, and returns the
 * shared unit value gq8.a. Nothing but the FilterState is changed, and the index is read afresh on
 * every call.
 */
package unnamed;

public final class MapPutFunction implements ks2 {
    /**
     * Selects the case in q and never changes; values outside 0 to 27, negatives included, land in
     * the default Integer case.
     */
    public final int $index;
    /**
     * The FilterState that every call writes into; several functions with different indexes can
     * share one.
     */
    public final FilterState $tmp0;

    /**
     * The state comes first and the index second, the reverse of the field order, so swapping them
     * at a call site would not compile only because their types differ.
     */
    public MapPutFunction(FilterState filterState, int i) {
        this.$index = i;
        this.$tmp0 = filterState;
    }

    // Every index stores the value under the given key; they differ only in the value's type.
    @Override
    public final Object q(Object obj, Object obj2) {
        int i = this.$index;
        gq8 unit = gq8.a;
        FilterState filterState = this.$tmp0;
        // The key cast happens before the switch, so a non-String key throws ClassCastException
        // whatever the index.
        String str = (String) obj;
        switch (i) {
            // String values go with indexes 0, 5, 8 to 15, 17 and 26; Float with 21 to 23; Integer
            // with all the rest and the default. A value of the wrong type fails its cast with
            // ClassCastException, for example index 21 given Integer 3.
            case 0:
                String str2 = (String) obj2;
                // The getClass calls discard their result; they make a null key or value throw
                // NullPointerException here, before put is reached.
                str.getClass();
                str2.getClass();
                filterState.put(str, str2);
                return unit;
            case 1:
                Integer num = (Integer) obj2;
                // Unboxing with intValue likewise throws NullPointerException on a null Integer,
                // but the boxed value, not the int, is what is passed to put.
                num.intValue();
                str.getClass();
                filterState.put(str, num);
                return unit;
            case 2:
                Integer num2 = (Integer) obj2;
                num2.intValue();
                str.getClass();
                filterState.put(str, num2);
                return unit;
            case 3:
                Integer num3 = (Integer) obj2;
                num3.intValue();
                str.getClass();
                filterState.put(str, num3);
                return unit;
            case 4:
                Integer num4 = (Integer) obj2;
                num4.intValue();
                str.getClass();
                filterState.put(str, num4);
                return unit;
            case 5:
                String str3 = (String) obj2;
                str.getClass();
                str3.getClass();
                filterState.put(str, str3);
                return unit;
            case 6:
                Integer num5 = (Integer) obj2;
                num5.intValue();
                str.getClass();
                filterState.put(str, num5);
                return unit;
            case 7:
                Integer num6 = (Integer) obj2;
                num6.intValue();
                str.getClass();
                filterState.put(str, num6);
                return unit;
            case 8:
                String str4 = (String) obj2;
                str.getClass();
                str4.getClass();
                filterState.put(str, str4);
                return unit;
            case 9:
                String str5 = (String) obj2;
                str.getClass();
                str5.getClass();
                filterState.put(str, str5);
                return unit;
            case 10:
                String str6 = (String) obj2;
                str.getClass();
                str6.getClass();
                filterState.put(str, str6);
                return unit;
            case 11:
                String str7 = (String) obj2;
                str.getClass();
                str7.getClass();
                filterState.put(str, str7);
                return unit;
            case 12:
                String str8 = (String) obj2;
                str.getClass();
                str8.getClass();
                filterState.put(str, str8);
                return unit;
            case 13:
                String str9 = (String) obj2;
                str.getClass();
                str9.getClass();
                filterState.put(str, str9);
                return unit;
            case 14:
                String str10 = (String) obj2;
                str.getClass();
                str10.getClass();
                filterState.put(str, str10);
                return unit;
            case 15:
                String str11 = (String) obj2;
                str.getClass();
                str11.getClass();
                filterState.put(str, str11);
                return unit;
            case 16:
                Integer num7 = (Integer) obj2;
                num7.intValue();
                str.getClass();
                filterState.put(str, num7);
                return unit;
            case 17:
                String str12 = (String) obj2;
                str.getClass();
                str12.getClass();
                filterState.put(str, str12);
                return unit;
            case 18:
                Integer num8 = (Integer) obj2;
                num8.intValue();
                str.getClass();
                filterState.put(str, num8);
                return unit;
            case 19:
                Integer num9 = (Integer) obj2;
                num9.intValue();
                str.getClass();
                filterState.put(str, num9);
                return unit;
            case 20:
                Integer num10 = (Integer) obj2;
                num10.intValue();
                str.getClass();
                filterState.put(str, num10);
                return unit;
            case 21:
                // With index 22, q("k", 0.5f) passes Float 0.5 to put under the key "k" and
                // returns gq8.a.
                Float f = (Float) obj2;
                f.floatValue();
                str.getClass();
                filterState.put(str, f);
                return unit;
            case 22:
                Float f2 = (Float) obj2;
                f2.floatValue();
                str.getClass();
                filterState.put(str, f2);
                return unit;
            case 23:
                Float f3 = (Float) obj2;
                f3.floatValue();
                str.getClass();
                filterState.put(str, f3);
                return unit;
            case 24:
                Integer num11 = (Integer) obj2;
                num11.intValue();
                str.getClass();
                filterState.put(str, num11);
                return unit;
            case 25:
                Integer num12 = (Integer) obj2;
                num12.intValue();
                str.getClass();
                filterState.put(str, num12);
                return unit;
            case 26:
                String str13 = (String) obj2;
                str.getClass();
                str13.getClass();
                filterState.put(str, str13);
                return unit;
            case 27:
                Integer num13 = (Integer) obj2;
                num13.intValue();
                str.getClass();
                filterState.put(str, num13);
                return unit;
            // Any index not listed, such as 28 or -1, is treated as an Integer value.
            default:
                Integer num14 = (Integer) obj2;
                num14.intValue();
                str.getClass();
                // As in every case, the static type of the cast value decides which put overload
                // runs, so changing a case's cast also changes the overload it calls.
                filterState.put(str, num14);
                return unit;
        }
    }
}
