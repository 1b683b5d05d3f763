/*
 * Packs many small one-argument functions into one class, picked by the kind fixed at
 * construction. Each case casts the argument to the type it expects, calls getClass on it, and
 * returns a field, a derived value, Unit, or null. Kinds 0 to 28 have their own cases, and any
 * other kind goes to the default, which expects a Float.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class FieldExtractor implements UnitCallback {

   public final int kind;


   public FieldExtractor(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Object result = null;
      Unit unit = Unit.INSTANCE;

      // A wrong argument type throws ClassCastException, and a null argument throws
      // NullPointerException from getClass or from unboxing.
      switch (kind) {
      case 0 : {
         ((HomeSection) value).getClass();
         // Returns the constant 12 whatever the HomeSection holds.
         return 12;
      }
      case 1 : {
         String text = (String) value;
         text.getClass();
         Locale locale = Locale.ROOT;
         return CaseUtils.toLowerCase(locale, text, locale);
      }
      case 2 : {
         ((String) value).getClass();
         return unit;
      }
      case 3 : {
         ((String) value).getClass();
         return unit;
      }
      case 4 : {
         ((String) value).getClass();
         return unit;
      }
      case 5 : {
         ListEntry entry = (ListEntry) value;
         entry.getClass();
         return entry.value;
      }
      case 6 : {
         String text = (String) value;
         text.getClass();
         Locale locale = Locale.ROOT;
         return CaseUtils.toLowerCase(locale, text, locale);
      }
      case 7 : {
         ((String) value).getClass();
         return unit;
      }
      case 8 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.label;
      }
      case 9 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.hint;
      }
      case 10 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         String name = StringOps.trim(stats.name).toString();
         // A name that is blank after trimming sets name to null, so this case then returns null
         // instead of a ColumnStats.
         if (StringOps.isBlank(name) || name.length() > Integer.MAX_VALUE) {
            name = null;
         }
         // The rebuilt ColumnStats carries the trimmed name, not the original, together with the
         // label and hint limited between 0 and 4096.
         return name != null ? new ColumnStats(name, MathUtils.limit(stats.label, 0, 4096), MathUtils.limit(stats.hint, 0, 4096)) : result;
      }
      case 11 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.hint;
      }
      case 12 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.label;
      }
      case 13 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.name;
      }
      case 14 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return StringOps.trim(stats.name).toString();
      }
      case 15 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.name;
      }
      case 16 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.label;
      }
      case 17 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.hint;
      }
      case 18 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.name;
      }
      case 19 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return StringParser.parse(stats.name);
      }
      case 20 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return StringParser.parse(stats.name);
      }
      case 21 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.hint;
      }
      case 22 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.label;
      }
      case 23 : {
         ColumnStats stats = (ColumnStats) value;
         stats.getClass();
         return stats.name;
      }
      case 24 : {
         List list = (List) value;
         list.getClass();
         // List elements 0, 1 and 2 feed the constructor, the subtitle and the state value in that
         // order, each through CollectionUtils.getOrNull.
         QuickAccessWidgetState widgetState = new QuickAccessWidgetState((String) CollectionUtils.getOrNull(0, list));
         widgetState.setSubtitle((String) CollectionUtils.getOrNull(1, list));
         String third = (String) CollectionUtils.getOrNull(2, list);
         widgetState.state.setValue(third);
         return widgetState;
      }
      case 25 :
         // Negates the boxed int, so 5 gives -5. Integer.MIN_VALUE overflows back to itself.
         return -((Integer) value).intValue();
      case 26 :
         return -((Integer) value).intValue();
      case 27 : {
         ((Cursor2) value).getClass();
         return unit;
      }
      case 28 : {
         Category category = (Category) value;
         category.getClass();
         ContentEntry entry = category.entry;
         ConsoleEntry2 console;
         if (entry instanceof ConsoleEntry2) {
            console = (ConsoleEntry2) entry;
         } else {
            console = null;
         }

         // Only a ConsoleEntry2 stored Local yields a collection; any other entry returns null.
         if (console != null && console.contentSource == StorageLocation.Local) {
            Collection uris = console.directoryUris;
            // A non-empty directoryUris wins. Otherwise a set directoryUri becomes a one-element
            // list, and with neither set the result is EmptyList. For example, empty uris and
            // directoryUri "d" give a list holding only "d".
            if (uris.isEmpty()) {
               uris = null;
            }
            if (uris == null) {
               String directoryUri = console.directoryUri;
               if (directoryUri != null) {
                  result = ListUtils.listOf(directoryUri);
               }
               if (result == null) {
                  result = EmptyList.INSTANCE;
               }
            } else {
               result = uris;
            }
         }

         return result;
      }
      default : {
         ((Float) value).getClass();
         return unit;
      }
      }
   }
}
