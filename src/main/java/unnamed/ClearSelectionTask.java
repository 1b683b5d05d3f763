/*
 * Clears the selected RomItem in one of two dialog helpers, but only when that selection still
 * matches the expected item. Type 0 uses DialogHelper and every other type uses DialogHelperAlt.
 * Both branches return gq8.a.
 */
package unnamed;

public final class ClearSelectionTask implements ActionCallback {
    public final int type;
    public final RomItem expected;

    public ClearSelectionTask(final RomItem expected, final int type) {
        this.type = type;
        this.expected = expected;
    }

    @Override
    public Object run() {
        gq8 unit = null;

        switch(type) {
            case 0:
                RomItem selected = DialogHelper.getSelected();

                // Items match when both id and tabId are equal. A null expected or null selection
                // leaves the selection untouched, so a selection that has changed since the task
                // was built is never cleared.
                if (expected != null && selected != null && ObjectEquality.areEqual(selected.id, expected.id) && ObjectEquality.areEqual(selected.tabId, expected.tabId)) {
                    DialogHelper.setSelected(null);
                }

                unit = gq8.a;

                break;
            default:
                RomItem selected2 = DialogHelperAlt.getSelected();

                if (expected != null && selected2 != null && ObjectEquality.areEqual(selected2.id, expected.id) && ObjectEquality.areEqual(selected2.tabId, expected.tabId)) {
                    DialogHelperAlt.setSelected(null);
                }

                unit = gq8.a;

                break;
        }

        return unit;
    }
}
