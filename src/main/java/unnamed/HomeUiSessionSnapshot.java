/*
 * Holds one snapshot of the home screen's UI session: the active section, motion and XMB exit or
 * return flags, ROM and app category focus, reorder drafts, dialog and settings-return menu state,
 * and pending dismiss, focus-recovery and virtual-focus requests with their reasons. Every field
 * is public and final and is set once by the constructor, so a change means building a new
 * instance. copy$default does that from a source snapshot, a set of replacement values and two bit
 * masks. equals, hashCode and toString walk the fields in constructor order, so a new field has to
 * be added to the constructor and to all four methods to keep them consistent.
 */
package unnamed;

import java.util.List;

public final class HomeUiSessionSnapshot {

   /**
    * Copied from the source by copy$default only when mask2 bit 0x4 is set; otherwise it becomes
    * the shared empty list, and hashCode folds it in through hashCombineList.
    */
   public final List platformCategoryReturnSubmenuPath;
   /**
    * copy$default keeps the source's path only when mask2 bit 0x1 is set and otherwise substitutes
    * the shared empty list.
    */
   public final List platformCategorySubmenuPath;
   /**
    * No mask bit covers this flag, so copy$default always carries it over from the source snapshot
    * unchanged.
    */
   public final boolean preferCardinalDirectionalInput;
   /**
    * Reset to 0 by copy$default unless mask2 bit 0x10 is set; equals compares it as a plain int.
    */
   public final int progressDialogFocusKey;
   /**
    * May be null, since hashCode guards it; copy$default resets it to null unless mask2 bit 0x8 is
    * set.
    */
   public final ProgressDialogState progressDialogState;
   /**
    * copy$default takes this from its argument unless mask bit 0x10000000 is set, in which case
    * the source's key wins.
    */
   public final String quickAccessFocusedKey;
   /**
    * Taken from the copy$default argument unless mask bit 0x8000000 is set.
    */
   public final String quickAccessReturnKey;
   /**
    * Compared by reference in equals, and copy$default always copies it from the source with no
    * way to replace it.
    */
   public final CategoryLayoutMode romCategoryLayoutMode;
   /**
    * Unlike homeDialogMenuState, this menu state may be null: hashCode guards it, and copy$default
    * defaults it to null unless mask2 bit 0x20 is set.
    */
   public final MenuState settingsReturnMenuState;
   /**
    * Falls back to the shared empty list in copy$default unless mask2 bit 0x40 is set.
    */
   public final List settingsReturnPlatformSubmenuPath;
   /**
    * Reset to 0 in copy$default unless mask2 bit 0x100 is set.
    */
   public final int settingsReturnProgressDialogFocusKey;
   /**
    * Reset to null in copy$default unless mask2 bit 0x80 is set; hashCode treats null as 0.
    */
   public final ProgressDialogState settingsReturnProgressDialogState;
   /**
    * Like the other XMB exit and return flags, copy$default always copies this from the source and
    * never takes a replacement.
    */
   public final boolean isXmbReturnFromRomBrowser;
   public final boolean isBrowserMotionActive;
   public final boolean isCategoryMotionActive;
   public final boolean isCollectionSceneActive;
   /**
    * Of the motion flags, this is the one copy$default can reset: it becomes false unless mask bit
    * 0x4 is set.
    */
   public final boolean isHomeQuickAccessMotionActive;
   public final boolean isEditing;
   /**
    * Reset to false by copy$default unless mask bit 0x2000000 is set. The draft placements follow
    * their own bit, 0x4000000, so a copy can end up with a reorder flag and a draft list taken
    * from different snapshots.
    */
   public final boolean isHomeReordering;
   public final boolean isRetroAchievementsMotionActive;
   public final boolean isRomXmbExitInProgress;
   public final boolean isSearchActive;
   public final boolean isXmbReturnFromAppBrowser;
   public final boolean isAppXmbExitInProgress;
   /**
    * copy$default always copies this from the source, unlike activeRomCategoryId, which it can
    * clear.
    */
   public final String activeAppCategoryId;
   public final String activeCollectionName;
   /**
    * copy$default sets this to null unless mask bit 0x4000 is set, while the other category ids
    * are always kept.
    */
   public final String activeRomCategoryId;
   /**
    * Compared by reference in equals, and hashCode counts null as 0. copy$default uses the passed
    * value unless mask bit 0x1 is set.
    */
   public final HomeSection activeSection;
   public final CategoryLayoutMode appCategoryLayoutMode;
   /**
    * Reset to null by copy$default unless mask bit 0x40000000 is set.
    */
   public final MenuOrigin dialogMenuOrigin;
   public final String dismissAppsPopupReason;
   /**
    * Paired with dismissAppsPopupReason. copy$default takes both from its arguments unless mask2
    * bits 0x4000 and 0x8000 keep the source's values, and each bit acts on its own.
    */
   public final int dismissAppsPopupRequestId;
   /**
    * Must not be null, because hashCode calls hashCode on it with no null check; equals compares
    * it by reference.
    */
   public final SwapPhase dismissDialogSystemReason;
   public final int dismissDialogSystemRequestId;
   /**
    * copy$default has no parameter for this reason. When mask2 bit 0x2000 is clear it writes the
    * fixed string "dual_pane_detail_touch" whatever the source held.
    */
   public final String dismissHomeReorderReason;
   public final int dismissHomeReorderRequestId;
   public final String focusRecoveryReason;
   public final boolean focusRecoveryReclaimRoot;
   /**
    * The focus-recovery id, reason and reclaim flag come from copy$default's arguments unless
    * mask2 bits 0x10000, 0x20000 and 0x40000 are set.
    */
   public final int focusRecoveryRequestId;
   public final String focusedAppBrowserPackageName;
   public final String focusedAppCategoryId;
   /**
    * The one focus id that copy$default can clear: it becomes null unless mask bit 0x100000 is
    * set.
    */
   public final String focusedRomBrowserRomId;
   public final String focusedRomCategoryId;
   /**
    * Must not be null for hashCode, which calls hashCode on it directly; copy$default defaults it
    * to DefaultMenuState.INSTANCE rather than null.
    */
   public final MenuState homeDialogMenuState;
   /**
    * copy$default takes this list from its argument unless mask bit 0x4000000 is set; hashCode
    * folds it in through hashCombineList.
    */
   public final List homeReorderDraftPlacements;
   public final String lastSelectedAppCategoryId;
   public final String lastSelectedRomCategoryId;
   /**
    * Controlled by mask bit 0x80000000, the int sign bit, so copy$default keeps the source's key
    * only when mask is negative.
    */
   public final int newDialogFocusKey;
   /**
    * Reset to null by copy$default unless mask2 bit 0x2 is set.
    */
   public final CategoryReturnState platformCategoryReturnState;
   /**
    * copy$default takes this flag from its argument unless mask2 bit 0x800 is set.
    */
   public final boolean dismissDialogSystemAutoBackgroundActiveTask;
   /**
    * A boxed Float that may be null, which hashCode counts as 0. equals compares it through
    * Equality.areEqual rather than by reference, and copy$default always keeps the source's value.
    */
   public final Float romCategoryGridScrollOffsetPx;
   /**
    * Compared by reference in equals. copy$default has no parameter for it and sets
    * Timestamp.ActiveSection when mask2 bit 0x100000 is clear.
    */
   public final Timestamp virtualFocusDestination;
   public final String virtualFocusReason;
   /**
    * copy$default takes the id and virtualFocusReason from its arguments unless mask2 bits 0x80000
    * and 0x200000 are set.
    */
   public final int virtualFocusRequestId;

