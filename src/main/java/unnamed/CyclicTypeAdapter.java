/*
 * Forwarding JSON adapter for types that refer to themselves: delegate is assigned after
 * construction, and read and write pass straight to it.
 */
package unnamed;

public final class CyclicTypeAdapter extends ValueAdapter {
    public ValueAdapter delegate;

    @Override
    public void write(JsonOutput out, Object value) {
        ValueAdapter adapter = this.delegate;
        if (adapter != null) {
            adapter.write(out, value);
        } else {
            // Using the adapter before delegate is set goes to CoroutineErrors.fail with an
            // explanatory message instead of writing anything.
            CoroutineErrors.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }

    @Override
    public Object read(JsonInput in) {
        ValueAdapter adapter = this.delegate;
        if (adapter != null) {
            return adapter.read(in);
        }
        CoroutineErrors.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        // Reached only if fail returns normally; the read then yields null.
        return null;
    }
}
