/*
 * Runs one of many small, unrelated behaviours as a single callback, chosen by the integer kind
 * fixed at construction and applied to three captured objects plus the invocation argument. invoke
 * casts first, second, third and arg to the types its branch expects, so a handler built with
 * objects of the wrong type fails with a ClassCastException on its first call, not when it is
 * built. The branches cover lifecycle observer registration, menu and context-menu building, asset
 * cache predicates and eviction, text selection and paragraph drawing, scroll cancellation, friend
 * selection, message row binding and global search scoring with highlight spans. Many branches
 * return the shared unit value, while the rest return a boolean, a disposable result object, a
 * sequence or a search match.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.textclassifier.TextClassification;
import android.widget.PopupWindow;

import com.calnovik.R;
import com.calnovik.discord.DiscordFriend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

// Shared callback; kind selects which of the bundled behaviours runs on the captured values.
public final class ActionHandler implements UnitCallback {
   /**
    * Selects the branch in invoke; values 0 to 28 each have their own case, and any other value
    * falls through to the default search-scoring branch.
    */
   public final int kind;
   /**
    * The first captured value, whose type depends on kind; the dedicated constructors for kinds 17
    * and 23 fill the slots in a different order than their parameters.
    */
   public final Object first;
   /**
    * The second captured value, read and cast by the branch that kind selects.
    */
   public final Object second;
   /**
    * The third captured value, read and cast by the branch that kind selects.
    */
   public final Object third;

   /**
    * Fixes kind 15 and stores the request state, job and timer in the first, second and third
    * slots, which is the order the scroll-consumption branch reads them back.
    */
   public ActionHandler(RequestState state, ScrollSession session, CancellableJob job, BackoffTimer timer) {
      this.kind = 15;
      this.first = state;
      this.second = job;
      this.third = timer;
   }

   @Override
   public final Object invoke(Object arg) {
      // Copies the fields into locals once, so each branch works on a stable snapshot of the
      // captured values.
      int kind = this.kind;
      // Starts at -1 so the friend lookup in kind 26 can tell "not found" apart from a match at
      // position 0.
      int friendIndex = -1;
      UnitValue unit = UnitValue.INSTANCE;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            EventPayload owner = (EventPayload)first;
            UnitCallback callback = (UnitCallback)second;
            ActionCallback onDispose = (ActionCallback)third;
            // Wraps the caller's callback in an observer of variant 0 and registers it on the
            // owner's lifecycle before the subscription is built, so the returned object refers to
            // an observer that is already attached.
            LifecycleDispatchObserver observer = new LifecycleDispatchObserver(0, callback);
            owner.getLifecycle().addObserver(observer);
            return new EventSubscription(onDispose, owner, observer, 0);
         }
         case 1: {
            ReadableValue routeState = (StateHolder)first;
            IntStateHolder primaryIndex = (IntStateHolder)second;
            IntStateHolder secondaryIndex = (IntStateHolder)third;
            int index = (Integer)arg;
            // Routes the incoming index by the current route: an active route updates only the
            // primary holder, otherwise only the secondary one. For example, index 3 with an
            // active route sets the primary index to 3 and leaves the secondary index unchanged.
            if (((NavigationRoute)routeState.getValue()).isActive()) {
               primaryIndex.setValue(index);
            } else {
               secondaryIndex.setValue(index);
            }

            return unit;
         }
         case 2: {
            BrowserState browser = (BrowserState)first;
            Game game = (Game)second;
            AppMenuCallbacks callbacks = (AppMenuCallbacks)third;
            ItemListBuilder builder = (ItemListBuilder)arg;
            // Adds one toggle link per custom collection, keyed by a prefix joined with the
            // collection id. The membership test is done once per collection, and the same value
            // goes to both the ToggleCallback and the ToggleAction, so the link's shown state and
            // the action it triggers agree.
            for (ActiveCollectionState collection : (List<ActiveCollectionState>)browser.customCollections) {
               boolean contains = collection.members.contains(game.id);
               ItemListBuilder.addLink(builder, CommonUtils.concat2("app_options_toggle_collection_", collection.collectionId), collection.info.name, CollectionIcons.toggleIcon(), null, false, new ToggleCallback(1, contains), new ToggleAction(callbacks, collection, game, contains, 0), 24);
            }

            return unit;
         }
         case 3: {
            Context context = (Context)first;
            HashableEntry category = (HashableEntry)second;
            CategoryActions actions = (CategoryActions)third;
            ItemListBuilder builder = (ItemListBuilder)arg;
            // Chooses the section key "android-games" when the category's type key equals the
            // games key, and "android-apps" for every other category.
            CategoryMenus.addCategorySection(builder, context, "category", ObjectEquality.equals(category.typeKey, GamesCategoryKey.INSTANCE) ? "android-games" : "android-apps", actions);
            String title = context.getString(R.string.context_menu_dynamic_border);
            ColorSource color = EmptyList2.borderColor();
            ArgumentHolder argument = new ArgumentHolder(23);
            RowStyle style = RowStyle.CompactTwoLine;
            // Builds a one-element list holding the dynamic border card; it is then added as a
            // compact button row group under the app-settings actions key.
            List rows = ListFactory.listOf(new MenuRowItem("category_dynamic_border_card", title, color, null, null, null, null, false, "category_dynamic_border", argument, null, null, null, null, null, null, null, null, style, null, null, false, 16252152));
            ItemListBuilder.addGroupSubtitled(builder, "category_app_settings_actions", null, LayoutStyle.CompactButtonRow, rows, 6);
            return unit;
         }
         case 4: {
            Context context = (Context)first;
            BiCallback callback = (BiCallback)second;
            HashableEntry category = (HashableEntry)third;
            ItemListBuilder builder = (ItemListBuilder)arg;
            // Adds four switch items, one each for titles, icons, backgrounds and slides. The only
            // difference between their delete actions is the last AppDeleteAction argument (6, 7,
            // 8, 9), so that number must stay paired with its key and label if the items are
            // reordered.
            String titles = context.getString(R.string.app_context_menu_delete_apps_title_image);
            ItemListBuilder.addSwitchItem(builder, "category_delete_app_titles", titles, FilterMatcher.matchAll(), null, null, false, false, false, null, new AppDeleteAction(callback, category, 6), 3576);
            String icons = context.getString(R.string.app_context_menu_delete_apps_icon_image);
            ItemListBuilder.addSwitchItem(builder, "category_delete_app_icons", icons, FilterMatcher.matchAll(), null, null, false, false, false, null, new AppDeleteAction(callback, category, 7), 3576);
            String backgrounds = context.getString(R.string.app_context_menu_delete_apps_background_image);
            ItemListBuilder.addSwitchItem(builder, "category_delete_app_backgrounds", backgrounds, FilterMatcher.matchAll(), null, null, false, false, false, null, new AppDeleteAction(callback, category, 8), 3576);
            String slides = context.getString(R.string.app_context_menu_delete_apps_slide_image);
            ItemListBuilder.addSwitchItem(builder, "category_delete_app_slides", slides, FilterMatcher.matchAll(), null, null, false, false, false, null, new AppDeleteAction(callback, category, 9), 3576);
            return unit;
         }
         case 5: {
            FrameScheduler scheduler = (FrameScheduler)first;
            StateHolder state = (StateHolder)second;
            IntStateHolder counter = (IntStateHolder)third;
            // Installs the frame hook on the scheduler as a side effect before the result is
            // returned, replacing whatever frameListener it held before.
            scheduler.frameListener = new FrameHook(state, counter, 0);
            return new FrameScheduleResult(scheduler, 1);
         }
         case 6: {
            String key = (String)first;
            AssetCacheOwner cache = (AssetCacheOwner)second;
            AssetState expected = (AssetState)third;
            AssetKey asset = (AssetKey)arg;
            // Matches only when the asset's key equals the captured key and the cached state is
            // the very same object as the expected one, since states are compared with == and not
            // equals.
            return PopupConfigFactory.keyOf(asset).equals(key) && cache.states.get(asset) == expected;
         }
         case 7: {
            String key = (String)first;
            AssetCacheOwner cache = (AssetCacheOwner)second;
            AssetKey reference = (AssetKey)third;
            AssetKey asset = (AssetKey)arg;
            // Matches on the key, then rejects assets whose cached state is AnimatedSourceStatic
            // unless the reference key decodes with AnimatedCoverCrop. For example, a static state
            // with a crop-mode reference passes, while any other state passes regardless of decode
            // mode.
            return PopupConfigFactory.keyOf(asset).equals(key) && ((AssetState)cache.states.get(asset) != AssetState.AnimatedSourceStatic || reference.decodeMode == CoverMode.AnimatedCoverCrop);
         }
         case 8: {
            KeyFilter filter = (KeyFilter)first;
            AssetCacheOwner cache = (AssetCacheOwner)second;
            IntCounter removed = (IntCounter)third;
            AssetKey asset = (AssetKey)arg;
            // Works as an eviction predicate: for each matching asset it drops the cache entry,
            // lowers the byte total, notifies removeEntry and counts the asset. The boolean it
            // returns tells the caller whether the asset matched.
            Boolean matches = (Boolean)filter.invoke(asset);
            if (matches) {
               CacheValue value = (CacheValue)cache.entries.remove(asset);
               // A matching asset with no stored entry skips the byte and removal bookkeeping but
               // is still counted below, so removed counts matches and not actual evictions.
               if (value != null) {
                  // The byte total is lowered by the entry's own byteCount before removeEntry is
                  // called. For example, a 4096-byte entry in a 10000-byte cache leaves 5904.
                  cache.totalBytes -= value.byteCount;
                  cache.removeEntry(asset, value);
               }

               removed.count++;
            }

            return matches;
         }
         case 9: {
            FrameScheduler scheduler = (FrameScheduler)first;
            HashSet set = (HashSet)second;
            IntCounter removed = (IntCounter)third;
            AssetKey asset = (AssetKey)arg;
            // Only assets that tryRetain accepts are dropped from both the primary and secondary
            // key collections and counted. The same result is returned so the caller's filter can
            // act on it.
            boolean retained = scheduler.tryRetain(asset, set);
            if (retained) {
               scheduler.primaryKeys.remove(asset);
               scheduler.secondaryKeys.remove(asset);
               removed.count++;
            }

            return retained;
         }
         case 10: {
            LinkedHashMap cards = (LinkedHashMap)first;
            KeyedItem2 target = (KeyedItem2)second;
            GridSpan span = (GridSpan)third;
            KeyedItem2 item = (KeyedItem2)arg;
            CardItem card = (CardItem)cards.get(item.key);
            // Returns false when the item's key has no card; otherwise the fit test uses the
            // card's own span together with the captured span and target item.
            return card == null ? false : GridPlacement.canFit(item, target, GridPlacement.spanOf(card), span);
         }
         case 11: {
            KeySet keys = (KeySet)first;
            CacheManager manager = (CacheManager)second;
            StateHolder paused = (StateHolder)third;
            AssetKey asset = (AssetKey)arg;
            // Refreshes only while not paused and only for keys in the watched set. This branch
            // looks up the render view from the manager on every call, while kind 12 uses a view
            // captured up front.
            if (!HomeScreenFactory.unwrapBoolean(paused) && keys.contains(asset)) {
               manager.getRenderView().refresh();
            }

            return unit;
         }
         case 12: {
            KeySet keys = (KeySet)first;
            TooltipRenderView renderView = (TooltipRenderView)second;
            StateHolder paused = (StateHolder)third;
            AssetKey asset = (AssetKey)arg;
            // Same rule as kind 11, but refreshes the render view captured at construction.
            if (!HomeScreenFactory.unwrapBoolean(paused) && keys.contains(asset)) {
               renderView.refresh();
            }

            return unit;
         }
         case 13: {
            String name = (String)first;
            PickerModel model = (PickerModel)second;
            ViewMode2 mode = (ViewMode2)third;
            // Creates a subscription of variant 3 directly from the captured name, model and mode,
            // without registering anything first.
            return new EventSubscription(name, model, mode, 3);
         }
         case 14: {
            BadgeHost host = (BadgeHost)first;
            View view = (View)second;
            StateHolder visible = (StateHolder)third;
            DismissFlag dismissed = new DismissFlag(0);
            // Creates a full-size popup using MATCH_PARENT (-1) for both width and height,
            // non-focusable, with the badge host as its content view.
            PopupWindow window = new PopupWindow(host, -1, -1, false);
            // Uses a transparent background drawable, leaves content free to draw past the window
            // bounds, and ignores touches outside; mode 2 is INPUT_METHOD_NOT_NEEDED, so the popup
            // never asks for the soft keyboard.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setClippingEnabled(false);
            window.setOutsideTouchable(false);
            window.setInputMethodMode(2);
            // The dismiss listener receives both the new dismissed flag and the visibility state,
            // so a dismissal can be seen by whoever holds the returned result.
            window.setOnDismissListener(new DismissListener(dismissed, visible, 1));
            PositionUpdater updater = new PositionUpdater(view, window, host, 2);
            // Posting the updater defers positioning to the view's message queue, so it runs after
            // the current pass and not during this call.
            view.post(updater);
            return new ResultHolder(dismissed, view, updater, window, 2);
         }
         case 15: {
            RequestState state = (RequestState)first;
            CancellableJob job = (CancellableJob)second;
            BackoffTimer timer = (BackoffTimer)third;
            float delta = (Float)arg;
            float direction;
            // Reverse scrolling uses direction +1 and normal scrolling -1, so the delta is
            // mirrored before it is turned into a position.
            if (state.reverse) {
               direction = 1.0F;
            } else {
               direction = -1.0F;
            }

            float scaled = direction * delta;
            SeekController controller = state.controller;
            // Converts the signed delta to a position and then an offset, lets the timer's
            // controller compute the next offset from its anchor, and converts that back to pixels
            // with the direction reapplied to get the distance actually consumed.
            long offset = controller.toOffset(controller.toPosition(scaled));
            SeekController timerController = timer.controller;
            float consumed = controller.toPixel(controller.toOffset(timerController.nextOffset(timerController.anchor, offset, 1))) * direction;
            // Cancels the job when less distance was consumed than requested. For example, delta
            // 10 with 6 consumed cancels the job, while 10 consumed lets the animation continue;
            // signs are ignored by comparing absolute values.
            if (Math.abs(consumed) < Math.abs(delta)) {
               String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")";
               CancellationException exception = new CancellationException(message);
               // Sets the cause explicitly to null; initCause can be called only once on a
               // throwable, so the cause cannot be set again later.
               exception.initCause(null);
               job.cancel(exception);
            }

            return unit;
         }
         case 16: {
            KeyboardHandle keyboard = (KeyboardHandle)first;
            UnitCallback callback = (UnitCallback)second;
            ReadableValue text = (StateHolder)third;
            // The keyboard is optional; when one is present it is released before the callback
            // runs.
            if (keyboard != null) {
               ((HardwareInfo)keyboard).release();
            }

            // Passes the text state's current value at the time of the call, not a value captured
            // when the handler was built.
            callback.invoke((String)text.getValue());
            return unit;
         }
         case 17: {
            BiCallback onSelect = (BiCallback)first;
            ParseResult result = (ParseResult)third;
            UnitCallback onRoute = (UnitCallback)second;
            Integer integer = (Integer)arg;
            int index = integer;
            ValueItem item = (ValueItem)result;
            // Reports the selection first, for every index; getOrNull yields null for an
            // out-of-range index, in which case only this report happens.
            onSelect.invoke(item.listId, integer);
            MenuRowItem row = (MenuRowItem)ListOps.getOrNull(index, item.entries);
            // A route takes precedence over the row's action. When a route exists but onRoute is
            // null, nothing further runs and the action is not run either.
            if ((row != null ? row.route : null) != null) {
               if (onRoute != null) {
                  onRoute.invoke(row.route);
               }
            } else if (row != null && row.hasAction) {
               row.action.run();
            }

            return unit;
         }
         case 18: {
            SlotMap slots = (SlotMap)first;
            ParseResult result = (ParseResult)second;
            Map map = (Map)third;
            PlacedNode node = (PlacedNode)arg;
            // Reads the low 32 bits of the packed root position as float bits and rounds them to
            // get the top edge.
            int top = MathUtils.roundToInt(Float.intBitsToFloat((int)(node.positionInRoot(0L) & 0xffffffffL)));
            String key = result.slotKey;
            String text = SlotText.resolve(result, map);
            Object emptySpan = IntSpan.EMPTY;
            // Adds the low 32 bits of the packed size to the top. For example, top 121 and height
            // 40 give the span 121 to 161, which is stored with the resolved text under the
            // result's slot key.
            int bottom = (int)(node.size() & 0xffffffffL) + top;
            IntSpan span = new IntSpan(top, bottom, 1);
            slots.put(key, new SlotEntry(text, span));
            return unit;
         }
         case 19: {
            SpanReporter reporter = (SpanReporter)first;
            String name = (String)second;
            String value = (String)third;
            PlacedNode node = (PlacedNode)arg;
            // Uses the same top and bottom derivation as kind 18, but reports the span with the
            // name and value instead of storing it.
            int top = MathUtils.roundToInt(Float.intBitsToFloat((int)(node.positionInRoot(0L) & 0xffffffffL)));
            reporter.report(name, value, top, top + (int)(node.size() & 0xffffffffL));
            return unit;
         }
         case 20: {
            LayoutAccess layout = (LayoutAccess)first;
            MenuEntry entry = (MenuEntry)second;
            OffsetMapper mapper = (OffsetMapper)third;
            DrawingScope scope = (DrawingScope)arg;
            ViewportTransform transform = layout.getTransform();
            // Nothing is drawn, not even the text, until the layout has a transform.
            if (transform != null) {
               DrawCanvas canvas = scope.getDrawContext().getCanvas();
               long startRange = ((SelectionRange)layout.selectionStartState.getValue()).packedValue;
               long endRange = ((SelectionRange)layout.selectionEndState.getValue()).packedValue;
               LayoutResult result = transform.layoutResult;
               LayoutInput input = result.input;
               ParagraphBlock paragraphs = result.paragraphs;
               SelectionPaint paint = layout.paint;
               long highlightColor = layout.highlightColor;
               // Draws at most one highlight, checked in this order: the start-state range in the
               // highlight colour, then the end-state range in a faded text colour, then the
               // entry's own selection in the highlight colour.
               if (!SelectionRange.isCollapsed(startRange)) {
                  paint.setColor(highlightColor);
                  // Offsets are mapped into transformed text before the path is built, and a range
                  // that maps to equal ends is skipped.
                  int start = mapper.toTransformed(SelectionRange.start(startRange));
                  int end = mapper.toTransformed(SelectionRange.end(startRange));
                  if (start != end) {
                     canvas.drawPath(result.getPathForRange(start, end), paint);
                  }
               } else if (!SelectionRange.isCollapsed(endRange)) {
                  long textColor = input.style.color();
                  ColorValue colorValue = new ColorValue(textColor);
                  // 16 is the packed "unspecified" colour
                  if (textColor == 16L) {
                     colorValue = null;
                  }

                  long baseColor;
                  if (colorValue != null) {
                     baseColor = colorValue.value;
                  } else {
                     baseColor = ColorValue.UNSPECIFIED;
                  }

                  // Keeps the base colour but scales its alpha by 0.2. For example, a fully opaque
                  // text colour becomes 20 percent opaque.
                  paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2F, baseColor));
                  int start = mapper.toTransformed(SelectionRange.start(endRange));
                  int end = mapper.toTransformed(SelectionRange.end(endRange));
                  if (start != end) {
                     canvas.drawPath(result.getPathForRange(start, end), paint);
                  }
               } else if (!SelectionRange.isCollapsed(entry.selection)) {
                  paint.setColor(highlightColor);
                  long selection = entry.selection;
                  int start = mapper.toTransformed(SelectionRange.start(selection));
                  int end = mapper.toTransformed(SelectionRange.end(selection));
                  if (start != end) {
                     canvas.drawPath(result.getPathForRange(start, end), paint);
                  }
               }

               long size = result.size;
               // overflow 3 draws outside the layout bounds, so no clipping then
               boolean clip = ((int)(size >> 32) < paragraphs.width || paragraphs.didExceedMaxLines || (int)(size & 0xffffffffL) < paragraphs.height) && input.overflow != 3;
               if (clip) {
                  // Builds the clip rectangle from the origin using the layout width (high 32
                  // bits) and height (low 32 bits), each converted to float bits and packed back
                  // into one long.
                  DrawRect bounds = Rect2.fromOffsetAndSize(0L, (long)Float.floatToRawIntBits((int)(size >> 32)) << 32 | Float.floatToRawIntBits((int)(size & 0xffffffffL)) & 0xffffffffL);
                  // The save happens only when clipping, which pairs with the restore in the
                  // finally block under the same flag.
                  canvas.save();
                  DrawCanvas.clipRect(canvas, bounds);
               }

               TextStyleSpec spanStyle = input.style.spanStyle;
               ShadowSpec shadowValue = spanStyle.shadow;
               Decoration background = spanStyle.background;
               // Null shadow, decoration and draw style fall back to NONE, NONE and the fill
               // style, so the paint calls never receive null for these.
               ShadowSpec shadow = shadowValue == null ? ShadowSpec.NONE : shadowValue;
               Spacing decorationValue = spanStyle.textDecoration;
               Spacing decoration = decorationValue == null ? Spacing.NONE : decorationValue;
               DrawStyleSpec drawStyleValue = spanStyle.drawStyle;
               DrawStyleSpec drawStyle = drawStyleValue == null ? FillDrawStyle.INSTANCE : drawStyleValue;
               try {
                  BrushSpec brush = background.brush();
                  UnspecifiedDecoration unspecified = UnspecifiedDecoration.INSTANCE;
                  // A background brush is painted with the background's alpha, or 1.0 when the
                  // background is the unspecified singleton; without a brush, a solid colour is
                  // used instead.
                  if (brush != null) {
                     ParagraphBlock.paintBrush(paragraphs, canvas, brush, background != unspecified ? background.alpha() : 1.0F, decoration, shadow, drawStyle);
                  } else {
                     long color;
                     if (background != unspecified) {
                        color = background.color();
                     } else {
                        color = ColorValue.UNSPECIFIED;
                     }

                     ParagraphBlock.paintColor(paragraphs, canvas, color, decoration, shadow, drawStyle);
                  }
               } finally {
                  if (clip) {
                     canvas.restore();
                  }
               }
            }

            return unit;
         }
         case 21: {
            List source = (List)first;
            String query = (String)second;
            ArrayList extra = (ArrayList)third;
            String term = (String)arg;
            // Keeps only the source items that match the query, then expands each survivor through
            // a mapper built from the term and the extra list, joining the results into one
            // flattened sequence.
            FilteringSequence filtered = SequenceOps.filter(new ListSequence(1, source), new TextMatcher(query, 7));
            QueryMapper mapper = new QueryMapper(0, term, extra);
            SequenceFlattener flattener = SequenceFlattener.INSTANCE;
            return new FlatteningSequence(filtered, mapper, flattener);
         }
         case 22: {
            ValueHolder2 menu = (ValueHolder2)first;
            Context context = (Context)second;
            ContextMenuSession session = (ContextMenuSession)third;
            ItemBuilder builder = (ItemBuilder)arg;
            List items = menu.items;
            int size = items.size();
            // Walks the entries by index; entries that are none of the three handled kinds add
            // nothing.
            for (int index = 0; index < size; index++) {
               ContextMenuEntry item = (ContextMenuEntry)items.get(index);
               if (item instanceof AnimatedRomEntry) {
                  AnimatedRomEntry entry = (AnimatedRomEntry)item;
                  CompositeLambda label = new CompositeLambda(6, entry);
                  ComposableBlock icon;
                  // An icon resource of 0 means no icon.
                  if (entry.iconRes == 0) {
                     icon = null;
                  } else {
                     LambdaWrapper wrapper = new LambdaWrapper(0, entry);
                     icon = new ComposableBlock(wrapper, true, -1930700965);
                  }

                  ItemBuilder.add(builder, label, icon, new DecodeBlock(25, entry, session), 6);
               } else if (item instanceof TextContextMenuRemoteActionItem) {
                  TextContextMenuRemoteActionItem remote = (TextContextMenuRemoteActionItem)item;
                  // Remote-action items are skipped completely when there is no context.
                  if (context != null) {
                     int actionIndex = remote.index;
                     TextClassification classification = remote.textClassification;
                     // A negative index stands for the classification itself, which shows the
                     // classification's own label and icon and runs a BackgroundTask with the
                     // context on click.
                     if (actionIndex < 0) {
                        ComposeLambda3 label = new ComposeLambda3(10, classification);
                        Drawable drawable = classification.getIcon();
                        ComposableBlock icon;
                        if (drawable != null) {
                           LambdaWrapper wrapper = new LambdaWrapper(1, drawable);
                           icon = new ComposableBlock(wrapper, true, -1123224187);
                        } else {
                           icon = null;
                        }

                        ItemBuilder.add(builder, label, icon, new BackgroundTask(context, classification), 6);
                     } else {
                        // A non-negative index picks that RemoteAction from the classification's
                        // action list.
                        RemoteAction action = classification.getActions().get(actionIndex);
                        boolean isPrimary = actionIndex == 0;
                        ComposeLambda3 label = new ComposeLambda3(11, action);
                        ComposableBlock icon;
                        // The first action always shows its icon; later actions show one only when
                        // shouldShowIcon is true.
                        if (!isPrimary && !action.shouldShowIcon()) {
                           icon = null;
                        } else {
                           LambdaWrapper wrapper = new LambdaWrapper(2, action);
                           icon = new ComposableBlock(wrapper, true, -1261173016);
                        }

                        ItemBuilder.add(builder, label, icon, new ActionLambda(6, action), 6);
                     }
                  }
               } else if (item instanceof ItemMarker) {
                  // Marker items become a divider row.
                  builder.entries.add(MenuSeparators.DIVIDER);
               }
            }

            return unit;
         }
         case 23: {
            ActionCallback onTouch = (ActionCallback)third;
            ReadableValue locked = (StateHolder)first;
            StateHolder sheet = (StateHolder)second;
            MotionEvent event = (MotionEvent)arg;
            // Action 0 is ACTION_DOWN; only a press while not locked runs the touch callback and
            // then switches the sheet to Content, in that order.
            if (event.getAction() == 0 && !(Boolean)locked.getValue()) {
               onTouch.invoke();
               sheet.setValue(SheetMode.Content);
            }

            // Always returns false, whether or not the press was handled.
            return Boolean.FALSE;
         }
         case 24: {
            EventPayload owner = (EventPayload)first;
            VideoSurfaceView video = (VideoSurfaceView)second;
            TextureView[] views = (TextureView[])third;
            LifecycleDispatchObserver observer = new LifecycleDispatchObserver(5, video);
            owner.getLifecycle().addObserver(observer);
            // Sets the playing flag right away from the current lifecycle state, true at RESUMED
            // or later, so playback matches the lifecycle before the observer sees its first
            // event.
            video.setPlaying(owner.getLifecycle().state.compareTo(LifecycleState.RESUMED) >= 0);
            return new ResultHolder(owner, observer, views, video, 4);
         }
         case 25: {
            ImageStateHandler handler = (ImageStateHandler)first;
            String key = (String)second;
            ImageSource painter = (ImageSource)third;
            ValueProvider provider = (ValueProvider)arg;
            // Reads the painter's current state at call time and passes it with the key and
            // provider.
            handler.handle(key, provider, ((StatefulImage)painter).getState());
            return unit;
         }
         case 26: {
            List friends = (List)first;
            IntStateHolder selected = (IntStateHolder)second;
            StateHolder filter = (StateHolder)third;
            String friendId = (String)arg;
            int position = 0;
            // Linear search by id in which the first match wins.
            for (DiscordFriend friend : (List<DiscordFriend>)friends) {
               if (ObjectEquality.equals(friend.getId(), friendId)) {
                  friendIndex = position;
                  break;
               }

               position++;
            }

            // When no friend has the id, neither the selection nor the filter changes; on a match
            // the filter switches to SidebarFavorites along with the index.
            if (friendIndex >= 0) {
               selected.setValue(friendIndex);
               filter.setValue(FriendFilter.SidebarFavorites);
            }

            return unit;
         }
         case 27: {
            List friends = (List)first;
            StateHolder selected = (StateHolder)second;
            StateHolder filter = (StateHolder)third;
            FriendFilter value = (FriendFilter)arg;
            // Hands all of the work to ScreenUtils.syncState, passing the newly chosen filter
            // value.
            ScreenUtils.syncState(friends, selected, filter, value);
            return unit;
         }
         case 28: {
            MessageRowState rowState = (MessageRowState)first;
            MessageListState listState = (MessageListState)second;
            SimpleDateFormat format = (SimpleDateFormat)third;
            RowsBinder binder = (RowsBinder)arg;
            List messages = rowState.messages;
            App keyFactory = new App(20);
            int size = messages.size();
            // Row keys and row types are both derived from the same messages list, so they line up
            // with the row count passed to bindRows.
            SelectionAction keys = new SelectionAction(7, keyFactory, messages);
            Mapper types = new Mapper(3, messages);
            DiscordMessageRow row = new DiscordMessageRow(messages, rowState, listState, format);
            binder.bindRows(size, keys, types, new ComposableBlock(row, true, 2039820996));
            return unit;
         }
         default: {
            String query = (String)first;
            ArrayList terms = (ArrayList)second;
            Map boosts = (Map)third;
            IndexedGlobalSearchEntry entry = (IndexedGlobalSearchEntry)arg;
            ArrayList weakTerms = entry.weakTerms;
            ArrayList mediumTerms = entry.mediumTerms;
            ArrayList strongTerms = entry.strongTerms;
            String secondaryText = entry.secondaryText;
            String primaryText = entry.primaryText;
            SearchEntity entity = entry.entity;
            Integer score;
            scoring: {
               // every term has to appear somewhere in the entry, otherwise it does not match
               if (!terms.isEmpty()) {
                  termLoop:
                  for (String term : (ArrayList<String>)terms) {
                     if (!TextQueries.isBlank(term)) {
                        // Checks each term in order: contained in the primary, secondary or
                        // tertiary text, then contained in any strong, medium or weak term, then
                        // as a prefix of a prefix term; any hit moves on to the next term.
                        if (TextQueries.contains(primaryText, term, false) || TextQueries.contains(secondaryText, term, false) || TextQueries.contains(entry.tertiaryText, term, false)) {
                           continue;
                        }

                        if (!strongTerms.isEmpty()) {
                           for (String candidate : (ArrayList<String>)strongTerms) {
                              if (TextQueries.contains(candidate, term, false)) {
                                 continue termLoop;
                              }
                           }
                        }

                        if (!mediumTerms.isEmpty()) {
                           for (String candidate : (ArrayList<String>)mediumTerms) {
                              if (TextQueries.contains(candidate, term, false)) {
                                 continue termLoop;
                              }
                           }
                        }

                        if (!weakTerms.isEmpty()) {
                           for (String candidate : (ArrayList<String>)weakTerms) {
                              if (TextQueries.contains(candidate, term, false)) {
                                 continue termLoop;
                              }
                           }
                        }

                        Iterable prefixTerms = (Iterable)entry.prefixTerms;
                        // Skips the loop only for a collection that is known to be empty; an
                        // iterable that is not a Collection is always walked.
                        if (!(prefixTerms instanceof Collection) || !((Collection)prefixTerms).isEmpty()) {
                           for (String candidate : (Iterable<String>)prefixTerms) {
                              if (TextPrefixes.startsWith(candidate, term, false)) {
                                 continue termLoop;
                              }
                           }
                        }
                     } else {
                        continue;
                     }

                     score = null;
                     break scoring;
                  }
               }

               String extraText = entry.extraText;
               int total = entity.baseScore;
               // The bonuses stack: a primary text equal to the query also starts with it, so it
               // gets 800 + 320 = 1120, plus 180 more if the extra text contains the query.
               if (primaryText.equals(query)) {
                  total += 800;
               }

               if (TextPrefixes.startsWith(primaryText, query, false)) {
                  total += 320;
               }

               if (TextQueries.contains(extraText, query, false)) {
                  total += 180;
               }

               int position = 0;
               for (Object element : terms) {
                  int next = position + 1;
                  // Guards against the int index overflowing before it is used in the weight.
                  if (position < 0) {
                     ListFactory.throwIndexOverflow();
                     throw null;
                  }

                  String term = (String)element;
                  // earlier terms weigh more
                  int weight = terms.size() - position;
                  if (weight < 1) {
                     weight = 1;
                  }

                  // The first rule that applies sets the points, not the highest one: a
                  // word-prefix hit (92 per weight) is checked before an exact strong-term match
                  // (112). For example, the first of two terms equal to the primary text scores 2
                  // x 240 = 480.
                  int points;
                  if (primaryText.equals(term)) {
                     points = weight * 240;
                  } else if (TextPrefixes.startsWith(primaryText, term, false)) {
                     points = weight * 120;
                  } else {
                     ArrayList words = SearchText.splitWords(primaryText);
                     scored: {
                        for (Object word : words) {
                           if (TextPrefixes.startsWith((String)word, term, false)) {
                              points = weight * 92;
                              break scored;
                           }
                        }

                        for (Object candidate : strongTerms) {
                           if (ObjectEquality.equals((String)candidate, term)) {
                              points = weight * 112;
                              break scored;
                           }
                        }

                        for (Object candidate : strongTerms) {
                           if (TextPrefixes.startsWith((String)candidate, term, false)) {
                              points = weight * 88;
                              break scored;
                           }
                        }

                        for (Object candidate : mediumTerms) {
                           if (ObjectEquality.equals((String)candidate, term)) {
                              points = weight * 84;
                              break scored;
                           }
                        }

                        for (Object candidate : mediumTerms) {
                           if (TextPrefixes.startsWith((String)candidate, term, false)) {
                              points = weight * 64;
                              break scored;
                           }
                        }

                        for (Object candidate : weakTerms) {
                           if (TextPrefixes.startsWith((String)candidate, term, false)) {
                              points = weight * 44;
                              break scored;
                           }
                        }

                        // The last fallbacks are a prefix of the secondary text (42), then being
                        // contained in the extra text (24), otherwise 0; blank terms reach this
                        // loop too and are scored like any other term.
                        points = TextPrefixes.startsWith(secondaryText, term, false) ? weight * 42 : TextQueries.contains(extraText, term, false) ? weight * 24 : 0;
                     }
                  }

                  total += points;
                  position = next;
               }

               score = total;
            }

            SearchMatch match;
            if (score != null) {
               int value = score;
               // The per-entity boost, looked up by the entity key, is added when present; a
               // missing key adds nothing.
               Integer boost = (Integer)boosts.get(entity.key());
               int total = value + (boost != null ? boost.intValue() : 0);
               String label = entity.label;
               boolean blank = TextQueries.isBlank(label);
               List highlights = EmptyListHolder.INSTANCE;
               // Highlights are built only for a non-blank label and a non-empty term list;
               // otherwise the match keeps the empty list.
               if (!blank && !terms.isEmpty()) {
                  NormalizedText normalized = SearchText.normalize(label);
                  List indexMap = normalized.indexMap;
                  GrowableList spans = ListFactory.createListBuilder();
                  // Duplicate terms are removed first, and each term marks only its first
                  // occurrence in the normalized label.
                  for (String term : (List<String>)ListOps.toList(ListOps.toSet(terms))) {
                     int start = TextQueries.indexOf(normalized.text, term, 0, false, 6);
                     if (start >= 0) {
                        // The inclusive end is clamped to the last index of the map. Both ends are
                        // then mapped back to positions in the original label through indexMap,
                        // since normalizing can shift characters.
                        int end = term.length() + start - 1;
                        int lastIndex = indexMap.size() - 1;
                        if (end > lastIndex) {
                           end = lastIndex;
                        }

                        int from = ((Number)indexMap.get(start)).intValue();
                        int to = ((Number)indexMap.get(end)).intValue();
                        spans.add(new IntSpan(from, to, 1));
                     }
                  }

                  List sorted = ListOps.sortedWith(ListFactory.build(spans), new SpanComparator(5));
                  if (!sorted.isEmpty()) {
                     // merge overlapping or adjacent highlight spans
                     GrowableList merged = ListFactory.createListBuilder();
                     IntProgressionSpan current = (IntSpan)ListOps.first(sorted);
                     Iterator iterator = ListOps.drop(sorted, 1).iterator();
                     while (iterator.hasNext()) {
                        IntProgressionSpan nextSpan = (IntSpan)iterator.next();
                        // Joins spans that overlap or touch. For example, 2 to 4 followed by 5 to
                        // 7 becomes 2 to 7, while 2 to 4 followed by 7 to 8 stays separate; the
                        // walk relies on the list having been sorted by the comparator just above.
                        if (nextSpan.first <= current.last + 1) {
                           Object emptySpan = IntSpan.EMPTY;
                           int begin = current.first;
                           int max = Math.max(current.last, nextSpan.last);
                           current = new IntSpan(begin, max, 1);
                           continue;
                        }

                        merged.add(current);
                        current = nextSpan;
                     }

                     // The span still open when the loop ends is added here, so the last run is
                     // not lost.
                     merged.add(current);
                     highlights = ListFactory.build(merged);
                  }
               }

               match = new SearchMatch(entity, total, terms, highlights);
            } else {
               match = null;
            }

            return match;
         }
      }
   }

   /**
    * Fixes kind 23; note that lockedState goes to first, sheetState to second and onTouch to
    * third, which is not the parameter order.
    */
   public ActionHandler(ActionCallback onTouch, StateHolder lockedState, StateHolder sheetState) {
      this.kind = 23;
      this.third = onTouch;
      this.first = lockedState;
      this.second = sheetState;
   }

   /**
    * Fixes kind 17, storing onSelect in first, onRoute in second and the parse result in third,
    * which is the layout that branch reads back.
    */
   public ActionHandler(BiCallback onSelect, ParseResult result, UnitCallback onRoute) {
      this.kind = 17;
      this.first = onSelect;
      this.third = result;
      this.second = onRoute;
   }

   /**
    * Accepts any kind; the caller must pass objects whose types match the casts in that kind's
    * branch, or invoke will fail.
    */
   public ActionHandler(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
