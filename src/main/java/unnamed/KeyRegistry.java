/*
 * Registry that maps string keys to lists of values, with a validator function. Keys come from two
 * sources. The constructor copies a fixed starting map into initialMap. register adds Action
 * producers to a lazily created dynamicMap. getRegisteredMap combines both into a new HashMap: it
 * copies initial lists as they are and invokes each registered Action, checking each non-null
 * result with isValid. getFirstValue reads only initialMap and removes values from the front on
 * each call, so repeated calls for one key walk through its list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyRegistry implements KeyRegistryApi {
    /**
     * Stays null until the first successful register call. Each key maps to an ArrayList of the
     * Actions registered under it, in registration order.
     */
    public SlotMap dynamicMap;
    public final Function1 validator;
    /**
     * This is null when the constructor map is null or empty. getRegisteredMap and getFirstValue
     * both check for that case.
     */
    public final SlotMap initialMap;

    public KeyRegistry(Map initialMap, Function1 validator) {
        SlotMap slotMap;

        this.validator = validator;

        // A null or empty map leaves initialMap null instead of creating an empty SlotMap. The
        // SlotMap is sized to the source map's entry count.
        if (initialMap != null && !initialMap.isEmpty()) {
            int size = initialMap.size();
            SlotMap map = new SlotMap(size);

            for (Map.Entry entry : (Set<Map.Entry>) initialMap.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                map.put(key, value);
            }

            slotMap = map;
        } else {
            slotMap = null;
        }

        this.initialMap = slotMap;
    }

    /**
     * Registers action under key only if key has a character that ContentLoader.isBlank rejects.
     * The stored key is the full string as given, not trimmed. Returns a new Engine for the entry,
     * or null for an empty or all-blank key.
     */
    @Override
    public final KeyRegistration register(String key, Action action) {
        KeyRegistration registration = null;

        int index = 0;
        int length = key.length();

        // The loop only looks for the first non-blank character. The index increments before the
        // blank test. Once a non-blank character is found, the body registers the action and
        // breaks, so each call registers at most one action.
        while (index < length) {
            char ch = key.charAt(index);
            boolean blank = ContentLoader.isBlank(ch);
            index++;

            if (blank) {
                continue;
            }

            SlotMap map = this.dynamicMap;

            if (map == null) {
                long[] emptyHashes = SlotMapDefaults.EMPTY_HASHES;
                map = new SlotMap();
                this.dynamicMap = map;
            }

            // Registering the same key again appends to its existing list. Registering the same
            // action twice leaves it in the list twice.
            Object existingList = map.get(key);

            if (existingList == null) {
                existingList = new ArrayList();
                map.put(key, existingList);
            }

            ((List) existingList).add(action);
            registration = new Engine(map, key, action);
            break;
        }

        // Both an empty key (the loop never runs) and an all-blank key reach this point. They are
        // logged and produce a null return, not an exception.
        if (registration == null) {
            CoroutineErrors.log("Registered key is empty or blank");
        }

        return registration;
    }

    /**
     * Runs the validator and casts its result to Boolean. A non-Boolean result throws
     * ClassCastException, and a null result throws NullPointerException on unboxing.
     */
    @Override
    public final boolean isValid(Object value) {
        Object result = this.validator.invoke(value);
        return ((Boolean) result).booleanValue();
    }

    /**
     * Builds a fresh map on every call. If both maps are null it returns EmptyMap.INSTANCE.
     * Otherwise it copies the initial entries first, then computes the dynamic entries, so a key
     * in both maps ends up with the dynamic value.
     */
    @Override
    public final Map getRegisteredMap() {
        Map resultMap = null;

        SlotMap initial = this.initialMap;
        if (initial == null) {
            SlotMap dynamic = this.dynamicMap;
            if (dynamic == null) {
                resultMap = EmptyMap.INSTANCE;
            }
        }

        if (resultMap == null) {
            int initialSize = initial != null ? initial.size : 0;
            int dynamicSize = 0;

            SlotMap dynamic = this.dynamicMap;
            if (dynamic != null) {
                dynamicSize = dynamic.size;
            }

            int capacity = dynamicSize + initialSize;
            // The capacity is the sum of both entry counts. A key present in both maps simply
            // overwrites, so the result may hold fewer entries than that sum.
            Map targetMap = new HashMap(capacity);

            if (initial != null) {
                Object[] keys = initial.keys;
                Object[] values = initial.values;

                long[] meta = initial.hashes;
                int metaLen = meta.length;
                // Each long in hashes packs 8 one-byte slot markers, and the walk visits words 0
                // through last. For example, a hashes array of length 3 gives last = 1.
                int last = metaLen - 2;

                if (last >= 0) {
                    int i = 0;
                    while (true) {
                        long word = meta[i];
                        long mask = 0x8080808080808080L;
                        long inverseTimes = ~word;
                        long shifted = inverseTimes << 7;
                        long notOcc = shifted & word;

                        // Skips the whole word when the masked test equals the mask for every
                        // byte. Otherwise it scans the word byte by byte.
                        if ((notOcc & mask) != mask) {
                            // Scans 8 bytes for every word before last and 7 for the last word.
                            // With last = 1, word 0 covers slots 0–7 and word 1 covers slots 8–14.
                            // Because span is 7 on the last word, the check after the inner loop
                            // ends the walk.
                            int span = 8 - (~(i - last) >>> 31);

                            int j = 0;
                            while (j < span) {
                                int lowByte = (int) (word & 0xFF);

                                // A marker byte below 128, meaning its high bit is clear, is
                                // treated as an occupied slot. The slot number is the word index
                                // times 8 plus the byte position.
                                if (lowByte < 128) {
                                    int slot = (i << 3) + j;
                                    Object key = keys[slot];
                                    Object valueObj = values[slot];
                                    List valueList = (List) valueObj;

                                    // Initial values are put as the same List objects stored in
                                    // the SlotMap, without copying or validation.
                                    targetMap.put((String) key, valueList);
                                }

                                word = word >> 8;
                                j++;
                            }

                            if (span == 8) {
                                // continue to next chunk
                            } else {
                                break;
                            }
                        }

                        if (i == last) {
                            break;
                        }

                        i++;
                    }
                }
            }

            // Same slot walk as above, but each dynamic value list is replaced by the results of
            // invoking its Actions.
            SlotMap mappings = this.dynamicMap;
            if (mappings != null) {
                Object[] keys2 = mappings.keys;
                Object[] values2 = mappings.values;

                long[] meta2 = mappings.hashes;
                int metaLen2 = meta2.length;
                int last2 = metaLen2 - 2;

                if (last2 >= 0) {
                    int i2 = 0;
                    while (true) {
                        long word2 = meta2[i2];
                        long mask2 = 0x8080808080808080L;
                        long inverseTimes2 = ~word2;
                        long shifted2 = inverseTimes2 << 7;
                        long notOcc2 = shifted2 & word2;

                        if ((notOcc2 & mask2) != mask2) {
                            int span2 = 8 - (~(i2 - last2) >>> 31);

                            int k = 0;
                            while (k < span2) {
                                int lowByte2 = (int) (word2 & 0xFF);

                                if (lowByte2 < 128) {
                                    int slot2 = (i2 << 3) + k;
                                    Object key2 = keys2[slot2];
                                    Object valueObj2 = values2[slot2];

                                    String stringKey = (String) key2;
                                    List list = (List) valueObj2;
                                    int listSize = list.size();

                                    // A key with exactly one Action becomes a singleton list of
                                    // its result. If that result is null, the key is not put at
                                    // all, and any initial entry for the key is left in place.
                                    if (listSize == 1) {
                                        Object item = list.get(0);
                                        Action action = (Action) item;

                                        Object value = action.invoke();

                                        if (value != null) {
                                            boolean valid = isValid(value);

                                            if (!valid) {
                                                String translated = ScreenUtils.describe(value);
                                                // On a failed validation, the description of the
                                                // offending value is passed to throwIllegalState. If
                                                // that call returns, the whole method returns null
                                                // instead of a partial map.
                                                ProviderFactory.throwIllegalState(translated);
                                                resultMap = null;
                                                return resultMap;
                                            }

                                            List single = ListUtils.singletonList(value);
                                            targetMap.put(stringKey, single);
                                        }
                                    } else {
                                        // With zero or several Actions, every result goes into the
                                        // list in order. Null results are kept and are not
                                        // validated, so a list of three Actions can give [a, null,
                                        // c].
                                        ArrayList newList = new ArrayList(listSize);
                                        int p = 0;
                                        while (p < listSize) {
                                            Object item = list.get(p);
                                            Action action = (Action) item;

                                            Object value = action.invoke();

                                            if (value != null) {
                                                boolean valid = isValid(value);
                                                if (!valid) {
                                                    String translated = ScreenUtils.describe(value);
                                                    ProviderFactory.throwIllegalState(translated);
                                                    resultMap = null;
                                                    return resultMap;
                                                }
                                            }

                                            newList.add(value);
                                            p++;
                                        }

                                        targetMap.put(stringKey, newList);
                                    }
                                }

                                word2 = word2 >> 8;
                                k++;
                            }

                            if (span2 == 8) {
                                // continue to next chunk
                            } else {
                                break;
                            }
                        }

                        if (i2 == last2) {
                            break;
                        }

                        i2++;
                    }
                }
            }

            resultMap = targetMap;
        }

        return resultMap;
    }

    /**
     * Returns the first value stored under key in initialMap, or null when there is no initial
     * map, no entry, or an empty list. dynamicMap is never consulted here.
     */
    @Override
    public final Object getFirstValue(String key) {
        List values;

        SlotMap initial = this.initialMap;
        if (initial == null) {
            values = null;
        } else {
            values = (List) initial.lookup(key);
        }

        if (values != null && !values.isEmpty()) {
            int size = values.size();

            // When more than one value remains, the stored list is replaced by its tail. For
            // example, [a, b, c] returns a and leaves [b, c], then returns b and leaves [c]. Once
            // one value is left, the list is no longer shortened, so c keeps being returned.
            if (size > 1) {
                if (initial != null) {
                    int fromIndex = 1;
                    int toIndex = values.size();
                    // subList returns a view backed by the original list, so each call stores a
                    // view of a view rather than a new list.
                    List slice = values.subList(fromIndex, toIndex);

                    int index = initial.indexOf(key);

                    // A negative indexOf result is turned into a slot index by a bitwise NOT. For
                    // example, -3 becomes 2.
                    if (index < 0) {
                        int mask = index ^ 0xFFFFFFFF;
                        index = mask;
                    }

                    // Write the remaining values back under the key
                    Object[] keys = initial.keys;
                    Object[] valuesArr = initial.values;

                    Object oldValue = valuesArr[index];
                    keys[index] = key;
                    valuesArr[index] = slice;

                    List oldList = (List) oldValue;
                }
            }

            int index = 0;
            Object value = values.get(index);
            return value;
        }

        return null;
    }
}
