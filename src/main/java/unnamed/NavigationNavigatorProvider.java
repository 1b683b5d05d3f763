package unnamed;

/**
 * Registers this navigator under the "navigation" key.
 */
@NavigatorKey("navigation")
public final class NavigationNavigatorProvider extends NavigatorBase {
   @Override
   public final GraphDestination createNavigator() {
      return new NavigationGraph(this);
   }

   /**
    * Both factory methods return a new graph bound to this navigator.
    */
   @Override
   public final Destination createDestination() {
      return new NavigationGraph(this);
   }

   public NavigationNavigatorProvider(NavigatorRegistry navigatorProvider) {
      super(navigatorProvider);
   }
}
