/*
 * Runs one of many bound calls chosen by variant, with the receiver held in the inherited field j,
 * so a single Action class stands in for many method references. Most variants cast the receiver
 * to a screen, panel or similar type, call one method and return Unit.a. Variants 3 and 26 return
 * whatever the receiver's method returns. Variant 8 returns a Boolean telling whether a home
 * selection was acted on, and the default builds a list of active-task items.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ActionTask extends FunctionReferenceBase2 implements Action {
  public final int variant;

  public ActionTask(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int variant) {
    super(i, obj, cls, str, str2, i2, i3);
    // Stored without range checks; any value outside 0 to 28 falls to the default branch, which
    // casts the receiver to ActiveTasksPanel.
    this.variant = variant;
  }

  @Override
  public final Object a() {
    boolean handled = true;
    Unit unit = Unit.a;
    Object receiver = this.j;
    // Several variants repeat the same call: 0, 11 and 25 all call b on ScreenActions, and 7, 10
    // and 24 all pass field b with 1 to SignalUtils.x. Editing one case leaves the others as they
    // are.
    switch (this.variant) {
      case 0:
        ((ScreenActions) receiver).b();
        return unit;
      case 1:
        ((ScreenActions) receiver).a();
        return unit;
      case 2: {
        MutableIntValue counter = ((PageCounter) receiver).d;
        // Calls k with the result of h() plus one; for h() returning 4, k receives 5.
        counter.k(counter.h() + 1);
        return unit;
      }
      case 3:
        return ((ResultProvider) receiver).e();
      case 4:
        ((PanelActions) receiver).b();
        return unit;
      case 5: {
        SelectionStore store = ((SelectionScreen) receiver).b.b;
        SelectionSync.i((SelectionEntry) store.a.a());
        return unit;
      }
      case 6:
        ((ScreenActions) receiver).c();
        return unit;
      case 7:
        SignalUtils.x(((ScreenActions) receiver).b, 1);
        return unit;
      case 8: {
        HomeSelectionHandler handler = (HomeSelectionHandler) receiver;
        // While handler.a.g.a() returns true, selection handling is skipped and false is returned.
        // Otherwise the first non-null of platform, collection and console entry in the current
        // HomeSelection is acted on, in that order.
        if (!(Boolean) handler.a.g.a()) {
          PlatformEntry platform = ((HomeSelection) handler.a.d.a()).d;
          HomeController controller = handler.a;
          if (platform != null) {
            controller.n.b(platform);
          } else {
            CollectionEntry collection = ((HomeSelection) controller.d.a()).c;
            if (collection != null) {
              handler.a.m.b(collection);
            } else {
              ConsoleEntry console = ((HomeSelection) handler.a.d.a()).e;
              if (console != null) {
                String id = console.a;
                // With console.g set, only s.a() runs and no navigation event is sent.
                if (console.g) {
                  handler.a.s.a();
                } else {
                  handler.a.i.m(NavigationEvent.EnterConsolesApps);
                  if (console.h) {
                    // Three preference entries receive the console id and n1 receives false before
                    // u.b is called with the same id.
                    LauncherPreferences preferences = handler.a.b;
                    preferences.U().setValue(id);
                    preferences.C().setValue(id);
                    preferences.a().setValue(id);
                    preferences.n1().setValue(Boolean.FALSE);
                    handler.a.u.b(id);
                  } else {
                    handler.a.o.b(console);
                  }
                }
              } else {
                // Reached only when the selection has no platform, collection or console, so the
                // method reports false.
                handled = false;
              }
            }
          }
        } else {
          handled = false;
        }
        return handled;
      }
      case 9:
        ((ScreenActions) receiver).c();
        return unit;
      case 10:
        SignalUtils.x(((ScreenActions) receiver).b, 1);
        return unit;
      case 11:
        ((ScreenActions) receiver).b();
        return unit;
      case 12:
        ((ScreenActions) receiver).a();
        return unit;
      case 13:
        ((ScreenActions) receiver).e();
        return unit;
      case 14:
        ((PanelActions) receiver).b();
        return unit;
      case 15:
        ((PanelActions) receiver).c();
        return unit;
      case 16:
        ((OverlayActions) receiver).a();
        return unit;
      case 17:
        ((PickerActions) receiver).a();
        return unit;
      case 18:
        ((ScreenActions) receiver).e();
        return unit;
      case 19:
        ((ScreenActions) receiver).a();
        return unit;
      case 20:
        ((ScreenActions) receiver).e();
        return unit;
      case 21:
        ((ScreenActions) receiver).d();
        return unit;
      case 22:
        SignalUtils.x(((ScreenActions) receiver).g, 1);
        return unit;
      case 23:
        ((ScreenActions) receiver).c();
        return unit;
      case 24:
        SignalUtils.x(((ScreenActions) receiver).b, 1);
        return unit;
      case 25:
        ((ScreenActions) receiver).b();
        return unit;
      case 26:
        return ((QueryAction) receiver).b();
      case 27:
        ((EditorActions) receiver).b();
        return unit;
      case 28:
        ((ListActions) receiver).d();
        return unit;
      default: {
        ActiveTasksPanel panel = (ActiveTasksPanel) receiver;
        Context context = panel.a;
        List items = DefaultLists.i;
        // A missing context or scraper controller leaves DefaultLists.i as the result without
        // calling CoreUtils.s.
        if (context != null) {
          ScraperController scraper = panel.e;
          if (scraper != null) {
            long time = panel.c;
            // the scraper task is listed here only while the registry does not track it
            if (!TaskRegistry.a.j("scraper")) {
              TaskSnapshot snapshot = scraper.f();
              if (snapshot != null) {
                items = ListUtils.P(new NamedPair("scraper", snapshot));
              }
            }
            // When the registry already tracks the scraper or f() returns null, CoreUtils.s
            // receives DefaultLists.i rather than a one-entry list.
            items = CoreUtils.s(context, time, items, new ScraperAction(9, scraper),
                new TaskItemsReference(2, panel, ActiveTasksPanel.class, "buildInlineActiveTaskDetailItems",
                "buildInlineActiveTaskDetailItems(Ljava/lang/String;Lcom/calnovik/notifications/BackgroundTaskState;)Ljava/util/List;",
                0, 0, 5), new ActiveTasksAction(panel, 4), new ActiveTasksAction(panel, 5), new ActiveTasksAction(panel, 6), new ActiveTasksAction(panel, 7),
                new ActiveTasksHandler(panel, 5));
          }
        }
        return items;
      }
    }
  }
}
