/*
 * Allocates an instance of a class by invoking the stored static Method with the class and
 * Object.class as arguments. Classes for which TypeNames.findProblem returns a message are refused
 * with an AssertionError that quotes that message.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator2 extends UnsafeAllocator {
    public final Method allocateMethod;

    public ReflectiveUnsafeAllocator2(Method method) {
        this.allocateMethod = method;
    }

    @Override
    public final Object allocate(Class type) throws IllegalAccessException, InvocationTargetException {
        String str = TypeNames.findProblem(type);
        if (str == null) {
            Object[] args = new Object[]{type, Object.class};
            return this.allocateMethod.invoke(null, args);
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(str));
    }
}
