/*
 * Value object pairing a console id and a tab label with a list of entries. withEntries builds a
 * copy that keeps the id and label but uses a new list.
 */
package unnamed;

import java.util.List;

public final class RetroHashJobState {

   public final int consoleId;
   public final List entries;
   public final String tabLabel;

   public RetroHashJobState(int consoleId, String tabLabel, List entries) {
      this.tabLabel = tabLabel;
      this.consoleId = consoleId;
      this.entries = entries;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof RetroHashJobState)) return false;
      var that = (RetroHashJobState) other;
      return
         ye4.p(tabLabel, that.tabLabel) &&
         consoleId == that.consoleId &&
         entries.equals(that.entries);
   }

   @Override
   public int hashCode() {
      int result = tabLabel.hashCode();
      result = 31 * result + consoleId;
      result = 31 * result + entries.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "RetroHashJobState(tabLabel=" + tabLabel +
             ", consoleId=" + consoleId +
             ", entries=" + entries + ')';
   }

   public static RetroHashJobState withEntries(RetroHashJobState old, List entries) {
      String tabLabel = old.tabLabel;
      int consoleId = old.consoleId;
      return new RetroHashJobState(consoleId, tabLabel, entries);
   }
}
