/*
 * Forwards one value from a single-argument callback to a two-argument sink, paired with the
 * itemId of the source item. The kind field chooses which class the source is cast to and whether
 * the value is an Integer or a String. The two-argument constructor always sets kind 2, the
 * ValueInput path.
 */
package unnamed;

public final class BindingConsumer implements Function1 {
    public final Invokable sink;
    public final KeyedItem source;
    public final int kind;

    public BindingConsumer(KeyedItem keyedItem, Invokable invokable) {
        this.kind = 2;
        this.source = keyedItem;
        this.sink = invokable;
    }

    public BindingConsumer(Invokable invokable, KeyedItem keyedItem, int i) {
        this.kind = i;
        this.sink = invokable;
        this.source = keyedItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 expect an Integer and kind 2 or any other kind expects a String. A source
        // or value of the wrong class fails with ClassCastException.
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                num.intValue();
                this.sink.invoke(((ValueItem) this.source).itemId, num);
                return Unit.INSTANCE;
            case 1:
                Integer num2 = (Integer) obj;
                num2.getClass();
                this.sink.invoke(((DualNumberPicker) this.source).itemId, num2);
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                str.getClass();
                ValueInput valueInput = (ValueInput) this.source;
                // The input's own onValueChange sees the new string before the sink is told about
                // it.
                valueInput.onValueChange.invoke(str);
                this.sink.invoke(valueInput.itemId, str);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                str2.getClass();
                this.sink.invoke(((TitleInput) this.source).itemId, str2);
                return Unit.INSTANCE;
        }
    }
}
