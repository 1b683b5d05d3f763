/*
 * Callback whose selector chooses how it uses a shared Counter. Selectors 0 to 3 call adjust with
 * 1 and return gq8.a, and selectors 4 to 9 return the counter's value as a Float. Selectors 10 and
 * 11 and every other value return whether the counter equals 2, 0 or 1 respectively. For example,
 * with the counter at 2, selector 5 yields 2.0f and selector 10 yields true.
 */
package unnamed;

public final class ResultSupplier implements ActionCallback {

    public final int selector;

    public final Counter counter;

    public ResultSupplier(Counter counter, int selector) {
        this.selector = selector;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        gq8 unit = gq8.a;
        Counter counter = this.counter;
        switch (this.selector) {
            case 0:
                ArrayListFactory.adjust(counter, 1);
                return unit;
            case 1:
                ArrayListFactory.adjust(counter, 1);
                return unit;
            case 2:
                ArrayListFactory.adjust(counter, 1);
                return unit;
            case 3:
                ArrayListFactory.adjust(counter, 1);
                return unit;
            case 4:
                return Float.valueOf((float) counter.get());
            case 5:
                return Float.valueOf((float) counter.get());
            case 6:
                return Float.valueOf((float) counter.get());
            case 7:
                return Float.valueOf((float) counter.get());
            case 8:
                return Float.valueOf((float) counter.get());
            case 9:
                return Float.valueOf((float) counter.get());
            case 10:
                return Boolean.valueOf(counter.get() == 2);
            case 11:
                return Boolean.valueOf(counter.get() == 0);
            // Reached by any selector outside 0 to 11, negatives included.
            default:
                return Boolean.valueOf(counter.get() == 1);
        }
    }
}
