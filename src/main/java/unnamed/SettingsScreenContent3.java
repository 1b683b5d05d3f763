/*
 * Captures a home section's layout, navigation and display flags at construction. When invoked
 * with a composer, it hands all thirteen values to ContentLoader.m in constructor order.
 */
package unnamed;

public final class SettingsScreenContent3 implements Invokable {
  public final HomeBoxScope scope;
  public final HomeSectionLayout layout;
  public final HomeNavigator navigator;
  /**
   * A boxed Boolean, so it may carry null as well as true and false.
   */
  public final Boolean selectionOverride;
  public final boolean visible;
  public final boolean focused;
  public final boolean enabled;
  public final boolean expanded;
  public final BlurState blurState;
  public final boolean animated;
  public final boolean compact;
  public final HomeNavigatorActions actions;
  public final HomeSectionSceneRenderDeps renderDeps;

  public SettingsScreenContent3(HomeBoxScope scope, HomeSectionLayout layout, HomeNavigator navigator, Boolean selectionOverride, boolean visible, boolean focused, boolean enabled, boolean expanded, BlurState blurState, boolean animated, boolean compact, HomeNavigatorActions actions, HomeSectionSceneRenderDeps renderDeps, int i) {
    this.scope = scope;
    this.layout = layout;
    this.navigator = navigator;
    this.selectionOverride = selectionOverride;
    this.visible = visible;
    this.focused = focused;
    this.enabled = enabled;
    this.expanded = expanded;
    this.blurState = blurState;
    this.animated = animated;
    this.compact = compact;
    this.actions = actions;
    this.renderDeps = renderDeps;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Flags for ContentLoader.m come from ConstantsHelper.R(1) on each call rather than from the
    // caller.
    int updatedFlags = ConstantsHelper.R(1);
    ContentLoader.m(this.scope, this.layout, this.navigator, this.selectionOverride, this.visible, this.focused, this.enabled, this.expanded, this.blurState, this.animated, this.compact, this.actions, this.renderDeps, composer, updatedFlags);
    return Unit.a;
  }
}
