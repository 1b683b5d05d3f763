/*
 * Suspend block that packs eleven small behaviours into one class. caseId chooses the behaviour,
 * which acts on the single captured object arg1 and the boolean flag. invoke casts its first
 * argument, has create build a fresh instance on the given continuation, runs that instance's
 * invokeSuspend with the unit value, and returns unit. create keeps arg1, flag and caseId, with
 * two exceptions: case 1 takes flag from the Boolean argument, and the default case is rebuilt
 * with id 10. Every branch calls ResultHelper.throwOnFailure before calling into arg1.
 */
package unnamed;

import android.os.SystemClock;

public final class MultiCaseSuspendLambda extends CountedNode implements Invokable {
   /**
    * Cases 0 to 9 each have their own branch; any other value runs the default branch.
    */
   public final int caseId;
   /**
    * The type arg1 must have depends on caseId: 0 BackgroundVideoController, 1 BooleanParser, 2
    * SelectionModel, 3 String, 4 Action, 5 DependencyHelper, 6 FilterState, 7 ScraperUiState, 8
    * SectionTransition, 9 Callback3, otherwise Callback1. A mismatch fails the cast in create.
    */
   public final Object arg1;
   /**
    * Not final because case 1 assigns it after construction, inside create.
    */
   public boolean flag;

