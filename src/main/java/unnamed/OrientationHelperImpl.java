/*
 * Axis-specific measurements for a list layout. Mode 0 reads left and right values, and any other
 * mode reads top and bottom. It gives decorated child edges, padding and available space, all
 * taken from the layout state's size and padding and each child's layout params.
 */
package unnamed;

import android.view.View;

public final class OrientationHelperImpl extends ListProducer
{
    // 0 selects the horizontal axis, any other value the vertical one
    public final int mode;

    public OrientationHelperImpl(LayoutManagerState layoutmanagerstate, int i)
    {
        super(layoutmanagerstate);
        mode = i;
    }

    /**
     * The end edge is the view's edge plus its decoration inset plus its margin. Example: right
     * 300, inset 4 and margin 8 give 312.
     */
    @Override
    public final int getDecoratedEnd(View view)
    {
        switch (mode) {
            default:
                LayoutParamsWrapper layoutparamswrapper = (LayoutParamsWrapper)view.getLayoutParams();
                return view.getBottom() + layoutparamswrapper.decorInsets.bottom + layoutparamswrapper.bottomMargin;
            case 0:
                break;
        }
        LayoutParamsWrapper layoutparamswrapper1 = (LayoutParamsWrapper)view.getLayoutParams();
        return view.getRight() + layoutparamswrapper1.decorInsets.right + layoutparamswrapper1.rightMargin;
    }

    /**
     * Mirrors getDecoratedEnd by subtracting the inset and margin from the view's start edge.
     * Example: left 100, inset 4 and margin 8 give 88.
     */
    @Override
    public final int getDecoratedStart(View view)
    {
        switch (mode) {
            default:
                LayoutParamsWrapper layoutparamswrapper = (LayoutParamsWrapper)view.getLayoutParams();
                return view.getTop() - layoutparamswrapper.decorInsets.top - layoutparamswrapper.topMargin;
            case 0:
                break;
        }
        LayoutParamsWrapper layoutparamswrapper1 = (LayoutParamsWrapper)view.getLayoutParams();
        return view.getLeft() - layoutparamswrapper1.decorInsets.left - layoutparamswrapper1.leftMargin;
    }

    /**
     * Subtracts only the end padding, giving the coordinate where content must stop. Example:
     * width 1080 with right padding 16 gives 1064.
     */
    @Override
    public final int getTotalSpace()
    {
        LayoutManagerState layoutmanagerstate;
        switch (mode) {
        default:
            layoutmanagerstate = (LayoutManagerState)frontLayer;
            return layoutmanagerstate.height - layoutmanagerstate.getPaddingBottom();
        case 0:
            break;
        }
        layoutmanagerstate = (LayoutManagerState)frontLayer;
        return layoutmanagerstate.width - layoutmanagerstate.getPaddingRight();
    }

    @Override
    public final int getPaddingStart()
    {
        switch (mode) {
        default:
            return ((LayoutManagerState)frontLayer).getPaddingTop();

        case 0:
            return ((LayoutManagerState)frontLayer).getPaddingLeft();
        }
    }

    /**
     * Subtracts both paddings. Example: width 1080 with 16 on each side gives 1048.
     */
    @Override
    public final int getSpaceForChildren()
    {
        LayoutManagerState layoutmanagerstate;
        switch (mode) {
        default:
            layoutmanagerstate = (LayoutManagerState)frontLayer;
            return layoutmanagerstate.height - layoutmanagerstate.getPaddingTop() - layoutmanagerstate.getPaddingBottom();
        case 0:
            break;
        }
        layoutmanagerstate = (LayoutManagerState)frontLayer;
        return layoutmanagerstate.width - layoutmanagerstate.getPaddingLeft() - layoutmanagerstate.getPaddingRight();
    }
}
