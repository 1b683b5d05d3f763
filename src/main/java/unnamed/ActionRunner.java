/*
 * Packs many unrelated callbacks into one Function1 whose body is picked at invoke time by the
 * kind set in the constructor. The same class therefore serves as a row builder, a rename handler,
 * a query rewriter, a key-command handler, a text action-menu builder, an image-result mapper and
 * more. Each constructor stores up to three captured objects, and invoke casts them and its single
 * argument to the types that kind expects, so a runner built with mismatched captures fails with
 * ClassCastException only when invoked. Most kinds act through the captures and return Unit, while
 * kinds 3, 7, 11 and the final branch return a computed value. The captures are final, so any
 * state carried between calls, such as the flag in kind 11, lives inside the captured objects
 * rather than in the runner.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Callback whose behaviour is chosen by kind; first, second and third hold the captured values.
public final class ActionRunner implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 16 have their own case, and any other value,
     * negative ones included, falls through to the image-result branch at the end.
     */
    public final int kind;
    /**
     * Captured values whose types and meaning change with kind, each written once by a
     * constructor. The slots are not used uniformly: kind 1 keeps the rom in third and the
     * callbacks in second, while kind 4 keeps the rom in second. Some kinds accept null here, such
     * as kind 11's replacement and the final branch's painters.
     */
    public final Object first, second, third;

    /**
     * Fixes kind to 1 and puts each argument in the slot the kind-1 case casts it from: state in
     * first, callbacks in second and rom in third. This differs from the parameter order.
     */
    public ActionRunner(BrowserUiState state, RomItem rom, PlatformContextMenuCallbacks callbacks) {
        kind = 1;
        first = state;
        third = rom;
        second = callbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        // Reading the fields into locals once lets each case cast them under its own names.
        // Nothing is checked until the cast, so a wrong capture type surfaces here as
        // ClassCastException.
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 finishes a category rename. obj is the text the user entered, first is
                // the category, second holds the callbacks and third is the name shown when no
                // custom name is set.
                Category mappedCategory = (Category) first;
                PlatformContextMenuCallbacks drawerCallbacks = (PlatformContextMenuCallbacks) second;
                String originalName = (String) third;
                String editedName = (String) obj;
                String newName = ComposeUtil.normalize(editedName, editedName);
                String existingName = mappedCategory.customName;
                // The comparison label is the custom name when that is not blank, and otherwise
                // the original name. For example, with a blank custom name and original 'Arcade',
                // input that normalizes to 'Arcade' counts as unchanged and onRename receives
                // null, while input that normalizes to 'Arcade Games' is passed through.
                String currentLabel = !TextChecks.isBlank(existingName) ? existingName : originalName;
                // A blank or unchanged name is passed on as null.
                drawerCallbacks.onRename.invoke(
                        mappedCategory.id, !TextChecks.isBlank(newName) && !newName.equals(currentLabel) ? newName : null
                );
                return unit;

            case 1:
                // Kind 1 fills an item list (obj) with one toggle row per collection, showing
                // whether the rom is currently a member. Each ToggleAction receives the callbacks,
                // the collection, the rom and the membership flag.
                BrowserUiState nextState = (BrowserUiState) first;
                RomItem romItem = (RomItem) third;
                PlatformContextMenuCallbacks drawerCallbacks2 = (PlatformContextMenuCallbacks) second;

                ItemListBuilder optionsBuilder = (ItemListBuilder) obj;
                // Rows are added in the order of state.collections. An empty list adds no rows.
                Iterator iterator = ((List) nextState.collections).iterator();
                while (iterator.hasNext()) {
                    ActiveCollectionState active = (ActiveCollectionState) iterator.next();
                    // Membership is sampled once while the list is built, so the checked state and
                    // the ToggleAction both carry this value. A later change to romIds shows only
                    // when the list is built again.
                    boolean included = active.romIds.contains(romItem.id);
                    // The key joins a fixed prefix with the collection id, so rows stay distinct
                    // only while collection ids are distinct within the list.
                    String collectionKey = CommonUtils.concat("rom_options_toggle_collection_", active.id);
                    ItemListBuilder.addLink(
                            optionsBuilder,
                            collectionKey,
                            active.collection.name,
                            Icons.collectionIcon(),
                            null,
                            false,
                            new FlagBooleanProvider(1, included),
                            new ToggleAction(drawerCallbacks2, active, romItem, included, 5),
                            24
                    );
                }
                return unit;

            case 2:
                // Kind 2 opens a submenu for the chosen section. obj supplies the menu key and its
                // child keys, first is the menu history, second is the state that receives the
                // open menu and third is the index state.
                HistoryConfig menuHistory = (HistoryConfig) first;
                MutableState openedMenu = (MutableState) second;
                MutableIntState itemIndex = (MutableIntState) third;
                SectionItem sectionItem = (SectionItem) obj;
                String menuKey = sectionItem.key;
                List exitKeys = sectionItem.children();

                // The history entry is added before the two helper calls below. Both helpers are
                // given the same history object, so they see it with this entry included.
                menuHistory.add(new SubmenuState2(0, menuKey, ComposeHelpersKt.toImmutable(exitKeys)));
                // These calls cast first and third again instead of using menuHistory and
                // itemIndex. They are the same objects, so the effect is identical.
                HomeComposeUtils.publishMenuPath((HistoryConfig) first, openedMenu);
                HomeComposeUtils.popMenuStackPosition((HistoryConfig) first, (MutableIntState) third);
                return unit;

            case 3:
                // Kind 3 rewrites a listing query (obj) to point at a collection, using second as
                // its id and third as its name. It returns the new query rather than Unit.
                String collectionId = (String) second;
                String collectionName = (String) third;

                ListingQuery baseQuery = (ListingQuery) obj;
                // The value after the name is first, cast to String, only when a name is present.
                // With a null name it is null too, so this path never sets that value without a
                // collection name.
                return ListingQuery.copy(
                        baseQuery,
                        null,
                        false,
                        null,
                        null,
                        collectionId,
                        collectionName,
                        collectionName == null ? null : (String) first,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, 2097039
                );

            case 4:
                // Kind 4 mirrors kind 1 for the selected-item menu. It captures the rom in second
                // and passes third, the composable callback, to each ToggleAction. Its different
                // key prefix keeps its rows apart from kind 1's.
                BrowserUiState browserState = (BrowserUiState) first;
                RomItem rom = (RomItem) second;
                ComposableFunction3 showMenu = (ComposableFunction3) third;

                ItemListBuilder collectionBuilder = (ItemListBuilder) obj;
                Iterator collectionIterator = ((List) browserState.collections).iterator();
                while (collectionIterator.hasNext()) {
                    ActiveCollectionState active = (ActiveCollectionState) collectionIterator.next();
                    // As in kind 1, membership is read once per build and is fixed in the row
                    // until the list is rebuilt.
                    boolean isIn = active.romIds.contains(rom.id);
                    String key = CommonUtils.concat("selected_item_collection_toggle_", active.id);
                    ItemListBuilder.addLink(
                            collectionBuilder,
                            key,
                            active.collection.name,
                            Icons.collectionIcon(),
                            null,
                            false,
                            new FlagBooleanProvider(1, isIn),
                            new ToggleAction(showMenu, active, rom, isIn, 7),
                            24
                    );
                }
                return unit;

            case 5:
                // Kind 5 marks the loading state true, then stores the progress entry for the
                // event's key. The stored value is null when the map has no such key.
                Map achievementProgress = (Map) first;
                MutableState isLoading = (MutableState) second;
                MutableState currentProgress = (MutableState) third;
                MenuEvent menuEvent = (MenuEvent) obj;
                isLoading.setValue(Boolean.TRUE);
                currentProgress.setValue(achievementProgress.get(menuEvent.key));
                return unit;

            case 6:
                // Kind 6 sets up a layout controller (obj) for grid display, using the captured
                // item handle, view mode and navigation state.
                ItemHandle handle = (ItemHandle) first;
                ViewMode2 viewMode = (ViewMode2) second;
                BrowserEngineNavigationState navigation = (BrowserEngineNavigationState) third;

                LayoutController layoutController = (LayoutController) obj;
                layoutController.setItem(handle);
                layoutController.setMode(LayoutMode4.Grid);
                LayoutController.configure(
                        layoutController,
                        viewMode,
                        null,
                        navigation,
                        false,
                        false,
                        true,
                        false,
                        180
                );
                // setNavigation runs after configure, so the controller ends with this navigation
                // no matter what configure did with it.
                layoutController.setNavigation(navigation);
                return unit;

            case 7:
                // Kind 7 registers registryValue under key second, once. The returned ScopedAction
                // carries the holder, the key and the value.
                RegistryHolder registryHolder = (RegistryHolder) first;
                RegistryValue registryValue = (RegistryValue) third;

                ResultValue resultValue = (ResultValue) obj;
                ArrayMap storedValues = registryHolder.entries;
                // A key already present in entries is a duplicate. Nothing is changed and fail is
                // called with a message naming the key. If fail returns, invoke returns null
                // instead of a ScopedAction.
                if (!storedValues.containsKey(second)) {
                    // Pending is cleared before the put, so after a successful call the key sits
                    // in entries and no longer in pending.
                    registryHolder.pending.remove(second);
                    storedValues.put(second, registryValue);
                    return new ScopedAction(registryHolder, second, registryValue, 7);
                }
                ThrowingStub.fail("Key ", second, " was used multiple times ");
                return null;

            case 8:
                // Kind 8 handles a pointer change over a text field. It moves the selection to the
                // pointer position only when the field already has focus, holds non-empty text and
                // has a layout result.
                TextFieldOwner fieldState = (TextFieldOwner) first;
                ThrowingStub focusRequester = (ThrowingStub) second;
                ProgressTracker focusState = (ProgressTracker) third;

                PointerInputChange pointerInput = (PointerInputChange) obj;
                long pointerPosition = pointerInput.position;
                boolean shouldFocus = false;

                TextFieldState fieldModel = (TextFieldState) fieldState.state;
                // All four checks must hold. With empty text, no focus or no layout, the event is
                // left unconsumed and focusState is not changed, not even set to false.
                if (fieldModel.hasFocus()
                        && fieldModel.value().content.text.length() != 0
                        && fieldModel.layoutState != null
                        && fieldModel.layoutState.layoutResult() != null) {
                    fieldState.select(fieldModel.value(), pointerPosition, false, focusRequester);
                    shouldFocus = true;
                }

                // Consuming the change and setting focusState only after select ran keeps the flag
                // true exactly when this event produced a selection.
                if (shouldFocus) {
                    pointerInput.consume();
                    focusState.value = true;
                }

                return unit;

            case 9:
                // Kind 9 runs beforeCapture first, then turns the horizontal pointer position into
                // a value for andThen. The ReadinessTracker must also be a SizeHolder, or the cast
                // throws.
                Action beforeCapture = (Action) first;
                Function1 andThen = (Function1) second;
                ReadinessTracker readiness = (ReadinessTracker) third;

                DelayRequest delayRequest = (DelayRequest) obj;
                beforeCapture.run();
                long packedSize = ((SizeHolder) readiness).size;
                // Both longs pack two 32-bit halves. The high half of position holds the x
                // coordinate as float bits, while the high half of the size holds the width as an
                // int.
                float positionX = Float.intBitsToFloat((int) (delayRequest.position >> 32));
                int totalWidth = (int) (packedSize >> 32);
                // Maps the horizontal position across the width to a value between 0.25 and 0.9.
                float progress = MathUtil.clamp(positionX / totalWidth, 0.0f, 1.0f);
                // Worked example: x 150 over width 300 gives 0.5, and 0.5 × 0.65 + 0.25 = 0.575.
                // An x past the right edge clamps to 1 and gives 0.9, and a negative x gives 0.25.
                // The division is done in float, so a zero width does not throw.
                andThen.invoke((progress * 0.65f) + 0.25f);
                return unit;

            case 10:
                // Kind 10 records a measured cursor. It stores the packed size as an IntPairB,
                // then reports the item id and a vertical offset to onOffsetChange.
                Invokable onOffsetChange = (Invokable) first;
                BaseItem item = (BaseItem) second;
                MutableState lastMeasuredSize = (MutableState) third;

                Cursor2 cursor = (Cursor2) obj;
                long packedCursorSize = cursor.size();
                lastMeasuredSize.setValue(new IntPairB(packedCursorSize));

                // The low 32 bits of the long from ceil(0L) hold the y value as float bits. The
                // size is stored before the callback runs, so a callback that reads
                // lastMeasuredSize sees the new size.
                float offsetY = Float.intBitsToFloat((int) (cursor.ceil(0L) & 0xffffffffL));
                onOffsetChange.invoke(item.id, offsetY);
                return unit;

            case 11:
                // Kind 11 maps each incoming IndexedValue against the previous one, using
                // progressTracker.value as a flag carried from one call to the next.
                ProgressTracker progressTracker = (ProgressTracker) first;
                IndexedValue previous = (IndexedValue) second;
                Slot replacement = (Slot) third;

                IndexedValue current = (IndexedValue) obj;
                IndexedValue merged = current;
                // The swap happens only when the flag was set by the prior call, the value is a
                // Slot and both indices equal previous's. For example, with the flag true, a
                // previous value at indices 2 and 5 and a current Slot at 2 and 5, the Slot
                // becomes replacement, or a fresh default Slot when replacement is null. When the
                // flag is false, current is returned unchanged.
                if (progressTracker.value) {
                    Object value = current.value;
                    int offset = current.firstIndex;
                    int length = current.secondIndex;
                    if (value instanceof Slot
                            && offset == previous.firstIndex
                            && length == previous.secondIndex) {
                        Slot fallback = replacement != null
                                ? replacement
                                : new Slot(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        merged = new IndexedValue(fallback, offset, length);
                    }
                }

                // The flag for the next call compares previous with the incoming current, not with
                // the merged result, so a replacement made here does not influence it.
                progressTracker.value = previous.equals(current);
                return merged;

            case 12:
                // Kind 12 applies a list of edit operations and publishes the result. The optional
                // listener in listeners.value is told first, with null as its first argument, and
                // afterChange then receives the same value.
                TextBuilder textManager = (TextBuilder) first;
                Function1 afterChange = (Function1) second;
                ItemsHolder listeners = (ItemsHolder) third;

                List ops = (List) obj;
                TextChangeListener listener = (TextChangeListener) listeners.value;
                TextFieldValue updated = textManager.apply(ops);

                if (listener != null) {
                    listener.onChanged(null, updated);
                }
                afterChange.invoke(updated);
                return unit;

            case 13:
                // Kind 13 maps a key command to a selection move, a clipboard call, an edit or an
                // undo step. Moves act on selectionHelper (obj), while clipboard, edit and history
                // work goes through editor. focusTracker records the outcome of the newline and
                // tab commands on single-line editors.
                TextEditCommand command = (TextEditCommand) first;
                TextEditor editor = (TextEditor) second;
                ProgressTracker focusTracker = (ProgressTracker) third;

                SelectionEditor selectionHelper = (SelectionEditor) obj;
                TextContent textState = selectionHelper.content;
                // Applies the key command to the selection or the editor.
                switch (command.ordinal()) {
                    case 0:
                        // With a collapsed selection, the move is left to collapseLeft. A range
                        // collapses to its start when text runs left to right and to its end
                        // otherwise. Empty text skips the move, but the cache is still cleared.
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            if (TextRange.isCollapsed(selectionHelper.selection)) {
                                selectionHelper.collapseLeft();
                            } else if (selectionHelper.isLeftToRight()) {
                                long selection = selectionHelper.selection;
                                int start = TextRange.start(selection);
                                selectionHelper.setSelection(start, start);
                            } else {
                                long selection = selectionHelper.selection;
                                int end = TextRange.end(selection);
                                selectionHelper.setSelection(end, end);
                            }
                        }
                        break;
                    case 1:
                        // Mirror of case 0: a range collapses to its end in left-to-right text and
                        // to its start otherwise.
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            if (TextRange.isCollapsed(selectionHelper.selection)) {
                                selectionHelper.collapseRight();
                            } else if (selectionHelper.isLeftToRight()) {
                                long selection = selectionHelper.selection;
                                int end = TextRange.end(selection);
                                selectionHelper.setSelection(end, end);
                            } else {
                                long selection = selectionHelper.selection;
                                int start = TextRange.start(selection);
                                selectionHelper.setSelection(start, start);
                            }
                        }
                        break;
                    case 2:
                        // Cases 2 and 3 jump a word. isLeftToRight picks whether the target is
                        // nextWordOffset or previousWordOffset, so the same key moves toward the
                        // text end in left-to-right text and toward its start otherwise. A null
                        // offset leaves the caret where it is.
                        selectionHelper.cache.value = null;
                        String previewText = textState.text;
                        if (textState.text.length() > 0) {
                            if (selectionHelper.isLeftToRight()) {
                                selectionHelper.cache.value = null;
                                if (previewText.length() > 0) {
                                    Number targetOffset = selectionHelper.nextWordOffset();
                                    if (targetOffset != null) {
                                        int offset = targetOffset.intValue();
                                        selectionHelper.setSelection(offset, offset);
                                    }
                                }
                            } else {
                                selectionHelper.cache.value = null;
                                if (previewText.length() > 0) {
                                    Number targetOffset = selectionHelper.previousWordOffset();
                                    if (targetOffset != null) {
                                        int offset = targetOffset.intValue();
                                        selectionHelper.setSelection(offset, offset);
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        selectionHelper.cache.value = null;
                        String animationText = textState.text;
                        if (textState.text.length() > 0) {
                            if (selectionHelper.isLeftToRight()) {
                                selectionHelper.cache.value = null;
                                if (animationText.length() > 0) {
                                    Number targetOffset = selectionHelper.previousWordOffset();
                                    if (targetOffset != null) {
                                        int offset = targetOffset.intValue();
                                        selectionHelper.setSelection(offset, offset);
                                    }
                                }
                            } else {
                                selectionHelper.cache.value = null;
                                if (animationText.length() > 0) {
                                    Number targetOffset = selectionHelper.nextWordOffset();
                                    if (targetOffset != null) {
                                        int offset = targetOffset.intValue();
                                        selectionHelper.setSelection(offset, offset);
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        // Cases 4 to 7 call the helper directly, without the empty-text check or
                        // cache clear that the other moves do.
                        selectionHelper.moveToNextParagraph();
                        break;
                    case 5:
                        selectionHelper.moveToPreviousParagraph();
                        break;
                    case 6:
                        selectionHelper.moveToLineStart();
                        break;
                    case 7:
                        selectionHelper.moveToLineEnd();
                        break;
                    case 8:
                        // Cases 8 and 9 choose line start or end by direction. In left-to-right
                        // text, case 8 goes to moveToLineStart and case 9 to moveToLineEnd;
                        // otherwise the two are swapped.
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            if (selectionHelper.isLeftToRight()) {
                                selectionHelper.moveToLineStart();
                            } else {
                                selectionHelper.moveToLineEnd();
                            }
                        }
                        break;
                    case 9:
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            if (selectionHelper.isLeftToRight()) {
                                selectionHelper.moveToLineEnd();
                            } else {
                                selectionHelper.moveToLineStart();
                            }
                        }
                        break;
                    case 10:
                        // Cases 10 and 11 move one line up or down via lineOffset with -1 or 1.
                        // Without a layout result the caret stays put. Unlike most moves, these do
                        // not clear the cache.
                        if (textState.text.length() > 0) {
                            TextLayoutResult layout = selectionHelper.layout;
                            if (layout != null) {
                                int offset = selectionHelper.lineOffset(layout, -1);
                                selectionHelper.setSelection(offset, offset);
                            }
                        }
                        break;
                    case 11:
                        if (textState.text.length() > 0) {
                            TextLayoutResult layout = selectionHelper.layout;
                            if (layout != null) {
                                int offset = selectionHelper.lineOffset(layout, 1);
                                selectionHelper.setSelection(offset, offset);
                            }
                        }
                        break;
                    case 13:
                        // Cases 13 and 14 move a page up or down in the same way, but they need
                        // the viewport instead of the layout.
                        if (textState.text.length() > 0) {
                            ViewportTransform viewport = selectionHelper.viewport;
                            if (viewport != null) {
                                int offset = selectionHelper.pageOffset(viewport, -1);
                                selectionHelper.setSelection(offset, offset);
                            }
                        }
                        break;
                    case 14:
                        if (textState.text.length() > 0) {
                            ViewportTransform viewport = selectionHelper.viewport;
                            if (viewport != null) {
                                int offset = selectionHelper.pageOffset(viewport, 1);
                                selectionHelper.setSelection(offset, offset);
                            }
                        }
                        break;
                    case 15:
                        // Cases 15 and 16 put the caret at offset 0 or at the text length. For a
                        // 12-character text, case 16 gives a caret at 12, after the last
                        // character.
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            selectionHelper.setSelection(0, 0);
                        }
                        break;
                    case 16:
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            int end = textState.text.length();
                            selectionHelper.setSelection(end, end);
                        }
                        break;
                    case 17:
                        // Cases 17 to 19 hand off to the editor's selection manager; copy is
                        // called with false.
                        editor.selectionManager.copy(false);
                        break;
                    case 18:
                        editor.selectionManager.paste();
                        break;
                    case 19:
                        editor.selectionManager.cut();
                        break;
                    case 20:
                        // Cases 20 to 25 ask the helper for the edit operations of a given
                        // ActionCode. They apply those operations to the editor only when the
                        // helper returns a list, so null means no edit.
                        List raisedOps = selectionHelper.commandsFor(new ActionCode(18));
                        if (raisedOps != null) {
                            editor.apply(raisedOps);
                        }
                        break;
                    case 21:
                        List loweredOps = selectionHelper.commandsFor(new ActionCode(19));
                        if (loweredOps != null) {
                            editor.apply(loweredOps);
                        }
                        break;
                    case 22:
                        List colorOps = selectionHelper.commandsFor(new ActionCode(20));
                        if (colorOps != null) {
                            editor.apply(colorOps);
                        }
                        break;
                    case 23:
                        List backgroundColorOps = selectionHelper.commandsFor(new ActionCode(21));
                        if (backgroundColorOps != null) {
                            editor.apply(backgroundColorOps);
                        }
                        break;
                    case 24:
                        List fontSizeOps = selectionHelper.commandsFor(new ActionCode(22));
                        if (fontSizeOps != null) {
                            editor.apply(fontSizeOps);
                        }
                        break;
                    case 25:
                        List fontFamilyOps = selectionHelper.commandsFor(new ActionCode(23));
                        if (fontFamilyOps != null) {
                            editor.apply(fontFamilyOps);
                        }
                        break;
                    case 26:
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            // Selects the whole text: for 'hello' the selection becomes 0 to 5.
                            // Empty text leaves the selection alone.
                            selectionHelper.setSelection(0, textState.text.length());
                        }
                        break;
                    case 27:
                        // Cases 27 to 42 repeat the moves above and then call extendSelection.
                        // extendSelection runs even when the move itself was skipped for empty
                        // text or a missing layout or viewport.
                        selectionHelper.collapseLeft();
                        selectionHelper.extendSelection();
                        break;
                    case 28:
                        selectionHelper.collapseRight();
                        selectionHelper.extendSelection();
                        break;
                    case 29:
                        if (textState.text.length() > 0) {
                            TextLayoutResult layout = selectionHelper.layout;
                            if (layout != null) {
                                int offset = selectionHelper.lineOffset(layout, -1);
                                selectionHelper.setSelection(offset, offset);
                            }
                        }
                        selectionHelper.extendSelection();
                        break;
                    case 30:
                        if (textState.text.length() > 0) {
                            TextLayoutResult layout = selectionHelper.layout;
                            if (layout != null) {
                                int offset = selectionHelper.lineOffset(layout, 1);
                                selectionHelper.setSelection(offset, offset);
                            }
                        }
                        selectionHelper.extendSelection();
                        break;
                    case 31:
                        if (textState.text.length() > 0) {
                            ViewportTransform viewport = selectionHelper.viewport;
                            if (viewport != null) {
                                int offset = selectionHelper.pageOffset(viewport, -1);
                                selectionHelper.setSelection(offset, offset);
                            }
                        }
                        selectionHelper.extendSelection();
                        break;
                    case 32:
                        if (textState.text.length() > 0) {
                            ViewportTransform viewport = selectionHelper.viewport;
                            if (viewport != null) {
                                int offset = selectionHelper.pageOffset(viewport, 1);
                                selectionHelper.setSelection(offset, offset);
                            }
                        }
                        selectionHelper.extendSelection();
                        break;
                    case 33:
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            selectionHelper.setSelection(0, 0);
                        }
                        selectionHelper.extendSelection();
                        break;
                    case 34:
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            int end = textState.text.length();
                            selectionHelper.setSelection(end, end);
                        }
                        selectionHelper.extendSelection();
                        break;
                    case 35:
                        // In which word offset they pick, case 35 follows case 3 and case 36
                        // follows case 2.
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            if (selectionHelper.isLeftToRight()) {
                                selectionHelper.cache.value = null;
                                if (textState.text.length() > 0) {
                                    Number targetOffset = selectionHelper.previousWordOffset();
                                    if (targetOffset != null) {
                                        int offset = targetOffset.intValue();
                                        selectionHelper.setSelection(offset, offset);
                                    }
                                }
                            } else {
                                selectionHelper.cache.value = null;
                                if (textState.text.length() > 0) {
                                    Number targetOffset = selectionHelper.nextWordOffset();
                                    if (targetOffset != null) {
                                        int offset = targetOffset.intValue();
                                        selectionHelper.setSelection(offset, offset);
                                    }
                                }
                            }
                        }
                        selectionHelper.extendSelection();
                        break;
                    case 36:
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            if (selectionHelper.isLeftToRight()) {
                                selectionHelper.cache.value = null;
                                if (textState.text.length() > 0) {
                                    Number targetOffset = selectionHelper.nextWordOffset();
                                    if (targetOffset != null) {
                                        int offset = targetOffset.intValue();
                                        selectionHelper.setSelection(offset, offset);
                                    }
                                }
                            } else {
                                selectionHelper.cache.value = null;
                                if (textState.text.length() > 0) {
                                    Number targetOffset = selectionHelper.previousWordOffset();
                                    if (targetOffset != null) {
                                        int offset = targetOffset.intValue();
                                        selectionHelper.setSelection(offset, offset);
                                    }
                                }
                            }
                        }
                        selectionHelper.extendSelection();
                        break;
                    case 37:
                        selectionHelper.moveToNextParagraph();
                        selectionHelper.extendSelection();
                        break;
                    case 38:
                        selectionHelper.moveToPreviousParagraph();
                        selectionHelper.extendSelection();
                        break;
                    case 39:
                        selectionHelper.moveToLineStart();
                        selectionHelper.extendSelection();
                        break;
                    case 40:
                        selectionHelper.moveToLineEnd();
                        selectionHelper.extendSelection();
                        break;
                    case 41:
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            if (selectionHelper.isLeftToRight()) {
                                selectionHelper.moveToLineStart();
                            } else {
                                selectionHelper.moveToLineEnd();
                            }
                        }
                        selectionHelper.extendSelection();
                        break;
                    case 42:
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            if (selectionHelper.isLeftToRight()) {
                                selectionHelper.moveToLineEnd();
                            } else {
                                selectionHelper.moveToLineStart();
                            }
                        }
                        selectionHelper.extendSelection();
                        break;
                    case 43:
                        selectionHelper.cache.value = null;
                        if (textState.text.length() > 0) {
                            // Collapses the selection to the position in the low 32 bits of the
                            // packed selection, leaving a caret there. For empty text nothing
                            // changes.
                            long selection = selectionHelper.selection;
                            int caret = (int) (selection & 0xffffffffL);
                            selectionHelper.setSelection(caret, caret);
                        }
                        break;
                    case 44:
                        // Multi-line editors insert a newline as an edit. Single-line editors
                        // instead run the configured IME action and store its boolean result in
                        // focusTracker.
                        if (!editor.singleLine) {
                            editor.apply(ListUtils.listOf(new DelimiterSpec("\n", 1)));
                        } else {
                            int action = editor.imeAction;
                            focusTracker.value = editor.state.keyboard.delegate.actions.perform(action);
                        }
                        break;
                    case 45:
                        // Multi-line editors insert a tab. Single-line editors insert nothing and
                        // set focusTracker to false.
                        if (!editor.singleLine) {
                            editor.apply(ListUtils.listOf(new DelimiterSpec("\t", 1)));
                        } else {
                            focusTracker.value = false;
                        }
                        break;
                    case 46:
                        // Records the current state, then steps back one undo entry.
                        UndoStack undoStack = editor.undoStack;
                        // The current content and selection are recorded first, as a copy of the
                        // helper's original value. undoTop is read only after that record.
                        if (undoStack != null) {
                            TextFieldValue state = TextFieldValue.copy(selectionHelper.original, selectionHelper.content, selectionHelper.selection, 4);
                            undoStack.record(state);
                        }
                        UndoStack redoAvailable = editor.undoStack;
                        if (redoAvailable != null) {
                            TextBuilder snapshot = redoAvailable.undoTop;
                            TextFieldValue redoState = null;

                            if (snapshot != null) {
                                // The stack is a linked list of TextBuilder nodes whose next field
                                // points to the older entry. Stepping back needs an older entry,
                                // so with a single node nothing moves and no value is sent.
                                // Example: undoTop B whose next is A becomes A, B is pushed onto
                                // redoTop, size drops by the length of B's text, and A is sent to
                                // onValueChange.
                                TextBuilder previousSnapshot = (TextBuilder) snapshot.next;
                                if (previousSnapshot != null) {
                                    redoAvailable.undoTop = previousSnapshot;
                                    redoAvailable.size -= ((TextFieldValue) snapshot.value).content.text.length();
                                    redoAvailable.redoTop = new TextBuilder(18, redoAvailable.redoTop, (TextFieldValue) snapshot.value);
                                    redoState = (TextFieldValue) previousSnapshot.value;
                                }
                            }
                            if (redoState != null) {
                                editor.onValueChange.invoke(redoState);
                            }
                        }
                        break;
                    case 47:
                        // Steps forward one redo entry.
                        UndoStack redoStack = editor.undoStack;
                        if (redoStack != null) {
                            // Redo pops redoTop, pushes that value back onto undoTop, adds its
                            // text length to size and sends it. It records nothing first, and with
                            // an empty redo list it does nothing.
                            TextBuilder snapshot = redoStack.redoTop;
                            TextFieldValue undoState = null;

                            if (snapshot != null) {
                                redoStack.redoTop = (TextBuilder) snapshot.next;
                                redoStack.undoTop = new TextBuilder(18, redoStack.undoTop, (TextFieldValue) snapshot.value);
                                redoStack.size += ((TextFieldValue) snapshot.value).content.text.length();
                                undoState = (TextFieldValue) snapshot.value;
                            }
                            if (undoState != null) {
                                editor.onValueChange.invoke(undoState);
                            }
                        }
                        break;
                    // Commands 12 and 48 are accepted and ignored. Any other ordinal without a
                    // case reaches unreachable, and invoke returns null if that returns.
                    case 12:
                    case 48:
                        break;
                    default:
                        ThrowingStub2.unreachable();
                        return null;
                }
                return unit;

            case 14:
                // Kind 14 fills a text action menu (obj) between two separators with cut, copy,
                // paste, select all and autofill entries, adding each only when its condition
                // holds. third supplies the resources for the labels, and second is handed to the
                // background tasks behind cut, copy and paste.
                TextFieldState editorState = (TextFieldState) first;
                ScopeHolder backgroundTasks = (ScopeHolder) second;
                Context context = (Context) third;

                ActionModeBuilder menuBuilder = (ActionModeBuilder) obj;
                MenuItemBuilder items = menuBuilder.items;
                items.add(MenuItemKind.separator);
                // items and contentBuilder are two reads of the same field of menuBuilder, so
                // separators and entries go into one list in the order they are added.
                MenuItemBuilder contentBuilder = menuBuilder.items;

                // Cut needs a non-empty selection, an editable field, a transformation that is not
                // MaskedTransformation, and a clipboard. Copy drops only the editable check, so a
                // read-only field can still copy.
                boolean allowCut = !TextRange.isCollapsed(editorState.value().selection)
                        && editorState.isEditable()
                        && !(editorState.transformation instanceof MaskedTransformation)
                        && editorState.clipboard != null;

                // Each action object is built whether or not its entry is shown; only the add
                // depends on the condition.
                ClipboardAction cutClipboard = new ClipboardAction(editorState, null, 1);
                BackgroundTask cutTask = new BackgroundTask(23, backgroundTasks, cutClipboard);
                Resources resources = context.getResources();
                MultiCaseAction cutAction = new MultiCaseAction(29, cutTask, null);

                if (allowCut) {
                    Object icon = LibIcons.cut;
                    String label = resources.getString(android.R.string.cut);
                    contentBuilder.add(new ActionModeItem(icon, label, android.R.attr.actionModeCutDrawable, cutAction));
                }

                boolean allowCopy = !TextRange.isCollapsed(editorState.value().selection)
                        && !(editorState.transformation instanceof MaskedTransformation)
                        && editorState.clipboard != null;

                ClipboardAction copyClipboard = new ClipboardAction(editorState, null, 2);
                BackgroundTask copyTask = new BackgroundTask(23, backgroundTasks, copyClipboard);
                Resources copyResources = context.getResources();
                MultiCaseAction copyAction = new MultiCaseAction(29, copyTask, null);

                if (allowCopy) {
                    Object icon = LibIcons.copy;
                    String label = copyResources.getString(android.R.string.copy);
                    contentBuilder.add(new ActionModeItem(icon, label, android.R.attr.actionModeCopyDrawable, copyAction));
                }

                // Paste requires an editable field, canPaste currently true and a clipboard. The
                // selection may be collapsed.
                boolean allowPaste = editorState.isEditable()
                        && ((Boolean) editorState.canPaste.getValue()).booleanValue()
                        && editorState.clipboard != null;

                ClipboardAction pasteClipboard = new ClipboardAction(editorState, null, 3);
                BackgroundTask pasteTask = new BackgroundTask(23, backgroundTasks, pasteClipboard);
                Resources pasteResources = context.getResources();
                MultiCaseAction pasteAction = new MultiCaseAction(29, pasteTask, null);

                if (allowPaste) {
                    Object icon = LibIcons.paste;
                    String label = pasteResources.getString(android.R.string.paste);
                    contentBuilder.add(new ActionModeItem(icon, label, android.R.attr.actionModePasteDrawable, pasteAction));
                }

                // Select all is hidden once the selection already spans the text length, for
                // example 5 characters with a 0 to 5 selection. Empty text with a caret gives 0
                // equal to 0, so the entry is hidden there too.
                boolean allowSelectAll = TextRange.length(editorState.value().selection) != editorState.value().content.text.length();
                SelectAllAction selectAll = new SelectAllAction(editorState, 0);
                SelectAllAction selectAllTask = new SelectAllAction(editorState, 1);
                Resources selectResources = context.getResources();
                // Select all combines two SelectAllAction objects, whereas the other entries pass
                // null as the second action.
                MultiCaseAction selectAllAction = new MultiCaseAction(29, selectAllTask, selectAll);

                if (allowSelectAll) {
                    Object icon = LibIcons.selectAll;
                    String label = selectResources.getString(android.R.string.selectAll);
                    contentBuilder.add(new ActionModeItem(icon, label, android.R.attr.actionModeSelectAllDrawable, selectAllAction));
                }

                // Autofill shows only for an editable field with a collapsed selection. It passes
                // 0 where the other entries give a drawable attribute.
                boolean allowAutofill = editorState.isEditable()
                        && TextRange.isCollapsed(editorState.value().selection);

                SelectAllAction autofill = new SelectAllAction(editorState, 2);
                Resources autofillResources = context.getResources();
                MultiCaseAction autofillAction = new MultiCaseAction(29, autofill, null);

                if (allowAutofill) {
                    Object icon = LibIcons.autofill;
                    String label = autofillResources.getString(android.R.string.autofill);
                    contentBuilder.add(new ActionModeItem(icon, label, 0, autofillAction));
                }

                items.add(MenuItemKind.separator);
                return unit;

            case 15:
                // Kind 15 forwards the three float states and the new Float to
                // MenuStateHelper.update and returns Unit.
                MenuStateHelper.update(
                        (MutableFloatState) first,
                        (MutableFloatState) second,
                        (MutableFloatState) third,
                        (Float) obj
                );
                return unit;

            case 16:
                // Kind 16 adds one switch row keyed 'refresh_metadata' to the builder. The row is
                // titled with third and given a SequentialTask built from first and second.
                Action first16 = (Action) first;
                Action second16 = (Action) second;
                String third16 = (String) third;

                ItemListBuilder settingsBuilder = (ItemListBuilder) obj;
                ItemListBuilder.addSwitchItem(
                        settingsBuilder,
                        "refresh_metadata",
                        third16,
                        EmptyLists.empty(),
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        new SequentialTask(first16, second16, 7),
                        4088
                );
                return unit;

            default:
                // Every other kind maps an image frame result, swapping its painter while keeping
                // its type. A success gets placeholderPainter, an error whose cause is
                // ErrorPlaceholder gets errorPainter, and any other error gets fallbackPainter.
                ImagePainter placeholderPainter = (ImagePainter) first;
                ImagePainter errorPainter = (ImagePainter) second;
                ImagePainter fallbackPainter = (ImagePainter) third;
                FrameResult result = (FrameResult) obj;

                // A null painter for the matching case keeps the incoming result. Results that are
                // neither FrameSuccess nor FrameError are returned as they are. Errors keep their
                // ErrorResult2, so only the painter changes.
                if (result instanceof FrameSuccess) {
                    if (placeholderPainter != null) {
                        result = new FrameSuccess(placeholderPainter);
                    }
                } else if (result instanceof FrameError) {
                    FrameError frameError = (FrameError) result;
                    ErrorResult2 errorResult = frameError.result;
                    boolean isPlaceholderError = errorResult.error instanceof ErrorPlaceholder;

                    if (isPlaceholderError) {
                        if (errorPainter != null) {
                            result = new FrameError(errorPainter, errorResult);
                        }
                    } else if (fallbackPainter != null) {
                        result = new FrameError(fallbackPainter, errorResult);
                    }
                }
                return result;
        }
    }

    /**
     * General constructor: the captures go to first, second and third in parameter order.
     */
    public ActionRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Puts the String label in third, the slot from which kinds 0, 3 and 16 read a String. first
     * and second are stored as given.
     */
    public ActionRunner(String label, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = label;
        this.first = first;
        this.second = second;
    }
}
