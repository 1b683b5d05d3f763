/*
 * Bundles the widget actions, picker state and grid validation controller. Equality checks each of
 * the three fields by reference identity, not with their equals methods.
 */
package unnamed;

public final class HomeQuickAccessWidgetCoordinator {
  public final QuickAccessWidgetActions actions;
  public final WidgetPickerState androidWidgetPickerState;
  public final QuickAccessGridValidationController gridValidationController;

  public HomeQuickAccessWidgetCoordinator(QuickAccessWidgetActions actions, WidgetPickerState androidWidgetPickerState, QuickAccessGridValidationController gridValidationController) {
    this.actions = actions;
    this.androidWidgetPickerState = androidWidgetPickerState;
    this.gridValidationController = gridValidationController;
  }

  public boolean equals(Object other) {
    HomeQuickAccessWidgetCoordinator that;
    if(this == other) {
      return true;
    }
    if(!(other instanceof HomeQuickAccessWidgetCoordinator)) {
      return false;
    }
    that = (HomeQuickAccessWidgetCoordinator) other;
    // Because fields are compared with !=, two coordinators are equal only when they share the
    // very same three objects.
    if(this.actions != that.actions) {
      return false;
    }
    if(this.androidWidgetPickerState != that.androidWidgetPickerState) {
      return false;
    }
    return this.gridValidationController == that.gridValidationController;
  }

  public int hashCode() {
    // The hash is computed as ((a*31)+b)*31+c over the three field hashes. It throws
    // NullPointerException if any field is null.
    int i = this.actions.hashCode() * 31;
    i = (i + this.androidWidgetPickerState.hashCode()) * 31;
    return i + this.gridValidationController.hashCode();
  }

  public String toString() {
    // Only two fields go through String.valueOf, and the picker state is concatenated directly; a
    // null reference prints "null" either way.
    return "HomeQuickAccessWidgetCoordinator(actions=" + String.valueOf(this.actions) + ", androidWidgetPickerState=" + this.androidWidgetPickerState + ", gridValidationController=" + String.valueOf(this.gridValidationController) + ")";
  }
}
