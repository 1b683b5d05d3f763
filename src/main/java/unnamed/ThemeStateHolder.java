/*
 * Three snapshot-backed states: a selection starting as an empty set, and primary and secondary
 * starting null. The fields selection, primary and secondary are second references to those same
 * three state objects.
 */
package unnamed;

public final class ThemeStateHolder {
    public final SnapshotMutableState selectionState = Intrinsics.mutableStateOf(EmptySet.INSTANCE);
    public final SnapshotMutableState primaryState = Intrinsics.mutableStateOf(null);
    public final SnapshotMutableState secondaryState = Intrinsics.mutableStateOf(null);
    public final SnapshotMutableState selection = selectionState;
    public final SnapshotMutableState primary = primaryState;
    public final SnapshotMutableState secondary = secondaryState;
}
