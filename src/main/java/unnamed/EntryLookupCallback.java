/*
 * Adapts an (id, ItemContext) callback into one that resolves the id to a PickerEntry through
 * HomeScreenFactory.findEntry. The entry is then forwarded with the same context. Both kind
 * branches do exactly the same thing.
 */
package unnamed;

public final class EntryLookupCallback implements Function2 {

    public final int kind;

    public final PickerModel model;

    public final Function2 callback;

    public EntryLookupCallback(PickerModel model, Function2 callback, int kind){
        this.kind = kind;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg21, Object arg22) {
        Unit result = Unit.INSTANCE;
        Function2 callback = this.callback;
        PickerModel model = this.model;
        // The first argument must be a Long; a null or another type throws before either branch
        // runs.
        long id = ((Long)arg21).longValue();
        switch(this.kind) {
            case 0: {
                ItemContext target = (ItemContext)arg22;
                // The context is null-checked before the entry lookup.
                target.getClass();
                PickerEntry entry = HomeScreenFactory.findEntry(model, id);
                // Unknown ids are dropped: the callback is not invoked, and Unit is still
                // returned.
                if(entry != null) {
                    callback.invoke(entry, target);
                }
                return result;
            }
            default: {
                ItemContext target = (ItemContext)arg22;
                target.getClass();
                PickerEntry entry = HomeScreenFactory.findEntry(model, id);
                if(entry != null) {
                    callback.invoke(entry, target);
                }
                return result;
            }
        }
    }
}
