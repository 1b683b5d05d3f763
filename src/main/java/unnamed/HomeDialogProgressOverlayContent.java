/*
 * Composable body that renders the home dialog with two content panels, using the state and
 * callbacks it captured at construction. When the composer asks it to run, it computes the route
 * and reads the dialog state. It then wraps a settings panel and a side panel in keyed composable
 * lambdas and hands them all to the renderer. Otherwise it skips its group.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class HomeDialogProgressOverlayContent implements Invokable {
   /**
    * When false, the renderer receives a null route and selectedApp is not read.
    */
   public final boolean isVisible;
   public final MutableValue selectedApp;
   public final IntStateHolder dialogState;
   public final List items;
   public final Action1 onSelect;
   public final ScraperOptions scraperOptions;
   public final Set selectedKeys;
   public final MutableValue progress;
   public final ContentShape runState;
   public final IntStateHolder headerState;
   public final MutableValue overlayState;
   public final MutableValue footerState;
   public final IntStateHolder actionState;
   public final MutableValue dismissState;
   public final List leftItems;
   public final List rightItems;
   public final IntStateHolder closeState;

   public HomeDialogProgressOverlayContent(final boolean isVisible, final MutableValue selectedApp, final IntStateHolder dialogState, final List items, final Action1 onSelect, final ScraperOptions scraperOptions, final Set selectedKeys, final MutableValue progress, final ContentShape runState, final IntStateHolder headerState, final MutableValue overlayState, final MutableValue footerState, final IntStateHolder actionState, final MutableValue dismissState, final List leftItems, final List rightItems, final IntStateHolder closeState) {
      this.isVisible = isVisible;
      this.selectedApp = selectedApp;
      this.dialogState = dialogState;
      this.items = items;
      this.onSelect = onSelect;
      this.scraperOptions = scraperOptions;
      this.selectedKeys = selectedKeys;
      this.progress = progress;
      this.runState = runState;
      this.headerState = headerState;
      this.overlayState = overlayState;
      this.footerState = footerState;
      this.actionState = actionState;
      this.dismissState = dismissState;
      this.leftItems = leftItems;
      this.rightItems = rightItems;
      this.closeState = closeState;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2) {
      UiComposer composer = (UiComposer) p1;
      int changed = (Integer) p2;
      // The low two bits of changed decide whether this group runs; when it does not,
      // skipToGroupEnd moves the composer past the group.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // When visible, selectedApp must hold a NavigationRoute, because its route field is read
         // directly.
         String route = this.isVisible ? ((NavigationRoute) this.selectedApp.getValue()).route : null;
         // Both panels get the same onSelect, scraperOptions, selectedKeys, progress, runState,
         // overlayState, footerState, actionState and dismissState references. Only the settings
         // panel gets items and headerState. Only the side panel gets the left and right item
         // lists, closeState and selectedApp.
         ColorUtils2.render(route, this.dialogState.getIntValue(),
               UiHelpers.composableLambda(1434159244, new SettingsContentLambda(this.items, this.onSelect, this.scraperOptions, this.selectedKeys, this.progress, this.runState, this.headerState, this.overlayState, this.footerState, this.actionState, this.dismissState, 0), composer),
               UiHelpers.composableLambda(600668956, new SidePanelContentLambda(this.leftItems, this.rightItems, this.onSelect, this.scraperOptions, this.selectedKeys, this.progress, this.runState, this.closeState, this.overlayState, this.footerState, this.selectedApp, this.actionState, this.dismissState, 1), composer),
               composer, 3456);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
