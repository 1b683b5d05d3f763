/*
 * One-argument callback with two unrelated behaviours chosen by constructor. The first constructor
 * sets dispatchId 0 and the second sets 1, and the shared fields inner, items and stateA to stateC
 * hold different types in each. Case 0 takes a query string, forwards it, and applies a selection
 * over a list, writing results back through two state setters. Case 1 stores a new Cursor2 on a
 * LayoutAccess and, when enabled, refreshes the selection or cursor state. It then pushes the text
 * value, bounds and two rectangles to the session once every required part is present.
 */
package unnamed;

import java.util.List;
import java.util.Set;

// One-argument lambda: dispatchId 0 handles a list search query, 1 handles text field layout changes.
public final class SelectionUpdateAction2 implements wr2 {

    /**
     * Set only by the constructors. b casts the Object fields according to it, so a field's type
     * depends on which constructor ran.
     */
    public final int dispatchId;
    public final boolean enabled;
    public final Object inner;
    public final Object items;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    public SelectionUpdateAction2(boolean z8, wr2 function1, List list, lh5 mutableState, lh5 mutableState2, lh5 mutableState3) {
        this.dispatchId = 0;
        this.enabled = z8;
        this.inner = function1;
        this.items = list;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    public SelectionUpdateAction2(LayoutAccess layoutAccess, boolean z8, vz8 vz8Var, ta8 textFieldState, ab8 textFieldValue, rq5 offsetMapping) {
        this.dispatchId = 1;
        this.inner = layoutAccess;
        this.enabled = z8;
        this.items = vz8Var;
        this.stateA = textFieldState;
        this.stateB = textFieldValue;
        this.stateC = offsetMapping;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.dispatchId) {
            case 0:
                wr2 function1 = (wr2) this.inner;
                List list = (List) this.items;
                lh5 mutableState = (lh5) this.stateA;
                lh5 mutableState2 = (lh5) this.stateB;
                lh5 mutableState3 = (lh5) this.stateC;
                String str = (String) obj;
                str.getClass();
                // Acts only while stateA holds null and, when enabled, stateB is false. With
                // enabled false and a null stateA it runs. With enabled true and stateB true it is
                // skipped. Any non-null stateA skips it.
                if (((String) mutableState.getValue()) == null && (!this.enabled || !((Boolean) mutableState2.getValue()).booleanValue())) {
                    // The string is forwarded before the selection is applied, so the inner
                    // callback runs ahead of both state setters.
                    function1.b(str);
                    ScreenUtils.applySelection(str, list, (Set) mutableState3.getValue(), new StateSetterLambda(3, mutableState3), new StateSetterLambda(4, mutableState), 224);
                }
                return gq8.a;
            default:
                LayoutAccess layoutAccess = (LayoutAccess) this.inner;
                MutableState2 mutableState22 = layoutAccess.o;
                vz8 vz8Var = (vz8) this.items;
                ta8 textFieldState = (ta8) this.stateA;
                ab8 textFieldValue = (ab8) this.stateB;
                rq5 offsetMapping = (rq5) this.stateC;
                Cursor2 cursor2 = (Cursor2) obj;
                // The cursor is stored on layoutAccess and on its viewport, if any, even when
                // enabled is false. The rest of the update is skipped in that case.
                layoutAccess.h = cursor2;
                ViewportTransform viewportTransformD = layoutAccess.d();
                if (viewportTransformD != null) {
                    viewportTransformD.primaryTransform = cursor2;
                }
                if (this.enabled) {
                    // Selection mode refreshes m, n and o. Cursor mode sets only o. Any other mode
                    // leaves all three unchanged. The ToggleState cast is reached only when l is
                    // true, because && short-circuits.
                    if (layoutAccess.a() == SelectionMode.Selection) {
                        if (((Boolean) layoutAccess.l.getValue()).booleanValue() && ((ToggleState) vz8Var).isChecked()) {
                            textFieldState.r();
                        } else {
                            textFieldState.o();
                        }
                        layoutAccess.m.setValue(Boolean.valueOf(SelectionExtensions.b(textFieldState, true)));
                        layoutAccess.n.setValue(Boolean.valueOf(SelectionExtensions.b(textFieldState, false)));
                        mutableState22.setValue(jc8.c(textFieldValue.b));
                    } else if (layoutAccess.a() == SelectionMode.Cursor) {
                        mutableState22.setValue(SelectionExtensions.b(textFieldState, true));
                    }
                    DefaultStateProvider.d0(layoutAccess, textFieldValue, offsetMapping);
                    // The viewport is read again after d0 rather than reusing viewportTransformD.
                    ViewportTransform viewportTransformD2 = layoutAccess.d();
                    if (viewportTransformD2 != null) {
                        nb8 session = layoutAccess.e;
                        // Something is sent only when a session exists, b() is true, the primary
                        // cursor is attached and a secondary cursor exists. If any of these fails,
                        // nothing is sent and no error is raised.
                        if (session != null && layoutAccess.b()) {
                            Cursor2 primary = viewportTransformD2.primaryTransform;
                            if (primary != null && primary.isAttached()) {
                                Cursor2 secondary = viewportTransformD2.secondaryTransform;
                                if (secondary != null) {
                                    xb8 bounds = viewportTransformD2.bounds;
                                    DispatchFunction dispatchFunction = new DispatchFunction(9, primary);
                                    Rect2 rectT0 = MathUtil.t0(primary);
                                    Rect2 rectMeasure = primary.measure(secondary, false);
                                    // Only the currently active session may receive the update.
                                    if (ye4.p((nb8) session.a.b.get(), session)) {
                                        session.b.e(textFieldValue, offsetMapping, bounds, dispatchFunction, rectT0, rectMeasure);
                                    }
                                }
                            }
                        }
                    }
                }
                return gq8.a;
        }
    }
}
