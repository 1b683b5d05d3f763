/*
 * Reports active while the node of its source, viewed as a ModifierNode, is attached; a source of
 * any other type throws ClassCastException.
 */
package unnamed;

public final class SettingsBooleanSource implements BooleanSource {

    public SettingsBooleanSource(DismissableCallback source) {
        this.source = source;
    }

    @Override
    public final boolean isActive() {
        return ((ModifierNode) this.source).node.isAttached;
    }

    public final DismissableCallback source;
}
