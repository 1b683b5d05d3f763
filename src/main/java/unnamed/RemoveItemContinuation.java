/*
 * A suspendable lambda over a ConfigSource that rewrites the hidden-items list stored under
 * PreferenceKeys.HIDDEN_ITEMS_KEY. invoke builds a fresh instance through create, binding the
 * ConfigSource as its receiver, then runs invokeSuspend on it directly. Variant 0 drops every
 * entry equal to item and writes only when the item was present. Variant 1 drops it too, then puts
 * a single copy at the front and always writes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoveItemContinuation extends CountedNode implements Invokable {
    public final int variant;
    /**
     * Set only by create, and invokeSuspend casts it to ConfigSource, so an instance must come
     * from create before it runs.
     */
    public Object receiver;
    public final ThemeCounterValue item;

    public RemoveItemContinuation(ThemeCounterValue themeCounterValue, Continuation2 continuation2, int variant) {
        super(2, continuation2);
        this.variant = variant;
        this.item = themeCounterValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ConfigSource ConfigSource = (ConfigSource) obj;
        Continuation2 Continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0:
                ((RemoveItemContinuation) create(Continuation2, ConfigSource)).invokeSuspend(unit);
                return unit;
            default:
                ((RemoveItemContinuation) create(Continuation2, ConfigSource)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        switch (this.variant) {
            case 0:
                // A new instance carries the same item and variant, which leaves this one unbound
                // and reusable for later calls.
                RemoveItemContinuation RemoveItemContinuation = new RemoveItemContinuation(this.item, continuation2, 0);
                RemoveItemContinuation.receiver = obj;
                return RemoveItemContinuation;
            default:
                RemoveItemContinuation RemoveItemContinuation2 = new RemoveItemContinuation(this.item, continuation2, 1);
                RemoveItemContinuation2.receiver = obj;
                return RemoveItemContinuation2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ThemeCounterValue themeCounterValue = this.item;
        ConfigSource ConfigSource = (ConfigSource) this.receiver;
        switch (i) {
            case 0:
                // Rethrows if the resumed value carries a failure, before the preferences are
                // read.
                ResultKt.throwOnFailure(obj);
                List list = ListUtils2.toList((String) ConfigSource.get(PreferenceKeys.HIDDEN_ITEMS_KEY));
                // Example: stored [a, b, a] with item a saves [b]; with item c nothing is written.
                if (list.contains(themeCounterValue)) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (!Intrinsics.areEqual((ThemeCounterValue) next, themeCounterValue)) {
                            arrayList.add(next);
                        }
                    }
                    PreferenceKeys.saveItems(ConfigSource, arrayList);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                Iterable list2 = ListUtils2.toList((String) ConfigSource.get(PreferenceKeys.HIDDEN_ITEMS_KEY));
                // Example: stored [b, a, c] with item a saves [a, b, c]; item d gives [d, b, a,
                // c].
                List listOf = ListUtils.singletonList(themeCounterValue);
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : list2) {
                    if (!Intrinsics.areEqual((ThemeCounterValue) obj2, themeCounterValue)) {
                        arrayList2.add(obj2);
                    }
                }
                PreferenceKeys.saveItems(ConfigSource, CollectionsKt2.toCapacity(CollectionsKt2.plus(listOf, arrayList2), 16));
                return unit;
        }
    }
}
