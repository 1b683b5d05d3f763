/*
 * Builds the main-thread coroutine dispatcher once, during class initialization. It reads the fast
 * service loader property and takes the first DispatcherFactory from a fixed one-element list. It
 * then wraps a Handler-based dispatcher for the main looper in a LooperDispatcher. With no factory
 * or no main looper it calls CoroutineErrors.fail, and created is still null when dispatcher is
 * assigned.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final LooperDispatcher dispatcher;

    static {
        int startupValue = StartupState.value;
        Object factory = null;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        }
        catch (SecurityException securityException) {
            // the property stays unset when it can't be read
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        try {
            // Any failure building the factory list is reported as a ServiceConfigurationError,
            // the error type java.util.ServiceLoader uses.
            iterator = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        }
        catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        Iterator factories = SequencesKt.toList(SequencesKt.asSequence(iterator)).iterator();
        if (factories.hasNext()) {
            factory = factories.next();
            if (factories.hasNext()) {
                // further factories are only null-checked; the first one is used
                ((DispatcherFactory) factory).getClass();
                do {
                    ((DispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        LooperDispatcher created = null;
        if ((DispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            // getMainLooper can return null, so that case reports its own message instead of
            // constructing the dispatcher.
            if (mainLooper != null) {
                created = new LooperDispatcher(HandlerDispatchers.from(mainLooper));
            } else {
                CoroutineErrors.fail("The main looper is not available");
            }
        } else {
            CoroutineErrors.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        dispatcher = created;
    }
}
