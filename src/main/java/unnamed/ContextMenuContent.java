/*
 * Composable callback that shows the context menu node currently held in holder through an
 * animated content transition, and builds the menu body from the selection, filter, counter and
 * config state it captured at construction. Its fields are only stored and handed on unchanged to
 * ContextMenuBody on each run; invoke itself reads just holder and the composer.
 */
package unnamed;

public final class ContextMenuContent implements Invokable {

   public final ItemsHolder holder;
   public final MutableState selection;
   public final boolean enabled;
   public final Object key;
   public final float scale;
   public final FilterState filterA;
   public final FilterState filterB;
   public final FilterState filterC;
   public final MutableIntState counterA;
   public final Function1 onAction;
   public final PendingStateStore pendingStore;
   public final MutableState stateB;
   public final MutableState stateC;
   public final MutableState stateD;
   public final MutableIntState counterB;
   public final HistoryConfig config;

   public ContextMenuContent(
         ItemsHolder holder,
         MutableState selection,
         boolean enabled,
         Object key,
         float scale,
         FilterState filterA,
         FilterState filterB,
         FilterState filterC,
         MutableIntState counterA,
         Function1 onAction,
         PendingStateStore pendingStore,
         MutableState stateB,
         MutableState stateC,
         MutableState stateD,
         MutableIntState counterB,
         HistoryConfig config) {

      this.holder = holder;
      this.selection = selection;
      this.enabled = enabled;
      this.key = key;
      this.scale = scale;
      this.filterA = filterA;
      this.filterB = filterB;
      this.filterC = filterC;
      this.counterA = counterA;
      this.onAction = onAction;
      this.pendingStore = pendingStore;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
      this.counterB = counterB;
      this.config = config;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Integer)changedArg).intValue();
      // The low two bits of changed decide, through the composer, whether this group runs;
      // otherwise the else branch skips to the end of the group.
      if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         ContextMenuNode node = (ContextMenuNode)this.holder.value;
         // Each remembered slot is filled once: on first composition the read returns the empty
         // marker, so a new lambda is created and stored, and later runs reuse that stored
         // instance. The two reads take consecutive slots, so their order must stay the same
         // across recompositions or the transition and key lambdas would be swapped.
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = ComposerConstants.empty;
         if(remembered == empty) {
            remembered = new ContextMenuLambda(23);
            composer.updateRememberedValue(remembered);
         }

         Function1 transitionSpec = (Function1)remembered;
         remembered = composer.rememberedValue();
         if(remembered == empty) {
            remembered = new ContextMenuLambda(24);
            composer.updateRememberedValue(remembered);
         }

         Function1 contentKey = (Function1)remembered;
         // Passes the current node as the content to animate, the remembered transition and key
         // lambdas, a label string, and the body lambda wrapping a fresh ContextMenuBody built
         // from every captured field.
         ComposeHelpersKt.animatedContent(
            node,
            null,
            transitionSpec,
            null,
            "contextMenuContentTransition",
            contentKey,
            ComposeHelpersKt.composableLambda(
               1469840125,
               new ContextMenuBody(
                  this.selection,
                  this.enabled,
                  this.key,
                  this.scale,
                  this.filterA,
                  this.filterB,
                  this.filterC,
                  this.counterA,
                  this.onAction,
                  this.pendingStore,
                  this.stateB,
                  this.stateC,
                  this.stateD,
                  this.counterB,
                  this.config
               ),
               composer
            ),
            composer,
            1794432,
            10
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.instance;
   }
}
