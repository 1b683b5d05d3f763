/*
 * Context-menu entry that pairs a key, held by ValueHolder2 as value, with a label, an int leading
 * icon and a Function1 action.
 */
package unnamed;

public final class TextContextMenuItem extends ValueHolder2 {
    public final String label;
    public final int leadingIcon;
    public final Function1 action;

    public TextContextMenuItem(Object obj, String str, int i, Function1 function1) {
        super(obj);
        this.label = str;
        this.leadingIcon = i;
        this.action = function1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.value);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        // The label is wrapped in quotes, and StringUtils.appendChar adds the icon int and the
        // closing parenthesis.
        return StringUtils.appendChar(sb, this.leadingIcon, ')');
    }
}
