/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once by reflection. Any
 * failure leaves removeOnCancelMethod null, so users must check it before invoking.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class RemoveOnCancelSupport {
    public static final Method removeOnCancelMethod;

    static {
        Method method = null;
        try {
            Class<?>[] classArr = new Class[1];
            classArr[0] = Boolean.TYPE;
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", classArr);
        }
        catch (Throwable ignored) {
            // Not available here; the method stays null.
        }
        removeOnCancelMethod = method;
    }
}
