/*
 * Builds static tables mapping enum ordinals to switch case numbers. For BranchKind, ordinal 2
 * maps to case 1, ordinal 1 to case 2, and other ordinals stay 0. For CaseKind, ordinals 1, 2, 4,
 * 3 and 0 map to cases 1 through 5.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$BranchKind;

    // Ordinal-to-case tables used by switch statements over the enums.
    static {
        // Needs at least three BranchKind constants and five CaseKind constants. An array that is
        // too short throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do
        // not catch.
        int[] branchMap = new int[BranchKind.values().length];
        try {
            branchMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            branchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$BranchKind = branchMap;
        int[] caseMap = new int[CaseKind.values().length];
        try {
            caseMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[0] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
