/*
 * Context menu item keyed by the value held in ValueHolder2, carrying a TextClassification and an
 * index. toString prints all three.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextContextMenuRemoteActionItem extends ValueHolder2 {
    public final TextClassification textClassification;
    public final int index;

    public TextContextMenuRemoteActionItem(Object obj, TextClassification textClassification, int i) {
        super(obj);
        this.textClassification = textClassification;
        this.index = i;
    }

    public final String toString() {
        // The value held by ValueHolder2 is printed under the label key; finishWithIndex appends
        // the index and the closing parenthesis.
        return StringUtils.finishWithIndex(new StringBuilder("TextContextMenuRemoteActionItem(key=").append(this.value).append(", textClassification=").append(this.textClassification).append(", index="), this.index, ')');
    }
}
