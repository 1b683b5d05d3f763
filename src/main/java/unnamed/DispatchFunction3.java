/*
 * Dispatches a no-argument callback to one of many receivers, chosen by the kind field fixed at
 * construction. invoke casts the stored receiver to the type that kind expects and calls into it,
 * so a receiver of the wrong type fails at the cast. Most kinds forward to one method and return
 * Unit. Some carry longer inline logic: kind 0 sets up content capture for a View, kind 10
 * delivers pending focus events up the node tree, kind 17 starts a quick-access icon scrape job,
 * kind 27 resets the icon scrape dialog, and the default branch restores state when returning from
 * settings.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;

// Bound function reference whose target callback is selected by kind.
public final class DispatchFunction3 extends FunctionReferenceBase2 implements Action {
   /**
    * Selects the branch taken in invoke. It never changes after construction.
    */
   public final int kind;

   /**
    * Binds an AssetCache receiver under the dispatchAnimatedFrame reference. Kinds 2 to 6 call
    * that method on it.
    */
   public DispatchFunction3(final AssetCache h, final int i1) {
      super(0, h, AssetCache.class, "dispatchAnimatedFrame", "dispatchAnimatedFrame()V", 0, 0);
      this.kind = i1;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            View view = (View) this.receiver;
            // Value 1 marks the view as important for content capture before its session is
            // fetched. With no session the result is null rather than a LayoutHelper.
            view.setImportantForContentCapture(1);
            ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
            Object o;
            if (contentCaptureSession == null) {
               o = null;
            } else {
               o = new LayoutHelper(contentCaptureSession, view, false, 4);
            }

            return o;
         }
         case 1:
            ((AppsPopupView)this.receiver).close();
            return Unit.INSTANCE;
         case 2:
            ((AssetCache)this.receiver).dispatchAnimatedFrame();
            return Unit.INSTANCE;
         case 3:
            ((AssetCache)this.receiver).dispatchAnimatedFrame();
            return Unit.INSTANCE;
         case 4:
            ((AssetCache)this.receiver).dispatchAnimatedFrame();
            return Unit.INSTANCE;
         case 5:
            ((AssetCache)this.receiver).dispatchAnimatedFrame();
            return Unit.INSTANCE;
         case 6:
            ((AssetCache)this.receiver).dispatchAnimatedFrame();
            return Unit.INSTANCE;
         case 7:
            // Returns the method's own boolean result rather than Unit.
            return ((AssetView)this.receiver).commitArtworkAnchorEdit();
         case 8: {
            PopupState popupState = (PopupState)this.receiver;
            popupState.dismiss();
            return Unit.INSTANCE;
         }
         case 9:
            return ((ValueProvider)this.receiver).provide();
         case 10: {
            // targetNodes holds targets waiting for focus invalidation and eventNodes holds event
            // nodes waiting for a notification. Both sets are emptied at the end and scheduled is
            // reset so another pass can be queued.
            FocusInvalidator holder = (FocusInvalidator)this.receiver;
            ObjectHashSet added = holder.targetNodes;
            ObjectHashSet eventNodes = holder.eventNodes;
            FocusHolder focusHolder = holder.owner;
            FocusTarget query = focusHolder.getActiveTarget();
            FocusState inactive = FocusState.Inactive;
            // With no active target, every pending event node is told it is inactive.
            if (query == null) {
               // Walk the set's metadata groups and notify every occupied slot.
               Object[] elements = eventNodes.elements;
               long[] metadata = eventNodes.metadata;
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;

                  while (true) {
                     long slots = metadata[group];
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Each long of metadata packs eight one-byte slots, and a byte below 128
                        // marks an occupied slot at elements[group * 8 + slot]. Groups before the
                        // last scan 8 slots; the last group scans 7 and then ends the walk,
                        // because (group - lastGroup) is 0 only there.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);

                        for (int slot = 0; slot < slotCount; slot++) {
                           if ((slots & 0xffL) < 128L) {
                              ((FocusEventNode)elements[(group << 3) + slot]).onFocusEvent(inactive);
                           }

                           slots >>= 8;
                        }

                        if (slotCount != 8) {
                           break;
                        }
                     }

                     if (group == lastGroup) {
                        break;
                     }

                     group++;
                  }
               }
            } else if (query.attached) {
               // A target still queued for invalidation is invalidated before its focus state is
               // read on the next line.
               if (added.contains(query)) {
                  query.invalidateFocus();
               }

               FocusState parent = query.getFocusState();
               if (!query.node.attached) {
                  ThrowHelpers.throwIllegalState("visitAncestors called on an unattached node");
               }

               Node node = query.node;
               LayoutNode layoutNode = ComposeRenderer2.requireLayoutNode(query);
               int focusTargetCount = 0;

               while (layoutNode != null) {
                  // A layout node whose head has none of the 0x1400 bits in aggregateChildKindSet
                  // is skipped as a whole. Within a chain, each node with bit 0x400 increments
                  // focusTargetCount.
                  if ((((Node)layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                     for (; node != null; node = node.parent) {
                        int kindSet = node.kindSet;
                        if ((kindSet & 0x1400) != 0) {
                           if ((kindSet & 0x400) != 0) {
                              focusTargetCount++;
                           }

                           if (node instanceof FocusEventNode && eventNodes.contains(node)) {
                              // Event nodes reached while focusTargetCount is 0 or 1 receive the
                              // target's own state. Once a second 0x400 node has been passed, they
                              // receive ActiveParent. Each notified node is removed so the sweep
                              // below does not notify it again.
                              if (focusTargetCount <= 1) {
                                 ((FocusEventNode)node).onFocusEvent(parent);
                              } else {
                                 ((FocusEventNode)node).onFocusEvent(FocusState.ActiveParent);
                              }

                              eventNodes.remove(node);
                           }
                        }
                     }
                  }

                  // The walk continues from the parent layout node's tail node. When there is no
                  // parent, layoutNode becomes null and the loop ends.
                  layoutNode = layoutNode.getParent();
                  if (layoutNode != null) {
                     NodeChain chain = layoutNode.nodes;
                     if (chain != null) {
                        node = (TailNode)chain.tail;
                        continue;
                     }
                  }

                  node = null;
               }

               // Any event node not reached above becomes inactive.
               Object[] elements = eventNodes.elements;
               long[] metadata = eventNodes.metadata;
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;

                  while (true) {
                     long slots = metadata[group];
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);

                        for (int slot = 0; slot < slotCount; slot++) {
                           if ((slots & 0xffL) < 128L) {
                              ((FocusEventNode)elements[(group << 3) + slot]).onFocusEvent(inactive);
                           }

                           slots >>= 8;
                        }

                        if (slotCount != 8) {
                           break;
                        }
                     }

                     if (group == lastGroup) {
                        break;
                     }

                     group++;
                  }
               }
            }

            // Focus is cleared when no target is active afterwards, or when the root reports
            // Inactive.
            if (focusHolder.getActiveTarget() == null || focusHolder.root.getFocusState() == inactive) {
               focusHolder.clearFocus();
            }

            added.clear();
            eventNodes.clear();
            holder.scheduled = false;
            return Unit.INSTANCE;
         }
         case 11:
            return FocusTarget.resolve(((FocusTargetOwner)this.receiver).focusTarget);
         case 12:
            ((DragGestureState)this.receiver).cancel();
            return Unit.INSTANCE;
         case 13:
            ((AddEditConsoleDialogOwner)this.receiver).save();
            return Unit.INSTANCE;
         case 14:
            ((FocusSignalOwner)this.receiver).signalFocus();
            return Unit.INSTANCE;
         case 15:
            ((FocusSignalOwner)this.receiver).signalMove();
            return Unit.INSTANCE;
         case 16:
            ((RomSearchActions)this.receiver).search();
            return Unit.INSTANCE;
         case 17: {
            HomeIconActions data = (HomeIconActions)this.receiver;
            BrowserUiState homeState = data.homeState;
            if (homeState != null) {
               // Builds shortcuts in quick-access order and skips keys with no matching ROM. Each
               // shortcut key is "rom-" followed by the ROM id.
               Iterable keys = homeState.quickAccessShortcutOrderKeys;
               ArrayList destination = new ArrayList();
               Iterator usedIncrementsOnly = keys.iterator();

               while (usedIncrementsOnly.hasNext()) {
                  String key = (String) usedIncrementsOnly.next();
                  RomItem rom = (RomItem)homeState.availableRoms.get(key);
                  CopyResult shortcut;
                  if (rom != null) {
                     String shortcutKey = CommonUtils.concat2("rom-", rom.id);
                     shortcut = new CopyResult(shortcutKey, rom);
                  } else {
                     shortcut = null;
                  }

                  if (shortcut != null) {
                     destination.add(shortcut);
                  }
               }

               IconScrapeController action = data.scraper;
               boolean enabled = data.hasApiKey;
               final Context context = action.context;
               final NotificationIcon warningIcon = NotificationIcon.Warning;
               final Severity warningSeverity = Severity.Warning;
               // The checks run in order. A missing API key posts a warning, an empty shortcut
               // list posts another warning, and an already running job only re-shows its
               // progress. A new job starts only if ListUtils.canStart agrees.
               if (!enabled) {
                  final String provider = context.getString(R.string.home_icon_scrape_all_notification_failed_title);
                  final FileSource loggerHelperInstance = FileSource.INSTANCE;
                  final NotificationMessage requiresApiKeyToast = new NotificationMessage(
                     "SteamGridDB",
                     provider,
                     CommonUtils.getStringResource(R.string.home_icon_scrape_all_notification_failed_message_requires_api_key, context, provider),
                     warningSeverity,
                     warningIcon,
                     null,
                     false,
                     224
                  );
                  loggerHelperInstance.post(requiresApiKeyToast);
               } else if (destination.isEmpty()) {
                  final String provider = context.getString(R.string.home_icon_scrape_all_notification_title);
                  final FileSource loggerHelperInstance = FileSource.INSTANCE;
                  final NotificationMessage emptyQuickAccessToast = new NotificationMessage(
                     "SteamGridDB",
                     provider,
                     CommonUtils.getStringResource(R.string.home_icon_scrape_all_notification_empty, context, provider),
                     warningSeverity,
                     warningIcon,
                     null,
                     false,
                     224
                  );
                  loggerHelperInstance.post(emptyQuickAccessToast);
               } else if (BackgroundTaskQueue.INSTANCE.isRunning("home_icons:quick_access")) {
                  action.notifier.showRunning("home_icons:quick_access");
               } else if (ListUtils.canStart(context, "home_icons:quick_access")) {
                  ItemsHolder itemsHolder = new ItemsHolder(0);
                  final ProgressTracker progressTracker = new ProgressTracker(0);
                  // The task is registered under the job key before the coroutine is launched. The
                  // launched handle is stored into itemsHolder afterwards.
                  HomeActionTask task = new HomeActionTask(12, progressTracker, itemsHolder);
                  action.jobs.byKey.put("home_icons:quick_access", task);
                  itemsHolder.value = CoroutineLauncher.launch(
                     action.scope,
                     null,
                     null,
                     new BackgroundTaskCoroutine(action, destination, progressTracker, null, 16),
                     3
                  );
               }
            }

            return Unit.INSTANCE;
         }
         case 18:
            ((RomSearchActions)this.receiver).clear();
            return Unit.INSTANCE;
         case 19:
            ((FocusSignalOwner)this.receiver).signalBlur();
            return Unit.INSTANCE;
         case 20:
            ((FocusSignalOwner)this.receiver).signalFocus();
            return Unit.INSTANCE;
         case 21:
            return ((ConfirmAction)this.receiver).confirm();
         case 22:
            ((RomSearchActions)this.receiver).search();
            return Unit.INSTANCE;
         case 23:
            ((FocusSignalOwner)this.receiver).signalFocus();
            return Unit.INSTANCE;
         case 24:
            ((FocusSignalOwner)this.receiver).signalMove();
            return Unit.INSTANCE;
         case 25:
            ((FocusSignalOwner)this.receiver).signalFocus();
            return Unit.INSTANCE;
         case 26:
            ((FocusSignalOwner)this.receiver).reset();
            return Unit.INSTANCE;
         case 27: {
            HomeIconActions data1 = (HomeIconActions)this.receiver;
            UiStateHolder holder = data1.uiState;
            HomeIconScrapeDialog d1 = data1.scrapeDialog;
            MutableState2 rom1 = d1.romState;
            MutableIntState updaterState2 = d1.revision;
            RomItem rom = (RomItem)rom1.getValue();
            // Removes the cached home icon entry for the ROM's kind. A URI with scheme iisuapp
            // uses the app key; any other scheme uses the ROM key.
            if (rom != null) {
               FilterState cache = HomeIconCache.entries;
               final String scheme = rom.romUri.getScheme();
               String cacheKey;
               if (IntParser.areEqual(scheme, "iisuapp")) {
                  cacheKey = "app_manage_media_hub:app_home_icon";
               } else {
                  cacheKey = "rom_manage_media_hub:home_icon";
               }

               HomeIconCache.entries.remove(cacheKey);
            }

            // Bumping revision and clearing the source, ROM, results, selections, loading and
            // failed flags, preview and query returns the dialog to its empty state.
            updaterState2.setIntValue(updaterState2.getIntValue() + 1);
            d1.selectedSource.setValue(null);
            d1.romState.setValue(null);
            d1.results.setValue(EmptyList3.INSTANCE);
            d1.selections.setValue(EmptyMap.INSTANCE);
            final MutableState2 loadingState = d1.loading;
            Boolean falseValue = Boolean.FALSE;
            loadingState.setValue(falseValue);
            d1.failed.setValue(falseValue);
            d1.preview.setValue(null);
            d1.setQuery(null);
            // Focus moves back afterwards. A SectionScope menu increments the context-menu focus
            // key, any other menu except FallbackScope increments the new-dialog focus key, and
            // FallbackScope changes neither key.
            if (holder.getHomeDialogMenuState().getValue() instanceof SectionScope) {
               FocusKeyState focusKey = holder.getContextMenuFocusKeyState();
               ComposeUtil.addAndSet((Number)focusKey.getValue(), 1, focusKey);
            } else if (!Intrinsics.areEqual(holder.getHomeDialogMenuState().getValue(), FallbackScope.INSTANCE)) {
               FocusKeyState focusKey = holder.getNewDialogFocusKeyState();
               ComposeUtil.addAndSet((Number)focusKey.getValue(), 1, focusKey);
            }

            return Unit.INSTANCE;
         }
         case 28:
            ((AddEditConsoleDialogOwner)this.receiver).dismiss();
            return Unit.INSTANCE;
         default: {
            SettingsReturnHandler data2 = (SettingsReturnHandler)this.receiver;
            Action onDismiss = data2.onDismiss;
            UiStateHolder uiState = data2.uiState;
            ProgressDialogState restoredProgressState = (ProgressDialogState)uiState.getSettingsReturnProgressDialogState().getValue();
            MenuState restoredMenuState = (MenuState)uiState.getSettingsReturnMenuState().getValue();
            // When the home dialog menu is neither EmptyPlaceholder nor SettingsScope, only
            // onDismiss runs and the saved return state is left in place.
            if (!Intrinsics.areEqual(uiState.getHomeDialogMenuState().getValue(), EmptyPlaceholder.INSTANCE)
               && !Intrinsics.areEqual(uiState.getHomeDialogMenuState().getValue(), SettingsScope.INSTANCE)) {
               onDismiss.invoke();
            } else {
               // A saved progress dialog is restored, and its focus key is set one past the larger
               // of the current and saved keys; for example, current 3 and saved 5 give 6. Without
               // a saved progress dialog, onDismiss runs instead.
               if (restoredProgressState != null) {
                  uiState.getProgressDialogState().setValue(restoredProgressState);
                  uiState.getProgressDialogFocusKeyState().setValue(Math.max(((Number)uiState.getProgressDialogFocusKeyState().getValue()).intValue() + 1, ((Number)uiState.getSettingsReturnProgressDialogFocusKeyState().getValue()).intValue() + 1));
                  uiState.getHomeDialogMenuState().setValue(FallbackScope.INSTANCE);
               } else if (restoredMenuState != null) {
                  onDismiss.invoke();
               } else {
                  onDismiss.invoke();
               }

               // The saved return state is cleared on every path of this branch, so it is restored
               // at most once.
               uiState.getSettingsReturnMenuState().setValue(null);
               uiState.getSettingsReturnPlatformSubmenuPathState().setValue(EmptyList3.INSTANCE);
               uiState.getSettingsReturnProgressDialogState().setValue(null);
               uiState.getSettingsReturnProgressDialogFocusKeyState().setValue(0);
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * General form used for every other kind, passing the reference's metadata straight to the base
    * class.
    */
   public DispatchFunction3(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final int extraFlags, final int kind) {
      super(arity, receiver, owner, name, signature, flags, extraFlags);
      this.kind = kind;
   }

   /**
    * Binds commitArtworkAnchorEdit on an AssetView and fixes kind at 7.
    */
   public DispatchFunction3(final AssetView pb) {
      super(0, pb, AssetView.class, "commitArtworkAnchorEdit", "commitArtworkAnchorEdit()Z", 0, 0);
      this.kind = 7;
   }
}
