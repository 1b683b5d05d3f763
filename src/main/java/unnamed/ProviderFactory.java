/*
 * The shared instances 0 to 4 select which oc2 array c() builds. The static helpers throw runtime
 * exceptions with built messages, and one of them throws a checked IOException without a throws
 * clause.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class ProviderFactory implements rc2, hy8 {

    public static final ProviderFactory ZERO = new ProviderFactory(0);
    public static final ProviderFactory ONE = new ProviderFactory(1);
    public static final ProviderFactory TWO = new ProviderFactory(2);
    public static final ProviderFactory THREE = new ProviderFactory(3);
    public static final ProviderFactory FOUR = new ProviderFactory(4);

    public final int index;

    public ProviderFactory(int n) {
        this.index = n;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalState(Object message) {
        // A null message throws NullPointerException from toString instead.
        throw new IllegalStateException(message.toString());
    }

    public static void throwIOException(Object value, String prefix) {
        try {
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            // sneakyThrow always throws; its RuntimeException return type only lets this line be
            // written as a throw, and the IOException escapes unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    @Override
    public yl8 a(cj input) {
        return new yl8(input, qq5.a);
    }

    @Override
    public oc2[] c() {
        switch (this.index) {
            // None of the shared constants has index 5, so only new ProviderFactory(5) reaches
            // this branch; indices 0 to 4 each get a single sy8.
            case 5: {
                mj8 adjuster = new mj8(0L);
                oh2 emptyList = aa4.j;
                rn6 entries = rn6.m;
                f30 factory = new f30(3, entries);
                oa6 shared = f48.g;
                return new oc2[]{new bo8(1, shared, adjuster, factory)};
            }
            default: {
                return new oc2[]{new sy8()};
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the same Throwable object is thrown unchanged.
        throw (T) thrown;
    }
}
