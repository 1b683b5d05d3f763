/*
 * Renders a message card into the composer as four nested layout nodes. An outer centered box
 * holds a padded row, and the row holds an optional avatar and a column. The column holds a header
 * (display name plus optional subtitle), the message text when it is not blank, and the media
 * list. The badge is emitted after the row closes, so it is a child of the outer box and drawn
 * over the card. The seven constructor values are captured once and read on every invoke.
 * useNickname mirrors the layout: it drops the avatar and aligns the column and header to the end
 * instead of the start.
 */
package unnamed;

import com.calnovik.discord.DiscordMessage;

import java.util.List;

public final class DiscordMessageCard implements ComposableFunction3 {
   public final boolean showBadge;
   public final boolean useNickname;
   public final DiscordMessage message;
   public final String content;
   public final IisuSurfaceContentColors colors;
   public final String nickname;
   public final String subtitle;

   public DiscordMessageCard(boolean showBadge, boolean useNickname, DiscordMessage message, String content, IisuSurfaceContentColors colors, String nickname, String subtitle) {
      super();
      this.showBadge = showBadge;
      this.useNickname = useNickname;
      this.message = message;
      this.content = content;
      this.colors = colors;
      this.nickname = nickname;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      BoxScope scope = (BoxScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      Brush start = AlignmentDefaults.start;
      Brush end = AlignmentDefaults.end;
      scope.getClass();
      // Only bits 1 and 16 of changed matter here. For example, 16 gives (16 & 17) != 16 as false,
      // while 0 or 17 give true. Both results go to shouldExecute, and when it declines, the whole
      // body is skipped by skipToGroupEnd.
      if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
         Alignment boxPolicy = BoxMeasurePolicy.boxMeasurePolicy(AlignmentDefaults.center, false);
         Integer boxKeyHash = Long.hashCode(composer.compositeKeyHash);
         ComposeNode boxLocals = composer.currentCompositionLocalScope();
         ModifierNoOp modifier = ModifierNoOp.INSTANCE;
         Step boxModifier = ComposeStateKt.materialize(composer, modifier);
         ComposeRoot.Companion.getClass();
         NodeConstructor constructor = ComposeNodeKeys.Constructor;
         // Each startNode below is matched by an endGroup(true) in reverse order: header first,
         // then column, then row, and this outer box last, after the badge. Adding or removing a
         // node means moving its closing call too.
         composer.startNode();
         // On the first pass the node is created with the shared constructor; on later passes the
         // existing node is reused, and the following set calls only update its alignment, locals,
         // key hash and modifier.
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ComposeNodeSlot setAlignment = ComposeNodeKeys.SetAlignment;
         ComposeUpdater.set(composer, setAlignment, boxPolicy);
         ComposeNodeSlot setLocalMap = ComposeNodeKeys.SetLocalMap;
         ComposeUpdater.set(composer, setLocalMap, boxLocals);
         ComposeNodeSlot setKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
         ComposeUpdater.setInt(composer, boxKeyHash, setKeyHash);
         NodeSetter updateNode = ComposeNodeKeys.UpdateNode;
         ComposeUpdater.update(composer, updateNode);
         ComposeNodeSlot setModifier = ComposeNodeKeys.SetModifier;
         ComposeUpdater.set(composer, setModifier, boxModifier);
         // The padding goes on the row's modifier, not the outer box, so the badge added later is
         // positioned without it.
         Step paddedModifier = Modifiers.padding(modifier, 14.0F, 12.0F);
         BoxState rowPolicy = BoxKt.boxState(new SpacedAlignment(10.0F, true, new ShapeConfig(2)), AlignmentDefaults.boxAlignment, composer, 54);
         int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
         ComposeNode rowLocals = composer.currentCompositionLocalScope();
         Step rowModifier = ComposeStateKt.materialize(composer, paddedModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ComposeUpdater.set(composer, setAlignment, rowPolicy);
         ComposeUpdater.set(composer, setLocalMap, rowLocals);
         // bindTwoScopes receives the same key-hash slot and update setter that the outer box used
         // through its separate setInt and update calls.
         CommonUtils.bindTwoScopes(rowKeyHash, composer, setKeyHash, composer, updateNode);
         ComposeUpdater.set(composer, setModifier, rowModifier);
         boolean useNickname = this.useNickname;
         DiscordMessage message = this.message;
         // Each branch opens and closes its own replace group with its own key. This keeps the
         // group structure matched when useNickname changes between passes, even though the
         // nickname branch emits nothing.
         if (!useNickname) {
            composer.startReplaceGroup(-943757359);
            // The avatar is drawn at size 34 from the author's avatar URL and name.
            ColorUtils2.authorAvatar(message.getAuthorAvatarUrl(), message.getAuthorName(), 34.0F, composer, 384);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-943518070);
            composer.endGroup(false);
         }

         DpSize unspecified = DpSizeDefaults.Unspecified;
         Step bubbleSize = SizeKt.size(modifier, 96.0F, 352.0F);
         // Column alignment flips with useNickname (end when true, start when false), and the
         // header's wrapContentWidth below uses the same choice, so name and text line up on the
         // same side.
         RowState columnPolicy = RowKt.rowState(new SpacedAlignment(4.0F, true, new ShapeConfig(2)), useNickname ? end : start, composer, 6);
         int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
         ComposeNode columnLocals = composer.currentCompositionLocalScope();
         Step columnModifier = ComposeStateKt.materialize(composer, bubbleSize);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ComposeUpdater.set(composer, setAlignment, columnPolicy);
         ComposeUpdater.set(composer, setLocalMap, columnLocals);
         CommonUtils.bindTwoScopes(columnKeyHash, composer, setKeyHash, composer, updateNode);
         ComposeUpdater.set(composer, setModifier, columnModifier);
         // The header is at least 96 wide, which matches the column's 96 passed to size, and it
         // wraps its content toward the chosen side.
         Step headerSize = SizeKt.wrapContentWidth(SizeKt.minSize(modifier, 96.0F, 0.0F, 2), !useNickname ? start : end, 2);
         BoxState headerPolicy = BoxKt.boxState(new SpacedAlignment(8.0F, true, new ShapeConfig(2)), AlignmentDefaults.columnAlignment, composer, 54);
         int headerKeyHash = Long.hashCode(composer.compositeKeyHash);
         ComposeNode headerLocals = composer.currentCompositionLocalScope();
         Step headerModifier = ComposeStateKt.materialize(composer, headerSize);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         ComposeUpdater.set(composer, setAlignment, headerPolicy);
         ComposeUpdater.set(composer, setLocalMap, headerLocals);
         CommonUtils.bindTwoScopes(headerKeyHash, composer, setKeyHash, composer, updateNode);
         ComposeUpdater.set(composer, setModifier, headerModifier);
         // The nickname is used only when useNickname is true and nickname is non-null. For
         // example, useNickname true with a null nickname falls back to the author name, and any
         // nickname is ignored when useNickname is false.
         String displayName;
         if (useNickname) {
            displayName = this.nickname;
            if (displayName == null) {
               displayName = message.getAuthorName();
            }
         } else {
            displayName = message.getAuthorName();
         }

         // Text styles come from ThemeTokensLocal through consume on each pass: labelLarge for the
         // name, labelSmall for the subtitle and bodyMedium for the content.
         CompositionLocal themeTokens = ThemeTokenResolver.ThemeTokensLocal;
         ColorToken labelLarge = ((Typography)composer.consume(themeTokens)).labelLarge;
         FontWeight semiBold = FontWeight.SemiBold;
         IisuSurfaceContentColors colors = this.colors;
         TextKt.Text(displayName, null, colors.primary, 0L, semiBold, null, 0L, null, 0L, 2, false, 1, 0, labelLarge, composer, 1572864, 24960, 110522);
         String subtitle = this.subtitle;
         if (subtitle != null) {
            composer.startReplaceGroup(-944863047);
            ColorToken labelSmall = ((Typography)composer.consume(themeTokens)).labelSmall;
            TextKt.Text(subtitle, null, colors.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, composer, 0, 0, 131066);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-944595920);
            composer.endGroup(false);
         }

         // Closes the header node, so the content text and media below become siblings of the
         // header inside the column.
         composer.endGroup(true);
         String content = this.content;
         // The content text is emitted only when StringUtils2.isBlank reports it is not blank;
         // otherwise an empty replace group takes its place.
         if (!StringUtils2.isBlank(content)) {
            composer.startReplaceGroup(400891254);
            ColorToken bodyMedium = ((Typography)composer.consume(themeTokens)).bodyMedium;
            TextKt.Text(content, null, colors.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 131066);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(401130388);
            composer.endGroup(false);
         }

         Object mediaList;
         // A null media list is replaced by EmptyList3.EMPTY, so renderList always receives a
         // list.
         List media = message.getMedia();
         if (media != null) {
            mediaList = media;
         } else {
            mediaList = EmptyList3.EMPTY;
         }

         ListUtils.renderList((List)mediaList, null, composer, 0);
         // Closes the column and then the row; anything emitted after this lands in the outer box.
         composer.endGroup(true);
         composer.endGroup(true);
         // The badge icon is sized 18, placed by the box's contentAlignment with padding edge
         // values 0, 8, 8, 0, and tinted with the fixed value from colorOf.
         if (this.showBadge) {
            composer.startReplaceGroup(1938885735);
            ConfigSpec2 badgeIcon = ComposeStateKt.badgeIcon();
            long badgeColor = ColorUtils2.colorOf(4281257073L);
            ContentAlignment badgeAlignment = AlignmentDefaults.contentAlignment;
            Step badgeModifier = SizeKt.sizeDp(Modifiers.paddingEdges(DefaultModifierFactory.INSTANCE.modify(modifier, badgeAlignment), 0.0F, 8.0F, 8.0F, 0.0F, 9), 18.0F);
            TextIconHelpers.icon(badgeIcon, null, badgeModifier, badgeColor, composer, 3120, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1939279342);
            composer.endGroup(false);
         }

         composer.endGroup(true);
      } else {
         // When shouldExecute declines, nothing is emitted or updated, and Unit is still returned.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
