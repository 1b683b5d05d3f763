/*
 * Suspendable five-argument function, with the arity given to the base constructor, that turns a
 * display list, a set and two nullable integers into a DualDisplayState. t copies the four inputs
 * into the L$ fields of a fresh instance and runs z on it. z picks a main display and a second
 * display from the list and passes the set and integers through unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ItemWindowBuilder extends CountedNode implements ns2 {
    public List L$0;
    public Set L$1;
    public Integer L$2;
    public Integer L$3;
    public final AppDrawerState this$0;

    public ItemWindowBuilder(AppDrawerState appDrawerState, Continuation2 continuation2) {
        super(5, continuation2);
        this.this$0 = appDrawerState;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        List list = (List) obj;
        Set set = (Set) obj2;
        Integer num = (Integer) obj3;
        Integer num2 = (Integer) obj4;
        // A new instance is built for each call, so the L$ fields of one invocation are not shared
        // with another running at the same time.
        ItemWindowBuilder itemWindowBuilder = new ItemWindowBuilder(this.this$0, (Continuation2) obj5);
        itemWindowBuilder.L$0 = list;
        itemWindowBuilder.L$1 = set;
        itemWindowBuilder.L$2 = num;
        itemWindowBuilder.L$3 = num2;
        return itemWindowBuilder.z(gq8.a);
    }

    @Override
    public final Object z(Object obj) {
        Object obj2;
        List list = this.L$0;
        Set set = this.L$1;
        Integer num = this.L$2;
        Integer num2 = this.L$3;
        ResultChecks.throwOnFailure(obj);
        // The main display is the primary one, or else the first in the list.
        Iterator it = list.iterator();
        while (true) {
            // obj2 stays null unless the second loop finds a match, which is how a missing second
            // display reaches DualDisplayState.
            obj2 = null;
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((DisplayDescriptor) obj).primary) {
                break;
            }
        }
        DisplayDescriptor displayDescriptor = (DisplayDescriptor) obj;
        // With no primary entry the first entry becomes the main display, so main is null only
        // when the list is empty.
        DisplayDescriptor displayDescriptor2 = displayDescriptor == null ? (DisplayDescriptor) CollectionsKt2.firstOrNull(list) : displayDescriptor;
        // The second display is the first one whose id differs from the main display's.
        Iterator it2 = list.iterator();
        while (true) {
            if (it2.hasNext()) {
                Object next = it2.next();
                DisplayDescriptor displayDescriptor3 = (DisplayDescriptor) next;
                // Every entry sharing the main display's id is skipped: for [A id 1, B id 2
                // primary] main is B and second is A, while a list whose entries all share one id
                // yields no second display.
                if (displayDescriptor2 == null || displayDescriptor3.id != displayDescriptor2.id) {
                    obj2 = next;
                    break;
                }
            } else {
                break;
            }
        }
        // The set and both integers go into the result exactly as received, null included.
        return new DualDisplayState(list, displayDescriptor2, (DisplayDescriptor) obj2, set, num, num2);
    }
}
