/*
 * Allocates objects by reflectively calling a stored Method on a stored receiver, passing the
 * requested Class as the only argument. Types for which InstantiabilityChecker gives a reason are
 * rejected before the call.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends ObjectAllocator {
    public final Method method;
    public final Object instance;

    public ReflectiveUnsafeAllocator(Method method, Object instance) {
        this.method = method;
        this.instance = instance;
    }

    @Override
    public final Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        String reason = InstantiabilityChecker.nonInstantiableReason(type);
        // A non-null reason means the type cannot be allocated; this is an AssertionError, not a
        // checked exception.
        if (reason != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(reason));
        }
        Object target = this.instance;
        Object[] args = {type};
        // Failures inside the call surface as IllegalAccessException or InvocationTargetException
        // to the caller.
        return method.invoke(target, args);
    }
}
