/*
 * An android.util.Property whose behaviour is picked by type. Types 0 and 1 feed a
 * ViewOffsetHelper one corner each of a bounds update. Type 2 sets a view's bottom-right, type 3
 * its top-left, and type 4 moves it while keeping its size. Type 5 is transition alpha, and any
 * other value is clip bounds. get returns real values only for type 5 and the default.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewPropertyAdapter extends Property
{
    /**
     * Selects the case in get and set; values outside 0 to 5 fall through to clip bounds, which
     * expects Rect values.
     */
    public final int type;
    
    public ViewPropertyAdapter(final Class clazz, final String name, final int type) {
        super(clazz, name);
        this.type = type;
    }
    
    @Override
    public final Object get(final Object o) {
        switch (this.type) {
            // The point-based cases have no getter value and return null.
            case 0: {
                final ViewOffsetHelper viewOffsetHelper = (ViewOffsetHelper)o;
                return null;
            }
            case 1: {
                final ViewOffsetHelper viewOffsetHelper2 = (ViewOffsetHelper)o;
                return null;
            }
            case 2: {
                final View view = (View)o;
                return null;
            }
            case 3: {
                final View view2 = (View)o;
                return null;
            }
            case 4: {
                final View view3 = (View)o;
                return null;
            }
            case 5: {
                return ((View)o).getTransitionAlpha();
            }
            default: {
                return ((View)o).getClipBounds();
            }
        }
    }
    
    @Override
    public final void set(final Object o, final Object o2) {
        switch (this.type) {
            case 0: {
                final ViewOffsetHelper viewOffsetHelper = (ViewOffsetHelper)o;
                final PointF pointF = (PointF)o2;
                viewOffsetHelper.getClass();
                // x and y go to layoutTop and layoutLeft, which are passed as the view's left and
                // top below.
                viewOffsetHelper.layoutTop = Math.round(pointF.x);
                viewOffsetHelper.layoutLeft = Math.round(pointF.y);
                // The counters pair the two updates: bounds are applied only when both sides have
                // been set the same number of times. E.g. after one type-0 set and one type-1 set
                // the counts are 1 and 1, the view is moved, and both counts reset to 0.
                ++viewOffsetHelper.tempLeftRightOffset;
                if (viewOffsetHelper.tempLeftRightOffset == viewOffsetHelper.tempTopBottomOffset) {
                    // reading the field makes sure ViewProperties is initialized
                    ViewProperties.PROPERTY.getClass();
                    viewOffsetHelper.view.setLeftTopRightBottom(viewOffsetHelper.layoutTop, viewOffsetHelper.layoutLeft, viewOffsetHelper.offsetTop, viewOffsetHelper.offsetLeft);
                    viewOffsetHelper.tempLeftRightOffset = 0;
                    viewOffsetHelper.tempTopBottomOffset = 0;
                    return;
                }
                break;
            }
            case 1: {
                final ViewOffsetHelper viewOffsetHelper2 = (ViewOffsetHelper)o;
                final PointF pointF2 = (PointF)o2;
                viewOffsetHelper2.getClass();
                // Stores the point used as right and bottom; the counter mirrors case 0, so
                // whichever side arrives second applies the bounds.
                viewOffsetHelper2.offsetTop = Math.round(pointF2.x);
                viewOffsetHelper2.offsetLeft = Math.round(pointF2.y);
                ++viewOffsetHelper2.tempTopBottomOffset;
                if (viewOffsetHelper2.tempLeftRightOffset == viewOffsetHelper2.tempTopBottomOffset) {
                    ViewProperties.PROPERTY.getClass();
                    viewOffsetHelper2.view.setLeftTopRightBottom(viewOffsetHelper2.layoutTop, viewOffsetHelper2.layoutLeft, viewOffsetHelper2.offsetTop, viewOffsetHelper2.offsetLeft);
                    viewOffsetHelper2.tempLeftRightOffset = 0;
                    viewOffsetHelper2.tempTopBottomOffset = 0;
                    return;
                }
                break;
            }
            case 2: {
                final View view = (View)o;
                final PointF pointF3 = (PointF)o2;
                final int left = view.getLeft();
                final int top = view.getTop();
                final int round = Math.round(pointF3.x);
                final int round2 = Math.round(pointF3.y);
                ViewProperties.PROPERTY.getClass();
                // Keeps the current left and top and moves only the bottom-right corner to the
                // rounded point.
                view.setLeftTopRightBottom(left, top, round, round2);
                return;
            }
            case 3: {
                final View view2 = (View)o;
                final PointF pointF4 = (PointF)o2;
                final int round3 = Math.round(pointF4.x);
                final int round4 = Math.round(pointF4.y);
                final int right = view2.getRight();
                final int bottom = view2.getBottom();
                ViewProperties.PROPERTY.getClass();
                // Keeps the current right and bottom and moves the top-left corner.
                view2.setLeftTopRightBottom(round3, round4, right, bottom);
                return;
            }
            case 4: {
                final View view3 = (View)o;
                final PointF pointF5 = (PointF)o2;
                final int round5 = Math.round(pointF5.x);
                final int round6 = Math.round(pointF5.y);
                // Width and height are kept: e.g. a 100x40 view moved to (10.4, 20.6) gets left
                // 10, top 21, right 110, bottom 61.
                final int right2 = view3.getWidth() + round5;
                final int bottom2 = view3.getHeight() + round6;
                ViewProperties.PROPERTY.getClass();
                view3.setLeftTopRightBottom(round5, round6, right2, bottom2);
                return;
            }
            case 5: {
                ((View)o).setTransitionAlpha((Float)o2);
                return;
            }
            default: {
                ((View)o).setClipBounds((Rect)o2);
            }
        }
    }
}
