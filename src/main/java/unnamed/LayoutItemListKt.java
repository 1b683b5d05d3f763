/*
 * Draws a settings-style list of keyed items with the Compose runtime's Composer API. ItemList
 * builds state that is remembered per scopeKey: list and scroll state, refresh counters, pending
 * edits and the focused item. It can pin a leading layout-options section above the list and hands
 * the remaining items to a lazy list. ItemGroupList splits items into media-hero pairs, cards
 * headed by an optional header, and standalone rows, then draws each one through a shared row
 * lambda. ItemRow picks the row composable from the item's runtime type and wires remembered
 * callbacks, passing any PendingStateStore values in place of the item's own state. In each
 * composable, every parameter holds a 3-bit slot in the $changed words (2 unchanged, 4 changed, 6
 * static or defaulted, bit 0 forces recomposition), and that decides whether the body runs or is
 * skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Static entry points only; the class holds no instance state apart from the shared
 * defaultRenderer key.
 */
public abstract class LayoutItemListKt {
   // When true, lifted section rows are laid out in a plain column instead of a section card.
   public static final ItemRendererFactory defaultRenderer;

   static {
      // ItemRow reads defaultRenderer with $composer.consume and casts the result to Boolean, so
      // the factory serves as a composition-local key whose current value each lifted-rows section
      // reads at composition time.
      IndexedProvider provider = new IndexedProvider(29);
      defaultRenderer = new ItemRendererFactory(provider);
   }

