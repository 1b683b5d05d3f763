/*
 * An immutable description of an emulator, made of a name, a route type, a list of commands and a
 * list of packages. Equality, hash and text form cover all four values in constructor order.
 */
package unnamed;

import java.util.List;

public final class EmulatorDefinition {
   public final List commands;
   public final String name;
   public final List packages;
   public final RouteType routeType;

   /**
    * The constructor order is name, routeType, commands, packages. equals and hashCode dereference
    * the name and both lists, so those must be non-null.
    */
   public EmulatorDefinition(String name, RouteType routeType, List commands, List packages) {
      this.name = name;
      this.routeType = routeType;
      this.commands = commands;
      this.packages = packages;
   }

   public final List getCommands() {
      return this.commands;
   }

   public final String getName() {
      return this.name;
   }

   public final List getPackages() {
      return this.packages;
   }

   public final RouteType getRouteType() {
      return this.routeType;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = false;
         if (other instanceof EmulatorDefinition) {
            EmulatorDefinition that = (EmulatorDefinition)other;
            if (this.name.equals(that.name)) {
               // routeType is compared by identity, while commands and packages are compared by
               // list contents, where order matters.
               if (this.routeType == that.routeType) {
                  if (this.commands.equals(that.commands)) {
                     if (this.packages.equals(that.packages)) {
                        result = true;
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Starts from (name hash × 31 + routeType hash) × 31 and folds in the commands list with
      // factor 31. The packages hash is added last without multiplying.
      return HashCombiner.hashCombineList(this.commands, (this.name.hashCode() * 31 + this.routeType.hashCode()) * 31, 31) + this.packages.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EmulatorDefinition(name=");
      builder.append(this.name).append(", routeType=").append(this.routeType).append(", commands=").append(this.commands).append(", packages=").append(this.packages);
      builder.append(')');
      return builder.toString();
   }
}
