/*
 * Collects entries in the order they are added: headers, lists, toggles, callback items and value
 * items. Static helpers wrap the entry constructors and fill in fixed default arguments, and the
 * entries list is the only state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SectionBuilder {
   public final ArrayList entries = new ArrayList<>();

   public static void addToggleItem(SectionBuilder builder, String id, String title, String description, ConfigSpec2 icon, Action selectedProvider, Action onToggle) {
      // Every toggle gets a new DefaultFormatter built with 23.
      DefaultFormatter formatter = new DefaultFormatter(23);
      builder.entries.add(new ToggleItem(id, title, description, icon, selectedProvider, onToggle, formatter));
   }

   public static void addCallbackItem(SectionBuilder builder, String id, String title, String summary, ConfigSpec2 icon, Action selectedProvider, Function1 onAdjust, Function1 onToggle, Function1 onFocusChanged, Action onContentChanged, Action onReset) {
      // The fixed arguments 0, an empty string and two false flags fill the callback item's
      // remaining slots.
      builder.entries.add(new CallbackItem(id, title, summary, icon, selectedProvider, onAdjust, 0, onToggle, onFocusChanged, onContentChanged, onReset, "", false, false));
   }

   // Bit 0x80 of the mask selects the default value text.
   public static void addValueItemWithDefaults(SectionBuilder builder, String id, String title, String description, ConfigSpec2 icon, Action valueProvider, Action onChange, ValueFormatter valueText, int mask) {
      // Always passes a fresh DefaultFormatter(23) as the formatter argument, whatever the mask.
      // With mask 0, the given valueText is used.
      builder.addValueItem(id, title, description, icon, valueProvider, onChange, new DefaultFormatter(23), (mask & 0x80) != 0 ? DefaultCallbacks.defaultFormatter : valueText);
   }

   public final void addHeader(String title) {
      HeaderEntry header = new HeaderEntry(title);
      this.entries.add(header);
   }

   public final void addList(String id, String title, ConfigSpec2 icon, List items, Action selectedProvider, Function1 onSelected, Action onDismiss) {
      ListSection section = new ListSection(id, title, icon, items, selectedProvider, onSelected, onDismiss);
      this.entries.add(section);
   }

   public final void addValueItem(String id, String title, String description, ConfigSpec2 icon, Action valueProvider, Action onChange, Action formatter, Invokable valueText) {
      // Every value item is built with the fixed last argument 16.
      ValueItem item = new ValueItem(id, title, description, icon, valueProvider, onChange, formatter, valueText, 16);
      this.entries.add(item);
   }
}
