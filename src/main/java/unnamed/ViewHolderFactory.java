/*
 * Shared function object that turns a View into a new LayoutHelper; the constructor only passes
 * arity and descriptor data to the base class.
 */
package unnamed;

import android.view.View;

public final class ViewHolderFactory extends FunctionReferenceBase2 implements Function1 {

    public static final ViewHolderFactory VIEW_HOLDER_FACTORY = new ViewHolderFactory(1, LayoutHelper.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewHolderFactory(int arity, Class ownerClass, String functionName, String functionDesc, int flag) {
        super(arity, ownerClass, functionName, functionDesc, flag);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument fails this cast with ClassCastException.
        View p0 = (View) obj;
        return new LayoutHelper(p0);
    }
}
