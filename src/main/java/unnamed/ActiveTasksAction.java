/*
 * Fills an ItemListBuilder with one integer-picker entry per entry of the tasks map, in the map's
 * iteration order. For each key and NotificationConfig it first asks customItems for that task's
 * item list. When customItems returns null, it builds a default list from a TaskItemsSource wired
 * to the stored callbacks, start time and context.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActiveTasksAction implements UnitCallback {
   public final LinkedHashMap tasks;
   public final Invokable customItems;
   public final Context context;
   public final long startedAt;
   public final UnitCallback onTaskClick;
   public final UnitCallback onTaskStop;
   public final UnitCallback onTaskDetails;
   public final UnitCallback onTaskRemove;
   public final ActionCallback onRefresh;

   public ActiveTasksAction(LinkedHashMap tasks, Invokable customItems, Context context, long startedAt, UnitCallback onTaskClick, UnitCallback onTaskStop, UnitCallback onTaskDetails, UnitCallback onTaskRemove, ActionCallback onRefresh) {
      this.tasks = tasks;
      this.customItems = customItems;
      this.context = context;
      this.startedAt = startedAt;
      this.onTaskClick = onTaskClick;
      this.onTaskStop = onTaskStop;
      this.onTaskDetails = onTaskDetails;
      this.onTaskRemove = onTaskRemove;
      this.onRefresh = onRefresh;
   }

   @Override
   public final Object invoke(Object receiver) {
      ItemListBuilder builder = (ItemListBuilder)receiver;

      for (Map.Entry entry : (Set<Map.Entry>) this.tasks.entrySet()) {
         String key = (String)entry.getKey();
         NotificationConfig config = (NotificationConfig)entry.getValue();
         // customItems is asked first, and any non-null list it returns, even an empty one, means
         // the default TaskItemsSource is not built for that task.
         List items = (List)this.customItems.invoke(key, config);
         if (items == null) {
            // A fresh registration is made for each task and handed to the default source along
            // with the same key and config.
            HostRegistration registration = new HostRegistration(1, key, config);
            items = HomeScreenFactory.collectToList(new TaskItemsSource(this.onTaskClick, key, this.context, this.onTaskStop, config, this.onTaskDetails, this.onRefresh, this.onTaskRemove, this.startedAt, registration));
         }

         String itemId = Comparisons.toItemId(key);
         String title = key;
         // The title falls back to the key when config or its title is null; e.g. key "sync" with
         // no title gives the label "Active Task: sync".
         if (config != null) {
            String configuredTitle = config.title;
            if (configuredTitle != null) {
               title = configuredTitle;
            }
         }

         ItemListBuilder.addIntegerPicker(builder, itemId, "Active Task: ".concat(title), null, null, TaskIcons.defaultIcon(), null, new ItemLookupFunction(0, items), 492);
      }

      return gq8.a;
   }
}
