/*
 * Runs one of thirteen small tasks chosen by kind, each casting payload to the type that task
 * expects. The tasks lowercase a name, build a shader, run a callback, deliver change
 * notifications, restart a refresh job, reset a node, send a pending intent, and resolve or wrap a
 * few values. Kinds 0 through 11 have their own branch, and every other kind opens the
 * update-download preferences. Any throwable raised inside is rethrown unchanged.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.Shader;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public final class TaskRunner3 implements Action {
   public final int kind;
   public final Object payload;

   public TaskRunner3(final int kind, final Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.kind) {
            case 0 -> {
               // Locale.ROOT keeps the lowercasing the same on every device locale.
               String lowered = ((NamedEntry)this.payload).name().toLowerCase(Locale.ROOT);
               String name = lowered;
               return name;
            }
            case 1 -> {
               GradientSpan span = (GradientSpan)this.payload;
               Shader shader = null;
               TextSource sizeState = span.size;
               // 9205357640488583168L is the packed marker of an unspecified size
               return ((FloatUtils)sizeState.getValue()).packedValue != 9205357640488583168L && !FloatUtils.isEmpty(((FloatUtils)sizeState.getValue()).packedValue)
                  ? span.brush.createShader(((FloatUtils)sizeState.getValue()).packedValue)
                  : shader;
            }
            case 2 -> {
               StyleSpec spec = (StyleSpec)this.payload;
               // The callback runs only while suppressState is false, and a missing callback is
               // skipped.
               if (!(Boolean)spec.suppressState.getValue()) {
                  Action callback = spec.callback;
                  if (callback != null) {
                     callback.invoke();
                  }
               }

               return UnitValue.INSTANCE;
            }
            case 3 -> {
               ChangeObserver observer = (ChangeObserver)this.payload;
               // Each pass runs under the observer's lock. The notifying flag keeps a nested call
               // from starting a second pass, and finally clears it even if a callback throws.
               // Passes repeat while pollChanges reports more changes.
               do {
                  synchronized (observer.lock) {
                     if (!observer.notifying) {
                        observer.notifying = true;
                        try {
                           ObjectVector scopeMaps = observer.scopeMaps;
                           Object[] items = scopeMaps.items;
                           int count = scopeMaps.count;
                           for (int index = 0; index < count; index++) {
                              ScopeMap scopeMap = (ScopeMap)items[index];
                              ScatterSet invalidated = scopeMap.invalidated;
                              Action1 onChanged = scopeMap.onChanged;
                              Object[] elements = invalidated.elements;
                              long[] metadata = invalidated.metadata;
                              // Each metadata long packs eight slot bytes, and a byte below 128
                              // marks a filled slot. A metadata array of length 3 gives lastGroup
                              // 1.
                              int lastGroup = metadata.length - 2;
                              if (lastGroup >= 0) {
                                 int group = 0;
                                 while (true) {
                                    long word = metadata[group];
                                    // a group with at least one full slot
                                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                       // A group before the last one yields 8 slots: with group 0
                                       // and lastGroup 1, ~(-1) is 0 and shifts to 0. The last
                                       // group yields 7, because ~0 is -1 and shifts to 1.
                                       int slots = 8 - (~(group - lastGroup) >>> 31);
                                       for (int slot = 0; slot < slots; slot++) {
                                          if ((word & 0xffL) < 128L) {
                                             // The element index is the group times 8 plus the
                                             // slot, so group 2 slot 3 reads element 19.
                                             onChanged.invoke(elements[(group << 3) + slot]);
                                          }
                                          word >>= 8;
                                       }
                                       if (slots != 8) {
                                          break;
                                       }
                                    }
                                    if (group == lastGroup) {
                                       break;
                                    }
                                    group++;
                                 }
                              }
                              // The invalidated set is emptied after its callbacks run, so each
                              // change is reported once per pass.
                              invalidated.clear();
                           }
                        } finally {
                           observer.notifying = false;
                        }
                     }
                  }
               } while (observer.pollChanges());

               return UnitValue.INSTANCE;
            }
            case 4 -> {
               PageLoader2 loader = (PageLoader2)this.payload;
               // Any earlier clear job is cancelled before the new one is launched, so at most one
               // remains pending.
               loader.stateHolder.schedule(150L);
               AsyncJob job = loader.clearJob;
               if (job != null) {
                  job.cancel(null);
               }

               loader.clearJob = CoroutineLauncher.launch(loader.scope, null, null, new DelayedRefreshTask(loader, null, 1), 3);
               return UnitValue.INSTANCE;
            }
            case 5 -> {
               ActionNode node = (ActionNode)this.payload;
               // Clearing the pending callback comes before the node is invalidated, notified and
               // updated. Kind 9 repeats these steps for a LinkedActionNode.
               node.pendingCallback = null;
               ConstantsHelper.invalidateNode(node);
               NodeUpdates.notifyNode(node);
               GridMath.requestUpdate(node);
               return true;
            }
            case 6 -> {
               PendingIntent actionIntent = ((RemoteAction)this.payload).getActionIntent();
               // From API 34, the send uses options that allow a background start, and a cancelled
               // intent is only logged. On earlier versions, a cancellation escapes through the
               // outer catch.
               if (Build.VERSION.SDK_INT >= 34) {
                  try {
                     actionIntent.send(ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                  } catch (PendingIntent.CanceledException e) {
                     Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                  }
               } else {
                  actionIntent.send();
               }

               return UnitValue.INSTANCE;
            }
            case 7 -> {
               StateNode node = (DetachableStateNode)this.payload;
               // A detached node yields NodeDefaults.EMPTY without a lookup.
               return node.attached ? NodeLookup.resolve(node) : NodeDefaults.EMPTY;
            }
            case 8 -> {
               long value = ((PositionProvider)this.payload).currentPosition();
               long position = value;
               // The position is returned wrapped in a PackedIntPair.
               return new PackedIntPair(position);
            }
            case 9 -> {
               LinkedActionNode node = (LinkedActionNode)this.payload;
               node.pendingCallback = null;
               ConstantsHelper.invalidateNode(node);
               NodeUpdates.notifyNode(node);
               GridMath.requestUpdate(node);
               return true;
            }
            case 10 -> {
               // The payload itself is returned as a Float.
               return (Float)this.payload;
            }
            case 11 -> {
               // The current index value is read and returned wrapped in an IntValue.
               int intValue = ((Number)((ThemeCreationState)this.payload).indexState.getValue()).intValue();
               return new IntValue(intValue);
            }
            default -> {
               // Mode 0 opens the preferences file as private to the app.
               return ((UpdateDownloadStore)this.payload).context.getSharedPreferences("calnovik_update_downloads", 0);
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable, including checked exceptions, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