   /**
    * Assigns each argument straight to its field with no checks and no copying, so the list fields
    * hold the very objects passed in. The parameter order differs from the field declaration
    * order, and it is this parameter order that copy$default, equals, hashCode and toString
    * follow.
    */
   public HomeUiSessionSnapshot(
      HomeSection activeSection,
      boolean preferCardinalDirectionalInput,
      boolean isHomeQuickAccessMotionActive,
      boolean isBrowserMotionActive,
      boolean isCategoryMotionActive,
      boolean isRetroAchievementsMotionActive,
      boolean isRomXmbExitInProgress,
      boolean isXmbReturnFromRomBrowser,
      boolean isAppXmbExitInProgress,
      boolean isXmbReturnFromAppBrowser,
      CategoryLayoutMode romCategoryLayoutMode,
      CategoryLayoutMode appCategoryLayoutMode,
      String activeCollectionName,
      boolean isCollectionSceneActive,
      String activeRomCategoryId,
      String lastSelectedRomCategoryId,
      String focusedRomCategoryId,
      String activeAppCategoryId,
      String lastSelectedAppCategoryId,
      String focusedAppCategoryId,
      String focusedRomBrowserRomId,
      Float romCategoryGridScrollOffsetPx,
      String focusedAppBrowserPackageName,
      boolean isSearchActive,
      boolean isEditing,
      boolean isHomeReordering,
      List homeReorderDraftPlacements,
      String quickAccessReturnKey,
      String quickAccessFocusedKey,
      MenuState homeDialogMenuState,
      MenuOrigin dialogMenuOrigin,
      int newDialogFocusKey,
      List platformCategorySubmenuPath,
      CategoryReturnState platformCategoryReturnState,
      List platformCategoryReturnSubmenuPath,
      ProgressDialogState progressDialogState,
      int progressDialogFocusKey,
      MenuState settingsReturnMenuState,
      List settingsReturnPlatformSubmenuPath,
      ProgressDialogState settingsReturnProgressDialogState,
      int settingsReturnProgressDialogFocusKey,
      int dismissDialogSystemRequestId,
      SwapPhase dismissDialogSystemReason,
      boolean dismissDialogSystemAutoBackgroundActiveTask,
      int dismissHomeReorderRequestId,
      String dismissHomeReorderReason,
      int dismissAppsPopupRequestId,
      String dismissAppsPopupReason,
      int focusRecoveryRequestId,
      String focusRecoveryReason,
      boolean focusRecoveryReclaimRoot,
      int virtualFocusRequestId,
      Timestamp virtualFocusDestination,
      String virtualFocusReason
   ) {
      this.activeSection = activeSection;
      this.preferCardinalDirectionalInput = preferCardinalDirectionalInput;
      this.isHomeQuickAccessMotionActive = isHomeQuickAccessMotionActive;
      this.isBrowserMotionActive = isBrowserMotionActive;
      this.isCategoryMotionActive = isCategoryMotionActive;
      this.isRetroAchievementsMotionActive = isRetroAchievementsMotionActive;
      this.isRomXmbExitInProgress = isRomXmbExitInProgress;
      this.isXmbReturnFromRomBrowser = isXmbReturnFromRomBrowser;
      this.isAppXmbExitInProgress = isAppXmbExitInProgress;
      this.isXmbReturnFromAppBrowser = isXmbReturnFromAppBrowser;
      this.romCategoryLayoutMode = romCategoryLayoutMode;
      this.appCategoryLayoutMode = appCategoryLayoutMode;
      this.activeCollectionName = activeCollectionName;
      this.isCollectionSceneActive = isCollectionSceneActive;
      this.activeRomCategoryId = activeRomCategoryId;
      this.lastSelectedRomCategoryId = lastSelectedRomCategoryId;
      this.focusedRomCategoryId = focusedRomCategoryId;
      this.activeAppCategoryId = activeAppCategoryId;
      this.lastSelectedAppCategoryId = lastSelectedAppCategoryId;
      this.focusedAppCategoryId = focusedAppCategoryId;
      this.focusedRomBrowserRomId = focusedRomBrowserRomId;
      this.romCategoryGridScrollOffsetPx = romCategoryGridScrollOffsetPx;
      this.focusedAppBrowserPackageName = focusedAppBrowserPackageName;
      this.isSearchActive = isSearchActive;
      this.isEditing = isEditing;
      this.isHomeReordering = isHomeReordering;
      this.homeReorderDraftPlacements = homeReorderDraftPlacements;
      this.quickAccessReturnKey = quickAccessReturnKey;
      this.quickAccessFocusedKey = quickAccessFocusedKey;
      this.homeDialogMenuState = homeDialogMenuState;
      this.dialogMenuOrigin = dialogMenuOrigin;
      this.newDialogFocusKey = newDialogFocusKey;
      this.platformCategorySubmenuPath = platformCategorySubmenuPath;
      this.platformCategoryReturnState = platformCategoryReturnState;
      this.platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath;
      this.progressDialogState = progressDialogState;
      this.progressDialogFocusKey = progressDialogFocusKey;
      this.settingsReturnMenuState = settingsReturnMenuState;
      this.settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath;
      this.settingsReturnProgressDialogState = settingsReturnProgressDialogState;
      this.settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey;
      this.dismissDialogSystemRequestId = dismissDialogSystemRequestId;
      this.dismissDialogSystemReason = dismissDialogSystemReason;
      this.dismissDialogSystemAutoBackgroundActiveTask = dismissDialogSystemAutoBackgroundActiveTask;
      this.dismissHomeReorderRequestId = dismissHomeReorderRequestId;
      this.dismissHomeReorderReason = dismissHomeReorderReason;
      this.dismissAppsPopupRequestId = dismissAppsPopupRequestId;
      this.dismissAppsPopupReason = dismissAppsPopupReason;
      this.focusRecoveryRequestId = focusRecoveryRequestId;
      this.focusRecoveryReason = focusRecoveryReason;
      this.focusRecoveryReclaimRoot = focusRecoveryReclaimRoot;
      this.virtualFocusRequestId = virtualFocusRequestId;
      this.virtualFocusDestination = virtualFocusDestination;
      this.virtualFocusReason = virtualFocusReason;
   }

