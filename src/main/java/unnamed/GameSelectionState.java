/*
 * Immutable snapshot of the current selection: game and platform ids, app, ROM, category,
 * collection, and whether achievements are shown. Every field except the flag can be null. equals
 * compares all seven fields in order and hashCode mixes the same seven, so the two stay
 * consistent. Getters exist only for app, ROM and category.
 */
package unnamed;

public final class GameSelectionState {
   public final String gameId;
   public final String platformId;
   public final MenuRequest category;
   public final AppInfo2 app;
   public final RomItem rom;
   public final GameCollection collection;
   public final boolean retroAchievementsVisible;

   /**
    * Parameter order differs from field order: app and rom come before category, so positional
    * calls must follow this list, not the field list.
    */
   public GameSelectionState(String gameId, String platformId, AppInfo2 app, RomItem rom, MenuRequest category, GameCollection collection, boolean retroAchievementsVisible) {
      this.gameId = gameId;
      this.platformId = platformId;
      this.app = app;
      this.rom = rom;
      this.category = category;
      this.collection = collection;
      this.retroAchievementsVisible = retroAchievementsVisible;
   }

   // bits set in mask replace the matching argument with null (1: gameId, 4: app)
   public GameSelectionState(String gameId, AppInfo2 app, int mask) {
      // Only gameId and app can be supplied here; platformId, rom, category and collection become
      // null and the flag false. For example, mask 4 keeps gameId and drops app, and mask 5 drops
      // both.
      this((mask & 1) != 0 ? null : gameId, null, (mask & 4) != 0 ? null : app, null, null, null, false);
   }

   public final AppInfo2 getSelectedApp() {
      return this.app;
   }

   public final MenuRequest getSelectedCategory() {
      return this.category;
   }

   public final RomItem getSelectedRom() {
      return this.rom;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GameSelectionState)) {
         return false;
      } else {
         GameSelectionState state = (GameSelectionState)other;
         if (!ObjectEquality.areEqual(this.gameId, state.gameId)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.platformId, state.platformId)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.app, state.app)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.rom, state.rom)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.category, state.category)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.collection, state.collection)) {
            return false;
         } else {
            return this.retroAchievementsVisible == state.retroAchievementsVisible;
         }
      }
   }

   @Override
   public final int hashCode() {
      String gameId = this.gameId;
      // Each null field adds 0, and the running total is multiplied by 31 before the next field is
      // added; the boolean is added last without multiplying. With every field null and the flag
      // false the result is Boolean.hashCode(false), 1237.
      int result = (gameId == null ? 0 : gameId.hashCode()) * 31;
      String platformId = this.platformId;
      result = (result + (platformId == null ? 0 : platformId.hashCode())) * 31;
      AppInfo2 app = this.app;
      result = (result + (app == null ? 0 : app.hashCode())) * 31;
      RomItem rom = this.rom;
      result = (result + (rom == null ? 0 : rom.hashCode())) * 31;
      MenuRequest category = this.category;
      result = (result + (category == null ? 0 : category.hashCode())) * 31;
      GameCollection collection = this.collection;
      result = (result + (collection != null ? collection.hashCode() : 0)) * 31;
      return Boolean.hashCode(this.retroAchievementsVisible) + result;
   }

   @Override
   public final String toString() {
      // The text labels each field with a "selected" prefix, such as selectedGameId, although the
      // fields themselves lack it.
      return "GameSelectionState(selectedGameId=" + this.gameId + ", selectedPlatformId=" + this.platformId + ", selectedApp=" + this.app
         + ", selectedRom=" + this.rom + ", selectedCategory=" + this.category + ", selectedCollection=" + this.collection + ", retroAchievementsVisible=" + this.retroAchievementsVisible + ")";
   }
}
