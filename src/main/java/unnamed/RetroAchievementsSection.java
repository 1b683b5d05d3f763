/*
 * Composes the RetroAchievements sheet content: a rounded, size-limited surface box holding a
 * padded column with a header, a thin divider and exactly one body. The body is a loading
 * indicator, an error, an empty-state message or a lazy list of achievements. Event handlers and
 * list content are built as objects and remembered in the composer, and each is rebuilt only when
 * one of its inputs reports a change. Each layout node is opened with startReusableNode, then
 * created or reused. It then receives its measure policy, locals, key hash and modifier, and is
 * later closed with end(true) in reverse order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.calnovik.R;

import java.util.List;
import java.util.Map;

public final class RetroAchievementsSection implements ComposableFunction3 {
  public final float sheetOffset;
  public final Configuration configuration;
  public final float bottomInset;
  public final SectionInsets insets;
  public final MutableIntState achievementsFilter;
  public final List achievements;
  public final ActionCallback onItemClick;
  public final int selectedIndex;
  public final RetroAchievementsState gameProgress;
  public final ActionCallback onAchievementClick;
  public final ActionCallback onRefresh;
  public final MutableState onLogin;
  public final FilterState onShare;
  public final UnaryFunction onItemSelected;
  public final Context context;
  public final ActionCallback onRetry;
  public final boolean showHeader;
  public final Map iconMap;
  public final Map textMap;
  public final AppRepository scrollState;
  public final List items;
  public final UnaryFunction onDetail;

  public RetroAchievementsSection(float sheetOffset, Configuration configuration, float bottomInset, SectionInsets insets, MutableIntState achievementsFilter, List achievements, ActionCallback onItemClick, int selectedIndex, RetroAchievementsState gameProgress, ActionCallback onAchievementClick, ActionCallback onRefresh, MutableState onLogin, FilterState onShare, UnaryFunction onItemSelected, Context context, ActionCallback onRetry, boolean showHeader, Map iconMap, Map textMap, AppRepository scrollState, List items, UnaryFunction onDetail) {
    this.sheetOffset = sheetOffset;
    this.configuration = configuration;
    this.bottomInset = bottomInset;
    this.insets = insets;
    this.achievementsFilter = achievementsFilter;
    this.achievements = achievements;
    this.onItemClick = onItemClick;
    this.selectedIndex = selectedIndex;
    this.gameProgress = gameProgress;
    this.onAchievementClick = onAchievementClick;
    this.onRefresh = onRefresh;
    this.onLogin = onLogin;
    this.onShare = onShare;
    this.onItemSelected = onItemSelected;
    this.context = context;
    this.onRetry = onRetry;
    this.showHeader = showHeader;
    this.iconMap = iconMap;
    this.textMap = textMap;
    this.scrollState = scrollState;
    this.items = items;
    this.onDetail = onDetail;
  }

  @Override
  public final Object invoke(Object columnScope, Object composerObject, Object changedFlags) {
    UiComposer composer = (UiComposer) composerObject;
    // The 22 dp corner shape is passed to the surface together with the dark-background flag.
    CornerShape shape = DpUtils.roundedShape(22.0F);
    CompositionLocalKey colorsLocal = ThemeLocals.colors;
    // The background counts as dark when its luminance is below 0.5; for example, 0.2 gives true.
    boolean darkBackground = RetroThemeTokens.luminance(((ThemeColors) composer.consume(colorsLocal)).background) < 0.5F;
    EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
    // Width is bounded by 340 dp and sheetOffset through Sizing.widthRange.
    UiModifier widthModifier = Sizing.widthRange(modifierRoot, 340.0F, this.sheetOffset);
    Dimension maxHeight = new Dimension(360.0F);
    // Leaves 24 dp of the screen height free, so a 640 dp screen yields 616 dp. Bounds.atMost
    // combines that with the 360 dp cap, and the result bounds the height together with
    // bottomInset.
    float availableHeight = configuration.screenHeightDp - 24.0F;
    UiModifier sizeModifier = Sizing.heightRange(widthModifier, ((Dimension) Bounds.atMost(maxHeight, new Dimension(availableHeight))).value, this.bottomInset);
    SectionInsets insets = this.insets;
    // Bottom-inset padding is applied before the defaults step, and end-inset padding after it.
    UiModifier paddedModifier = ListUtils.padded(DefaultStateProvider.withDefaults(LocalThumbShifter.withPadding(sizeModifier, insets.bottom), false, null, 3), insets.end);
    MutableIntState achievementsFilter = this.achievementsFilter;
    // The non-short-circuit | makes every changed check run on each pass, so the composer sees the
    // same sequence of calls every time. invalid ends up true if any input captured by the action
    // handler differs from the previous composition.
    boolean invalid = composer.changed(achievementsFilter);
    List achievements = this.achievements;
    invalid = invalid | composer.changedInstance(achievements);
    ActionCallback onItemClick = this.onItemClick;
    invalid = invalid | composer.changed(onItemClick);
    int selectedIndex = this.selectedIndex;
    invalid = invalid | composer.changedInt(selectedIndex);
    RetroAchievementsState gameProgress = this.gameProgress;
    invalid = invalid | composer.changedInstance(gameProgress);
    ActionCallback onAchievementClick = this.onAchievementClick;
    invalid = invalid | composer.changed(onAchievementClick);
    ActionCallback onRefresh = this.onRefresh;
    invalid = invalid | composer.changed(onRefresh);
    MutableState onLogin = this.onLogin;
    invalid = invalid | composer.changed(onLogin);
    FilterState onShare = this.onShare;
    invalid = invalid | composer.changed(onShare);
    UnaryFunction onItemSelected = this.onItemSelected;
    invalid = invalid | composer.changed(onItemSelected);
    Context context = this.context;
    invalid = invalid | composer.changedInstance(context);
    ActionCallback onRetry = this.onRetry;
    invalid = invalid | composer.changed(onRetry);
    // Reads the slot for the stored action handler; EMPTY means nothing was stored yet, as on the
    // first composition.
    Object actions = composer.rememberedValue();
    SentinelValue empty = ComposerSentinels.EMPTY;
    // The handler captures all twelve checked inputs, so it is rebuilt when any of them changed.
    // Otherwise the stored instance is reused, and the event modifier keeps the same callback
    // object.
    if (invalid || actions == empty) {
      actions = new SectionActions(achievements, onItemClick, selectedIndex, gameProgress, onAchievementClick, onRefresh, onRetry, achievementsFilter, onShare, onItemSelected, onLogin, context);
      composer.updateRememberedValue(actions);
    }
    UiModifier handledModifier = EventModifiers.onEvent(paddedModifier, (UnaryFunction) actions);
    // The focus listener has no inputs, so it is stored once on the first pass and read back
    // afterwards.
    Object focusListener = composer.rememberedValue();
    if (focusListener == empty) {
      focusListener = DefaultFocusListener.INSTANCE;
      composer.updateRememberedValue(focusListener);
    }
    UiModifier surfaceModifier = LocalProvider.provide(EventModifiers.onPreviewEvent(handledModifier, (UnaryFunction) focusListener), darkBackground, shape, composer, 0, 28);
    BoxAlignment topStart = Alignments.TOP_START;
    LayoutPolicy boxPolicy = BoxLayout.measurePolicy(topStart, false);
    // The compound key hash is captured before the node starts, and the key setter below applies
    // it to the node.
    int boxKeyHash = Long.hashCode(composer.compoundKey);
    LocalMap boxLocals = composer.currentLocals();
    UiModifier boxModifier = ModifierMaterializer.materialize(composer, surfaceModifier);
    NodeConstructor nodeConstructor = NodeOps.constructor;
    composer.startReusableNode();
    // While inserting, a fresh node is created from the constructor; on recomposition the existing
    // node is used instead.
    if (composer.inserting) {
      composer.createNode(nodeConstructor);
    } else {
      composer.useNode();
    }
    NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
    // Measure policy, locals, key hash and modifier are applied in this same order for every node
    // in this method.
    NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
    NodeSetter setLocals = NodeOps.setLocals;
    NodeUpdater.set(composer, setLocals, boxLocals);
    Integer boxKeyHashValue = boxKeyHash;
    NodeSetter setCompositeKeyHash = NodeOps.setCompositeKeyHash;
    NodeUpdater.setCompositeKey(composer, boxKeyHashValue, setCompositeKeyHash);
    KeyHashUpdater applyKeyHash = NodeOps.applyKeyHash;
    NodeUpdater.applyKeyHash(composer, applyKeyHash);
    NodeSetter setModifier = NodeOps.setModifier;
    NodeUpdater.set(composer, setModifier, boxModifier);
    // The column spans the full width, is padded by 16, 14, 16 and 10 dp, and spaces its children
    // 12 dp apart.
    UiModifier headerPadding = Modifiers.padding(Sizing.fillWidth(modifierRoot, 1.0F), 16.0F, 14.0F, 16.0F, 10.0F);
    ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new AlignmentSelector(2)), Alignments.START, composer, 6);
    int columnKeyHash = Long.hashCode(composer.compoundKey);
    LocalMap columnLocals = composer.currentLocals();
    UiModifier columnModifier = ModifierMaterializer.materialize(composer, headerPadding);
    composer.startReusableNode();
    if (composer.inserting) {
      composer.createNode(nodeConstructor);
    } else {
      composer.useNode();
    }
    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
    NodeUpdater.set(composer, setLocals, columnLocals);
    NodeHelpers.applyCompositeKey(columnKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash);
    NodeUpdater.set(composer, setModifier, columnModifier);
    boolean showHeader = this.showHeader;
    // The header always renders, before the divider and whichever body branch follows.
    SheetTokens.header(gameProgress, showHeader, this.iconMap, textMap, composer, 8);
    // thin divider below the header
    BoxLayout.emptyBox(DefaultStateProvider.background(Sizing.height(Sizing.fillWidth(modifierRoot, 1.0F), 1.0F), ColorPalette.withAlpha(0.18F, ((ThemeColors) composer.consume(colorsLocal)).outlineVariant), DefaultStateProvider.rectangle), composer, 0);
    boolean loading = gameProgress.isLoading;
    String errorMessage = gameProgress.errorMessage;
    GameProgressSummary summary = gameProgress.summary;
    // Branch order sets priority. Loading shows only when no summary exists yet, so a reload that
    // still has an older summary falls through. An error message comes before both empty states,
    // and the empty achievements list is checked last. For example, loading with a summary, no
    // error and a non-empty list reaches the list branch.
    if (loading && summary == null) {
      // Each branch opens its own replace group with a distinct key, so switching branches
      // replaces the old content instead of reusing its slots.
      composer.startReplaceGroup(-1423475232);
      SheetTokens.loading(0, composer);
      composer.end(false);
    } else if (errorMessage != null) {
      composer.startReplaceGroup(-1423471951);
      // The error view receives onAchievementClick as its action.
      SheetTokens.error(errorMessage, onAchievementClick, composer, 0);
      composer.end(false);
    } else if (summary != null && summary.publishedCount <= 0L && summary.achievements.isEmpty()) {
      composer.startReplaceGroup(-1423462426);
      SheetTokens.message(0, composer, StringResources.get(R.string.home_retroachievements_no_published_achievements, composer));
      composer.end(false);
    } else if (achievements.isEmpty()) {
      composer.startReplaceGroup(-1423455525);
      SheetTokens.message(0, composer, StringResources.get(R.string.home_retroachievements_progress_empty, composer));
      composer.end(false);
    } else {
      composer.startReplaceGroup(-1177104182);
      // The list box takes full width and weight 1, filling the column height left below the
      // header and divider.
      UiModifier listBoxModifier = Sizing.fillWidth(modifierRoot, 1.0F).then(new WeightModifier(1.0F, true));
      LayoutPolicy listPolicy = BoxLayout.measurePolicy(topStart, false);
      int listKeyHash = Long.hashCode(composer.compoundKey);
      LocalMap listLocals = composer.currentLocals();
      UiModifier listModifier = ModifierMaterializer.materialize(composer, listBoxModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(composer, setMeasurePolicy, listPolicy);
      NodeUpdater.set(composer, setLocals, listLocals);
      NodeHelpers.applyCompositeKey(listKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash);
      NodeUpdater.set(composer, setModifier, listModifier);
      // The lazy list's scroll target comes from selectedIndex.
      ScrollTarget scrollTarget = new ScrollTarget(selectedIndex);
      FillModifier fillMaxSize = Sizing.fillMaxSize;
      Insets contentPadding = Modifiers.paddingValues(0.0F, 0.0F, 4.0F, 7);
      SpacedArrangement itemSpacing = new SpacedArrangement(10.0F, true, new AlignmentSelector(2));
      SpacedArrangement rowSpacing = new SpacedArrangement(10.0F, true, new AlignmentSelector(2));
      // Same remember pattern as the action handler, over the nine inputs that the list content
      // captures.
      boolean listInvalid = composer.changedInstance(achievements) | composer.changedInstance(gameProgress) | composer.changed(achievementsFilter);
      List items = this.items;
      listInvalid = listInvalid | composer.changedInstance(items) | composer.changedBoolean(showHeader) | composer.changed(onShare) | composer.changed(onLogin) | composer.changed(onItemSelected);
      UnaryFunction onDetail = this.onDetail;
      listInvalid = listInvalid | composer.changed(onDetail);
      Object content = composer.rememberedValue();
      if (listInvalid || content == empty) {
        content = new AchievementListContent(achievements, gameProgress, items, showHeader, onShare, onLogin, achievementsFilter, onItemSelected, onDetail);
        composer.updateRememberedValue(content);
      }
      UnaryFunction listContent = (UnaryFunction) content;
      LazyList.column(scrollTarget, fillMaxSize, scrollState, contentPadding, rowSpacing, itemSpacing, null, false, null, listContent, composer, 1772592);
      // Closes the list box node, then the replace group opened for this branch.
      composer.end(true);
      composer.end(false);
    }
    // Closes the column node and then the outer surface box, in the reverse of their opening
    // order.
    composer.end(true);
    composer.end(true);
    return UnitResult.INSTANCE;
  }
}
