/*
 * Returns one dimension of the captured widget reference when executed, boxed as an Integer.
 */
package unnamed;

public final class AppWidgetSizeAction implements Action {
  public final int $kind;
  public final AppWidgetRef $widget;

  public AppWidgetSizeAction(AppWidgetRef appWidgetRef, int kind) {
    this.$kind = kind;
    this.$widget = appWidgetRef;
  }

  @Override
  public final Object execute() {
    int size;
    switch (this.$kind) {
      case 0:
        size = this.$widget.width;
        break;
      // Every kind other than 0, for example 1 or -1, selects the height.
      default:
        size = this.$widget.height;
        break;
    }
    return size;
  }
}
