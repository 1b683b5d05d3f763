/*
 * Supplies a value chosen by stateIndex on each call to invoke. Most indices build a new holder:
 * an IntStateHolder starting at 0, or a mutable state seeded with null, false, an empty string or
 * a notification source. Indices 20 and 21 read or flip the shared SettingsState.toggle. Indices
 * 25 and 26 build lists from the default specs, and 27 and higher return ReleaseOptimizationSmoke
 * results. Because holders are created per call, each call returns a distinct holder.
 */
package unnamed;

import com.calnovik.diagnostics.ReleaseOptimizationSmoke;

import java.util.ArrayList;
import java.util.List;

public final class ReleaseOptimizationProvider implements Action {
  public final int stateIndex;

  public ReleaseOptimizationProvider(final int stateIndex) {
    this.stateIndex = stateIndex;
  }

  @Override
  public final Object invoke() {
    final int stateIndex = this.stateIndex;
    final Unit unit = Unit.INSTANCE;
    int i = 0;
    switch(stateIndex) {
      case 0: {
        final int initialIndex = ScreenDefaults.initialIndex;
        return unit;
      }
      case 1: {
        return EmptyMarker.INSTANCE;
      }
      case 2: {
        return new IntStateHolder(0);
      }
      case 3: {
        return new IntStateHolder(0);
      }
      case 4: {
        return new IntStateHolder(0);
      }
      case 5: {
        return HomeComposeUtils.createMutableState(null);
      }
      case 6: {
        return HomeComposeUtils.createMutableState(null);
      }
      case 7: {
        return new IntStateHolder(0);
      }
      case 8: {
        return new IntStateHolder(0);
      }
      case 9: {
        return HomeComposeUtils.createMutableState(false);
      }
      case 10: {
        return new IntStateHolder(0);
      }
      case 11: {
        return HomeComposeUtils.createMutableState(NotificationSource.Iisu);
      }
      case 12: {
        return new IntStateHolder(0);
      }
      case 13: {
        return new IntStateHolder(0);
      }
      case 14: {
        return new PersistentState(new ProfileState());
      }
      case 15: {
        return HomeComposeUtils.createMutableState(null);
      }
      case 16: {
        return HomeComposeUtils.createMutableState("");
      }
      case 17: {
        return new IntStateHolder(0);
      }
      case 18: {
        return new IntStateHolder(0);
      }
      case 19: {
        return new ArrayHolder();
      }
      case 20: {
        // Case 20 returns the current toggle value. booleanValue() throws NullPointerException if
        // the state holds null.
        final Boolean value = (Boolean) SettingsState.toggle.getValue();
        value.booleanValue();
        return value;
      }
      case 21: {
        final MutableState2 state = SettingsState.toggle;
        // Case 21 inverts the toggle in place, so false becomes true, and returns Unit. Unboxing
        // fails if the state holds null.
        state.setValue(!(Boolean) state.getValue());
        return unit;
      }
      case 22: {
        final DispatcherRef dispatcher = DispatcherHolder.dispatcher;
        return CoroutineContextKey.defaultKey;
      }
      case 23: {
        final DefaultsValue defaults = SharedDefaults.current;
        return unit;
      }
      case 24: {
        final DefaultsValue defaults = SharedDefaults.current;
        return unit;
      }
      case 25: {
        // Sorts the primary spec list with comparator variant 16, then maps each ModelItem to a
        // CopyResult of its config and type, keeping the sorted order.
        final List sortedWith = CollectionsKt2.sortedWith((List) DefaultSpecs.primarySpec.getValue(), new MultiKeyComparator(16));
        final ArrayList<CopyResult> list = new ArrayList<CopyResult>();
        final int size = sortedWith.size();
        for(; i < size; ++i) {
          final ModelItem modelItem = (ModelItem) sortedWith.get(i);
          // Null check on each item before its config and type are read.
          modelItem.getClass();
          list.add(new CopyResult(modelItem.getConfig(), modelItem.type()));
        }
        return list;
      }
      case 26: {
        // Follows the same pattern for the secondary specs with comparator variant 17, collecting
        // each supplier's get() result.
        final List sortedWith = CollectionsKt2.sortedWith((List) DefaultSpecs.secondarySpec.getValue(), new MultiKeyComparator(17));
        final ArrayList list = new ArrayList();
        final int size = sortedWith.size();
        // The counter i is shared with case 25 but still starts at 0 here, because only one case
        // runs per call.
        for(; i < size; ++i) {
          list.add(((SpecSupplier) sortedWith.get(i)).get());
        }
        return list;
      }
      case 27: {
        return ReleaseOptimizationSmoke.collectResults();
      }
      case 28: {
        return ReleaseOptimizationSmoke.collectWarnings();
      }
      default: {
        // Every index above 28, and every negative index, returns the summary.
        return ReleaseOptimizationSmoke.collectSummary();
      }
    }
  }
}
