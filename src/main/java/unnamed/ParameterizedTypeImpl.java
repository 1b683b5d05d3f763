/*
 * Implements ParameterizedType as an immutable value. The constructor validates the owner and each
 * argument, then keeps a private copy of the argument array. Equality is delegated to
 * Modifiers.typesEqual against any ParameterizedType. The string form joins Modifiers.typeName
 * results in angle brackets.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
    // Require an owner type exactly when the raw type is a nested class.
    if (rawType instanceof Class<?>) {
      boolean isTopLevelClass = ((Class) rawType).getEnclosingClass() == null;
      // XOR is true when the two conditions disagree, e.g. a nested raw class with a null owner
      // gives true ^ false and is rejected.
      if (ownerType == null ^ isTopLevelClass) {
        Errors.illegalArgument();
        throw null;
      }
    }

    for (Type typeArgument : typeArguments) {
      // Every argument must be non-null and pass Modifiers.checkType before any field is assigned.
      Objects.requireNonNull(typeArgument, "typeArgument == null");
      Modifiers.checkType(typeArgument);
    }

    this.ownerType = ownerType;
    this.rawType = rawType;
    // Cloning keeps later changes to the caller's array from altering this type.
    this.typeArguments = typeArguments.clone();
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof ParameterizedType && Modifiers.typesEqual(this, (ParameterizedType) other);
  }

  @Override
  public final Type[] getActualTypeArguments() {
    // Returns a copy, so callers cannot modify the stored arguments.
    return typeArguments.clone();
  }

  @Override
  public final Type getOwnerType() {
    return ownerType;
  }

  @Override
  public final Type getRawType() {
    return rawType;
  }

  @Override
  public final int hashCode() {
    // XOR-combines the argument array hash, the raw type hash and the owner hash, counting a null
    // owner as 0.
    return Arrays.hashCode(typeArguments)
        ^ rawType.hashCode()
        ^ (ownerType != null ? ownerType.hashCode() : 0);
  }

  @Override
  public final String toString() {
    if (typeArguments.length == 0) return Modifiers.typeName(rawType);
    // Reserves 30 characters per name, so two arguments reserve 90.
    StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
    stringBuilder.append(Modifiers.typeName(rawType)).append("<").append(Modifiers.typeName(typeArguments[0]));
    for (int i = 1; i < typeArguments.length; i++) {
      stringBuilder.append(", ").append(Modifiers.typeName(typeArguments[i]));
    }
    return stringBuilder.append(">").toString();
  }
}
