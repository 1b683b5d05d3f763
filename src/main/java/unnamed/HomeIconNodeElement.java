/*
 * Element for a transition modifier node, built from eight values. create builds a
 * TransitionModifierNode from them, and update copies them into an existing node. equals and
 * hashCode compare the same eight values, with owner and onAction matched by reference.
 */
package unnamed;

final class HomeIconNodeElement extends NodeElement {
   public final SectionTransition owner;
   public final ScreenState icon;
   public final ScreenState selectedIcon;
   public final ScreenState placeholderIcon;
   public final FilterState state;
   public final ScreenSizeConfig config;
   public final Action onAction;
   public final LayoutStyle style;

   public HomeIconNodeElement(final SectionTransition owner, final ScreenState icon, final ScreenState selectedIcon, final ScreenState placeholderIcon, final FilterState state, final ScreenSizeConfig config, final Action onAction, final LayoutStyle style) {
      this.owner = owner;
      this.icon = icon;
      this.selectedIcon = selectedIcon;
      this.placeholderIcon = placeholderIcon;
      this.state = state;
      this.config = config;
      this.onAction = onAction;
      this.style = style;
   }

   @Override
   public final boolean equals(final Object other) {
      if (other instanceof HomeIconNodeElement) {
         HomeIconNodeElement element = (HomeIconNodeElement) other;
         // icon, selectedIcon and placeholderIcon may be null, and the hash counts a null one as
         // 0; state is compared with its own equals.
         if (element.owner == this.owner && KotlinSupport.areEqual(element.icon, this.icon) && KotlinSupport.areEqual(element.selectedIcon, this.selectedIcon)
               && KotlinSupport.areEqual(element.placeholderIcon, this.placeholderIcon) && element.state.equals(this.state)
               && KotlinSupport.areEqual(element.config, this.config) && element.onAction == this.onAction && KotlinSupport.areEqual(element.style, this.style)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final ElementNode create() {
      // The argument order here must match the field mapping in update; otherwise a newly created
      // node and an updated node would differ.
      return new TransitionModifierNode(this.owner, this.icon, this.selectedIcon, this.placeholderIcon, this.state, this.config, this.onAction, this.style);
   }

   @Override
   public final void update(final ElementNode node) {
      // The node's field names differ from the element's. owner goes to transition, and the three
      // icons go to the size, offset and alpha animations. state and config go to the enter and
      // exit data, onAction to shouldAnimate, and style to animationData.
      TransitionModifierNode target = (TransitionModifierNode) node;
      target.transition = this.owner;
      target.sizeAnimation = this.icon;
      target.offsetAnimation = this.selectedIcon;
      target.alphaAnimation = this.placeholderIcon;
      target.enterTransitionData = this.state;
      target.exitTransitionData = this.config;
      target.shouldAnimate = this.onAction;
      target.animationData = this.style;
   }

   @Override
   public final int hashCode() {
      int result = this.owner.hashCode() * 31;
      ScreenState icon = this.icon;
      int withIcon = (result + (icon != null ? icon.hashCode() : 0)) * 31;
      ScreenState selectedIcon = this.selectedIcon;
      int withSelected = (withIcon + (selectedIcon != null ? selectedIcon.hashCode() : 0)) * 31;
      ScreenState placeholderIcon = this.placeholderIcon;
      int withPlaceholder = (withSelected + (placeholderIcon != null ? placeholderIcon.hashCode() : 0)) * 31;
      // state and config add the hash of their data field rather than their own hashCode. Both, as
      // well as owner and style, must be non-null.
      int withState = (this.state.data.hashCode() + withPlaceholder) * 31;
      int withConfig = (this.config.data.hashCode() + withState) * 31;
      int withAction = HashHelpers.hashWithAction(this.onAction, withConfig, 31);
      return this.style.hashCode() + withAction;
   }
}
