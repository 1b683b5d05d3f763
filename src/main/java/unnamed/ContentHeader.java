/*
 * Renders a content header by unpacking the scope, composer and change flags it receives and
 * passing them, with its enabled flag and style, to LayoutSpec.a.b.
 */
package unnamed;

public final class ContentHeader implements ActionHandler {
   public final boolean enabled;
   public final ConfigSpec style;

   public ContentHeader(boolean enabled, ConfigSpec style) {
      this.enabled = enabled;
      this.style = style;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      StyleSpec scope = (StyleSpec)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Keeps only the caller's change bits under mask 14 and adds a fixed flag set before
      // forwarding.
      LayoutSpec.a.b(scope, null, this.enabled, this.style, null, null, 0.0F, 0.0F, composer, changed & 14 | 100663296);
      return Unit.a;
   }
}