   // A set bit in the masks keeps the source snapshot's value; a clear bit takes the argument or the default.
   public static HomeUiSessionSnapshot copy$default(
      HomeUiSessionSnapshot snapshot,
      HomeSection activeSection,
      List homeReorderDraftPlacements,
      String quickAccessReturnKey,
      String quickAccessFocusedKey,
      int dismissDialogSystemRequestId,
      SwapPhase dismissDialogSystemReason,
      boolean dismissDialogSystemAutoBackgroundActiveTask,
      int dismissHomeReorderRequestId,
      int dismissAppsPopupRequestId,
      String dismissAppsPopupReason,
      int focusRecoveryRequestId,
      String focusRecoveryReason,
      boolean focusRecoveryReclaimRoot,
      int virtualFocusRequestId,
      String virtualFocusReason,
      int mask,
      int mask2
   ) {
      // Bit 0x1 of mask decides activeSection: when set, the value passed in is discarded and the
      // source's is kept.
      if ((mask & 1) != 0) {
         activeSection = snapshot.activeSection;
      }

      // Fields that have no parameter of their own fall back to a fixed default (false, null, 0,
      // an empty list or a named constant) when their bit is clear. For example, mask = 0x4 keeps
      // the source's flag, while mask = 0 gives false whatever the source held.
      boolean isHomeQuickAccessMotionActive = (mask & 4) != 0 ? snapshot.isHomeQuickAccessMotionActive : false;
      String activeRomCategoryId = (mask & 0x4000) != 0 ? snapshot.activeRomCategoryId : null;
      String focusedRomBrowserRomId = (mask & 0x100000) != 0 ? snapshot.focusedRomBrowserRomId : null;
      // Bits 0x4000, 0x100000 and 0x2000000 decide the three lines above this one; a clear bit
      // yields null, null and false.
      boolean isHomeReordering = (mask & 0x2000000) != 0 ? snapshot.isHomeReordering : false;

      // From here the four reorder and quick-access values work the other way round: they come
      // from the arguments unless their bits are set.
      if ((mask & 0x4000000) != 0) {
         homeReorderDraftPlacements = snapshot.homeReorderDraftPlacements;
      }

      if ((mask & 0x8000000) != 0) {
         quickAccessReturnKey = snapshot.quickAccessReturnKey;
      }

      if ((mask & 0x10000000) != 0) {
         quickAccessFocusedKey = snapshot.quickAccessFocusedKey;
      }

      // The default is DefaultMenuState.INSTANCE, not null, because hashCode dereferences this
      // field without a guard.
      MenuState homeDialogMenuState = (mask & 0x20000000) != 0 ? snapshot.homeDialogMenuState : DefaultMenuState.INSTANCE;
      MenuOrigin dialogMenuOrigin = (mask & 0x40000000) != 0 ? snapshot.dialogMenuOrigin : null;
      // 0x80000000 is the int sign bit, so this test passes only for a negative mask. For example,
      // mask = 0x80000001 (as an int, -2147483647) keeps both activeSection and newDialogFocusKey
      // from the source.
      int newDialogFocusKey = (mask & 0x80000000) != 0 ? snapshot.newDialogFocusKey : 0;

      // One shared empty list serves as the default for all three submenu path fields, so a copy
      // with those bits clear holds the same list object in each.
      List emptyList = EmptyItemList.INSTANCE;
      // mask2 covers the dialog, settings-return, dismiss and virtual-focus fields from bit 0x1
      // upward. For example, mask2 = 0x5 keeps both platform submenu paths from the source and
      // resets platformCategoryReturnState to null, because bit 0x2 is clear.
      List platformCategorySubmenuPath = (mask2 & 1) != 0 ? snapshot.platformCategorySubmenuPath : emptyList;
      CategoryReturnState platformCategoryReturnState = (mask2 & 2) != 0 ? snapshot.platformCategoryReturnState : null;
      List platformCategoryReturnSubmenuPath = (mask2 & 4) != 0 ? snapshot.platformCategoryReturnSubmenuPath : emptyList;
      ProgressDialogState progressDialogState = (mask2 & 8) != 0 ? snapshot.progressDialogState : null;
      int progressDialogFocusKey = (mask2 & 0x10) != 0 ? snapshot.progressDialogFocusKey : 0;
      MenuState settingsReturnMenuState = (mask2 & 0x20) != 0 ? snapshot.settingsReturnMenuState : null;
      List settingsReturnPlatformSubmenuPath = (mask2 & 0x40) != 0 ? snapshot.settingsReturnPlatformSubmenuPath : emptyList;
      ProgressDialogState settingsReturnProgressDialogState = (mask2 & 0x80) != 0 ? snapshot.settingsReturnProgressDialogState : null;
      int settingsReturnProgressDialogFocusKey = (mask2 & 0x100) != 0 ? snapshot.settingsReturnProgressDialogFocusKey : 0;

      // The dismiss-dialog id, reason and auto-background flag each keep the caller's argument
      // unless their own bit (0x200, 0x400, 0x800) is set.
      if ((mask2 & 0x200) != 0) {
         dismissDialogSystemRequestId = snapshot.dismissDialogSystemRequestId;
      }

      if ((mask2 & 0x400) != 0) {
         dismissDialogSystemReason = snapshot.dismissDialogSystemReason;
      }

      if ((mask2 & 0x800) != 0) {
         dismissDialogSystemAutoBackgroundActiveTask = snapshot.dismissDialogSystemAutoBackgroundActiveTask;
      }

      if ((mask2 & 0x1000) != 0) {
         dismissHomeReorderRequestId = snapshot.dismissHomeReorderRequestId;
      }

      // No parameter exists for this reason, so a clear 0x2000 bit always replaces the source's
      // value with the fixed string.
      String dismissHomeReorderReason = (mask2 & 0x2000) != 0 ? snapshot.dismissHomeReorderReason : "dual_pane_detail_touch";

      if ((mask2 & 0x4000) != 0) {
         dismissAppsPopupRequestId = snapshot.dismissAppsPopupRequestId;
      }

      if ((mask2 & 0x8000) != 0) {
         dismissAppsPopupReason = snapshot.dismissAppsPopupReason;
      }

      if ((mask2 & 0x10000) != 0) {
         focusRecoveryRequestId = snapshot.focusRecoveryRequestId;
      }

      if ((mask2 & 0x20000) != 0) {
         focusRecoveryReason = snapshot.focusRecoveryReason;
      }

      if ((mask2 & 0x40000) != 0) {
         focusRecoveryReclaimRoot = snapshot.focusRecoveryReclaimRoot;
      }

      if ((mask2 & 0x80000) != 0) {
         virtualFocusRequestId = snapshot.virtualFocusRequestId;
      }

      // virtualFocusDestination has no parameter either; a clear 0x100000 bit sets
      // Timestamp.ActiveSection.
      Timestamp virtualFocusDestination = (mask2 & 0x100000) != 0 ? snapshot.virtualFocusDestination : Timestamp.ActiveSection;

      if ((mask2 & 0x200000) != 0) {
         virtualFocusReason = snapshot.virtualFocusReason;
      }

      // Fields outside both masks are read straight from the source, so copy$default can never
      // change them. These include preferCardinalDirectionalInput, the other motion and XMB flags,
      // the layout modes, the collection fields, the scroll offset and most category ids.
      return new HomeUiSessionSnapshot(
         activeSection,
         snapshot.preferCardinalDirectionalInput,
         isHomeQuickAccessMotionActive,
         snapshot.isBrowserMotionActive,
         snapshot.isCategoryMotionActive,
         snapshot.isRetroAchievementsMotionActive,
         snapshot.isRomXmbExitInProgress,
         snapshot.isXmbReturnFromRomBrowser,
         snapshot.isAppXmbExitInProgress,
         snapshot.isXmbReturnFromAppBrowser,
         snapshot.romCategoryLayoutMode,
         snapshot.appCategoryLayoutMode,
         snapshot.activeCollectionName,
         snapshot.isCollectionSceneActive,
         activeRomCategoryId,
         snapshot.lastSelectedRomCategoryId,
         snapshot.focusedRomCategoryId,
         snapshot.activeAppCategoryId,
         snapshot.lastSelectedAppCategoryId,
         snapshot.focusedAppCategoryId,
         focusedRomBrowserRomId,
         snapshot.romCategoryGridScrollOffsetPx,
         snapshot.focusedAppBrowserPackageName,
         snapshot.isSearchActive,
         snapshot.isEditing,
         isHomeReordering,
         homeReorderDraftPlacements,
         quickAccessReturnKey,
         quickAccessFocusedKey,
         homeDialogMenuState,
         dialogMenuOrigin,
         newDialogFocusKey,
         platformCategorySubmenuPath,
         platformCategoryReturnState,
         platformCategoryReturnSubmenuPath,
         progressDialogState,
         progressDialogFocusKey,
         settingsReturnMenuState,
         settingsReturnPlatformSubmenuPath,
         settingsReturnProgressDialogState,
         settingsReturnProgressDialogFocusKey,
         dismissDialogSystemRequestId,
         dismissDialogSystemReason,
         dismissDialogSystemAutoBackgroundActiveTask,
         dismissHomeReorderRequestId,
         dismissHomeReorderReason,
         dismissAppsPopupRequestId,
         dismissAppsPopupReason,
         focusRecoveryRequestId,
         focusRecoveryReason,
         focusRecoveryReclaimRoot,
         virtualFocusRequestId,
         virtualFocusDestination,
         virtualFocusReason
      );
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check returns before any field is compared.
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeUiSessionSnapshot)) {
         return false;
      } else {
         HomeUiSessionSnapshot that = (HomeUiSessionSnapshot) other;
         // activeSection, the layout modes, dismissDialogSystemReason, virtualFocusDestination and
         // the primitives are compared with !=. Strings, lists, the boxed Float and the state
         // objects go through Equality.areEqual. The first field that differs ends the walk.
         if (this.activeSection != that.activeSection) {
            return false;
         } else if (this.preferCardinalDirectionalInput != that.preferCardinalDirectionalInput) {
            return false;
         } else if (this.isHomeQuickAccessMotionActive != that.isHomeQuickAccessMotionActive) {
            return false;
         } else if (this.isBrowserMotionActive != that.isBrowserMotionActive) {
            return false;
         } else if (this.isCategoryMotionActive != that.isCategoryMotionActive) {
            return false;
         } else if (this.isRetroAchievementsMotionActive != that.isRetroAchievementsMotionActive) {
            return false;
         } else if (this.isRomXmbExitInProgress != that.isRomXmbExitInProgress) {
            return false;
         } else if (this.isXmbReturnFromRomBrowser != that.isXmbReturnFromRomBrowser) {
            return false;
         } else if (this.isAppXmbExitInProgress != that.isAppXmbExitInProgress) {
            return false;
         } else if (this.isXmbReturnFromAppBrowser != that.isXmbReturnFromAppBrowser) {
            return false;
         } else if (this.romCategoryLayoutMode != that.romCategoryLayoutMode) {
            return false;
         } else if (this.appCategoryLayoutMode != that.appCategoryLayoutMode) {
            return false;
         } else if (!Equality.areEqual(this.activeCollectionName, that.activeCollectionName)) {
            return false;
         } else if (this.isCollectionSceneActive != that.isCollectionSceneActive) {
            return false;
         } else if (!Equality.areEqual(this.activeRomCategoryId, that.activeRomCategoryId)) {
            return false;
         } else if (!Equality.areEqual(this.lastSelectedRomCategoryId, that.lastSelectedRomCategoryId)) {
            return false;
         } else if (!Equality.areEqual(this.focusedRomCategoryId, that.focusedRomCategoryId)) {
            return false;
         } else if (!Equality.areEqual(this.activeAppCategoryId, that.activeAppCategoryId)) {
            return false;
         } else if (!Equality.areEqual(this.lastSelectedAppCategoryId, that.lastSelectedAppCategoryId)) {
            return false;
         } else if (!Equality.areEqual(this.focusedAppCategoryId, that.focusedAppCategoryId)) {
            return false;
         } else if (!Equality.areEqual(this.focusedRomBrowserRomId, that.focusedRomBrowserRomId)) {
            return false;
         } else if (!Equality.areEqual(this.romCategoryGridScrollOffsetPx, that.romCategoryGridScrollOffsetPx)) {
            return false;
         } else if (!Equality.areEqual(this.focusedAppBrowserPackageName, that.focusedAppBrowserPackageName)) {
            return false;
         } else if (this.isSearchActive != that.isSearchActive) {
            return false;
         } else if (this.isEditing != that.isEditing) {
            return false;
         } else if (this.isHomeReordering != that.isHomeReordering) {
            return false;
         } else if (!Equality.areEqual(this.homeReorderDraftPlacements, that.homeReorderDraftPlacements)) {
            return false;
         } else if (!Equality.areEqual(this.quickAccessReturnKey, that.quickAccessReturnKey)) {
            return false;
         } else if (!Equality.areEqual(this.quickAccessFocusedKey, that.quickAccessFocusedKey)) {
            return false;
         } else if (!Equality.areEqual(this.homeDialogMenuState, that.homeDialogMenuState)) {
            return false;
         } else if (!Equality.areEqual(this.dialogMenuOrigin, that.dialogMenuOrigin)) {
            return false;
         } else if (this.newDialogFocusKey != that.newDialogFocusKey) {
            return false;
         } else if (!Equality.areEqual(this.platformCategorySubmenuPath, that.platformCategorySubmenuPath)) {
            return false;
         } else if (!Equality.areEqual(this.platformCategoryReturnState, that.platformCategoryReturnState)) {
            return false;
         } else if (!Equality.areEqual(this.platformCategoryReturnSubmenuPath, that.platformCategoryReturnSubmenuPath)) {
            return false;
         } else if (!Equality.areEqual(this.progressDialogState, that.progressDialogState)) {
            return false;
         } else if (this.progressDialogFocusKey != that.progressDialogFocusKey) {
            return false;
         } else if (!Equality.areEqual(this.settingsReturnMenuState, that.settingsReturnMenuState)) {
            return false;
         } else if (!Equality.areEqual(this.settingsReturnPlatformSubmenuPath, that.settingsReturnPlatformSubmenuPath)) {
            return false;
         } else if (!Equality.areEqual(this.settingsReturnProgressDialogState, that.settingsReturnProgressDialogState)) {
            return false;
         } else if (this.settingsReturnProgressDialogFocusKey != that.settingsReturnProgressDialogFocusKey) {
            return false;
         } else if (this.dismissDialogSystemRequestId != that.dismissDialogSystemRequestId) {
            return false;
         } else if (this.dismissDialogSystemReason != that.dismissDialogSystemReason) {
            return false;
         } else if (this.dismissDialogSystemAutoBackgroundActiveTask != that.dismissDialogSystemAutoBackgroundActiveTask) {
            return false;
         } else if (this.dismissHomeReorderRequestId != that.dismissHomeReorderRequestId) {
            return false;
         } else if (!Equality.areEqual(this.dismissHomeReorderReason, that.dismissHomeReorderReason)) {
            return false;
         } else if (this.dismissAppsPopupRequestId != that.dismissAppsPopupRequestId) {
            return false;
         } else if (!Equality.areEqual(this.dismissAppsPopupReason, that.dismissAppsPopupReason)) {
            return false;
         } else if (this.focusRecoveryRequestId != that.focusRecoveryRequestId) {
            return false;
         } else if (!Equality.areEqual(this.focusRecoveryReason, that.focusRecoveryReason)) {
            return false;
         } else if (this.focusRecoveryReclaimRoot != that.focusRecoveryReclaimRoot) {
            return false;
         } else if (this.virtualFocusRequestId != that.virtualFocusRequestId) {
            return false;
         } else if (this.virtualFocusDestination != that.virtualFocusDestination) {
            return false;
         } else if (!Equality.areEqual(this.virtualFocusReason, that.virtualFocusReason)) {
            return false;
         } else {
            // Reached only when every field matched.
            return true;
         }
      }
   }

   /**
    * The accessors return the public final fields as they are; a list comes back as the same
    * object the snapshot holds.
    */
   public final List getPlatformCategoryReturnSubmenuPath() {
      return this.platformCategoryReturnSubmenuPath;
   }

   public final List getPlatformCategorySubmenuPath() {
      return this.platformCategorySubmenuPath;
   }

   public final boolean getPreferCardinalDirectionalInput() {
      return this.preferCardinalDirectionalInput;
   }

   public final int getProgressDialogFocusKey() {
      return this.progressDialogFocusKey;
   }

   public final ProgressDialogState getProgressDialogState() {
      return this.progressDialogState;
   }

   public final String getQuickAccessFocusedKey() {
      return this.quickAccessFocusedKey;
   }

   public final String getQuickAccessReturnKey() {
      return this.quickAccessReturnKey;
   }

   public final CategoryLayoutMode getRomCategoryLayoutMode() {
      return this.romCategoryLayoutMode;
   }

   public final MenuState getSettingsReturnMenuState() {
      return this.settingsReturnMenuState;
   }

   public final List getSettingsReturnPlatformSubmenuPath() {
      return this.settingsReturnPlatformSubmenuPath;
   }

   public final int getSettingsReturnProgressDialogFocusKey() {
      return this.settingsReturnProgressDialogFocusKey;
   }

   public final ProgressDialogState getSettingsReturnProgressDialogState() {
      return this.settingsReturnProgressDialogState;
   }

   public final Timestamp getVirtualFocusDestination() {
      return this.virtualFocusDestination;
   }

   public final String getVirtualFocusReason() {
      return this.virtualFocusReason;
   }

   public final int getVirtualFocusRequestId() {
      return this.virtualFocusRequestId;
   }

   public final boolean isXmbReturnFromRomBrowser() {
      return this.isXmbReturnFromRomBrowser;
   }

   public final boolean isBrowserMotionActive() {
      return this.isBrowserMotionActive;
   }

   public final boolean isCategoryMotionActive() {
      return this.isCategoryMotionActive;
   }

   public final boolean isCollectionSceneActive() {
      return this.isCollectionSceneActive;
   }

   public final boolean isHomeQuickAccessMotionActive() {
      return this.isHomeQuickAccessMotionActive;
   }

   public final boolean isHomeReordering() {
      return this.isHomeReordering;
   }

   public final boolean isRetroAchievementsMotionActive() {
      return this.isRetroAchievementsMotionActive;
   }

   public final boolean isRomXmbExitInProgress() {
      return this.isRomXmbExitInProgress;
   }

   public final boolean isSearchActive() {
      return this.isSearchActive;
   }

   public final boolean isXmbReturnFromAppBrowser() {
      return this.isXmbReturnFromAppBrowser;
   }

   public final boolean isAppXmbExitInProgress() {
      return this.isAppXmbExitInProgress;
   }

   public final String getActiveAppCategoryId() {
      return this.activeAppCategoryId;
   }

   public final String getActiveCollectionName() {
      return this.activeCollectionName;
   }

   public final String getActiveRomCategoryId() {
      return this.activeRomCategoryId;
   }

   public final HomeSection getActiveSection() {
      return this.activeSection;
   }

   public final CategoryLayoutMode getAppCategoryLayoutMode() {
      return this.appCategoryLayoutMode;
   }

   public final MenuOrigin getDialogMenuOrigin() {
      return this.dialogMenuOrigin;
   }

   public final String getDismissAppsPopupReason() {
      return this.dismissAppsPopupReason;
   }

   public final int getDismissAppsPopupRequestId() {
      return this.dismissAppsPopupRequestId;
   }

   public final SwapPhase getDismissDialogSystemReason() {
      return this.dismissDialogSystemReason;
   }

   public final int getDismissDialogSystemRequestId() {
      return this.dismissDialogSystemRequestId;
   }

   public final String getDismissHomeReorderReason() {
      return this.dismissHomeReorderReason;
   }

   public final int getDismissHomeReorderRequestId() {
      return this.dismissHomeReorderRequestId;
   }

   public final String getFocusRecoveryReason() {
      return this.focusRecoveryReason;
   }

   public final boolean isFocusRecoveryReclaimRoot() {
      return this.focusRecoveryReclaimRoot;
   }

   public final int getFocusRecoveryRequestId() {
      return this.focusRecoveryRequestId;
   }

   public final String getFocusedAppBrowserPackageName() {
      return this.focusedAppBrowserPackageName;
   }

   public final String getFocusedAppCategoryId() {
      return this.focusedAppCategoryId;
   }

   public final String getFocusedRomBrowserRomId() {
      return this.focusedRomBrowserRomId;
   }

   public final String getFocusedRomCategoryId() {
      return this.focusedRomCategoryId;
   }

   public final MenuState getHomeDialogMenuState() {
      return this.homeDialogMenuState;
   }

   public final List getHomeReorderDraftPlacements() {
      return this.homeReorderDraftPlacements;
   }

   public final String getLastSelectedAppCategoryId() {
      return this.lastSelectedAppCategoryId;
   }

   public final String getLastSelectedRomCategoryId() {
      return this.lastSelectedRomCategoryId;
   }

   public final int getNewDialogFocusKey() {
      return this.newDialogFocusKey;
   }

   public final CategoryReturnState getPlatformCategoryReturnState() {
      return this.platformCategoryReturnState;
   }

   @Override
   public final int hashCode() {
      // Starts from activeSection's hash, or 0 when it is null, then folds in every later field
      // with factor 31 in the order equals checks them, so snapshots that are equal get equal
      // hashes.
      int result = this.activeSection == null ? 0 : this.activeSection.hashCode();
      result = HashCombiner.hashCombineBoolean(result * 31, 31, this.preferCardinalDirectionalInput);
      result = HashCombiner.hashCombineBoolean(result, 31, this.isHomeQuickAccessMotionActive);
      result = HashCombiner.hashCombineBoolean(result, 31, this.isBrowserMotionActive);
      result = HashCombiner.hashCombineBoolean(result, 31, this.isCategoryMotionActive);
      result = HashCombiner.hashCombineBoolean(result, 31, this.isRetroAchievementsMotionActive);
      result = HashCombiner.hashCombineBoolean(result, 31, this.isRomXmbExitInProgress);
      result = HashCombiner.hashCombineBoolean(result, 31, this.isXmbReturnFromRomBrowser);
      result = HashCombiner.hashCombineBoolean(result, 31, this.isAppXmbExitInProgress);
      result = HashCombiner.hashCombineBoolean(result, 31, this.isXmbReturnFromAppBrowser);
      // A nullable field adds 0 when null, and the sum is then multiplied by 31 before the next
      // field. For example, a running result r with a null layout mode becomes r * 31.
      result = (result + (this.romCategoryLayoutMode == null ? 0 : this.romCategoryLayoutMode.hashCode())) * 31;
      result = (result + (this.appCategoryLayoutMode == null ? 0 : this.appCategoryLayoutMode.hashCode())) * 31;
      result = HashCombiner.hashCombineBoolean(
         (result + (this.activeCollectionName == null ? 0 : this.activeCollectionName.hashCode())) * 31, 31, this.isCollectionSceneActive
      );
      result = (result + (this.activeRomCategoryId == null ? 0 : this.activeRomCategoryId.hashCode())) * 31;
      result = (result + (this.lastSelectedRomCategoryId == null ? 0 : this.lastSelectedRomCategoryId.hashCode())) * 31;
      result = (result + (this.focusedRomCategoryId == null ? 0 : this.focusedRomCategoryId.hashCode())) * 31;
      result = (result + (this.activeAppCategoryId == null ? 0 : this.activeAppCategoryId.hashCode())) * 31;
      result = (result + (this.lastSelectedAppCategoryId == null ? 0 : this.lastSelectedAppCategoryId.hashCode())) * 31;
      result = (result + (this.focusedAppCategoryId == null ? 0 : this.focusedAppCategoryId.hashCode())) * 31;
      result = (result + (this.focusedRomBrowserRomId == null ? 0 : this.focusedRomBrowserRomId.hashCode())) * 31;
      result = (result + (this.romCategoryGridScrollOffsetPx == null ? 0 : this.romCategoryGridScrollOffsetPx.hashCode())) * 31;
      result = HashCombiner.hashCombineBoolean(
         (result + (this.focusedAppBrowserPackageName == null ? 0 : this.focusedAppBrowserPackageName.hashCode())) * 31, 31, this.isSearchActive
      );
      result = HashCombiner.hashCombineBoolean(result, 31, this.isEditing);
      result = HashCombiner.hashCombineBoolean(result, 31, this.isHomeReordering);
      // The list, int and boolean helpers receive the running result and factor 31 and return the
      // next running result, which keeps the chain in field order.
      result = HashCombiner.hashCombineList(this.homeReorderDraftPlacements, result, 31);
      result = (result + (this.quickAccessReturnKey == null ? 0 : this.quickAccessReturnKey.hashCode())) * 31;
      result = (result + (this.quickAccessFocusedKey == null ? 0 : this.quickAccessFocusedKey.hashCode())) * 31;
      // No null guard here, so hashCode throws NullPointerException if homeDialogMenuState is
      // null.
      result = (this.homeDialogMenuState.hashCode() + result) * 31;
      result = (result + (this.dialogMenuOrigin == null ? 0 : this.dialogMenuOrigin.hashCode())) * 31;
      result = StringUtils.hashCombineInt(this.newDialogFocusKey, result, 31);
      result = HashCombiner.hashCombineList(this.platformCategorySubmenuPath, result, 31);
      result = (result + (this.platformCategoryReturnState == null ? 0 : this.platformCategoryReturnState.hashCode())) * 31;
      result = HashCombiner.hashCombineList(this.platformCategoryReturnSubmenuPath, result, 31);
      result = (result + (this.progressDialogState == null ? 0 : this.progressDialogState.hashCode())) * 31;
      result = StringUtils.hashCombineInt(this.progressDialogFocusKey, result, 31);
      result = (result + (this.settingsReturnMenuState == null ? 0 : this.settingsReturnMenuState.hashCode())) * 31;
      result = HashCombiner.hashCombineList(this.settingsReturnPlatformSubmenuPath, result, 31);
      result = (result + (this.settingsReturnProgressDialogState == null ? 0 : this.settingsReturnProgressDialogState.hashCode())) * 31;
      result = StringUtils.hashCombineInt(this.settingsReturnProgressDialogFocusKey, result, 31);
      result = StringUtils.hashCombineInt(this.dismissDialogSystemRequestId, result, 31);
      // dismissDialogSystemReason is dereferenced directly as well, so it must not be null when
      // hashCode runs.
      result = HashCombiner.hashCombineBoolean(
         (this.dismissDialogSystemReason.hashCode() + result) * 31, 31, this.dismissDialogSystemAutoBackgroundActiveTask
      );
      result = StringUtils.hashCombineInt(this.dismissHomeReorderRequestId, result, 31);
      result = (result + (this.dismissHomeReorderReason == null ? 0 : this.dismissHomeReorderReason.hashCode())) * 31;
      result = StringUtils.hashCombineInt(this.dismissAppsPopupRequestId, result, 31);
      result = (result + (this.dismissAppsPopupReason == null ? 0 : this.dismissAppsPopupReason.hashCode())) * 31;
      result = StringUtils.hashCombineInt(this.focusRecoveryRequestId, result, 31);
      result = HashCombiner.hashCombineBoolean(
         (result + (this.focusRecoveryReason == null ? 0 : this.focusRecoveryReason.hashCode())) * 31, 31, this.focusRecoveryReclaimRoot
      );
      result = StringUtils.hashCombineInt(this.virtualFocusRequestId, result, 31);
      result = (result + (this.virtualFocusDestination == null ? 0 : this.virtualFocusDestination.hashCode())) * 31;
      // The last field is added without the trailing multiply by 31.
      return result + (this.virtualFocusReason == null ? 0 : this.virtualFocusReason.hashCode());
   }

   @Override
   public final String toString() {
      // Builds HomeUiSessionSnapshot(name=value, ...) with the fields in constructor order.
      StringBuilder builder = new StringBuilder("HomeUiSessionSnapshot(activeSection=");
      builder.append(this.activeSection);
      builder.append(", preferCardinalDirectionalInput=");
      builder.append(this.preferCardinalDirectionalInput);
      builder.append(", isHomeQuickAccessMotionActive=");
      // Labels and values interleave across the helper calls. Each call's first value belongs to
      // the label appended just before it, and its last label is left for the next call's value,
      // so moving a field means moving its label across calls too.
      HashCombiner.appendBooleanPair(", isBrowserMotionActive=", ", isCategoryMotionActive=", builder, this.isHomeQuickAccessMotionActive, this.isBrowserMotionActive);
      HashCombiner.appendBooleanPair(", isRetroAchievementsMotionActive=", ", isRomXmbExitInProgress=", builder, this.isCategoryMotionActive, this.isRetroAchievementsMotionActive);
      HashCombiner.appendBooleanPair(", isXmbReturnFromRomBrowser=", ", isAppXmbExitInProgress=", builder, this.isRomXmbExitInProgress, this.isXmbReturnFromRomBrowser);
      HashCombiner.appendBooleanPair(", isXmbReturnFromAppBrowser=", ", romCategoryLayoutMode=", builder, this.isAppXmbExitInProgress, this.isXmbReturnFromAppBrowser);
      builder.append(this.romCategoryLayoutMode);
      builder.append(", appCategoryLayoutMode=");
      builder.append(this.appCategoryLayoutMode);
      builder.append(", activeCollectionName=");
      StringUtils.appendStringAndBoolean(builder, this.activeCollectionName, ", isCollectionSceneActive=", this.isCollectionSceneActive, ", activeRomCategoryId=");
      HashCombiner.appendStringPair(builder, this.activeRomCategoryId, ", lastSelectedRomCategoryId=", this.lastSelectedRomCategoryId, ", focusedRomCategoryId=");
      HashCombiner.appendStringPair(builder, this.focusedRomCategoryId, ", activeAppCategoryId=", this.activeAppCategoryId, ", lastSelectedAppCategoryId=");
      HashCombiner.appendStringPair(builder, this.lastSelectedAppCategoryId, ", focusedAppCategoryId=", this.focusedAppCategoryId, ", focusedRomBrowserRomId=");
      builder.append(this.focusedRomBrowserRomId);
      builder.append(", romCategoryGridScrollOffsetPx=");
      builder.append(this.romCategoryGridScrollOffsetPx);
      builder.append(", focusedAppBrowserPackageName=");
      StringUtils.appendStringAndBoolean(builder, this.focusedAppBrowserPackageName, ", isSearchActive=", this.isSearchActive, ", isEditing=");
      HashCombiner.appendBooleanPair(", isHomeReordering=", ", homeReorderDraftPlacements=", builder, this.isEditing, this.isHomeReordering);
      builder.append(this.homeReorderDraftPlacements);
      builder.append(", quickAccessReturnKey=");
      builder.append(this.quickAccessReturnKey);
      builder.append(", quickAccessFocusedKey=");
      builder.append(this.quickAccessFocusedKey);
      builder.append(", homeDialogMenuState=");
      builder.append(this.homeDialogMenuState);
      builder.append(", dialogMenuOrigin=");
      builder.append(this.dialogMenuOrigin);
      builder.append(", newDialogFocusKey=");
      builder.append(this.newDialogFocusKey);
      builder.append(", platformCategorySubmenuPath=");
      builder.append(this.platformCategorySubmenuPath);
      builder.append(", platformCategoryReturnState=");
      builder.append(this.platformCategoryReturnState);
      builder.append(", platformCategoryReturnSubmenuPath=");
      builder.append(this.platformCategoryReturnSubmenuPath);
      builder.append(", progressDialogState=");
      builder.append(this.progressDialogState);
      builder.append(", progressDialogFocusKey=");
      builder.append(this.progressDialogFocusKey);
      builder.append(", settingsReturnMenuState=");
      builder.append(this.settingsReturnMenuState);
      builder.append(", settingsReturnPlatformSubmenuPath=");
      builder.append(this.settingsReturnPlatformSubmenuPath);
      builder.append(", settingsReturnProgressDialogState=");
      builder.append(this.settingsReturnProgressDialogState);
      builder.append(", settingsReturnProgressDialogFocusKey=");
      // The first int passed here fills the settingsReturnProgressDialogFocusKey label appended
      // just before this call.
      ToStringSupport.appendIntPair(this.settingsReturnProgressDialogFocusKey, this.dismissDialogSystemRequestId, ", dismissDialogSystemRequestId=", ", dismissDialogSystemReason=", builder);
      builder.append(this.dismissDialogSystemReason);
      builder.append(", dismissDialogSystemAutoBackgroundActiveTask=");
      builder.append(this.dismissDialogSystemAutoBackgroundActiveTask);
      builder.append(", dismissHomeReorderRequestId=");
      LabelSupport.appendIntAndString(this.dismissHomeReorderRequestId, ", dismissHomeReorderReason=", this.dismissHomeReorderReason, ", dismissAppsPopupRequestId=", builder);
      LabelSupport.appendIntAndString(this.dismissAppsPopupRequestId, ", dismissAppsPopupReason=", this.dismissAppsPopupReason, ", focusRecoveryRequestId=", builder);
      LabelSupport.appendIntAndString(this.focusRecoveryRequestId, ", focusRecoveryReason=", this.focusRecoveryReason, ", focusRecoveryReclaimRoot=", builder);
      // The argument order differs here: the boolean passed last is focusRecoveryReclaimRoot,
      // which fills the label left open by the previous call, and the int is
      // virtualFocusRequestId.
      ToStringSupport.appendBooleanAndInt(this.virtualFocusRequestId, ", virtualFocusRequestId=", ", virtualFocusDestination=", builder, this.focusRecoveryReclaimRoot);
      // Appends the last two fields and the closing parenthesis, then returns the finished string.
      return builder.append(this.virtualFocusDestination).append(", virtualFocusReason=").append(this.virtualFocusReason).append(")").toString();
   }
}
