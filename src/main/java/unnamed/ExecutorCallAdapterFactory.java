/*
 * Builds an ArrowPaint adapter only for types whose raw type is CallType, and returns null for any
 * other type. The adapter gets the type argument at index 0 and the stored executor, or a null
 * executor when DeferredTaskExecutor is among the annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapterFactory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    public final ml0 get(Type type, Annotation[] annotations) {
        if (BatteryFullIconHolder.getRawType(type) != CallType.class) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            // A raw CallType has no type argument to extract; null is returned if Failures.fail
            // comes back.
            Failures.fail("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
            return null;
        }
        Type typeArgument = BatteryFullIconHolder.getTypeArgument(0, (ParameterizedType) type);
        Executor executor = !BatteryFullIconHolder.hasAnnotation(annotations, DeferredTaskExecutor.class) ? this.callbackExecutor : null;
        return new ArrowPaint(typeArgument, executor);
    }
}