   /**
    * Parameters are tracked in five int words. $changed, $changed1 and $changed2 each pack ten
    * 3-bit slots starting at bit 1 ($changed3 holds one). $changed4 is a bitmask where a set bit
    * means that argument was omitted and its default applies. The method fills in each slot, runs
    * or skips the body, and then registers itself for restart with the values it resolved.
    */
   public static final void ItemList(List items, Set hiddenIds, int selectedIndex, List keys, Modifier modifier, Object scopeKey, String label, String subtitle, boolean showToggle, float flex, ColorRef shape, ColorRef padding, String labelOverride, String subtitleOverride, int recycleKey, Map itemKeys, Map history, Map itemById, Invokable onItemClick, Function1 onSlotClicked, Function1 onQuaternaryClicked, Invokable onDetailClicked, Invokable onTertiaryClicked, Invokable onSwitchClicked, Invokable onEditClicked, Function1 onEditModeChanged, Function1 onDragSelect, PendingStateStore pendingStore, String pinLabel, boolean dismissOnLeave, Composer $composer, int $changed, int $changed1, int $changed2, int $changed3, int $changed4) {
      // Opens the restart group that endRestartGroup closes at the end of the method. Both the
      // executing path and the skipping path must reach that call, or the slot table goes out of
      // balance.
      $composer.startRestartGroup(1238635003);
      // Slots 0 to 2 (bits 1-9) take items, hiddenIds and selectedIndex. Each is 4 when the
      // composer reports a change and 2 when the value is the same. The caller's $changed bits are
      // OR-ed in, not tested first as later slots are.
      int dirtyHead = $changed | ($composer.changedInstance(items) ? 4 : 2) | ($composer.changedInstance(hiddenIds) ? 32 : 16) | ($composer.changedInt(selectedIndex) ? 256 : 128);
      boolean keysChanged = $composer.changedInstance(keys);
      int bit10 = 1024;
      int dirtyKeys = dirtyHead | (keysChanged ? 2048 : 1024);
      // A set default bit makes the slot read 6 (static), e.g. 0x6000 = 3<<13 for modifier in slot
      // 4. A defaulted argument never makes the body run by itself.
      int modifierDefault = $changed4 & 0x10;
      int bit13 = 8192;
      int dirtyModifier;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         dirtyModifier = dirtyKeys | 0x6000;
         currentModifier = modifier;
      } else {
         currentModifier = modifier;
         dirtyModifier = dirtyKeys | ($composer.changed(modifier) ? 16384 : 8192);
      }
      int scopeKeyDefault = $changed4 & 0x20;
      int bit16 = 65536;
      int dirtyScope;
      Object currentScopeKey;
      if (scopeKeyDefault != 0) {
         dirtyScope = dirtyModifier | 0x30000;
         currentScopeKey = scopeKey;
      } else {
         currentScopeKey = scopeKey;
         dirtyScope = dirtyModifier | ($composer.changedInstance(scopeKey) ? 131072 : 65536);
      }
      // Pre-marks the bits 0x180000 (slot 6) as static before label's slot is computed. If label
      // is defaulted, 0xd80000 marks both slot 6 and slot 7 static at once.
      int dirtyLabelSlot = dirtyScope | 0x180000;
      int labelDefault = $changed4 & 0x80;
      int bit23 = 8388608;
      int dirtyLabel;
      if (labelDefault != 0) {
         dirtyLabel = dirtyScope | 0xd80000;
      } else {
         dirtyLabel = dirtyLabelSlot | ($composer.changed(label) ? 8388608 : 4194304);
      }
      int subtitleDefault = $changed4 & 0x100;
      int bit25 = 33554432;
      int dirtySubtitle;
      String currentSubtitle;
      if (subtitleDefault != 0) {
         dirtySubtitle = dirtyLabel | 0x6000000;
         currentSubtitle = subtitle;
      } else {
         currentSubtitle = subtitle;
         dirtySubtitle = dirtyLabel | ($composer.changed(subtitle) ? 67108864 : 33554432);
      }
      int toggleDefault = $changed4 & 0x200;
      int bit28 = 268435456;
      int dirty;
      if (toggleDefault != 0) {
         dirty = dirtySubtitle | 0x30000000;
      } else {
         dirty = dirtySubtitle | ($composer.changedBoolean(showToggle) ? 536870912 : 268435456);
      }
      // Second word: flex slot 0, shape slot 1, padding slot 2, labelOverride slot 3,
      // subtitleOverride slot 4, recycleKey slot 5, then itemKeys, history, itemById and
      // onItemClick in slots 6-9.
      int flexDefault = $changed4 & 0x400;
      int dirty1Head;
      if (flexDefault != 0) {
         dirty1Head = $changed1 | 6;
      } else {
         dirty1Head = $changed1 | ($composer.changedFloat(flex) ? 4 : 2);
      }
      int shapeDefault = $changed4 & 0x800;
      if (shapeDefault != 0) {
         dirty1Head |= 0x30;
      } else if (($changed1 & 0x30) == 0) {
         dirty1Head |= $composer.changed(shape) ? 32 : 16;
      }
      int paddingDefault = $changed4 & 0x1000;
      if (paddingDefault != 0) {
         dirty1Head |= 0x180;
      } else if (($changed1 & 0x180) == 0) {
         dirty1Head |= $composer.changed(padding) ? 256 : 128;
      }
      int dirty1Override = dirty1Head | ($composer.changed(labelOverride) ? 2048 : 1024);
      int subtitleOverrideDefault = $changed4 & 0x4000;
      int dirty1Subtitle;
      if (subtitleOverrideDefault != 0) {
         dirty1Subtitle = dirty1Override | 0x6000;
      } else {
         dirty1Subtitle = dirty1Override | ($composer.changed(subtitleOverride) ? 16384 : 8192);
      }
      int recycleKeyDefault = $changed4 & 0x8000;
      int dirty1;
      if (recycleKeyDefault != 0) {
         dirty1 = dirty1Subtitle | 0x30000;
      } else {
         dirty1 = dirty1Subtitle | ($composer.changedInt(recycleKey) ? 131072 : bit16);
      }
      int bit19 = 524288;
      if (($changed1 & 0x180000) == 0) {
         dirty1 |= $composer.changedInstance(itemKeys) ? 1048576 : 524288;
      }
      if (($changed1 & 0xc00000) == 0) {
         dirty1 |= $composer.changedInstance(history) ? 8388608 : 4194304;
      }
      if (($changed1 & 0x6000000) == 0) {
         dirty1 |= $composer.changedInstance(itemById) ? 67108864 : bit25;
      }
      if (($changed1 & 0x30000000) == 0) {
         dirty1 |= $composer.changedInstance(onItemClick) ? 536870912 : 268435456;
      }
      // Third word: onSlotClicked slot 0, onQuaternaryClicked 1, onDetailClicked 2,
      // onTertiaryClicked 3, onSwitchClicked 4, a static slot 5, onEditModeChanged 6, onDragSelect
      // 7 and pinLabel 9.
      int dirty2Slot;
      if (($changed2 & 6) == 0) {
         dirty2Slot = $changed2 | ($composer.changedInstance(onSlotClicked) ? 4 : 2);
      } else {
         dirty2Slot = $changed2;
      }
      int dirty2Quaternary = ($changed2 & 0x30) == 0 ? dirty2Slot | ($composer.changedInstance(onQuaternaryClicked) ? 32 : 16) : dirty2Slot;
      int detailDefault = $changed4 & 0x400000;
      int dirty2Detail;
      if (detailDefault != 0) {
         dirty2Detail = dirty2Quaternary | 0x180;
      } else {
         dirty2Detail = dirty2Quaternary | ($composer.changedInstance(onDetailClicked) ? 256 : 128);
      }
      if (($changed2 & 0xc00) == 0) {
         dirty2Detail |= $composer.changedInstance(onTertiaryClicked) ? 2048 : bit10;
      }
      if (($changed2 & 0x6000) == 0) {
         dirty2Detail |= $composer.changedInstance(onSwitchClicked) ? 16384 : bit13;
      }
      int editModeDefault = $changed4 & 0x4000000;
      // 0x30000 always marks slot 5 static here, and a defaulted onEditModeChanged adds slot 6 as
      // well (0x1b0000 = 0x180000 | 0x30000). onDragSelect maps to 4194304 (1<<22) when unchanged
      // and 8388608 (2<<22) when changed.
      int dirty2 = (editModeDefault != 0 ? dirty2Detail | 0x1b0000 : dirty2Detail | 0x30000 | ($composer.changedInstance(onEditModeChanged) ? 1048576 : bit19))
            | (!$composer.changedInstance(onDragSelect) ? 4194304 : bit23) | ($composer.changed(pinLabel) ? 536870912 : bit28);
      int dismissDefault = $changed4 & 0x40000000;
      // The fourth word carries only dismissOnLeave in slot 0. When that argument is defaulted,
      // the whole word becomes 6 (static).
      int dirty3 = dismissDefault != 0 ? 6 : ($changed3 & 6) == 0 ? $changed3 | ($composer.changedBoolean(dismissOnLeave) ? 4 : 2) : $changed3;
      boolean finalDismiss;
      float finalFlex;
      String finalLabel;
      String finalSubtitleOverride;
      Function1 finalEditModeChanged;
      Invokable finalEditClicked;
      ColorRef finalPadding;
      String finalSubtitle;
      Invokable finalDetailClicked;
      ColorRef finalShape;
      // The body is skipped only if each masked word equals its 'all same' pattern: 0x12492493
      // keeps bit 0 and the low bit of every slot, and 306783378 is 0x12492492. So a slot value of
      // 4 (changed) or a set force bit makes the body execute, while 2 and 6 both pass as
      // unchanged. dirty & 1 is the force flag given to shouldExecute.
      if ($composer.shouldExecute(dirty & 1,
            (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378
            || (dirty3 & 3) != 2)) {
         // Defaults are resolved only inside the executing branch. The skip branch keeps the raw
         // arguments, because the restart lambda must get back exactly what it was given.
         Modifier emptyModifier = BaseModifier.INSTANCE;
         if (modifierDefault != 0) {
            currentModifier = emptyModifier;
         }
         if (scopeKeyDefault != 0) {
            currentScopeKey = null;
         }
         String labelValue = labelDefault != 0 ? null : label;
         String subtitleValue = subtitleDefault != 0 ? null : currentSubtitle;
         if (toggleDefault != 0) {
            showToggle = true;
         }
         float flexValue = flexDefault != 0 ? 0.0F : flex;
         // Default container padding is a ShapeParam with 6 on two sides and 0 on the other two.
         // The lazy list's content padding comes from PaddingHelpers.paddingValues.
         finalShape = shapeDefault != 0 ? new ShapeParam(6.0F, 0.0F, 6.0F, 0.0F) : shape;
         ColorRef paddingValue = paddingDefault != 0 ? PaddingHelpers.paddingValues(0.0F, 0.0F, 9.0F, 5) : padding;
         if (subtitleOverrideDefault != 0) {
            finalSubtitleOverride = null;
         } else {
            finalSubtitleOverride = subtitleOverride;
         }
         if (recycleKeyDefault != 0) {
            recycleKey = 0;
         }
         // ComposerSentinels.EMPTY is what rememberedValue returns for a slot that has never been
         // written, so each 'if (x == empty)' block creates its value once, on first composition.
         EmptyMarker empty = ComposerSentinels.EMPTY;
         Invokable detailClicked;
         if (detailDefault != 0) {
            // When onDetailClicked is omitted, a remembered IndexedAction(2) is passed on instead.
            // It occupies a slot only on that path, and since the default mask comes from the call
            // site, the slot order stays the same across recompositions.
            Object rememberedDetail = $composer.rememberedValue();
            if (rememberedDetail == empty) {
               rememberedDetail = new IndexedAction(2);
               $composer.updateRememberedValue(rememberedDetail);
            }
            detailClicked = (Invokable) rememberedDetail;
         } else {
            detailClicked = onDetailClicked;
         }
         // On this path the edit callback passed on to rows and the restart lambda is a remembered
         // IndexedAction(4), created once. The onEditClicked argument is carried forward only on
         // the skip path.
         Object rememberedEdit = $composer.rememberedValue();
         if (rememberedEdit == empty) {
            rememberedEdit = new IndexedAction(4);
            $composer.updateRememberedValue(rememberedEdit);
         }
         finalEditClicked = (Invokable) rememberedEdit;
         if (editModeDefault != 0) {
            finalEditModeChanged = null;
         } else {
            finalEditModeChanged = onEditModeChanged;
         }
         if (dismissDefault != 0) {
            dismissOnLeave = true;
         }
         // The menu-only flag comes from the LocalMenuOnly composition local. It decides whether a
         // pinned header is compact and is also baked into the renderer block.
         boolean menuOnly = (Boolean) $composer.consume(LayoutItemRows.LocalMenuOnly);
         // The list state object (its scrollPosition is read below) is created again whenever
         // scopeKey changes. Switching to another scope therefore starts with fresh scroll state,
         // not the previous scope's.
         boolean scopeChanged = $composer.changed(currentScopeKey);
         Object rememberedListState = $composer.rememberedValue();
         if (scopeChanged || rememberedListState == empty) {
            rememberedListState = new CredentialsSpec(0);
            $composer.updateRememberedValue(rememberedListState);
         }
         CredentialsSpec expanded = (CredentialsSpec) rememberedListState;
         // The header flag starts as TRUE and is reset when either scopeKey or the keys list
         // changes, so a new key path shows the header state from the beginning again.
         boolean headerReset = $composer.changed(currentScopeKey) | $composer.changed(keys);
         Object rememberedHeader = $composer.rememberedValue();
         if (headerReset || rememberedHeader == empty) {
            rememberedHeader = HomeComposeUtils.createMutableState(Boolean.TRUE);
            $composer.updateRememberedValue(rememberedHeader);
         }
         MutableState headerRefreshCounter = (MutableState) rememberedHeader;
         // Unlike the neighbouring states, the drag flag is not tied to scopeKey. It is created
         // once, as FALSE, and lives for as long as this call site stays in the composition.
         Object rememberedDrag = $composer.rememberedValue();
         if (rememberedDrag == empty) {
            rememberedDrag = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.updateRememberedValue(rememberedDrag);
         }
         MutableState dragQueue = (MutableState) rememberedDrag;
         boolean knobReset = $composer.changed(currentScopeKey);
         Object rememberedKnob = $composer.rememberedValue();
         // The knob counter is an int state that is created again from 0 whenever scopeKey
         // changes. Otherwise the stored state object is reused.
         MutableIntState knobRefreshCounter = (MutableIntState) (!knobReset && rememberedKnob != empty ? rememberedKnob : CommonUtils.rememberIntState(0, $composer));
         boolean panelReset = $composer.changed(currentScopeKey);
         Object rememberedPanel = $composer.rememberedValue();
         // The panel counter follows the same rule as the knob counter: it is recreated at 0
         // whenever scopeKey changes and reused otherwise.
         MutableIntState panelRefreshCounter = (MutableIntState) (panelReset || rememberedPanel == empty ? CommonUtils.rememberIntState(0, $composer) : rememberedPanel);
         boolean removeReset = $composer.changed(currentScopeKey);
         Object rememberedRemove = $composer.rememberedValue();
         if (removeReset || rememberedRemove == empty) {
            rememberedRemove = HomeComposeUtils.createMutableState(Boolean.FALSE);
            $composer.updateRememberedValue(rememberedRemove);
         }
         MutableState removePending = (MutableState) rememberedRemove;
         boolean pendingReset = $composer.changed(currentScopeKey);
         Object rememberedPending = $composer.rememberedValue();
         // The pending edit map is per scope: a new map from rememberStateMap replaces the old one
         // when scopeKey changes, so pending edits from another scope are dropped.
         PendingEditMap pendingState = (PendingEditMap) (pendingReset || rememberedPending == empty ? StateMaps.rememberStateMap($composer) : rememberedPending);
         Shapes shapes = (Shapes) $composer.consume(ComponentInfo.PRIMARY_COMPONENTS);
         // The selected key is keys[selectedIndex], or null when the index is out of range. For
         // example, keys ["a","b"] with selectedIndex 5 gives null, and nothing is focused.
         String keyedItem = (String) ListHelpers.getOrNull(selectedIndex, keys);
         // The focused item is looked up again through findKeyedItem only when the items list or
         // the selected key changes. A null key stores null without searching.
         boolean focusChanged = $composer.changed(items) | $composer.changed(keyedItem);
         Object rememberedFocus = $composer.rememberedValue();
         if (focusChanged || rememberedFocus == empty) {
            if (keyedItem != null) {
               rememberedFocus = ComposeHelpers.findKeyedItem(keyedItem, items);
            } else {
               rememberedFocus = null;
            }
            $composer.updateRememberedValue(rememberedFocus);
         }
         KeyedItem focusedItem = (KeyedItem) rememberedFocus;
         String focusedKey;
         // The focused key normally comes from resolveKey, e.g. 'grid:2' for a section whose
         // option 2 is chosen. It falls back to the raw selected key when no item was found or
         // resolveKey returns null.
         if (focusedItem == null || (focusedKey = resolveKey(focusedItem, itemKeys)) == null) {
            focusedKey = keyedItem;
         }
         boolean isSections = focusedItem instanceof LayoutSections;
         LayoutSections dropdownFocus;
         if (isSections) {
            dropdownFocus = (LayoutSections) focusedItem;
         } else {
            dropdownFocus = null;
         }
         Integer focusedSelection;
         // Stored option index clamped to [0, lastIndex]. A section with no options has lastIndex
         // -1, so the range becomes [0, 0]. For example, stored 7 with 3 options gives 2. The
         // value is null for non-section focus and becomes one of the effect keys below.
         if (dropdownFocus != null) {
            Integer storedSelection = (Integer) itemKeys.get(dropdownFocus.sectionKey);
            int clampedSelection;
            if (storedSelection != null) {
               int storedValue = storedSelection;
               int lastIndex = ListUtils.lastIndex(dropdownFocus.options);
               clampedSelection = MathUtil.clamp(storedValue, 0, lastIndex < 0 ? 0 : lastIndex);
            } else {
               clampedSelection = 0;
            }
            focusedSelection = clampedSelection;
         } else {
            focusedSelection = null;
         }
         PendingState pendingEdit;
         // A pending edit is kept only when pendingState has an entry for the selected key whose
         // identifier equals the focused key. An edit recorded for a different option of the same
         // section is therefore not used.
         if (keyedItem == null || (pendingEdit = (PendingState) pendingState.get(keyedItem)) == null || !EffectHelpers.areEqual(pendingEdit.identifier, focusedKey)) {
            pendingEdit = null;
         }
         // indexBits == 256 (2<<7) means the selectedIndex slot reads 'changed'. It is OR-ed into
         // the recompute conditions below, so moving the selection rebuilds those values even if
         // nothing else changed.
         int indexBits = dirty & 0x380;
         boolean interactiveChanged = indexBits == 256 | $composer.changed(focusedItem) | $composer.changed(itemKeys);
         Object rememberedInteractive = $composer.rememberedValue();
         if (interactiveChanged || rememberedInteractive == empty) {
            boolean startsInteractive;
            // The initial interactive value is false unless selectedIndex is 0. Then a focused
            // section is interactive only when its clamped selection is 0, a LayoutMetrics item
            // only when it is not pinned, any other focused item is interactive, and no item means
            // false. For example, index 0 on a section stored at option 2 gives false.
            if (selectedIndex != 0) {
               startsInteractive = false;
            } else if (isSections) {
               LayoutSections sections = (LayoutSections) focusedItem;
               Integer storedSelection = (Integer) itemKeys.get(sections.sectionKey);
               int clampedSelection;
               if (storedSelection != null) {
                  int storedValue = storedSelection;
                  int lastIndex = ListUtils.lastIndex(sections.options);
                  clampedSelection = MathUtil.clamp(storedValue, 0, lastIndex < 0 ? 0 : lastIndex);
               } else {
                  clampedSelection = 0;
               }
               if (clampedSelection == 0) {
                  startsInteractive = true;
               } else {
                  startsInteractive = false;
               }
            } else if (focusedItem instanceof LayoutMetrics ? !((LayoutMetrics) focusedItem).pinned : focusedItem != null) {
               startsInteractive = true;
            } else {
               startsInteractive = false;
            }
            rememberedInteractive = startsInteractive;
            $composer.updateRememberedValue(rememberedInteractive);
         }
         Boolean interactive = (Boolean) rememberedInteractive;
         boolean interactiveValue = interactive;
         // The remembered interactive value seeds a mutable state that is captured by the
         // render-state effect and by ItemRenderState.
         MutableState listSurfaceContained = HomeComposeUtils.rememberMutableStateOf(interactive, $composer);
         // The item map is rebuilt from items and hiddenIds only when one of them changes. The
         // same map object is passed to both the pinned header and the lazy list content.
         boolean itemMapChanged = $composer.changed(items) | $composer.changed(hiddenIds);
         Object rememberedItemMap = $composer.rememberedValue();
         if (itemMapChanged || rememberedItemMap == empty) {
            rememberedItemMap = ComposeHelpers.buildItemMap(items, hiddenIds);
            $composer.updateRememberedValue(rememberedItemMap);
         }
         Map itemMap = (Map) rememberedItemMap;
         // The SlotUpdate block captures keys and the current pendingState. It is rebuilt when
         // either changes and then run as an effect keyed on keys.
         boolean slotUpdateChanged = $composer.changedInstance(keys) | $composer.changed(pendingState);
         Object rememberedSlotUpdate = $composer.rememberedValue();
         if (slotUpdateChanged || rememberedSlotUpdate == empty) {
            rememberedSlotUpdate = new SlotUpdate(keys, pendingState, null, 8);
            $composer.updateRememberedValue(rememberedSlotUpdate);
         }
         EffectHelpers.runEffect($composer, (Invokable) rememberedSlotUpdate, keys);
         // ItemRenderState captures the interactive flag, the selected key, the list state and the
         // surface state. The effect it feeds is keyed on scopeKey and the selected key.
         boolean renderStateChanged = $composer.changedBoolean(interactiveValue) | $composer.changed(keyedItem) | $composer.changed(expanded) | $composer.changed(listSurfaceContained);
         Object rememberedRenderState = $composer.rememberedValue();
         if (renderStateChanged || rememberedRenderState == empty) {
            rememberedRenderState = new ItemRenderState(interactiveValue, keyedItem, expanded, listSurfaceContained, null);
            $composer.updateRememberedValue(rememberedRenderState);
         }
         EffectHelpers.runEffect2(currentScopeKey, keyedItem, (Invokable) rememberedRenderState, $composer);
         // These six values are the keys handed to runEffectN with the renderer block: scope,
         // index, selected key, focused key, clamped option selection and the list's first visible
         // index.
         Object[] effectKeys = new Object[6];
         Integer boxedIndex = selectedIndex;
         Integer firstVisible = expanded.scrollPosition.firstVisibleIndex();
         effectKeys[0] = currentScopeKey;
         effectKeys[1] = boxedIndex;
         effectKeys[2] = keyedItem;
         effectKeys[3] = focusedKey;
         effectKeys[4] = focusedSelection;
         effectKeys[5] = firstVisible;
         // The renderer is rebuilt when any value it captures changes, or when indexBits shows a
         // new selectedIndex. Otherwise the cached instance is reused, so its identity stays
         // stable between unrelated recompositions.
         boolean rendererChanged = indexBits == 256 | ($composer.changed(headerRefreshCounter) | $composer.changedBoolean(menuOnly) | $composer.changedBoolean(interactiveValue) | $composer.changed(expanded) | $composer.changedInstance(keys))
               | $composer.changed(focusedItem) | $composer.changedInstance(pendingEdit) | $composer.changed(keyedItem) | $composer.changed(pendingState) | $composer.changed(focusedKey) | $composer.changed(knobRefreshCounter) | $composer.changed(removePending) | $composer.changed(shapes) | $composer.changed(panelRefreshCounter);
         Object rememberedRenderer = $composer.rememberedValue();
         Object renderer;
         if (!rendererChanged && rememberedRenderer != empty) {
            renderer = rememberedRenderer;
         } else {
            renderer = new ItemRenderer(menuOnly, interactiveValue, keys, selectedIndex, focusedItem, pendingEdit, shapes, keyedItem, expanded, headerRefreshCounter, pendingState, focusedKey,
                  knobRefreshCounter, removePending, panelRefreshCounter, null);
            $composer.updateRememberedValue(renderer);
         }
         EffectHelpers.runEffectN(effectKeys, (Invokable) renderer, $composer);
         // With dismissOnLeave the column fills all available space. Otherwise it takes the full
         // width and only the height its content needs.
         Modifier sizeModifier = dismissOnLeave ? SizeModifiers.fillMaxSize : SizeModifiers.wrapHeight(SizeModifiers.fillWidth(emptyModifier, 1.0F), 3);
         // A leading layout-options section is pinned above the list instead of scrolling with it.
         KeyedItem validHeader = (KeyedItem) ListHelpers.firstOrNull(items);
         // A header is pinned only when the first item is a SectionItem that is both marked as a
         // header and visible, with one of the four ids below. Any other first item leaves
         // validHeader null, and every item scrolls.
         if (validHeader != null) {
            int isHeader;
            if (validHeader instanceof SectionItem) {
               SectionItem section = (SectionItem) validHeader;
               String sectionId = section.sectionId;
               if (section.header && section.visible && (EffectHelpers.areEqual(sectionId, "general_layout_options") || EffectHelpers.areEqual(sectionId, "roms_layout_options")
                     || EffectHelpers.areEqual(sectionId, "quick_access_layout_group") || EffectHelpers.areEqual(sectionId, "customize_apps"))) {
                  isHeader = 1;
               } else {
                  isHeader = 0;
               }
            } else {
               isHeader = 0;
            }
            if (isHeader == 0) {
               validHeader = null;
            }
         } else {
            validHeader = null;
         }
         // When a header is pinned, the first item is dropped from the scrolling list so it is not
         // drawn twice.
         List visibleItems = validHeader != null ? ListHelpers.drop(items, 1) : items;
         boolean compactHeader;
         // The header is compact only in menu-only mode with a pinned header. Compact mode removes
         // the 2-unit column spacing and shortens the header from 96 to 84.
         if (menuOnly && validHeader != null) {
            compactHeader = true;
         } else {
            compactHeader = false;
         }
         Modifier containerModifier = PaddingHelpers.withPadding(currentModifier.then(sizeModifier), finalShape);
         float spacing = compactHeader ? 0.0F : 2.0F;
         ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedAlignment(spacing, true, new ShapeConfig(2)), Alignments.START, $composer, 0);
         // The key hash, locals and materialized modifier are gathered before startReusableNode,
         // then written into the node by the NodeUpdater calls that follow.
         int keyHash = Long.hashCode($composer.compoundKeyHash);
         LocalMap localMap = $composer.currentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materializeModifier($composer, containerModifier);
         NodeConstructor nodeConstructor = NodeSetters.CONSTRUCTOR;
         // The node is created only while the composer is inserting, i.e. on first composition. On
         // later passes the existing node is reused and the setters update it. The matching end is
         // the end(true) after the lazy list.
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(nodeConstructor);
         } else {
            $composer.useNode();
         }
         NodeUpdater.set($composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
         NodeUpdater.set($composer, NodeSetters.SET_LOCALS, localMap);
         NodeUpdater.setKeyHash($composer, keyHash, NodeSetters.SET_KEY_HASH);
         NodeUpdater.applyInit($composer, NodeSetters.SET_INIT);
         NodeUpdater.set($composer, NodeSetters.SET_MODIFIER, materialized);
         $composer.startReplaceGroup(2132472637);
         $composer.end(false);
         Invokable headerDetailClicked;
         // The two branches use distinct replace-group keys, so a header appearing or disappearing
         // swaps a whole group and does not shift the slots of the content after it.
         if (validHeader == null) {
            $composer.startReplaceGroup(2132609997);
            $composer.end(false);
            headerDetailClicked = detailClicked;
         } else {
            $composer.startReplaceGroup(2132609998);
            // The header box fills the width, is 84 or 96 tall depending on compact mode, and is
            // shifted 12 upward.
            Modifier headerModifier = LayoutModifiers.offset(SizeModifiers.height(SizeModifiers.fillWidth(emptyModifier, 1.0F), compactHeader ? 84.0F : 96.0F), 0.0F, -12.0F, 1);
            // The placement callback captures pendingState, the header item and itemKeys. It is
            // rebuilt when any of them changes and attached through onPlaced, so it runs when the
            // header box is placed.
            boolean placementChanged = $composer.changed(pendingState) | $composer.changed(validHeader) | $composer.changedInstance(itemKeys);
            Object rememberedPlacement = $composer.rememberedValue();
            if (placementChanged || rememberedPlacement == empty) {
               rememberedPlacement = new ItemCallback(pendingState, validHeader, itemKeys, 18);
               $composer.updateRememberedValue(rememberedPlacement);
            }
            Modifier headerPlacement = ModifierExtensions.onPlaced(headerModifier, (Function1) rememberedPlacement);
            headerDetailClicked = detailClicked;
            // The pinned header gets the same selection, key maps and callbacks as the scrolling
            // rows, plus the shared item map, so it behaves like any other row.
            PinnedHeaderContent headerContent = new PinnedHeaderContent(compactHeader, validHeader, showToggle, keys, selectedIndex, hiddenIds, labelOverride, finalSubtitleOverride, recycleKey, itemKeys, history, itemById, onItemClick, onSlotClicked,
                  onQuaternaryClicked, headerDetailClicked, onTertiaryClicked, onSwitchClicked, finalEditClicked, finalEditModeChanged, onDragSelect, itemMap, pendingStore, pinLabel);
            BoxLayouts.box(headerPlacement, null, ComposeHelpers.rememberComposableLambda(1820610419, headerContent, $composer), $composer, 3072, 6);
            $composer.end(false);
         }
         // The resolved defaults are copied into the final* locals so the restart lambda below
         // re-invokes this method with the values actually used, not the raw arguments.
         finalDismiss = dismissOnLeave;
         finalPadding = paddingValue;
         finalSubtitle = subtitleValue;
         finalFlex = flexValue;
         finalLabel = labelValue;
         finalDetailClicked = headerDetailClicked;
         // The lazy list receives only visibleItems. The ItemListContent lambda carries all
         // per-scope states and callbacks, and rememberComposableLambda keeps the lambda instance
         // across recompositions.
         ListUtils.lazyList(ListModifiers.INSTANCE.create(null),
               ComposeHelpers.rememberComposableLambda(253317765,
               new ItemListContent(finalDismiss, knobRefreshCounter, panelRefreshCounter, removePending, expanded, finalPadding, menuOnly, dragQueue, finalSubtitle, finalFlex, compactHeader, finalLabel,
               visibleItems, hiddenIds, selectedIndex, keys, showToggle, labelOverride, finalSubtitleOverride, recycleKey, itemKeys, history, itemById, onItemClick, onSlotClicked, onQuaternaryClicked, finalDetailClicked, onTertiaryClicked, onSwitchClicked, finalEditModeChanged, onDragSelect,
               pendingState, itemMap, pendingStore, pinLabel), $composer), $composer, 56);
         $composer.end(true);
      } else {
         // On a skip the body is not recomposed. The final* locals take the original arguments so
         // the restart scope stores unchanged inputs.
         $composer.skipToGroupEnd();
         finalLabel = label;
         finalFlex = flex;
         finalPadding = padding;
         finalDetailClicked = onDetailClicked;
         finalEditClicked = onEditClicked;
         finalEditModeChanged = onEditModeChanged;
         finalDismiss = dismissOnLeave;
         finalSubtitle = currentSubtitle;
         finalShape = shape;
         finalSubtitleOverride = subtitleOverride;
      }
      // endRestartGroup returns null when nothing in this group read observable state. Otherwise
      // the scope stores ItemListUpdate, which calls this method again with the same $changed
      // words.
      RestartScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ItemListUpdate(items, hiddenIds, selectedIndex, keys, currentModifier, currentScopeKey, finalLabel, finalSubtitle, showToggle, finalFlex, finalShape, finalPadding, labelOverride, finalSubtitleOverride, recycleKey, itemKeys, history, itemById, onItemClick, onSlotClicked,
               onQuaternaryClicked, finalDetailClicked, onTertiaryClicked, onSwitchClicked, finalEditClicked, finalEditModeChanged, onDragSelect, pendingStore, pinLabel, finalDismiss, $changed, $changed1, $changed2, $changed3, $changed4);
      }
   }

   /**
    * Draws one item as the row type that matches its class. Dirty words: item, active, hiddenIds,
    * selectedIndex, keys, depth, showDividers, editingTextId, editingGridId and editingCursor in
    * slots 0-9 of the first word; itemKeys through onToggle in the second; onSectionClick through
    * scopeName in slots 0-6 of the third. $default marks omitted arguments.
    */
   public static final void ItemRow(KeyedItem item, boolean active, Set hiddenIds, int selectedIndex, List keys, int depth, boolean showDividers, String editingTextId, String editingGridId,
         int editingCursor, Map itemKeys, Map history, Map itemById, Invokable onItemClick, Function1 onSlotClicked, Function1 onQuaternaryClicked, Invokable onDetailClicked, Invokable onTertiaryClicked, Invokable onSwitchClicked, Callback3 onToggle, Function1 onSectionClick,
         Function1 onItemFocus, Function1 onDragSelect, Callback4 rowContent, Map radioKeys, PendingStateStore pendingStore, String scopeName, Composer $composer, int $changed, int $default) {
      $composer.startRestartGroup(-733831942);
      int dirty;
      if (($changed & 6) == 0) {
         dirty = ($composer.changed(item) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         dirty |= $composer.changedBoolean(active) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         dirty |= $composer.changedInstance(hiddenIds) ? 256 : 128;
      }
      if (($changed & 0xc00) == 0) {
         dirty |= $composer.changedInt(selectedIndex) ? 2048 : 1024;
      }
      int bit13 = 8192;
      if (($changed & 0x6000) == 0) {
         dirty |= $composer.changedInstance(keys) ? 16384 : 8192;
      }
      int bit16 = 65536;
      if (($changed & 0x30000) == 0) {
         dirty |= $composer.changedInt(depth) ? 131072 : 65536;
      }
      int dividersDefault = $default & 0x40;
      int bit19 = 524288;
      if (dividersDefault != 0) {
         dirty |= 0x180000;
      } else if (($changed & 0x180000) == 0) {
         dirty |= $composer.changedBoolean(showDividers) ? 1048576 : 524288;
      }
      int textIdDefault = $default & 0x80;
      String currentTextId;
      if (textIdDefault != 0) {
         dirty |= 0xc00000;
         currentTextId = editingTextId;
      } else {
         currentTextId = editingTextId;
         if (($changed & 0xc00000) == 0) {
            dirty |= $composer.changed(editingTextId) ? 8388608 : 4194304;
         }
      }
      int gridIdDefault = $default & 0x100;
      String currentGridId;
      if (gridIdDefault != 0) {
         dirty |= 0x6000000;
         currentGridId = editingGridId;
      } else {
         currentGridId = editingGridId;
         if (($changed & 0x6000000) == 0) {
            dirty |= $composer.changed(editingGridId) ? 67108864 : 33554432;
         }
      }
      int cursorDefault = $default & 0x200;
      int bit28 = 268435456;
      if (cursorDefault != 0) {
         dirty |= 0x30000000;
      } else if (($changed & 0x30000000) == 0) {
         dirty |= $composer.changedInt(editingCursor) ? 536870912 : 268435456;
      }
      int itemKeysDefault = $default & 0x400;
      int dirty1Keys;
      if (itemKeysDefault != 0) {
         // A defaulted itemKeys sets the whole second word to 6 (static slot 0). Otherwise it is 4
         // or 2, with the remaining slots OR-ed in below.
         dirty1Keys = 6;
      } else if ($composer.changedInstance(itemKeys)) {
         dirty1Keys = 4;
      } else {
         dirty1Keys = 2;
      }
      int historyDefault = $default & 0x800;
      int dirty1History;
      if (historyDefault != 0) {
         dirty1History = dirty1Keys | 0x30;
      } else {
         dirty1History = dirty1Keys | ($composer.changedInstance(history) ? 32 : 16);
      }
      int itemByIdDefault = $default & 0x1000;
      int dirty1ById;
      if (itemByIdDefault != 0) {
         dirty1ById = dirty1History | 0x180;
      } else {
         dirty1ById = dirty1History | ($composer.changedInstance(itemById) ? 256 : 128);
      }
      int itemClickDefault = $default & 0x2000;
      int dirty1ItemClick;
      if (itemClickDefault != 0) {
         dirty1ItemClick = dirty1ById | 0xc00;
      } else {
         dirty1ItemClick = dirty1ById | ($composer.changedInstance(onItemClick) ? 2048 : 1024);
      }
      int slotDefault = $default & 0x4000;
      int dirty1Slot;
      if (slotDefault != 0) {
         dirty1Slot = dirty1ItemClick | 0x6000;
      } else {
         dirty1Slot = dirty1ItemClick | ($composer.changedInstance(onSlotClicked) ? 16384 : 8192);
      }
      int quaternaryDefault = $default & 0x8000;
      int dirty1Quaternary;
      if (quaternaryDefault != 0) {
         dirty1Quaternary = dirty1Slot | 0x30000;
      } else {
         dirty1Quaternary = dirty1Slot | ($composer.changedInstance(onQuaternaryClicked) ? 131072 : 65536);
      }
      int detailDefault = $default & 0x10000;
      int dirty1Detail;
      if (detailDefault != 0) {
         dirty1Detail = dirty1Quaternary | 0x180000;
      } else {
         dirty1Detail = dirty1Quaternary | ($composer.changedInstance(onDetailClicked) ? 1048576 : 524288);
      }
      int tertiaryDefault = $default & 0x20000;
      int dirty1Tertiary;
      if (tertiaryDefault != 0) {
         dirty1Tertiary = dirty1Detail | 0xc00000;
      } else {
         dirty1Tertiary = dirty1Detail | ($composer.changedInstance(onTertiaryClicked) ? 8388608 : 4194304);
      }
      int switchDefault = $default & 0x40000;
      int dirty1Switch;
      if (switchDefault != 0) {
         dirty1Switch = dirty1Tertiary | 0x6000000;
      } else {
         dirty1Switch = dirty1Tertiary | ($composer.changedInstance(onSwitchClicked) ? 67108864 : 33554432);
      }
      int toggleDefault = $default & 0x80000;
      int dirty1;
      if (toggleDefault != 0) {
         dirty1 = dirty1Switch | 0x30000000;
      } else {
         dirty1 = dirty1Switch | ($composer.changedInstance(onToggle) ? 536870912 : bit28);
      }
      int sectionClickDefault = $default & 0x100000;
      int dirty2Section;
      if (sectionClickDefault != 0) {
         dirty2Section = 6;
      } else if ($composer.changedInstance(onSectionClick)) {
         dirty2Section = 4;
      } else {
         dirty2Section = 2;
      }
      int focusDefault = $default & 0x200000;
      int dirty2Focus;
      if (focusDefault != 0) {
         dirty2Focus = dirty2Section | 0x30;
      } else {
         dirty2Focus = dirty2Section | ($composer.changedInstance(onItemFocus) ? 32 : 16);
      }
      int dragDefault = $default & 0x400000;
      int dirty2Drag;
      if (dragDefault != 0) {
         dirty2Drag = dirty2Focus | 0x180;
      } else {
         dirty2Drag = dirty2Focus | ($composer.changedInstance(onDragSelect) ? 256 : 128);
      }
      int contentDefault = $default & 0x800000;
      int dirty2Content;
      if (contentDefault != 0) {
         dirty2Content = dirty2Drag | 0xc00;
      } else {
         dirty2Content = dirty2Drag | ($composer.changedInstance(rowContent) ? 2048 : 1024);
      }
      int radioKeysDefault = $default & 0x1000000;
      int dirty2Radio;
      if (radioKeysDefault != 0) {
         dirty2Radio = dirty2Content | 0x6000;
      } else {
         dirty2Radio = dirty2Content | ($composer.changedInstance(radioKeys) ? 16384 : bit13);
      }
      int storeDefault = $default & 0x2000000;
      int dirty2Store;
      if (storeDefault != 0) {
         dirty2Store = dirty2Radio | 0x30000;
      } else {
         dirty2Store = dirty2Radio | ($composer.changed(pendingStore) ? 131072 : bit16);
      }
      int scopeDefault = $default & 0x4000000;
      int dirty2;
      if (scopeDefault != 0) {
         dirty2 = dirty2Store | 0x180000;
      } else {
         dirty2 = dirty2Store | ($composer.changed(scopeName) ? 1048576 : bit19);
      }
      Invokable finalItemClick;
      Callback4 finalContent;
      Map finalHistory;
      PendingStateStore finalStore;
      Function1 finalDrag;
      Invokable finalSwitch;
      Function1 finalSectionClick;
      Callback3 finalToggle;
      Map finalItemKeys;
      Map finalRadioKeys;
      Invokable finalDetail;
      Function1 finalQuaternary;
      Function1 finalSlot;
      Function1 finalFocus;
      String finalScope;
      Invokable finalTertiary;
      Map finalById;
      // The skip test is the same as in ItemList, but the third word uses the narrower mask
      // 0x92493 (bit 0 plus slots 0-6) against 599186 (0x92492), because only seven parameters
      // live there.
      if ($composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (0x92493 & dirty2) != 599186)) {
         if (dividersDefault != 0) {
            showDividers = true;
         }
         if (textIdDefault != 0) {
            currentTextId = null;
         }
         if (gridIdDefault != 0) {
            currentGridId = null;
         }
         if (cursorDefault != 0) {
            editingCursor = 0;
         }
         // finalRadioKeys temporarily holds the shared empty map. The three omitted map arguments
         // take it, and it is replaced by radioKeys further down only when radioKeys was passed.
         finalRadioKeys = EmptyMaps.EMPTY;
         if (itemKeysDefault != 0) {
            finalItemKeys = finalRadioKeys;
         } else {
            finalItemKeys = itemKeys;
         }
         if (historyDefault != 0) {
            finalHistory = finalRadioKeys;
         } else {
            finalHistory = history;
         }
         if (itemByIdDefault != 0) {
            finalById = finalRadioKeys;
         } else {
            finalById = itemById;
         }
         EmptyMarker empty = ComposerSentinels.EMPTY;
         Invokable itemClick;
         if (itemClickDefault != 0) {
            // Each omitted callback becomes a no-op action that is created once and remembered.
            // The remembered reads happen in parameter order, and that order must stay the same on
            // every pass.
            Object remembered = $composer.rememberedValue();
            if (remembered == empty) {
               remembered = new IndexedAction(1);
               $composer.updateRememberedValue(remembered);
            }
            itemClick = (Invokable) remembered;
         } else {
            itemClick = onItemClick;
         }
         if (slotDefault != 0) {
            Object remembered = $composer.rememberedValue();
            if (remembered == empty) {
               remembered = new NoOpCallback(1);
               $composer.updateRememberedValue(remembered);
            }
            finalSlot = (Function1) remembered;
         } else {
            finalSlot = onSlotClicked;
         }
         Function1 quaternary;
         if (quaternaryDefault != 0) {
            Object remembered = $composer.rememberedValue();
            if (remembered == empty) {
               remembered = new NoOpCallback(2);
               $composer.updateRememberedValue(remembered);
            }
            quaternary = (Function1) remembered;
         } else {
            quaternary = onQuaternaryClicked;
         }
         if (detailDefault != 0) {
            Object remembered = $composer.rememberedValue();
            if (remembered == empty) {
               remembered = new IndexedAction(3);
               $composer.updateRememberedValue(remembered);
            }
            finalDetail = (Invokable) remembered;
         } else {
            finalDetail = onDetailClicked;
         }
         if (tertiaryDefault != 0) {
            Object remembered = $composer.rememberedValue();
            if (remembered == empty) {
               remembered = new IndexedAction(5);
               $composer.updateRememberedValue(remembered);
            }
            finalTertiary = (Invokable) remembered;
         } else {
            finalTertiary = onTertiaryClicked;
         }
         if (switchDefault != 0) {
            Object remembered = $composer.rememberedValue();
            if (remembered == empty) {
               remembered = new IndexedAction(6);
               $composer.updateRememberedValue(remembered);
            }
            finalSwitch = (Invokable) remembered;
         } else {
            finalSwitch = onSwitchClicked;
         }
         if (toggleDefault != 0) {
            Object remembered = $composer.rememberedValue();
            if (remembered == empty) {
               remembered = new DefaultToggle(19);
               $composer.updateRememberedValue(remembered);
            }
            finalToggle = (Callback3) remembered;
         } else {
            finalToggle = onToggle;
         }
         if (sectionClickDefault != 0) {
            finalSectionClick = null;
         } else {
            finalSectionClick = onSectionClick;
         }
         if (focusDefault != 0) {
            finalFocus = null;
         } else {
            finalFocus = onItemFocus;
         }
         if (dragDefault != 0) {
            finalDrag = null;
         } else {
            finalDrag = onDragSelect;
         }
         if (contentDefault != 0) {
            Object remembered = $composer.rememberedValue();
            if (remembered == empty) {
               remembered = new EmptyContent(0);
               $composer.updateRememberedValue(remembered);
            }
            finalContent = (Callback4) remembered;
         } else {
            finalContent = rowContent;
         }
         if (radioKeysDefault == 0) {
            finalRadioKeys = radioKeys;
         }
         if (storeDefault != 0) {
            finalStore = null;
         } else {
            finalStore = pendingStore;
         }
         if (scopeDefault != 0) {
            // An omitted scope name becomes "context_menu". This string is the scope passed to
            // every PendingStateStore lookup below.
            finalScope = "context_menu";
         } else {
            finalScope = scopeName;
         }
         // The interaction source is created again when item.id changes, so press and hover state
         // of one item does not carry over to another item placed in the same slot.
         boolean idChanged = $composer.changed(item.id());
         Object rememberedSource = $composer.rememberedValue();
         if (idChanged || rememberedSource == empty) {
            rememberedSource = InteractionSources.create();
            $composer.updateRememberedValue(rememberedSource);
         }
         InteractionSource interactionSource = (InteractionSource) rememberedSource;
         if (item instanceof ActionItem) {
            $composer.startReplaceGroup(-202033267);
            ActionItem action = (ActionItem) item;
            String title = action.title();
            IconRef icon = action.icon();
            IconData iconData = action.iconData();
            String subtitle = action.subtitle();
            boolean enabled = action.isEnabled();
            boolean highlighted = action.highlighted;
            // The row is clickable only when a focus callback exists and the action is enabled;
            // see itemClickModifier.
            LayoutItemRows.actionRow(title, icon, iconData, null, subtitle, enabled, highlighted, null, false, false, 0.0F, active, itemClickModifier(finalFocus, interactionSource, item, enabled), $composer, 0, dirty & 0x70, 1544);
            if (active) {
               $composer.startReplaceGroup(-201521364);
               String effectKey = action.effectKey();
               // (dirty & 0xe) == 4 means the item slot reads 'changed'. Many remembered callbacks
               // below test this so they are rebuilt when the item itself is replaced.
               int itemChanged = (dirty & 0xe) == 4 ? 1 : 0;
               Object rememberedEffect = $composer.rememberedValue();
               if (itemChanged != 0 || rememberedEffect == empty) {
                  rememberedEffect = new ItemEffect(item, null, 0);
                  $composer.updateRememberedValue(rememberedEffect);
               }
               // The active-only effect is keyed on the action's effectKey. Its ItemEffect block
               // is rebuilt when the item changes.
               EffectHelpers.runEffect($composer, (Invokable) rememberedEffect, effectKey);
               $composer.endReplaceGroup();
            } else {
               $composer.startReplaceGroup(-201402200);
               $composer.endReplaceGroup();
            }
            $composer.endReplaceGroup();
            finalQuaternary = quaternary;
            finalItemClick = itemClick;
         } else {
            boolean isGroup = item instanceof GroupItem;
            BaseModifier emptyModifier = BaseModifier.INSTANCE;
            if (isGroup) {
               $composer.startReplaceGroup(-201295157);
               // A group becomes a column with spacing 6: a group header, then its children drawn
               // recursively by ItemGroupList one level deeper.
               ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedAlignment(6.0F, true, new ShapeConfig(2)), Alignments.START, $composer, 6);
               int keyHash = Long.hashCode(ComposerKeys.currentKeyHash($composer));
               LocalMap localMap = $composer.compositionLocalMap();
               Modifier materialized = ModifierMaterializer.materializeModifier($composer, emptyModifier);
               NodeConstructor nodeConstructor = LayoutNodeHelpers.nodeConstructor(UiNodeFactory.INSTANCE, $composer);
               if ($composer.isInserting()) {
                  $composer.createNode(nodeConstructor);
               } else {
                  $composer.useNode();
               }
               NodeUpdater.set($composer, NodeSetters.measurePolicySetter(), columnPolicy);
               NodeUpdater.set($composer, NodeSetters.localsSetter(), localMap);
               LayoutNodeHelpers.finishNodeSetup($composer, keyHash, $composer, $composer, materialized);
               GroupItem group = (GroupItem) item;
               LayoutItemRows.groupHeader(group.title(), group.icon(), $composer, 384);
               List children = group.children();
               int shifted = dirty2 << 24;
               // The dirty words are remapped to the callee's slot layout. dirty >> 3 moves
               // hiddenIds..cursor one slot down, since item is not passed. dirty1 << 27 puts
               // itemKeys (slot 0) into slot 9. dirty1 >> 3 moves history..onSwitch to slots 0-7.
               // dirty2 << 24 puts section click and focus into slots 8-9. dirty2 >> 6 moves drag
               // onward to slot 0.
               ItemGroupList(children, hiddenIds, selectedIndex, keys, depth + 1, showDividers, currentTextId, currentGridId, editingCursor, finalItemKeys, finalHistory, finalById, itemClick, finalSlot, quaternary, finalDetail, finalTertiary, finalSwitch, finalSectionClick,
                     finalFocus, finalDrag, finalContent, finalRadioKeys, finalStore, finalScope, $composer, dirty >> 3 & 0xfff1ff0 | dirty1 << 27 & 0x70000000,
                     dirty1 >> 3 & 0x1fffffe | shifted & 0xe000000 | shifted & 0x70000000, dirty2 >> 6 & 0xfffe);
               $composer.endNode();
               $composer.endReplaceGroup();
               finalItemClick = itemClick;
               finalQuaternary = quaternary;
            } else {
               Callback3 toggle;
               if (item instanceof LayoutSections) {
                  $composer.startReplaceGroup(-199284373);
                  LayoutSections sections = (LayoutSections) item;
                  Integer storedSelection = (Integer) finalItemKeys.get(sections.sectionKey);
                  int selection;
                  if (storedSelection != null) {
                     // The stored option index is clamped to [0, lastIndex], with atLeast giving
                     // the range [0, 0] when there are no options. A missing entry selects option
                     // 0.
                     selection = MathUtil.clamp(storedSelection, 0, MathUtil.atLeast(ListUtils.lastIndex(sections.options), 0));
                  } else {
                     selection = 0;
                  }
                  int itemBits = dirty & 0xe;
                  // The focus callback is rebuilt when the item, onTertiaryClicked ((dirty1 &
                  // 0x1c00000) == 2<<22) or onItemFocus ((dirty2 & 0x70) == 2<<4) reads 'changed'.
                  int focusCallbackChanged = (itemBits == 4 ? 1 : 0) | ((dirty1 & 0x1c00000) == 8388608 ? 1 : 0)
                        | ((dirty2 & 0x70) == 32 ? 1 : 0);
                  Object rememberedFocus = $composer.rememberedValue();
                  if (focusCallbackChanged != 0 || rememberedFocus == empty) {
                     rememberedFocus = new ItemCallback(finalTertiary, item, finalFocus);
                     $composer.updateRememberedValue(rememberedFocus);
                  }
                  Function1 optionFocus = (Function1) rememberedFocus;
                  // Lifted rows build one remembered content lambda and hand it either to a bare
                  // column or to a titled section card. The two layouts use different
                  // replace-group keys.
                  if (sections.style == SectionStyle.LiftedRows) {
                     $composer.startReplaceGroup(-198692149);
                     toggle = finalToggle;
                     ComposableContent liftedContent = ComposeHelpers.rememberComposableLambda(1156648028, new LiftedRowContent(item, active, selection, toggle, optionFocus), $composer);
                     if ((Boolean) $composer.consume(LayoutItemListKt.defaultRenderer)) {
                        $composer.startReplaceGroup(-196678358);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutModifiers.TOP_ARRANGEMENT, Alignments.START, $composer, 0);
                        int keyHash = Long.hashCode(ComposerKeys.currentKeyHash($composer));
                        LocalMap localMap = $composer.compositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materializeModifier($composer, emptyModifier);
                        NodeConstructor nodeConstructor = LayoutNodeHelpers.nodeConstructor(UiNodeFactory.INSTANCE, $composer);
                        if ($composer.isInserting()) {
                           $composer.createNode(nodeConstructor);
                        } else {
                           $composer.useNode();
                        }
                        NodeUpdater.set($composer, NodeSetters.measurePolicySetter(), columnPolicy);
                        NodeUpdater.set($composer, NodeSetters.localsSetter(), localMap);
                        LayoutNodeHelpers.finishNodeSetup($composer, keyHash, $composer, $composer, materialized);
                        Integer columnFlags = 54;
                        // The lifted content is called directly inside the new column node with
                        // the shared column scope, so its rows become children of that column.
                        liftedContent.invoke(ColumnScopes.INSTANCE, $composer, columnFlags);
                        $composer.endNode();
                        $composer.endReplaceGroup();
                     } else {
                        $composer.startReplaceGroup(-196609910);
                        SectionCards.card(null, sections.title, 0.0F, liftedContent, $composer, 3072, 5);
                        $composer.endReplaceGroup();
                     }
                     // After drawing, a SlotUpdate block that captures onSwitchClicked and the
                     // item runs as an effect keyed on the section key and the clamped selection.
                     String sectionKey = sections.sectionKey;
                     Integer boxedSelection = selection;
                     int switchChanged = ((dirty1 & 0xe000000) == 67108864 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                     Object rememberedEffect = $composer.rememberedValue();
                     if (switchChanged != 0 || rememberedEffect == empty) {
                        rememberedEffect = new SlotUpdate(finalSwitch, item, null, 9);
                        $composer.updateRememberedValue(rememberedEffect);
                     }
                     EffectHelpers.runEffect2(sectionKey, boxedSelection, (Invokable) rememberedEffect, $composer);
                     $composer.endReplaceGroup();
                  } else {
                     toggle = finalToggle;
                     $composer.startReplaceGroup(-196306017);
                     String title = sections.title;
                     String description = sections.description();
                     List options = sections.options;
                     SectionStyle style = sections.style;
                     // A plain section row is always clickable when a focus callback exists
                     // (clickable is passed as true), unlike action rows, which also require the
                     // item to be enabled.
                     Modifier rowModifier = itemClickModifier(finalFocus, interactionSource, item, true);
                     int switchChanged = ((dirty1 & 0xe000000) == 67108864 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                     Object rememberedSelect = $composer.rememberedValue();
                     if (switchChanged != 0 || rememberedSelect == empty) {
                        rememberedSelect = new ItemAction(finalSwitch, item, 0);
                        $composer.updateRememberedValue(rememberedSelect);
                     }
                     Function1 selectOption = (Function1) rememberedSelect;
                     // The toggle action captures the current selection, so it is also rebuilt
                     // when the selection value itself changes, not only when toggle or the item
                     // change.
                     boolean toggleChanged = (dirty1 & 0x70000000) == 536870912 | itemBits == 4 | $composer.changedInt(selection);
                     Object rememberedToggle = $composer.rememberedValue();
                     if (toggleChanged || rememberedToggle == empty) {
                        rememberedToggle = new IndexedItemAction(toggle, item, selection, 5);
                        $composer.updateRememberedValue(rememberedToggle);
                     }
                     LayoutItemRows.sectionRow(title, description, options, style, selection, active, selectOption, optionFocus, (Invokable) rememberedToggle, rowModifier, $composer, dirty << 12 & 0x70000);
                     $composer.endReplaceGroup();
                  }
                  $composer.endReplaceGroup();
                  finalToggle = toggle;
                  finalItemClick = itemClick;
                  finalQuaternary = quaternary;
               } else {
                  toggle = finalToggle;
                  if (item instanceof PreviewItem) {
                     $composer.startReplaceGroup(-195349388);
                     PreviewItem preview = (PreviewItem) item;
                     // Preview values are read by calling the item's state functions during
                     // composition. The optional extra text is shown only when extraState is
                     // non-null.
                     String title = (String) preview.titleState().invoke();
                     String subtitle = (String) preview.subtitleState().invoke();
                     String image = (String) preview.imageState().invoke();
                     Float ratio = (Float) preview.ratioState().invoke();
                     boolean enabled = (Boolean) preview.enabledState().invoke();
                     Callback0 extra = preview.extraState();
                     LayoutItemRows.previewRow(title, subtitle, image, ratio, enabled, extra != null ? (String) extra.invoke() : null, active, null, $composer,
                           0x380000 & dirty << 15);
                     $composer.endReplaceGroup();
                     finalToggle = toggle;
                     finalItemClick = itemClick;
                     finalQuaternary = quaternary;
                  } else if (item instanceof LayoutMetrics) {
                     $composer.startReplaceGroup(-194908413);
                     LayoutMetrics metrics = (LayoutMetrics) item;
                     // The movable group is keyed by groupKey, so if the same metrics item moves
                     // within its parent group, its composition state moves with it and is not
                     // recreated.
                     $composer.startMovableGroup(-837570937, metrics.groupKey());
                     Callback4 content = metrics.content();
                     Boolean activeBoxed = active;
                     int toggleChanged = (dirty1 & 0x70000000) == 536870912 ? 1 : 0;
                     Object rememberedToggle = $composer.rememberedValue();
                     if (toggleChanged != 0 || rememberedToggle == empty) {
                        rememberedToggle = new ToggleAction(toggle, 0);
                        $composer.updateRememberedValue(rememberedToggle);
                     }
                     Callback3 toggleCallback = (Callback3) rememberedToggle;
                     // dirty >> 3 & 0xe moves the active slot (bits 4-6) into slot 0, matching
                     // active as the content lambda's first argument.
                     Integer contentFlags = dirty >> 3 & 0xe;
                     ((ComposableContent) content).invoke(activeBoxed, toggleCallback, $composer, contentFlags);
                     $composer.endMovableGroup();
                     $composer.endReplaceGroup();
                     finalToggle = toggle;
                     finalItemClick = itemClick;
                     finalQuaternary = quaternary;
                  } else if (!(item instanceof SwitchItem)) {
                     if (item instanceof RadioItem) {
                        $composer.startReplaceGroup(-193846694);
                        RadioItem radio = (RadioItem) item;
                        // The radio key comes from radioKeys by item id, or defaults to
                        // "radio_item_" + id. With a store present, the store decides the selected
                        // state from scope, key, id and the item's own value.
                        String storedKey = (String) finalRadioKeys.get(radio.id);
                        String radioKey = storedKey == null ? "radio_item_".concat(radio.id) : storedKey;
                        boolean selected = (Boolean) radio.selectedState().invoke();
                        boolean resolvedSelected = finalStore != null ? finalStore.radioSelected(finalScope, radioKey, radio.id, selected) : selected;
                        LayoutItemRows.radioRow(radio.title(), radio.icon(), null, resolvedSelected, active, itemClickModifier(finalFocus, interactionSource, item, true), $composer, dirty << 9 & 0xe000);
                        $composer.endReplaceGroup();
                        finalToggle = toggle;
                        finalItemClick = itemClick;
                        finalQuaternary = quaternary;
                     } else if (!(item instanceof ChoiceItem)) {
                        finalToggle = toggle;
                        if (item instanceof SliderItem) {
                           $composer.startReplaceGroup(-191955942);
                           SliderItem slider = (SliderItem) item;
                           // The slider value starts from the item's state, and a store, when
                           // present, can replace it through floatValue keyed by scope and slider
                           // key.
                           float sliderValue = ((Number) slider.valueState().invoke()).floatValue();
                           if (finalStore != null) {
                              sliderValue = finalStore.floatValue(finalScope, slider.key(), sliderValue);
                           }
                           int itemBits = dirty & 0xe;
                           int focusChanged = ((dirty2 & 0x70) == 32 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                           Object rememberedFocus = $composer.rememberedValue();
                           if (focusChanged != 0 || rememberedFocus == empty) {
                              rememberedFocus = new ItemFocusAction(finalFocus, item);
                              $composer.updateRememberedValue(rememberedFocus);
                           }
                           Modifier focusModifier = FocusModifiers.onFocusChanged(emptyModifier, (Function1) rememberedFocus);
                           Function1 onChange = slider.onChange();
                           // A slider without its own onChange gets a remembered PendingCommit
                           // instead, built from the store, scope and item, and rebuilt when any
                           // of the three changes.
                           if (onChange == null) {
                              $composer.startReplaceGroup(-191464189);
                              int commitChanged = ((dirty2 & 0x70000) == 131072 ? 1 : 0)
                                    | ((dirty2 & 0x380000) == 1048576 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                              Object rememberedCommit = $composer.rememberedValue();
                              if (commitChanged != 0 || rememberedCommit == empty) {
                                 rememberedCommit = new PendingCommit(finalStore, finalScope, item, 1);
                                 $composer.updateRememberedValue(rememberedCommit);
                              }
                              onChange = (Function1) rememberedCommit;
                              $composer.endReplaceGroup();
                           } else {
                              $composer.startReplaceGroup(-837460939);
                              $composer.endReplaceGroup();
                           }
                           String title = slider.title();
                           IconRef icon = slider.icon();
                           String valueLabel = (String) slider.formatter().invoke(sliderValue);
                           FloatRange range = slider.range();
                           int steps = slider.steps();
                           int storeBits = dirty2 & 0x70000;
                           int scopeBits = dirty2 & 0x380000;
                           // changed(onChange) is needed because onChange may be the slider's own
                           // callback or the remembered fallback, and the change wrapper captures
                           // whichever one is current.
                           boolean valueChanged = itemBits == 4 | storeBits == 131072 | scopeBits == 1048576 | $composer.changed(onChange);
                           Object rememberedChange = $composer.rememberedValue();
                           if (valueChanged || rememberedChange == empty) {
                              rememberedChange = new SliderChange(item, finalStore, finalScope, onChange, 6);
                              $composer.updateRememberedValue(rememberedChange);
                           }
                           Function1 valueChange = (Function1) rememberedChange;
                           Function1 onCommit = slider.onCommit();
                           // The reset and clear actions are PendingAction variants 0 and 1 over
                           // the same store, scope and item, and both are rebuilt on the same
                           // three changes.
                           int resetChanged = (storeBits == 131072 ? 1 : 0) | (scopeBits == 1048576 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                           Object rememberedReset = $composer.rememberedValue();
                           if (resetChanged != 0 || rememberedReset == empty) {
                              rememberedReset = new PendingAction(finalStore, finalScope, item, 0);
                              $composer.updateRememberedValue(rememberedReset);
                           }
                           Callback0 resetAction = (Callback0) rememberedReset;
                           int clearChanged = (storeBits == 131072 ? 1 : 0) | (scopeBits == 1048576 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                           Object rememberedClear = $composer.rememberedValue();
                           if (clearChanged != 0 || rememberedClear == empty) {
                              rememberedClear = new PendingAction(finalStore, finalScope, item, 1);
                              $composer.updateRememberedValue(rememberedClear);
                           }
                           LayoutItemRows.sliderRow(title, icon, sliderValue, valueLabel, range, steps, valueChange, onCommit, resetAction, (Callback0) rememberedClear, active, finalDrag, focusModifier, $composer, 0,
                                 dirty >> 3 & 0xe | dirty2 >> 3 & 0x70, 0);
                           $composer.endReplaceGroup();
                           finalQuaternary = quaternary;
                           finalItemClick = itemClick;
                        } else if (item instanceof GridItem) {
                           $composer.startReplaceGroup(-188432234);
                           GridSize size;
                           // With a store, the grid size comes from gridSize(columns, rows, scope,
                           // id). Otherwise it comes directly from the item's column and row
                           // states.
                           if (finalStore != null) {
                              GridItem grid = (GridItem) item;
                              String gridId = grid.id;
                              size = finalStore.gridSize(((Number) grid.columnsState.invoke()).intValue(), ((Number) grid.rowsState.invoke()).intValue(), finalScope, gridId);
                           } else {
                              GridItem grid = (GridItem) item;
                              size = new GridSize(((Number) grid.columnsState.invoke()).intValue(),
                                    ((Number) grid.rowsState.invoke()).intValue());
                           }
                           GridItem grid = (GridItem) item;
                           String title = grid.title();
                           int columns = size.columns;
                           int rows = size.rows;
                           IntOptions columnOptions = grid.columnOptions();
                           IntOptions rowOptions = grid.rowOptions();
                           Invokable formatter = grid.formatter();
                           // A grid is shown in editing mode only when its id equals
                           // editingGridId. The validator then judges the size actually displayed,
                           // which may be the store's size.
                           boolean editing = EffectHelpers.areEqual(currentGridId, grid.id);
                           boolean valid = (Boolean) grid.validator().invoke(size.columns, size.rows);
                           int detailBits = dirty1 & 0x380000;
                           int itemBits = dirty & 0xe;
                           int resizeChanged = (detailBits == 1048576 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                           Object rememberedResize = $composer.rememberedValue();
                           if (resizeChanged != 0 || rememberedResize == empty) {
                              rememberedResize = new ItemAction(finalDetail, item, 1);
                              $composer.updateRememberedValue(rememberedResize);
                           }
                           Function1 onResize = (Function1) rememberedResize;
                           int storeBits = dirty2 & 0x70000;
                           int scopeBits = dirty2 & 0x380000;
                           int commitChanged = (detailBits == 1048576 ? 1 : 0) | (itemBits == 4 ? 1 : 0) | (storeBits == 131072 ? 1 : 0)
                                 | (scopeBits == 1048576 ? 1 : 0);
                           Object rememberedCommit = $composer.rememberedValue();
                           if (commitChanged != 0 || rememberedCommit == empty) {
                              rememberedCommit = new GridChange(finalDetail, item, finalStore, finalScope, 8);
                              $composer.updateRememberedValue(rememberedCommit);
                           }
                           Invokable gridCommit = (Invokable) rememberedCommit;
                           int resetChanged = (itemBits == 4 ? 1 : 0) | ((scopeBits == 1048576 ? 1 : 0) | (storeBits == 131072 ? 1 : 0));
                           Object rememberedReset = $composer.rememberedValue();
                           if (resetChanged != 0 || rememberedReset == empty) {
                              rememberedReset = new GridPendingAction(finalStore, finalScope, item, 4);
                              $composer.updateRememberedValue(rememberedReset);
                           }
                           Invokable gridReset = (Invokable) rememberedReset;
                           // The drag forwarder depends only on onDragSelect, so only that slot
                           // reading 'changed' (256 = 2<<7 in the third word) rebuilds it.
                           int dragChanged = (dirty2 & 0x380) == 256 ? 1 : 0;
                           Object rememberedDrag = $composer.rememberedValue();
                           if (dragChanged != 0 || rememberedDrag == empty) {
                              rememberedDrag = new DragForwarder(1, finalDrag);
                              $composer.updateRememberedValue(rememberedDrag);
                           }
                           LayoutItemRows.gridRow(title, columns, rows, columnOptions, rowOptions, formatter, active, editing, editingCursor, valid, onResize, gridCommit, gridReset, (Function1) rememberedDrag,
                                 itemClickModifier(finalFocus, interactionSource, item, true), $composer, dirty << 15 & 0x380000 | dirty >> 3 & 0xe000000);
                           $composer.endReplaceGroup();
                           finalItemClick = itemClick;
                           finalQuaternary = quaternary;
                        } else if (!(item instanceof SectionItem)) {
                           if (item instanceof EditableTextItem) {
                              $composer.startReplaceGroup(-184134394);
                              EditableTextItem textItem = (EditableTextItem) item;
                              String storedText = (String) finalById.get(textItem.id);
                              // The text shown comes from itemById when that map has an entry for
                              // the item id. Otherwise it is the item's default text.
                              String text = storedText == null ? (String) textItem.defaultText().invoke() : storedText;
                              String title = textItem.title();
                              IconRef icon = textItem.icon();
                              int itemBits = dirty & 0xe;
                              int clickChanged = (itemBits == 4 ? 1 : 0) | ((dirty1 & 0x1c00) == 2048 ? 1 : 0);
                              Object rememberedClick = $composer.rememberedValue();
                              finalItemClick = itemClick;
                              if (clickChanged != 0 || rememberedClick == empty) {
                                 rememberedClick = new ItemAction(item, itemClick);
                                 $composer.updateRememberedValue(rememberedClick);
                              }
                              Function1 onClick = (Function1) rememberedClick;
                              String hint = textItem.hint();
                              boolean editing = EffectHelpers.areEqual(currentTextId, textItem.id);
                              int editChanged = ((dirty1 & 0x70000) == 131072 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                              Object rememberedEdit = $composer.rememberedValue();
                              finalQuaternary = quaternary;
                              if (editChanged != 0 || rememberedEdit == empty) {
                                 rememberedEdit = new ItemClick(1, item, quaternary);
                                 $composer.updateRememberedValue(rememberedEdit);
                              }
                              Callback0 onEdit = (Callback0) rememberedEdit;
                              int slotChanged = ((dirty1 & 0xe000) == 16384 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                              Object rememberedSlot = $composer.rememberedValue();
                              if (slotChanged != 0 || rememberedSlot == empty) {
                                 rememberedSlot = new ItemFocusAction(1, item, finalSlot);
                                 $composer.updateRememberedValue(rememberedSlot);
                              }
                              Function1 onSlot = (Function1) rememberedSlot;
                              int focusChanged = (itemBits == 4 ? 1 : 0) | ((dirty2 & 0x70) == 32 ? 1 : 0);
                              Object rememberedFocus = $composer.rememberedValue();
                              if (focusChanged != 0 || rememberedFocus == empty) {
                                 rememberedFocus = new ItemClick(2, item, finalFocus);
                                 $composer.updateRememberedValue(rememberedFocus);
                              }
                              // The row is clickable only while no text item is being edited
                              // (editingTextId null), so tapping elsewhere does not move focus
                              // during an edit.
                              LayoutItemRows.editableTextRow(title, icon, text, onClick, hint, active, editing, onEdit, onSlot, (Callback0) rememberedFocus, false,
                                    itemClickModifier(finalFocus, interactionSource, item, currentTextId == null), $composer, dirty << 12 & 0x70000);
                              $composer.endReplaceGroup();
                           } else {
                              finalItemClick = itemClick;
                              finalQuaternary = quaternary;
                              if (item instanceof CompactTextItem) {
                                 $composer.startReplaceGroup(-182982992);
                                 CompactTextItem textItem = (CompactTextItem) item;
                                 // A compact text row takes its text from itemById first, then
                                 // from textState. Editing and clickability follow the same rules
                                 // as the editable text row above.
                                 String text = (String) finalById.get(textItem.id);
                                 if (text == null) {
                                    text = (String) textItem.textState().invoke();
                                 }
                                 int itemBits = dirty & 0xe;
                                 int clickChanged = (itemBits == 4 ? 1 : 0) | ((dirty1 & 0x1c00) == 2048 ? 1 : 0);
                                 Object rememberedClick = $composer.rememberedValue();
                                 if (clickChanged != 0 || rememberedClick == empty) {
                                    rememberedClick = new ItemAction(finalItemClick, item, 3);
                                    $composer.updateRememberedValue(rememberedClick);
                                 }
                                 Function1 onClick = (Function1) rememberedClick;
                                 String title = textItem.title();
                                 IconRef icon = textItem.icon();
                                 boolean editing = EffectHelpers.areEqual(currentTextId, textItem.id);
                                 int editChanged = ((dirty1 & 0x70000) == 131072 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                                 Object rememberedEdit = $composer.rememberedValue();
                                 if (editChanged != 0 || rememberedEdit == empty) {
                                    rememberedEdit = new ItemClick(3, item, finalQuaternary);
                                    $composer.updateRememberedValue(rememberedEdit);
                                 }
                                 Callback0 onEdit = (Callback0) rememberedEdit;
                                 int slotChanged = (itemBits == 4 ? 1 : 0) | ((dirty1 & 0xe000) == 16384 ? 1 : 0);
                                 Object rememberedSlot = $composer.rememberedValue();
                                 if (slotChanged != 0 || rememberedSlot == empty) {
                                    rememberedSlot = new ItemFocusAction(2, item, finalSlot);
                                    $composer.updateRememberedValue(rememberedSlot);
                                 }
                                 Function1 onSlot = (Function1) rememberedSlot;
                                 int focusChanged = ((dirty2 & 0x70) == 32 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
                                 Object rememberedFocus = $composer.rememberedValue();
                                 if (focusChanged != 0 || rememberedFocus == empty) {
                                    rememberedFocus = new ItemClick(4, item, finalFocus);
                                    $composer.updateRememberedValue(rememberedFocus);
                                 }
                                 LayoutItemRows.compactTextRow(text, onClick, title, icon, active, editing, onEdit, onSlot, (Callback0) rememberedFocus, itemClickModifier(finalFocus, interactionSource, item, currentTextId == null),
                                       $composer, dirty << 9 & 0xe000);
                                 $composer.endReplaceGroup();
                              } else if (item instanceof DividerItem) {
                                 $composer.startReplaceGroup(-181469572);
                                 LayoutItemRows.divider(null, $composer, 0);
                                 $composer.endReplaceGroup();
                              } else if (item instanceof HeaderItem) {
                                 $composer.startReplaceGroup(-181383423);
                                 HeaderItem header = (HeaderItem) item;
                                 LayoutItemRows.header(header.label(), header.icon(), header.subtitle(), null, $composer, 0);
                                 $composer.endReplaceGroup();
                              } else {
                                 // Items of any type not handled above go to
                                 // Errors.noWhenBranchMatched, and the method returns at that
                                 // point.
                                 if (!(item instanceof InfoItem)) {
                                    $composer.startReplaceGroup(-837781985);
                                    $composer.endReplaceGroup();
                                    Errors.noWhenBranchMatched();
                                    return;
                                 }
                                 $composer.startReplaceGroup(-181180962);
                                 InfoItem info = (InfoItem) item;
                                 LayoutItemRows.infoRow(info.title(), (String) info.valueState().invoke(), active, null, $composer, dirty << 3 & 0x380);
                                 $composer.endReplaceGroup();
                              }
                           }
                        } else {
                           $composer.startReplaceGroup(-184979268);
                           SectionItem section = (SectionItem) item;
                           String sectionId = section.sectionId;
                           String title = section.title;
                           IconRef icon = section.icon;
                           Integer badge = section.badgeCount();
                           boolean isExpanded = section.expanded();
                           // The header click captures the focus callback, the item and the
                           // section-click callback, so a change in any of their slots rebuilds
                           // it.
                           int clickChanged = ((dirty2 & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0)
                                 | ((dirty2 & 0xe) == 4 ? 1 : 0);
                           Object rememberedClick = $composer.rememberedValue();
                           if (clickChanged != 0 || rememberedClick == empty) {
                              rememberedClick = new SectionClick(finalFocus, item, finalSectionClick, 12);
                              $composer.updateRememberedValue(rememberedClick);
                           }
                           LayoutItemRows.sectionHeaderRow(sectionId, title, icon, badge, isExpanded, active, null, (Callback0) rememberedClick, $composer, dirty << 12 & 0x70000, 64);
                           $composer.endReplaceGroup();
                           finalItemClick = itemClick;
                           finalQuaternary = quaternary;
                        }
                     } else {
                        $composer.startReplaceGroup(-193084373);
                        ChoiceItem choice = (ChoiceItem) item;
                        String value = (String) choice.valueState().invoke();
                        // With a store, a null choice value becomes "" before stringValue is
                        // asked, so the store always receives a non-null fallback. Without a store
                        // the value may stay null.
                        if (finalStore != null) {
                           String choiceId = choice.id;
                           if (value == null) {
                              value = "";
                           }
                           value = finalStore.stringValue(finalScope, choiceId, value);
                        }
                        String choiceId = choice.id;
                        String title = choice.title();
                        IconRef icon = choice.icon();
                        List options = choice.options();
                        boolean selectable = choice.selectable;
                        finalToggle = toggle;
                        int commitChanged = ((dirty2 & 0x70000) == 131072 ? 1 : 0) | ((dirty2 & 0x380000) == 1048576 ? 1 : 0)
                              | ((dirty & 0xe) == 4 ? 1 : 0);
                        Object rememberedCommit = $composer.rememberedValue();
                        if (commitChanged != 0 || rememberedCommit == empty) {
                           rememberedCommit = new PendingCommit(finalStore, finalScope, item, 0);
                           $composer.updateRememberedValue(rememberedCommit);
                        }
                        ChoiceRows.choiceRow(choiceId, title, icon, options, value, active, selectable, (Function1) rememberedCommit, itemClickModifier(finalFocus, interactionSource, item, choice.selectable), $composer,
                              dirty << 12 & 0x70000, 7680);
                        $composer.endReplaceGroup();
                        finalItemClick = itemClick;
                        finalQuaternary = quaternary;
                     }
                  } else {
                     $composer.startReplaceGroup(-194626437);
                     SwitchItem switchItem = (SwitchItem) item;
                     boolean checked = (Boolean) switchItem.checkedState().invoke();
                     // With a store, the switch's checked state comes from booleanValue(scope,
                     // key, checked), so a pending edit overrides the item's own state.
                     if (finalStore != null) {
                        checked = finalStore.booleanValue(finalScope, switchItem.key(), checked);
                     }
                     String title = switchItem.title();
                     IconRef icon = switchItem.icon();
                     String subtitle = switchItem.subtitle();
                     boolean hasDetails = switchItem.hasDetails;
                     Callback0 onDetails;
                     // The details callback exists only when hasDetails is set. Each case uses its
                     // own replace group, so toggling the flag swaps groups and does not reuse the
                     // remembered slot.
                     if (hasDetails) {
                        $composer.startReplaceGroup(-194053092);
                        int detailsChanged = ((dirty2 & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
                        Object rememberedDetails = $composer.rememberedValue();
                        if (detailsChanged != 0 || rememberedDetails == empty) {
                           rememberedDetails = new ItemClick(0, item, finalFocus);
                           $composer.updateRememberedValue(rememberedDetails);
                        }
                        onDetails = (Callback0) rememberedDetails;
                        $composer.endReplaceGroup();
                     } else {
                        $composer.startReplaceGroup(-193972740);
                        $composer.endReplaceGroup();
                        onDetails = null;
                     }
                     LayoutItemRows.switchRow(dirty << 9 & 0xe000, $composer, onDetails, icon, null, title, subtitle, checked, active, hasDetails);
                     $composer.endReplaceGroup();
                     finalToggle = toggle;
                     finalItemClick = itemClick;
                     finalQuaternary = quaternary;
                  }
               }
            }
         }
      } else {
         // On skip, every final* local takes its raw argument so the restart scope gets back
         // exactly the inputs it was last called with.
         $composer.skipToGroupEnd();
         finalHistory = history;
         finalItemClick = onItemClick;
         finalSlot = onSlotClicked;
         finalQuaternary = onQuaternaryClicked;
         finalDetail = onDetailClicked;
         finalTertiary = onTertiaryClicked;
         finalSwitch = onSwitchClicked;
         finalToggle = onToggle;
         finalSectionClick = onSectionClick;
         finalFocus = onItemFocus;
         finalDrag = onDragSelect;
         finalContent = rowContent;
         finalRadioKeys = radioKeys;
         finalStore = pendingStore;
         finalScope = scopeName;
         finalItemKeys = itemKeys;
         finalById = itemById;
      }
      // The restart block uses updateScope with ItemRowUpdate, which carries the original $changed
      // and $default masks so defaults are resolved again on restart.
      RestartScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ItemRowUpdate(item, active, hiddenIds, selectedIndex, keys, depth, showDividers, currentTextId, currentGridId, editingCursor, finalItemKeys, finalHistory, finalById, finalItemClick, finalSlot, finalQuaternary, finalDetail, finalTertiary, finalSwitch, finalToggle,
               finalSectionClick, finalFocus, finalDrag, finalContent, finalRadioKeys, finalStore, finalScope, $changed, $default));
      }
   }

   /**
    * Returns the shared empty modifier unless a focus callback exists and clickable is true.
    * Otherwise it attaches a click that calls ItemClick(5, item, onItemFocus), using the row's
    * remembered interaction source for press state.
    */
   public static final Modifier itemClickModifier(Function1 onItemFocus, InteractionSource interactionSource, KeyedItem item, boolean clickable) {
      BaseModifier emptyModifier = BaseModifier.INSTANCE;
      if (onItemFocus != null && clickable) {
         return ClickModifiers.clickable(emptyModifier, interactionSource, null, false, null, new ItemClick(5, item, onItemFocus), 28);
      }
      return emptyModifier;
   }

   /**
    * Draws a list of items as grouped cards and rows. The dirty words hold items..itemKeys (slots
    * 0-9), history..onItemFocus (slots 0-9) and onDragSelect..scopeName (slots 0-4).
    */
   public static final void ItemGroupList(List items, Set hiddenIds, int selectedIndex, List keys, int depth, boolean showDividers, String editingTextId, String editingGridId, int editingCursor,
         Map itemKeys, Map history, Map itemById, Invokable onItemClick, Function1 onSlotClicked, Function1 onQuaternaryClicked, Invokable onDetailClicked, Invokable onTertiaryClicked, Invokable onSwitchClicked, Function1 onSectionClick, Function1 onItemFocus, Function1 onDragSelect,
         Callback4 rowContent, Map radioKeys, PendingStateStore pendingStore, String scopeName, Composer $composer, int $changed, int $changed1, int $changed2) {
      Integer rowFlags = 432;
      $composer.startRestartGroup(1117563021);
      int dirtyPartial;
      if (($changed & 6) == 0) {
         dirtyPartial = ($composer.changedInstance(items) ? 4 : 2) | $changed;
      } else {
         dirtyPartial = $changed;
      }
      if (($changed & 0x30) == 0) {
         dirtyPartial |= $composer.changedInstance(hiddenIds) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         dirtyPartial |= $composer.changedInt(selectedIndex) ? 256 : 128;
      }
      int bit10 = 1024;
      if (($changed & 0xc00) == 0) {
         dirtyPartial |= $composer.changedInstance(keys) ? 2048 : 1024;
      }
      int bit13 = 8192;
      if (($changed & 0x6000) == 0) {
         dirtyPartial |= $composer.changedInt(depth) ? 16384 : 8192;
      }
      int bit16 = 65536;
      if (($changed & 0x30000) == 0) {
         dirtyPartial |= $composer.changedBoolean(showDividers) ? 131072 : 65536;
      }
      int bit19 = 524288;
      if (($changed & 0x180000) == 0) {
         dirtyPartial |= $composer.changed(editingTextId) ? 1048576 : 524288;
      }
      int bit22 = 4194304;
      if (($changed & 0xc00000) == 0) {
         dirtyPartial |= $composer.changed(editingGridId) ? 8388608 : 4194304;
      }
      int bit25 = 33554432;
      if (($changed & 0x6000000) == 0) {
         dirtyPartial |= $composer.changedInt(editingCursor) ? 67108864 : 33554432;
      }
      int bit28 = 268435456;
      int dirty = ($changed & 0x30000000) == 0 ? dirtyPartial | ($composer.changedInstance(itemKeys) ? 536870912 : 268435456) : dirtyPartial;
      int dirty1;
      if (($changed1 & 6) == 0) {
         dirty1 = $changed1 | ($composer.changedInstance(history) ? 4 : 2);
      } else {
         dirty1 = $changed1;
      }
      if (($changed1 & 0x30) == 0) {
         dirty1 |= $composer.changedInstance(itemById) ? 32 : 16;
      }
      if (($changed1 & 0x180) == 0) {
         dirty1 |= $composer.changedInstance(onItemClick) ? 256 : 128;
      }
      if (($changed1 & 0xc00) == 0) {
         dirty1 |= $composer.changedInstance(onSlotClicked) ? 2048 : 1024;
      }
      if (($changed1 & 0x6000) == 0) {
         dirty1 |= $composer.changedInstance(onQuaternaryClicked) ? 16384 : 8192;
      }
      if (($changed1 & 0x30000) == 0) {
         dirty1 |= $composer.changedInstance(onDetailClicked) ? 131072 : bit16;
      }
      if (($changed1 & 0x180000) == 0) {
         dirty1 |= $composer.changedInstance(onTertiaryClicked) ? 1048576 : bit19;
      }
      if (($changed1 & 0xc00000) == 0) {
         dirty1 |= $composer.changedInstance(onSwitchClicked) ? 8388608 : bit22;
      }
      if (($changed1 & 0x6000000) == 0) {
         dirty1 |= $composer.changedInstance(onSectionClick) ? 67108864 : bit25;
      }
      if (($changed1 & 0x30000000) == 0) {
         dirty1 |= $composer.changedInstance(onItemFocus) ? 536870912 : bit28;
      }
      int dirty2Partial;
      if (($changed2 & 6) == 0) {
         dirty2Partial = $changed2 | ($composer.changedInstance(onDragSelect) ? 4 : 2);
      } else {
         dirty2Partial = $changed2;
      }
      if (($changed2 & 0x30) == 0) {
         dirty2Partial |= $composer.changedInstance(rowContent) ? 32 : 16;
      }
      if (($changed2 & 0x180) == 0) {
         dirty2Partial |= $composer.changedInstance(radioKeys) ? 256 : 128;
      }
      if (($changed2 & 0xc00) == 0) {
         dirty2Partial |= $composer.changed(pendingStore) ? 2048 : bit10;
      }
      int dirty2 = ($changed2 & 0x6000) == 0 ? dirty2Partial | ($composer.changed(scopeName) ? 16384 : bit13) : dirty2Partial;
      // The third word has only five slots, so it is masked with 0x2493 (bit 0 plus slots 0-4) and
      // compared with 9362 (0x2492).
      if ($composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x2493) != 9362)) {
         Modifier emptyModifier = BaseModifier.INSTANCE;
         // Nested lists are indented by 12 per depth level on the start side, e.g. depth 2 gives
         // 24. Depth 0 uses no padding.
         Modifier indent = depth > 0 ? PaddingHelpers.paddingDefault(emptyModifier, depth * 12, 0.0F, 0.0F, 0.0F, 14) : emptyModifier;
         // All rows in this list share one remembered row lambda. It captures the selection, key
         // maps, indent, callbacks and store, and takes the item and its active flag as arguments.
         ComposableContent rowRenderer = ComposeHelpers.rememberComposableLambda(-11534909,
               new ItemSlotContent(showDividers, keys, selectedIndex, itemKeys, indent, rowContent, hiddenIds, depth, editingTextId, editingGridId, editingCursor, history, itemById, onItemClick, onSlotClicked, onQuaternaryClicked, onDetailClicked, onTertiaryClicked, onSwitchClicked, onSectionClick,
               onItemFocus, onDragSelect, radioKeys, pendingStore, scopeName), $composer);
         // Split the items into media-hero pairs, grouped rows under an optional header, and standalone entries.
         ListBuilder groups = ListUtils.createListBuilder();
         // Two holders hold the current header and the rows waiting to be grouped. pendingRows
         // must start as an empty list because flushGroup reads its size.
         Holder pendingHeader = new Holder(0);
         Holder pendingRows = new Holder(0);
         pendingRows.value = new ArrayList<>();
         int index = 0;
         while (true) {
            int size = items.size();
            SectionStyle nextStyle = null;
            if (index >= size) {
               break;
            }
            KeyedItem entry = (KeyedItem) items.get(index);
            if (entry instanceof LayoutSections) {
               SectionStyle style = ((LayoutSections) entry).style;
               // A media-hero section directly followed by a LiftedRows section is emitted as one
               // pair, and both entries are consumed. For example, [hero, lifted, action] gives a
               // pair group, then the action joins pending rows.
               if (style == SectionStyle.RomMediaHero || style == SectionStyle.ConsoleMediaHero) {
                  ArrayList heroGroup = ListUtils.arrayListOf(new LayoutSections[]{(LayoutSections) entry});
                  int nextIndex = index + 1;
                  Object next = ListHelpers.getOrNull(nextIndex, items);
                  LayoutSections nextSections;
                  if (next instanceof LayoutSections) {
                     nextSections = (LayoutSections) next;
                  } else {
                     nextSections = null;
                  }
                  if (nextSections != null) {
                     nextStyle = nextSections.style;
                  }
                  if (nextStyle == SectionStyle.LiftedRows) {
                     heroGroup.add(nextSections);
                     nextIndex = index + 2;
                  }
                  // A hero with no lifted follower leaves the group at size 1, so it falls through
                  // and is handled like any other item below.
                  if (heroGroup.size() > 1) {
                     // Pending rows and the header are flushed before the pair is added, so groups
                     // keep the order of the source items.
                     flushGroup(pendingRows, groups, pendingHeader);
                     flushHeader(pendingHeader, groups);
                     groups.add(new ItemGroup(null, null, null, heroGroup, 7));
                     index = nextIndex;
                     continue;
                  }
               }
            }
            // Invisible SectionItems are dropped entirely and do not flush the rows collected so
            // far.
            if (!(entry instanceof SectionItem) || ((SectionItem) entry).visible) {
               // A divider only ends the current group and is not emitted itself.
               if (entry instanceof DividerItem) {
                  flushGroup(pendingRows, groups, pendingHeader);
                  flushHeader(pendingHeader, groups);
               } else if (entry instanceof HeaderItem) {
                  // A new header closes the current group, and a header left without rows is
                  // emitted alone. The new header then waits to title the next run of groupable
                  // rows.
                  flushGroup(pendingRows, groups, pendingHeader);
                  flushHeader(pendingHeader, groups);
                  pendingHeader.value = entry;
               } else if (isGroupable(entry)) {
                  ((List) pendingRows.value).add(entry);
               } else {
                  // A non-groupable item ends the current group and becomes its own standalone
                  // group.
                  flushGroup(pendingRows, groups, pendingHeader);
                  flushHeader(pendingHeader, groups);
                  groups.add(new ItemGroup(null, null, entry, null, 11));
               }
            }
            index++;
         }
         // flushGroup runs before flushHeader so a trailing header still titles its rows. Only a
         // header with no rows after it is emitted as a standalone entry.
         flushGroup(pendingRows, groups, pendingHeader);
         flushHeader(pendingHeader, groups);
         ListIterator iterator = ListUtils.build(groups).listIterator(0);
         while (true) {
            ListIter groupIterator = (ListIter) iterator;
            if (!groupIterator.hasNext()) {
               break;
            }
            ItemGroup group = (ItemGroup) groupIterator.next();
            List liftedRows = group.liftedRows;
            List groupItems = group.items;
            // Hero pairs become an untitled card. Groups of two or more rows become a card titled
            // by their header. Single rows are drawn without a card.
            if (liftedRows != null) {
               $composer.startReplaceGroup(-914336765);
               SectionCards.card(null, null, 0.0F, ComposeHelpers.rememberComposableLambda(-737368705, new GroupContent(group, rowRenderer, 0), $composer), $composer, 3072, 7);
               $composer.end(false);
            } else if (groupItems != null && groupItems.size() > 1) {
               $composer.startReplaceGroup(-913824118);
               SectionCards.card(null, group.title, 0.0F, ComposeHelpers.rememberComposableLambda(1772964982, new GroupContent(group, rowRenderer, 1), $composer), $composer, 3072, 5);
               $composer.end(false);
            } else if (groupItems != null && groupItems.size() == 1) {
               $composer.startReplaceGroup(-913462007);
               String groupTitle = group.title;
               if (groupTitle == null) {
                  $composer.startReplaceGroup(-913438138);
                  $composer.end(false);
               } else {
                  $composer.startReplaceGroup(-913438137);
                  // A lone titled row gets a synthetic header keyed "singleton_" + the row's key,
                  // so its key stays unique and differs from the row's own.
                  HeaderItem header = new HeaderItem(null, CommonUtils.concat("singleton_", ((KeyedItem) ListHelpers.first(groupItems)).key), groupTitle, null);
                  int shifted = dirty << 3;
                  // dirty << 3 moves hiddenIds, selectedIndex, keys and depth up one slot to match
                  // ItemRow's order. 0x30 marks the constant active=false slot as static.
                  ItemRow(header, false, hiddenIds, selectedIndex, keys, depth, false, null, null, 0, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, $composer,
                        shifted & 0x380 | 0x30 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000, 134217664);
                  $composer.end(false);
               }
               rowRenderer.invoke(ListHelpers.first(groupItems), Boolean.FALSE, $composer, rowFlags);
               $composer.end(false);
            } else {
               $composer.startReplaceGroup(-912927412);
               // A standalone group holds either a header or a non-groupable item, and both are
               // drawn through the shared row lambda with active false.
               KeyedItem single = group.item;
               if (single == null) {
                  $composer.startReplaceGroup(-912927413);
               } else {
                  $composer.startReplaceGroup(-912927412);
                  rowRenderer.invoke(single, Boolean.FALSE, $composer, rowFlags);
               }
               $composer.end(false);
               $composer.end(false);
            }
         }
      } else {
         $composer.skipToGroupEnd();
      }
      // The restart block stores ItemGroupUpdate with the original $changed words so a restart
      // repeats this call.
      RestartScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ItemGroupUpdate(items, hiddenIds, selectedIndex, keys, depth, showDividers, editingTextId, editingGridId, editingCursor, itemKeys, history, itemById, onItemClick, onSlotClicked, onQuaternaryClicked, onDetailClicked, onTertiaryClicked, onSwitchClicked, onSectionClick, onItemFocus,
               onDragSelect, rowContent, radioKeys, pendingStore, scopeName, $changed, $changed1, $changed2);
      }
   }

   /**
    * Emits the pending header as its own standalone group, if any, and always clears it so it is
    * not emitted twice.
    */
   public static final void flushHeader(Holder pendingHeader, ListBuilder groups) {
      HeaderItem header = (HeaderItem) pendingHeader.value;
      if (header != null) {
         groups.add(new ItemGroup(null, null, header, null, 11));
      }
      pendingHeader.value = null;
   }

   /**
    * Does nothing when no rows are pending, so the header stays pending. Otherwise it emits the
    * rows titled by the pending header, consumes that header and starts a fresh list, so the
    * emitted list is not appended to later.
    */
   public static final void flushGroup(Holder pendingRows, ListBuilder groups, Holder pendingHeader) {
      if (!((Collection) pendingRows.value).isEmpty()) {
         HeaderItem header = (HeaderItem) pendingHeader.value;
         groups.add(new ItemGroup(header != null ? header.title : null, (List) pendingRows.value, null, null, 12));
         pendingRows.value = new ArrayList<>();
         pendingHeader.value = null;
      }
   }

   /**
    * Builds 'sectionKey:optionId'. When the index is out of range or the option has a null id, the
    * index itself is used, e.g. key "grid" at index 4 with three options gives "grid:4".
    */
   public static final String sectionOptionKey(LayoutSections sections, int index) {
      SectionOption option = (SectionOption) ListHelpers.getOrNull(index, sections.options);
      String optionId;
      if (option == null || (optionId = option.id) == null) {
         optionId = String.valueOf(index);
      }
      return Strings.concat(sections.sectionKey, ":", optionId);
   }

   /**
    * For a section, the key is that of the clamped stored option (option 0 when nothing is
    * stored). Metrics items compute their key from keySource. Any other item returns its plain key
    * field.
    */
   public static final String resolveKey(KeyedItem item, Map itemKeys) {
      if (item instanceof LayoutSections) {
         LayoutSections sections = (LayoutSections) item;
         Integer storedSelection = (Integer) itemKeys.get(sections.sectionKey);
         int selection = 0;
         if (storedSelection != null) {
            int storedValue = storedSelection;
            int lastIndex = ListUtils.lastIndex(sections.options);
            selection = MathUtil.clamp(storedValue, 0, lastIndex < 0 ? 0 : lastIndex);
         }
         return sectionOptionKey(sections, selection);
      }
      if (item instanceof LayoutMetrics) {
         return (String) ((LayoutMetrics) item).keySource.invoke();
      }
      return item.key;
   }

   /**
    * Groupable items are actions, switches, radios, choices, sliders, editable text and info rows,
    * plus SectionItems that are visible and not headers. Every other type, such as grids,
    * previews, metrics, layout sections or compact text, stands alone.
    */
   public static final boolean isGroupable(KeyedItem item) {
      if (item instanceof ActionItem) {
         return true;
      }
      if (item instanceof SectionItem) {
         SectionItem section = (SectionItem) item;
         if (section.visible && !section.header) {
            return true;
         }
      } else {
         if (item instanceof SwitchItem || item instanceof RadioItem || item instanceof ChoiceItem || item instanceof SliderItem || item instanceof EditableTextItem) {
            return true;
         }
         if (item instanceof InfoItem) {
            return true;
         }
      }
      return false;
   }
}
