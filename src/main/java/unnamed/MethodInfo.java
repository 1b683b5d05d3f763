/*
 * Holds an immutable snapshot of a reflected method's metadata, copied from a MethodInfoBuilder
 * when it is constructed. Every value comes straight from the builder except the owner, which is
 * read from the builder's parent, so that parent must be set before this constructor runs.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodInfo {
    public final Method method;
    public final MethodOwner owner;
    public final String name;
    public final String descriptor;
    public final ReturnTypeInfo returnType;
    public final ParameterTypeInfo parameterTypes;
    public final boolean isStatic;
    public final boolean isVarArgs;
    public final boolean isSynthetic;
    public final HomeComposeUtils[] annotations;
    public final boolean isDeprecated;

    public MethodInfo(MethodInfoBuilder builder) {
        this.method = builder.method;
        this.owner = builder.parent.owner;
        this.name = builder.name;
        this.descriptor = builder.descriptor;
        this.returnType = builder.returnType;
        this.parameterTypes = builder.parameterTypes;
        this.isStatic = builder.isStatic;
        this.isVarArgs = builder.isVarArgs;
        this.isSynthetic = builder.isSynthetic;
        this.annotations = builder.annotations;
        this.isDeprecated = builder.isDeprecated;
    }
}
