/*
 * One-argument callback whose variant decides what it does with two shared states: react to a
 * touch-down, record a string, or record a layout size together with a value derived from the
 * coordinates.
 */
package unnamed;

import android.view.MotionEvent;

public final class StateUpdateHandler implements Function1 {
  public final int variant;
  public final MutableState firstState;
  public final MutableState secondState;

  public StateUpdateHandler(MutableState mutableState, MutableState mutableState2, int i) {
    this.variant = i;
    this.firstState = mutableState;
    this.secondState = mutableState2;
  }

  @Override
  public final Object b(Object obj) {
    int i = this.variant;
    MutableState mutableState = this.secondState;
    MutableState mutableState2 = this.firstState;
    Object obj2 = Unit.a;
    switch (i) {
      case 0:
        MotionEvent motionEvent = (MotionEvent) obj;
        motionEvent.getClass();
        // Action 0 is ACTION_DOWN. The second state is set to ScreenRegion.Content only when the
        // first state holds false, and false is returned for every event.
        if (motionEvent.getAction() == 0 && !((Boolean) mutableState2.getValue()).booleanValue()) {
          mutableState.setValue(ScreenRegion.Content);
        }
        return Boolean.FALSE;
      case 1:
        String str = (String) obj;
        str.getClass();
        // The string goes to the first state, and the second state becomes true.
        mutableState2.setValue(str);
        mutableState.setValue(Boolean.TRUE);
        return obj2;
      default:
        NodeCoordinates coordinates = (NodeCoordinates) obj;
        coordinates.getClass();
        long size = coordinates.m();
        mutableState2.setValue(new PackedSize(size));
        mutableState.setValue(LayoutUtils.M(coordinates).O(coordinates, true));
        return obj2;
    }
  }
}