   @Override
   public final Continuation2 create(Continuation2 completion, Object arg) {
      switch(this.caseId) {
      case 0:
         return new MultiCaseSuspendLambda((BackgroundVideoController)this.arg1, this.flag, completion, 0);
      case 1:
         MultiCaseSuspendLambda lambda = new MultiCaseSuspendLambda((BooleanParser)this.arg1, completion);
         // Unboxes the invoke argument; a null Boolean throws NullPointerException here.
         lambda.flag = ((Boolean)arg).booleanValue();
         return lambda;
      case 2:
         return new MultiCaseSuspendLambda((SelectionModel)this.arg1, this.flag, completion, 2);
      case 3:
         return new MultiCaseSuspendLambda((String)this.arg1, this.flag, completion, 3);
      case 4:
         return new MultiCaseSuspendLambda(this.flag, (Action)this.arg1, completion, 4);
      case 5:
         return new MultiCaseSuspendLambda((DependencyHelper)this.arg1, this.flag, completion, 5);
      case 6:
         return new MultiCaseSuspendLambda(this.flag, (FilterState)this.arg1, completion, 6);
      case 7:
         return new MultiCaseSuspendLambda(this.flag, (ScraperUiState)this.arg1, completion, 7);
      case 8:
         return new MultiCaseSuspendLambda(this.flag, (SectionTransition)this.arg1, completion, 8);
      case 9:
         return new MultiCaseSuspendLambda(this.flag, (Callback3)this.arg1, completion, 9);
      default:
         return new MultiCaseSuspendLambda((Callback1)this.arg1, this.flag, completion, 10);
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      UnitValue unit = UnitValue.INSTANCE;
      switch(this.caseId) {
      case 0: {
         LaunchScope scope = (LaunchScope)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, scope)).invokeSuspend(unit);
         break;
      }
      case 1: {
         Boolean value = (Boolean)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, value)).invokeSuspend(unit);
         break;
      }
      case 2: {
         LaunchScope scope = (LaunchScope)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, scope)).invokeSuspend(unit);
         break;
      }
      case 3: {
         LaunchScope scope = (LaunchScope)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, scope)).invokeSuspend(unit);
         break;
      }
      case 4: {
         LaunchScope scope = (LaunchScope)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, scope)).invokeSuspend(unit);
         break;
      }
      case 5: {
         LaunchScope scope = (LaunchScope)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, scope)).invokeSuspend(unit);
         break;
      }
      case 6: {
         LaunchScope scope = (LaunchScope)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, scope)).invokeSuspend(unit);
         break;
      }
      case 7: {
         LaunchScope scope = (LaunchScope)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, scope)).invokeSuspend(unit);
         break;
      }
      case 8: {
         LaunchScope scope = (LaunchScope)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, scope)).invokeSuspend(unit);
         break;
      }
      case 9: {
         LaunchScope scope = (LaunchScope)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, scope)).invokeSuspend(unit);
         break;
      }
      default: {
         LaunchScope scope = (LaunchScope)p1;
         ((MultiCaseSuspendLambda)this.create((Continuation2)p2, scope)).invokeSuspend(unit);
      }
      }

      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      UnitValue unit = UnitValue.INSTANCE;
      switch(this.caseId) {
      case 0: {
         ResultHelper.throwOnFailure(result);
         BackgroundVideoController controller = (BackgroundVideoController)this.arg1;
         // The flag is stored and published before playback starts.
         controller.playbackEnabled = this.flag;
         controller.publishState();
         controller.startPlayback();
         break;
      }
      case 1: {
         boolean enabled = this.flag;
         ResultHelper.throwOnFailure(result);
         BooleanParser parser = (BooleanParser)this.arg1;
         StateCell state = parser.loadingState;
         // Both branches reset the loading state to FALSE, but only a true flag can start a
         // refresh.
         if (enabled) {
            state.updateState(null, Boolean.FALSE);
            JobHandle job = parser.refreshJob;
            // A new job starts only when there is no job or the last one is inactive, and at least
            // 20000 ms have passed since lastRefreshAt. For example, with lastRefreshAt at 100000,
            // a call at 115000 is skipped, while one at 121000 launches and stores 121000.
            if (job == null || !job.isActive()) {
               long now = SystemClock.elapsedRealtime();
               // Start a new refresh at most once every 20 seconds.
               if (now - parser.lastRefreshAt >= 20000L) {
                  parser.lastRefreshAt = now;
                  parser.refreshJob = CoroutineLauncher.launch(Checks.scopeOf(parser), null, null, new LinkRemovalTask(parser, null, 15), 3);
               }
            }
         } else {
            state.updateState(null, Boolean.FALSE);
         }
         break;
      }
      case 2: {
         ResultHelper.throwOnFailure(result);
         SelectionModel model = (SelectionModel)this.arg1;
         // expanded is assigned while the arguments are evaluated, so it is already set when
         // limitFor and select run. The current index goes to MathUtil.clamp with the bounds 0 and
         // limitFor(flag).
         model.select(MathUtil.clamp(model.source.currentIndex(), 0, model.limitFor(model.expanded = this.flag)));
         break;
      }
      case 3:
         ResultHelper.throwOnFailure(result);
         // Stores the flag under the key held in arg1.
         FileSource.INSTANCE.setFlag((String)this.arg1, this.flag);
         break;
      case 4:
         ResultHelper.throwOnFailure(result);
         // Cases 4, 6 and 7 act only when the flag is false.
         if (!this.flag) {
            ((Action)this.arg1).invoke();
         }
         break;
      case 5: {
         ResultHelper.throwOnFailure(result);
         DependencyHelper helper = (DependencyHelper)this.arg1;
         boolean opened = this.flag;
         // Every use of deps re-reads helper.deps and throws through Checks.throwUninitialized
         // when it is null.
         HomeRetroAchievementsDetailsDeps deps = helper.deps;
         DetailsOverlay overlay = DetailsOverlay.INSTANCE;
         if (opened) {
            if (deps == null) {
               Checks.throwUninitialized("deps");
               throw null;
            }

            // Opening while the overlay already equals DetailsOverlay does nothing, so the open
            // count and the persisted session change only on a real open.
            if (!Checks.areEqual(deps.runtimeState.overlayState().getValue(), overlay)) {
               deps = helper.deps;
               if (deps == null) {
                  Checks.throwUninitialized("deps");
                  throw null;
               }

               MutableValue originState = deps.runtimeState.menuOriginState();
               deps = helper.deps;
               if (deps == null) {
                  Checks.throwUninitialized("deps");
                  throw null;
               }

               // Maps section ordinals 0 to 4 to a menu origin. Sections 1 and 4 also check
               // whether anything is selected and use an EMPTY origin when the selection is null.
               int ordinal = ((HomeSection)deps.runtimeState.sectionState().getValue()).ordinal();
               MenuOrigin origin;
               switch(ordinal) {
               case 0:
                  origin = MenuOrigin.FIRST_SECTION;
                  break;
               case 1:
                  deps = helper.deps;
                  if (deps == null) {
                     Checks.throwUninitialized("deps");
                     throw null;
                  }

                  origin = deps.runtimeState.selectedEntryState().getValue() == null ? MenuOrigin.SECOND_SECTION_EMPTY : MenuOrigin.SECOND_SECTION;
                  break;
               case 2:
                  origin = MenuOrigin.THIRD_SECTION;
                  break;
               case 3:
                  origin = MenuOrigin.FOURTH_SECTION;
                  break;
               case 4:
                  deps = helper.deps;
                  if (deps == null) {
                     Checks.throwUninitialized("deps");
                     throw null;
                  }

                  origin = deps.runtimeState.selectedItemState().getValue() == null ? MenuOrigin.FIFTH_SECTION_EMPTY : MenuOrigin.FIFTH_SECTION;
                  break;
               default:
                  // Any section ordinal above 4 ends in CoroutineLog.throwNoWhenBranchMatched.
                  CoroutineLog.throwNoWhenBranchMatched();
                  return null;
               }

               // The steps run in this order: store the origin, clear the top-level menu, show the
               // overlay, count the open, then persist the session.
               originState.setValue(origin);
               deps = helper.deps;
               if (deps == null) {
                  Checks.throwUninitialized("deps");
                  throw null;
               }

               deps.clearTopLevelMenuIfVisible.invoke();
               deps = helper.deps;
               if (deps == null) {
                  Checks.throwUninitialized("deps");
                  throw null;
               }

               deps.runtimeState.overlayState().setValue(overlay);
               deps = helper.deps;
               if (deps == null) {
                  Checks.throwUninitialized("deps");
                  throw null;
               }

               MutableValue counter = deps.runtimeState.openCountState();
               // Adds 1 to the current open count and writes the sum back into the same state
               // through CounterUtil.increment.
               CounterUtil.increment((Number)counter.getValue(), 1, counter);
               deps = helper.deps;
               if (deps == null) {
                  Checks.throwUninitialized("deps");
                  throw null;
               }

               deps.persistUiSessionNow.invoke();
            }
         } else {
            if (deps == null) {
               Checks.throwUninitialized("deps");
               throw null;
            }

            // Closing calls closeNewDialogs only when the details overlay is the one showing.
            if (Checks.areEqual(deps.runtimeState.overlayState().getValue(), overlay)) {
               deps = helper.deps;
               if (deps == null) {
                  Checks.throwUninitialized("deps");
                  throw null;
               }

               deps.closeNewDialogs.invoke();
            }
         }
         break;
      }
      case 6:
         ResultHelper.throwOnFailure(result);
         if (!this.flag) {
            ((FilterState)this.arg1).clear();
         }
         break;
      case 7:
         ResultHelper.throwOnFailure(result);
         if (!this.flag) {
            ((ScraperUiState)this.arg1).selectedIndex.setIntValue(-1);
         }
         break;
      case 8: {
         SectionTransition transition = (SectionTransition)this.arg1;
         MutableState2 sectionState = transition.sectionState;
         ResultHelper.throwOnFailure(result);
         if (!this.flag) {
            Object current = transition.currentSection();
            HomeSection home = HomeSection.Home;
            // Only acts when the flag is false and neither the transition's current section nor
            // the stored section is Home.
            if (current != home && sectionState.getValue() != home) {
               transition.currentSection();
               sectionState.getValue();
            }
         }
         break;
      }
      case 9:
         ResultHelper.throwOnFailure(result);
         break;
      // Passes the flag, boxed, to the captured callback.
      default:
         ResultHelper.throwOnFailure(result);
         ((Callback1)this.arg1).invoke(Boolean.valueOf(this.flag));
      }

      return unit;
   }

   /**
    * Case-1 instances start with a false flag, which create then replaces with the invoke
    * argument.
    */
   public MultiCaseSuspendLambda(BooleanParser booleanParser, Continuation2 completion) {
      super(2, completion);
      this.caseId = 1;
      this.arg1 = booleanParser;
   }

   public MultiCaseSuspendLambda(Object target, boolean flag, Continuation2 completion, int caseId) {
      super(2, completion);
      this.caseId = caseId;
      this.arg1 = target;
      this.flag = flag;
   }

   public MultiCaseSuspendLambda(boolean flag, Object target, Continuation2 completion, int caseId) {
      super(2, completion);
      this.caseId = caseId;
      this.flag = flag;
      this.arg1 = target;
   }
}
