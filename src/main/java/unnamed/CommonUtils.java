/*
 * Static helpers shared across the program: appending mixed values into a StringBuilder in a fixed
 * order, small hash-combining steps, registering new remembered objects with a UiComposer, JSON
 * and resource string lookups, and a few map, list and callback conveniences. The methods hold no
 * state; those taking a StringBuilder mutate the caller's builder.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class CommonUtils {
    /**
     * Appends l1, str and i10 in that order; nothing is returned, so the caller reads the builder
     * afterwards.
     */
    public static void appendLongStringInt(StringBuilder sb, long l1, String str, int i10) {
        sb.append(l1);
        sb.append(str);
        sb.append(i10);
    }

    /**
     * Compiles str as the pattern on every call, then replaces each match in str2 with str3; str3
     * follows Matcher replacement syntax, so $ and backslash are special. Example: "a+", "caab",
     * "x" gives "cxb".
     */
    public static String replaceRegex(String str, String str2, String str3) {
        Pattern compile = Pattern.compile(str);
        String replaceAll = compile.matcher(str2).replaceAll(str3);
        return replaceAll;
    }

    /**
     * Maps codes 1 through 9 to alignment names, for example 3 gives TOP; any other value reaches
     * throw null, which throws NullPointerException.
     */
    public static String alignmentName(int v) {
        switch(v) {
            case 1: return "NONE";
            case 2: return "LEFT";
            case 3: return "TOP";
            case 4: return "RIGHT";
            case 5: return "BOTTOM";
            case 6: return "BASELINE";
            case 7: return "CENTER";
            case 8: return "CENTER_X";
            case 9: return "CENTER_Y";
            default: throw null;
        }
    }

    /**
     * Adds the set's hash to the running value and then multiplies; for example i10=0, i11=31 and
     * a set hash of 5 gives 155.
     */
    public static int hashCombineSet(int i10, int i11, Set set) {
        return (set.hashCode() + i10) * i11;
    }

    /**
     * Same add-then-multiply step, using the callback's hashCode instead of a set's.
     */
    public static int hashCombineCallback(int i10, UnitCallback callback, int i11) {
        return (callback.hashCode() + i10) * i11;
    }

    /**
     * The new object is passed to storeRemembered before being returned, so the caller receives
     * the very instance the composer was given.
     */
    public static RememberedSource createRegisteredSource(UiComposer composer) {
        RememberedSource source = new RememberedSource();
        composer.storeRemembered(source);
        return source;
    }

    public static RememberedHolder createRegisteredHolder(UiComposer composer) {
        RememberedHolder holder = new RememberedHolder();
        composer.storeRemembered(holder);
        return holder;
    }

    public static Counter createRegisteredCounter(int initial, UiComposer composer) {
        Counter counter = new Counter(initial);
        composer.storeRemembered(counter);
        return counter;
    }

    /**
     * Appends a, i10, b, i11 in that order and returns the builder's whole content, including
     * anything already in sb.
     */
    public static String appendPairs(int i10, int i11, String a, String b, StringBuilder sb) {
        sb.append(a);
        sb.append(i10);
        sb.append(b);
        sb.append(i11);
        return sb.toString();
    }

    /**
     * label is only null-checked through getClass, so a null label throws NullPointerException
     * before the lookup; the looked-up string is checked the same way.
     */
    public static String getStringResource(int resId, Context context, String label) {
        label.getClass();
        String string = context.getString(resId);
        string.getClass();
        return string;
    }

    /**
     * Example: 3 and "px" give "3px".
     */
    public static String concatIntString(int num, String string) {
        return num + string;
    }

    public static String concat2(String str, String stringPart) {
        return new StringBuilder(str).append(stringPart).toString();
    }

    public static String concat3(String str1, String str2, String str3) {
        return new StringBuilder(str1).append(str2).append(str3).toString();
    }

    public static String appendTwoAndGet(StringBuilder sb, String p0, String p1) {
        sb.append(p0);
        sb.append(p1);
        return sb.toString();
    }

    /**
     * optString returns a fallback instead of throwing when key is missing; the result is then
     * trimmed via TextHelper.
     */
    public static String optTrimmedString(JSONObject json, String key) {
        String string = json.optString(key);
        string.getClass();
        return TextHelper.trim(string).toString();
    }

    /**
     * Order is s1, s2, s3, num, s4; the builder is returned unfinished so callers can keep
     * appending.
     */
    public static StringBuilder buildStringWithInt(int num, String s1, String s2, String s3, String s4) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(num);
        sb.append(s4);
        return sb;
    }

    public static StringBuilder buildStringWithBool(String s1, int num, String s2, boolean bool, String s3) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(num);
        sb.append(s2);
        sb.append(bool);
        sb.append(s3);
        return sb;
    }

    public static StringBuilder buildStringWithTwoBools(String prefix, boolean first, String separator, boolean second, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    public static ArrayList newSingletonList(Object item) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(item);
        return arrayList;
    }

    public static ArrayList putNewList(String key, LinkedHashMap map) {
        ArrayList arrayList = new ArrayList();
        map.put(key, arrayList);
        return arrayList;
    }

    /**
     * Appends i11, separator, i12, str; for example 2, 5, "x", "!" gives "2x5!".
     */
    public static void appendIntsStrings(int i11, int i12, String separator, String str, StringBuilder sb) {
        sb.append(i11);
        sb.append(separator);
        sb.append(i12);
        sb.append(str);
    }

    /**
     * The slot is written into composer under key before updater runs on nodeComposer.
     */
    public static void bindTwoScopes(int key, UiComposer composer, SlotSetter setter, UiComposer nodeComposer, NodeUpdater updater) {
        ComposeOps.writeSlot(composer, key, setter);
        ComposeOps.runUpdate(nodeComposer, updater);
    }

    /**
     * Boxes num as a new Integer on each call before handing it to the callback.
     */
    public static void notifyWithInt(int num, UnitCallback unitCallback) {
        unitCallback.invoke(new Integer(num));
    }

    /**
     * The boolean z comes first even though it is the last parameter: z, separator, i11, suffix.
     */
    public static void appendBoolStrings(int i11, String separator, String suffix, StringBuilder sb, boolean z) {
        sb.append(z);
        sb.append(separator);
        sb.append(i11);
        sb.append(suffix);
    }

    /**
     * The two puts run in order, so if firstKey equals secondKey the second value wins.
     */
    public static void putTwoEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void appendTwoCallbacks(ActionCallback first, ActionCallback second, String separator, String suffix, StringBuilder sb) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * Reads, then writes the counter's value; for example, a value of 4 with amount 3 leaves 7.
     */
    public static void incrementBy(Counter counter, int amount) {
        counter.setValue(counter.getValue() + amount);
    }

    /**
     * Throws NullPointerException on the first null argument, checking in parameter order.
     */
    public static void requireNonNulls(String first, String second, String third, String fourth, String fifth) {
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();
    }

    public static void appendListPair(String separator, String suffix, StringBuilder sb, List first, List second) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }
}
