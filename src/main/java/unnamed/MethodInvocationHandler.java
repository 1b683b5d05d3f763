/*
 * Proxy invocation handler that runs interface default methods through Modifiers.invokeDefault and
 * treats a method as default exactly when Method.isDefault says so; mode changes only how
 * parameters are described, and the base class receives the constant 6.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class MethodInvocationHandler extends InvocationHandlerBase {
    public final int mode;

    public MethodInvocationHandler(int i) {
        super(6);
        this.mode = i;
    }

    @Override
    public final Object invokeMethod(Object proxy, Method method, Object[] args) throws Throwable {
        switch (mode) {
            case 0:
                Object objInvokeDefault = Modifiers.invokeDefault(proxy, method, args);
                return objInvokeDefault;
            default:
                Object objInvokeDefault2 = Modifiers.invokeDefault(proxy, method, args);
                return objInvokeDefault2;
        }
    }

    @Override
    public final boolean isDefaultMethod(Method m) {
        switch (mode) {
            case 0:
                return m.isDefault();
            default:
                return m.isDefault();
        }
    }

    @Override
    public String describeParameter(Method method, int position) {
        switch (mode) {
            case 1: {
                Parameter param = method.getParameters()[position];
                if (param.isNamePresent()) {
                    return "parameter '" + param.getName() + "'";
                }
                return super.describeParameter(method, position);
            }
            default:
                return super.describeParameter(method, position);
        }
    }
}
