/*
 * Holds up to three objects, an int and a kind tag, and its q method dispatches on kind to one of
 * twenty-two call shapes, casting the stored objects to the types that shape needs. Most kinds
 * read input as a ky0 and changed as an Integer, then forward the stored values to a single call.
 * Kind 13 instead takes a Uri and an Integer to handle one step of an import sequence. Kind 17
 * takes a LauncherTabConfig to advance a progress count, and kind 21 takes an int and a
 * ThemeOption to delete a theme. Each constructor fixes the kind or takes it from the caller, so
 * the stored objects must match what q casts for that kind.
 */
package unnamed;

import android.net.Uri;

import com.calnovik.launcher.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ActionInvoker2 implements ks2 {
   /**
    * Selects the branch in q. Values 0 to 20 have their own case. Any other value, including the
    * 21 set by the first constructor, runs the default branch and casts the fields as that branch
    * expects.
    */
   public final int kind;
   /**
    * first, second and third are untyped so one class can serve every kind. A type that does not
    * match the cast throws ClassCastException only when q runs, not at construction.
    */
   public final Object first;
   public final Object second;
   /**
    * Its role depends on kind: a value OR'd with 1 before ok2.R in most cases, a trailing or
    * middle argument in kinds 3, 6, 7, 10 and 15, a position advanced by one in kind 13, a cap and
    * total in kind 17, and an offset added to the input in kind 21.
    */
   public final int number;
   public final Object third;

   /**
    * Builds the kind-21 invoker; number is later added to the int given to q before that sum
    * reaches the background-colour callback.
    */
   public ActionInvoker2(wr2 first, int number, SettingsSnapshot second, SettingsCallbacks third) {
      this.kind = 21;
      this.first = first;
      this.number = number;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object q(Object input, Object changed) {
      switch (this.kind) {
         case 0: {
            final ListHost host = (ListHost)this.first;
            final c9 animatedVisibilityScope1 = (c9)this.second;
            final uw0 composable1 = (uw0)this.third;
            ky0 compose = (ky0)input;
            ((Integer) changed).getClass();
            ListUtils.listContent(host, animatedVisibilityScope1, composable1, compose, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 1: {
            final ud5 options = (ud5)this.first;
            final MenuColorScheme menuColors = (MenuColorScheme)this.second;
            final uw0 trailingIcon2 = (uw0)this.third;
            ky0 composer1 = (ky0)input;
            ((Integer) changed).getClass();
            FocusRingIcons.focusRing(options, menuColors, trailingIcon2, composer1, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 2: {
            final uw0 item3 = (uw0)this.third;
            final Object state3 = this.first;
            final Object intent3 = this.second;
            final ky0 composer2 = (ky0)input;
            ((Integer) changed).getClass();
            // The uw0 kept in third is invoked through its own k method, with the first and second
            // objects as its leading arguments.
            item3.k(state3, intent3, composer2, ok2.R(this.number) | 1);
            return gq8.a;
         }
         case 3: {
            final ud5 height2 = (ud5)this.first;
            final ContextMenuColors colors4 = (ContextMenuColors)this.second;
            final wr2 content2 = (wr2)this.third;
            final ky0 composer3 = (ky0)input;
            ((Integer) changed).getClass();
            // Unlike most kinds, this one passes a fixed ok2.R(1) and hands number over unchanged
            // as a trailing argument. Kinds 6 and 15 do the same with their own constants, while
            // kinds 7 and 10 pass number in the middle of the argument list.
            ContextMenus.menuContainer(height2, colors4, content2, composer3, ok2.R(1), this.number);
            return gq8.a;
         }
         case 4: {
            final ContextMenuColors menuColors3 = (ContextMenuColors)this.first;
            final ud5 modifier3 = (ud5)this.second;
            final uw0 content3 = (uw0)this.third;
            final ky0 composer4 = (ky0)input;
            ((Integer) changed).getClass();
            ContextMenus.menuSurface(menuColors3, modifier3, content3, composer4, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 5: {
            final QualityState state4 = (QualityState)this.first;
            final QualitySettings qualitySettings = (QualitySettings)this.second;
            final ur2 onClick3 = (ur2)this.third;
            final ky0 composer5 = (ky0)input;
            ((Integer) changed).intValue();
            QualityPanels.qualityPanel(state4, qualitySettings, onClick3, composer5, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 6: {
            final l84 navController2 = (l84)this.first;
            final ud5 modifier2 = (ud5)this.second;
            final uw0 startDestination3 = (uw0)this.third;
            final ky0 composer6 = (ky0)input;
            ((Integer) changed).getClass();
            ColorUtils.navHost(navController2, modifier2, startDestination3, composer6, ok2.R(385), this.number);
            return gq8.a;
         }
         case 7: {
            final String title3 = (String)this.first;
            final int off = this.number;
            final uw0 startDestination3 = (uw0)this.third;
            // The two uw0 values are passed third-then-second, which matches the kind-7
            // constructor storing content in third and secondContent in second, so content still
            // comes first.
            final uw0 startDestination4 = (uw0)this.second;
            final ky0 composer7 = (ky0)input;
            ((Integer) changed).getClass();
            final int n3 = ok2.R(3457);
            ColorUtils.titledSection(title3, off, startDestination3, startDestination4, composer7, n3);
            return gq8.a;
         }
         case 8: {
            final List palettes = (List)this.first;
            final ColorPalette colorPalette2 = (ColorPalette)this.second;
            final ColorPalette contentColor = (ColorPalette)this.third;
            final ky0 composer8 = (ky0)input;
            ((Integer) changed).getClass();
            ContentLoader.paletteList(palettes, colorPalette2, contentColor, composer8, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 9: {
            final ArrayList arrayList2 = (ArrayList)this.first;
            final ColorPalette colorPalette3 = (ColorPalette)this.second;
            final ColorPalette contentColor3 = (ColorPalette)this.third;
            final ky0 composer9 = (ky0)input;
            ((Integer) changed).getClass();
            ContentLoader.paletteGrid(arrayList2, colorPalette3, contentColor3, composer9, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 10: {
            final SlotAdapter main2 = (SlotAdapter)this.first;
            final Object visibility = this.second;
            // number carries the selection, and it is passed between visibility and secondaryText.
            final int selection = this.number;
            final Object secondaryText = this.third;
            final ky0 composer10 = (ky0)input;
            ((Integer) changed).getClass();
            final int n4 = ok2.R(1);
            ListUtils2.slot(main2, visibility, selection, secondaryText, composer10, n4);
            return gq8.a;
         }
         case 11: {
            final gu4 commandHandlers = (gu4)this.first;
            final uw0 menuContent2 = (uw0)this.third;
            final Object screenKey2 = this.second;
            final ky0 composer11 = (ky0)input;
            ((Integer) changed).getClass();
            commandHandlers.b(screenKey2, menuContent2, composer11, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 12: {

            final EventPayload sheetState = (EventPayload)this.first;

            final RomOptionsSheetController freeRomOptionsSheetController = (RomOptionsSheetController)this.second;
            final wr2 onSelected2 = (wr2)this.third;
            final ky0 composer12 = (ky0)input;
            ((Integer) changed).intValue();
            FocusUtils.romOptionsSheet(sheetState, freeRomOptionsSheetController, onSelected2, composer12, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 13: {
            final ImportTarget target = (ImportTarget)this.first;
            final MainActivity activity = (MainActivity)this.second;
            final List pending = (List)this.third;
            final Uri uri = (Uri)input;
            // changed is unboxed here, so a null Integer throws NullPointerException even when uri
            // is null. Its value feeds only the ordinal-0 job.
            final int launcherConfig = (Integer)changed;
            final int requestCode = MainActivity.requestCode;
            // A null uri skips all import work but still reaches handleNextImport below, so the
            // sequence continues.
            if (uri != null) {
               // Ordinal 0 starts a GameLibraryImportJob with the int from changed, 1 hands the
               // uri to the activity's importer, and 2 starts a MultiActionContinuation. Both job
               // variants go through xe4.n0 on ye4.L of the activity's BooleanParser.
               final int ordinal = target.kind.ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        // Any other ordinal calls CoroutineErrors.fail; if that call returns, q
                        // returns null without advancing to the next import.
                        CoroutineErrors.fail();
                        return null;
                     }
                     final BooleanParser config3 = activity.booleanParser();
                     xe4.n0(ye4.L(config3), null, null, new MultiActionContinuation(uri, config3, false, null, 6), 3);
                  } else {
                     activity.importer().importUri(uri);
                  }
               } else {
                  final BooleanParser config4 = activity.booleanParser();
                  xe4.n0(ye4.L(config4), null, null, new GameLibraryImportJob(launcherConfig, uri, config4, null), 3);
               }
            }
            // Continues with the next position in the same pending list; for example, an invoker
            // built with number 2 continues with 3.
            activity.handleNextImport(this.number + 1, pending);
            return gq8.a;
         }
         case 14: {
            final String title = (String)this.first;
            final String subtitle = (String)this.second;
            final ud5 modifier = (ud5)this.third;
            final ky0 composer13 = (ky0)input;
            ((Integer) changed).getClass();
            LabelRows.labelRow(title, subtitle, modifier, composer13, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 15: {
            final String title3 = (String)this.first;
            final String showControllerBadge2 = (String)this.second;
            final ks2 trailing = (ks2)this.third;
            final ky0 composer14 = (ky0)input;
            ((Integer) changed).getClass();
            LabelRows.labelRowWithAction(title3, showControllerBadge2, trailing, composer14, ok2.R(1), this.number);
            return gq8.a;
         }
         case 16: {
            final CopyResult notification = (CopyResult)this.first;
            final ur2 onOpenFolder = (ur2)this.second;
            final ur2 onOpenFile2 = (ur2)this.third;
            final ky0 composer15 = (ky0)input;
            ((Integer) changed).getClass();
            HashFileReader.copyResultBanner(notification, onOpenFolder, onOpenFile2, composer15, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 17: {
            final Set result2 = (LinkedHashSet)this.first;
            final ym6 counter = (ym6)this.second;
            final ProgressNotificationSpec errorPresentation = (ProgressNotificationSpec)this.third;
            final LauncherTabConfig tab = (LauncherTabConfig)input;
            ((Integer) changed).getClass();
            final String id = tab.id;
            // A tab whose id is absent from the set leaves both the counter and the queue
            // untouched.
            if (result2.contains(id)) {
               final int next = counter.i + 1;
               final int limit = this.number;
               // The progress counter never goes past the total.
               counter.i = next > limit ? limit : next;
               final BackgroundTaskQueue queue = BackgroundTaskQueue.INSTANCE;
               // The queue entry is updated only while a task with the spec's id is present.
               // Otherwise only the count changes.
               if (queue.contains(errorPresentation.id)) {
                  final String taskId = errorPresentation.id;
                  final String b3 = errorPresentation.title;
                  final ls2 function3 = errorPresentation.formatMessage;
                  final Integer value2 = counter.i;
                  final Integer total = this.number;
                  final String label = tab.label;
                  // formatMessage receives the new count, the total and the tab label, or the tab
                  // id instead when u28.T(label) holds.
                  final String message = (String)function3.h(value2, total, !u28.T(label) ? label : id);
                  final Integer current = counter.i;
                  final Integer totalCount = this.number;
                  final boolean persistent = errorPresentation.persistent;
                  // The update carries the spec's title, the formatted message, the count, the
                  // total and the spec's persistent flag. The remaining arguments are fixed
                  // constants.
                  queue.update(taskId, new CacheRequest2(b3, message, current, totalCount, false, null, null, false, persistent, 224));
               }
            }
            return gq8.a;
         }
         case 18: {
            final m67 item4 = (m67)this.first;
            final uw0 menuContent3 = (uw0)this.third;
            final Object key5 = this.second;
            final ky0 composer16 = (ky0)input;
            ((Integer) changed).getClass();
            item4.b(key5, menuContent3, composer16, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 19: {
            final DualDisplayState deviceId = (DualDisplayState)this.first;

            final HomeRole role = (HomeRole)this.second;
            final wr2 onRoleSelected = (wr2)this.third;
            final ky0 composer17 = (ky0)input;
            ((Integer) changed).intValue();
            ValueUtils.roleSelector(deviceId, role, onRoleSelected, composer17, ok2.R(this.number | 1));
            return gq8.a;
         }
         case 20: {
            final SlotPresenter presenter = (SlotPresenter)this.first;
            final Object[] items = (Object[])this.second;
            final wr2 fn2 = (wr2)this.third;
            final ky0 composer18 = (ky0)input;
            ((Integer) changed).getClass();
            presenter.present(items, fn2, composer18, ok2.R(this.number | 1));
            return gq8.a;
         }
         default: {
            final wr2 onBackgroundColorChanged = (wr2)this.first;
            final SettingsSnapshot settings = (SettingsSnapshot)this.second;
            final SettingsCallbacks callbacks = (SettingsCallbacks)this.third;
            final int n5 = (Integer)input;
            final ThemeOption theme = (ThemeOption)changed;
            // A null theme throws NullPointerException here, before any callback runs.
            theme.getClass();
            // The input is shifted by number before the callback; for example, input 2 with number
            // 3 passes 5.
            onBackgroundColorChanged.b(n5 + this.number);
            // When ye4.p holds for the stored custom theme name and this theme's name,
            // customThemeChange gets null first. deleteTheme then runs, and refreshThemes is
            // called last.
            if (ye4.p(settings.customThemeName, theme.name)) {
               callbacks.customThemeChange.b(null);
            }
            callbacks.deleteTheme.b(theme.name);
            callbacks.refreshThemes.a();
            return gq8.a;
         }
      }
   }



   /**
    * Kind 9 stores an ArrayList of palettes for paletteGrid; number is later OR'd with 1 before
    * ok2.R.
    */
   public ActionInvoker2(ArrayList arrayList, ColorPalette colorPalette2, ColorPalette contentColor, int number){
      this.kind = 9;
      this.first = arrayList;
      this.second = colorPalette2;
      this.third = contentColor;
      this.number = number;

   }
   /**
    * Kind 17 stores number as both the cap for counter.i and the total shown in the progress
    * message.
    */
   public ActionInvoker2(LinkedHashSet linkedHashSet, ym6 counter, int number, ProgressNotificationSpec spec){
      this.kind = 17;
      this.first = linkedHashSet;
      this.second = counter;
      this.number = number;
      this.third = spec;

   }
   /**
    * Kind 10 stores selection in number, so case 10 can pass it between the two objects.
    */
   public ActionInvoker2(SlotAdapter adapter, Object visibility, int selection, Object secondaryText, int ignoredValue){
      this.kind = 10;
      this.first = adapter;
      this.second = visibility;
      this.number = selection;
      this.third = secondaryText;

   }
   /**
    * Kind 8 is the List-based counterpart of kind 9 and is forwarded to paletteList instead.
    */
   public ActionInvoker2(List list, ColorPalette palette, ColorPalette contentColor, int number){
      this.kind = 8;
      this.first = list;
      this.second = palette;
      this.third = contentColor;
      this.number = number;

   }
   /**
    * Kind 7 stores off in number, content in third and secondContent in second.
    */
   public ActionInvoker2(String title, int off, uw0 content, uw0 secondContent, int ignoredValue){
      this.kind = 7;
      this.first = title;
      this.number = off;
      this.third = content;
      this.second = secondContent;

   }
   /**
    * The caller supplies kind, so first, second and a gs2 third must match the casts in that
    * kind's case in q.
    */
   public ActionInvoker2(Object first, Object second, gs2 third, int ignoredValue, int number, int kind){
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.number = number;


   }
   /**
    * Lets the caller pick any kind with three untyped objects, so the casts in q are the only type
    * check.
    */
   public ActionInvoker2(Object first, Object second, Object third, int number, int kind){
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.number = number;

   }

   /**
    * Kind 2 keeps the uw0 in third, which q invokes with first and second as its arguments.
    */
   public ActionInvoker2(uw0 content, Object first, Object second, int number) {

      this.kind = 2;
      this.third = content;
      this.first = first;
      this.second = second;
      this.number = number;

   }
}
