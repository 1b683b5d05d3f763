/*
 * Runs one of two deferred actions, chosen by the constructor that built it: mode 0 queues
 * migration progress for a home tab, and mode 1 resolves a category selection. The shared fields
 * change meaning with the mode. For example, context holds an Android Context in mode 0 but the
 * item list in mode 1, and callback holds either the progress controller or a handler. run returns
 * unit in mode 0 and a Boolean in mode 1.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.List;

public final class HomeTabMigrationTask implements Action {
   public final int mode;
   public final Object context;
   public final String key;
   public final Object label;
   public final int progress;
   public final int total;
   public final Object data;
   public final Object callback;

   public HomeTabMigrationTask(Context context, String key, String label, int progress, int total, UiStateHolder stateHolder, TabMigrationProgressController controller) {
      this.mode = 0;
      this.context = context;
      this.key = key;
      this.label = label;
      this.progress = progress;
      this.total = total;
      this.data = stateHolder;
      this.callback = controller;
   }

   @Override
   public final Object run() {
      int mode = this.mode;
      Object callback = this.callback;
      int total = this.total;
      Object data = this.data;
      Object label = this.label;
      Object context = this.context;
      switch (mode) {
         case 0: {
            Context appContext = (Context)context;
            String tabLabel = (String)label;
            UiStateHolder stateHolder = (UiStateHolder)data;
            TabMigrationProgressController controller = (TabMigrationProgressController)callback;
            String key = this.key;
            // Does nothing unless the key is enabled for this context.
            if (ListUtils.isEnabled(appContext, key)) {
               BackgroundTaskQueue queue = BackgroundTaskQueue.INSTANCE;
               String title = appContext.getString(R.string.home_tab_migration_title, tabLabel);
               title.getClass();
               // The message formats progress then total, so progress 3 of total 10 passes 3 and
               // 10 in that order.
               Object[] args = new Object[2];
               int progress = this.progress;
               args[0] = progress;
               args[1] = total;
               String message = appContext.getString(R.string.home_tab_migration_progress_message, args);
               message.getClass();
               Integer progressValue = progress;
               Integer totalValue = total;
               queue.enqueue(key, new CacheRequest2(title, message, progressValue, totalValue, false, null, null, false, false, 1008));
               // Clears the pending migration before running the controller's completion action,
               // which is skipped when absent.
               stateHolder.pendingMigration().setValue(null);
               Action onComplete = controller.onComplete;
               if (onComplete != null) {
                  onComplete.run();
               }
            }

            return UnitValue.INSTANCE;
         }
         default: {
            List items = (List)context;
            List categories = (List)label;
            ItemDataProvider provider = (ItemDataProvider)data;
            Invokable handler = (Invokable)callback;
            int index = ImageFactory.resolveIndex(total, provider, categories);
            boolean handled;
            // Tries direct selection first; only when that fails does it look up the descriptor at
            // the resolved index and run that descriptor's action.
            if (!ImageFactory.handleSelection(items, this.progress, categories, this.key, handler, index)) {
               CategoryDescriptor descriptor = (CategoryDescriptor)CollectionsKt2.getOrNull(ImageFactory.resolveIndex(total, provider, categories), categories);
               // A missing descriptor or an absent action leaves handled false.
               if (descriptor != null) {
                  Action action = ImageFactory.actionFor(descriptor);
                  if (action != null) {
                     action.run();
                     handled = true;
                  } else {
                     handled = false;
                  }
               } else {
                  handled = false;
               }
            } else {
               handled = true;
            }

            return handled;
         }
      }
   }

   public HomeTabMigrationTask(List items, int progress, List categories, ItemDataProvider provider, int total, String key, Invokable handler) {
      // Every field except mode comes from the arguments; here context, label, data and callback
      // hold the item list, categories, provider and handler.
      this.mode = 1;
      this.context = items;
      this.progress = progress;
      this.label = categories;
      this.data = provider;
      this.total = total;
      this.key = key;
      this.callback = handler;
   }
}
