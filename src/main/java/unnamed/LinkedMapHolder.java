/*
 * Holder exposing one LinkedHashMap, kept in insertion order and created empty with each instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends AbstractHolder {
    public final LinkedHashMap map = new LinkedHashMap<>();
}
