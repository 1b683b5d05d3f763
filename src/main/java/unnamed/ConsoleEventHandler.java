/*
 * Routes a one-argument callback to one of many receivers, chosen by the integer kind. invoke
 * casts the stored receiver and the argument to the types that kind expects, then calls a method,
 * launches a coroutine on the receiver's scope, or updates ShellState's TabState flow. Kinds 26 to
 * 29 and the default change a tab's selected emulator, package, command and custom launch command.
 * Each of those updates goes through a compareAndSet retry loop on the shared state flow, and most
 * are followed by saveSelection and onSelectionChanged. The kind must match the receiver's real
 * type, or the cast in invoke fails with ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ConsoleEventHandler extends ActionFunction implements UnitCallback {
   public final int kind;

   /**
    * Builds the method name and JVM signature for ShellState methods that take one String. Kinds
    * 26, 27, 28 and 29 get their own names, and every other kind gets onConsoleSelected; arity is
    * 1 and both flag values are 0.
    */
   public ConsoleEventHandler(int kind, Object receiver) {
      String name;
      if (kind == 26) {
         name = "onEmulatorSelected";
      } else if (kind == 27) {
         name = "onEmulatorPackageSelected";
      } else if (kind == 28) {
         name = "onCommandSelected";
      } else if (kind == 29) {
         name = "onCustomLaunchCommandChanged";
      } else {
         name = "onConsoleSelected";
      }

      String signature;
      if (kind == 26) {
         signature = "onEmulatorSelected(Ljava/lang/String;)V";
      } else if (kind == 27) {
         signature = "onEmulatorPackageSelected(Ljava/lang/String;)V";
      } else if (kind == 28) {
         signature = "onCommandSelected(Ljava/lang/String;)V";
      } else if (kind == 29) {
         signature = "onCustomLaunchCommandChanged(Ljava/lang/String;)V";
      } else {
         signature = "onConsoleSelected(Ljava/lang/String;)V";
      }

      super(1, receiver, ShellState.class, name, signature, 0, 0);
      this.kind = kind;
   }

   /**
    * Lets callers give the arity, owner class, name, signature and flags directly instead of
    * deriving them from kind.
    */
   public ConsoleEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
      super(arity, receiver, owner, name, signature, flags, extraFlags);
      this.kind = kind;
   }

   /**
    * Returns the receiver's result for lookup kinds and Unit.INSTANCE for kinds that only cause a
    * side effect.
    */
   public final Object invoke(Object value) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object receiver = this.receiver;
      switch (kind) {
         case 0: {
            String text = (String)value;
            // getClass() on the argument throws NullPointerException when it is null, so a null
            // string fails here before it reaches the receiver; the same idiom recurs in later
            // cases.
            text.getClass();
            return ((BackgroundTaskActions)receiver).lookup(text);
         }
         case 1: {
            String text = (String)value;
            text.getClass();
            ((InputHandler)receiver).handle(text);
            return unit;
         }
         case 2:
            return ((AssetCacheOwner)receiver).loadAsset((AssetKey)value);
         case 3:
            return ((AssetCacheOwner)receiver).findAsset((AssetKey)value);
         case 4:
            return ((AssetCacheOwner)receiver).loadAsset((AssetKey)value);
         case 5:
            return ((AssetCacheOwner)receiver).findAsset((AssetKey)value);
         case 6: {
            // Any Number is accepted and narrowed with longValue, so an Integer and a Long both
            // work.
            long delay = ((Number)value).longValue();
            ((StackRenderer)receiver).requestRedraw(delay);
            return unit;
         }
         case 7: {
            String text = (String)value;
            text.getClass();
            ConsoleHost host = (ConsoleHost)receiver;
            host.getClass();
            // The lookup runs asynchronously on the host's own scope, and invoke returns Unit
            // without waiting for it.
            Assertions.launch(host.scope, null, null, new KeyLookupSuspension(host, text, null, 2), 3);
            return unit;
         }
         case 8: {
            String text = (String)value;
            text.getClass();
            ((KeyNormalizer)receiver).getClass();
            // The receiver is only null-checked; normalize is called statically and is not given
            // it.
            return KeyNormalizer.normalize(text);
         }
         case 9: {
            String text = (String)value;
            text.getClass();
            return KeyNormalizer.resolve((KeyNormalizer)receiver, text);
         }
         case 10: {
            String text = (String)value;
            text.getClass();
            return KeyNormalizer.resolve((KeyNormalizer)receiver, text);
         }
         case 11: {
            String text = (String)value;
            text.getClass();
            ((KeyNormalizer)receiver).getClass();
            return KeyNormalizer.normalize(text);
         }
         case 12: {
            String text = (String)value;
            text.getClass();
            ((KeyNormalizer)receiver).getClass();
            return KeyNormalizer.normalize(text);
         }
         case 13: {
            String text = (String)value;
            text.getClass();
            return KeyNormalizer.resolve((KeyNormalizer)receiver, text);
         }
         case 14: {
            String text = (String)value;
            text.getClass();
            return KeyNormalizer.resolve((KeyNormalizer)receiver, text);
         }
         case 15: {
            String text = (String)value;
            text.getClass();
            ((KeyNormalizer)receiver).getClass();
            return KeyNormalizer.normalize(text);
         }
         case 16:
            ((ErrorReporter)receiver).report((Throwable)value);
            return unit;
         case 17: {
            // Unboxing the Boolean throws NullPointerException on a null argument.
            boolean enabled = (Boolean)value;
            LauncherSettings settings = (LauncherSettings)receiver;
            settings.getClass();
            // The setting is written inside a coroutine on the settings object's scope, so the new
            // value may not be stored yet when invoke returns.
            Assertions.launch(ObjectEquality.scopeOf(settings), null, null, new SuspendBlock(9, null, settings, enabled), 3);
            return unit;
         }
         case 18: {
            boolean enabled = (Boolean)value;
            LauncherSettings settings = (LauncherSettings)receiver;
            settings.getClass();
            Assertions.launch(ObjectEquality.scopeOf(settings), null, null, new ResumableWrapper(23, null, settings, enabled), 3);
            return unit;
         }
         case 19: {
            float amount = ((Number)value).floatValue();
            LauncherSettings settings = (LauncherSettings)receiver;
            settings.getClass();
            Assertions.launch(ObjectEquality.scopeOf(settings), null, null, new FloatSettingUpdate(settings, amount, null, 5), 3);
            return unit;
         }
         case 20: {
            ScraperMatchOption option = (ScraperMatchOption)value;
            option.getClass();
            EmulatorRepository repository = (EmulatorRepository)receiver;
            repository.getClass();
            // Only a selection that is a LegacyMatch can be rematched; any other selection, or
            // none, leaves match null and the case does nothing.
            TitledItem selection = ((ScraperState)repository.state.getValue()).selection;
            LegacyMatch match;
            if (selection instanceof LegacyMatch) {
               match = (LegacyMatch)selection;
            } else {
               match = null;
            }

            if (match != null) {
               // The match's scraperId must also name a registered source; without one, the
               // request is dropped without an error.
               RemoteSource source = (RemoteSource)repository.sources.get(match.scraperId);
               if (source != null) {
                  Assertions.launch(ObjectEquality.scopeOf(repository), null, null, new WidgetLoadCoroutine(repository, match, source, option, null), 3);
               }
            }

            return unit;
         }
         case 21: {
            TitledItem item = (TitledItem)value;
            item.getClass();
            EmulatorRepository repository = (EmulatorRepository)receiver;
            repository.getClass();
            Assertions.launch(ObjectEquality.scopeOf(repository), null, null, new CoroutineTask(item, repository, null, 7), 3);
            return unit;
         }
         case 22: {
            ((TitledItem)value).getClass();
            EmulatorRepository repository = (EmulatorRepository)receiver;
            repository.getClass();
            // The item is only null-checked and is not passed on to dismissSelection.
            repository.dismissSelection();
            return unit;
         }
         case 23: {
            String text = (String)value;
            LauncherSettings settings = (LauncherSettings)receiver;
            settings.getClass();
            // Cases 23 and 24 differ only in the last StringSettingUpdate argument.
            Assertions.launch(ObjectEquality.scopeOf(settings), null, null, new StringSettingUpdate(settings, text, null, 6), 3);
            return unit;
         }
         case 24: {
            String text = (String)value;
            LauncherSettings settings = (LauncherSettings)receiver;
            settings.getClass();
            Assertions.launch(ObjectEquality.scopeOf(settings), null, null, new StringSettingUpdate(settings, text, null, 5), 3);
            return unit;
         }
         case 25: {
            String consoleId = (String)value;
            consoleId.getClass();
            ShellState shell = (ShellState)receiver;
            shell.getClass();
            // Selecting a console is handed entirely to a coroutine on the shell's scope.
            Assertions.launch(ObjectEquality.scopeOf(shell), null, null, new CoroutineLambda(shell, consoleId, null, 3), 3);
            return unit;
         }
         case 26: {
            String emulatorName = (String)value;
            emulatorName.getClass();
            ShellState shell = (ShellState)receiver;
            shell.getClass();
            MutableStateFlow state = shell.state;
            // If there is no data for the current console, nothing changes.
            EmulatorsData data = shell.currentConsoleData();
            if (data != null) {
               // A linear search for the first emulator whose name equals the argument exactly;
               // match stays null when the iterator runs out.
               Iterator emulators = data.emulators.iterator();
               Object match;
               do {
                  if (!emulators.hasNext()) {
                     match = null;
                     break;
                  }

                  match = emulators.next();
               } while (!((EmulatorDefinition)match).name.equals(emulatorName));

               EmulatorDefinition emulator = (EmulatorDefinition)match;
               // An unknown emulator name is ignored, and the tab state stays as it was.
               if (emulator == null) {
                  return unit;
               }

               List commands = emulator.commands;
               TabState tab = (TabState)state.getValue();
               // The selection being replaced is given to saveSelection before the state is
               // overwritten.
               shell.saveSelection(tab.selectedConsoleId, tab.selectedEmulatorName, tab.selectedEmulatorPackage, tab.selectedCommandDescription);
               String preferred = shell.preferredPackage(emulator, null);
               // The package is the preferred one for this emulator, else the first package it
               // lists, else null when it lists none.
               String packageName = preferred == null ? (String)CollectionUtils.firstOrNull(EmulatorLookup.packagesOf(emulator)) : preferred;
               // The command is the one saved for this emulator, console and package, then the one
               // matching the package, then the first command. For example, with nothing saved and
               // no package match, an emulator with commands [A, B] selects A.
               EmulatorCommand command = shell.savedCommand(emulator, data.consoleId, packageName);
               if (command == null) {
                  command = EmulatorLookup.commandForPackage(emulator, packageName);
                  if (command == null) {
                     command = (EmulatorCommand)CollectionUtils.firstOrNull(commands);
                  }
               }

               // The copy is rebuilt from a fresh read on each attempt. If another writer changed
               // the state in between, compareAndSet fails and the loop retries without losing
               // that writer's fields.
               Object current;
               // the mask marks the fields that keep their current value
               while (!state.compareAndSet(current = state.getValue(),
                       TabState.copy((TabState)current, false, null, null, null, emulator.name, packageName, commands, command != null ? command.description : null, null,
                       null, null, null, null, false, false, false, null, false, null, null, false, null, null,
                       8388367))) {
               }

               // Called once, after the new state is stored.
               shell.onSelectionChanged();
            }

            return unit;
         }
         case 27: {
            String packageName = (String)value;
            packageName.getClass();
            ShellState shell = (ShellState)receiver;
            MutableStateFlow state = shell.state;
            EmulatorDefinition emulator = shell.selectedEmulator();
            if (emulator != null) {
               List packages = EmulatorLookup.packagesOf(emulator);
               // A package is accepted only when the selected emulator lists it; any other name is
               // ignored.
               if (!packages.isEmpty() && packages.contains(packageName)) {
                  TabState tab = (TabState)shell.state.getValue();
                  shell.saveSelection(tab.selectedConsoleId, tab.selectedEmulatorName, tab.selectedEmulatorPackage, tab.selectedCommandDescription);
                  String consoleId = ((TabState)state.getValue()).selectedConsoleId;
                  EmulatorCommand currentCommand = shell.currentCommand(emulator);
                  EmulatorCommand packageCommand = EmulatorLookup.commandForPackage(emulator, packageName);
                  // The three candidate commands are computed once, before the retry loop; the
                  // loop re-reads only the state it copies.
                  EmulatorCommand savedCommand = shell.savedCommand(emulator, consoleId, packageName);
                  Object expected;
                  TabState current;
                  String description;
                  do {
                     expected = state.getValue();
                     current = (TabState)expected;
                     // Priority order: the saved command for this console and package; the current
                     // command if it supports the package; the package's own command; the
                     // emulator's first command when there is no current command; otherwise the
                     // current command. For example, with nothing saved, a current command that
                     // lacks the package and a package command P, P's description is used.
                     if (savedCommand != null) {
                        description = savedCommand.description;
                     } else if (currentCommand != null && EmulatorLookup.supportsPackage(currentCommand, packageName)) {
                        description = currentCommand.description;
                     } else if (packageCommand != null) {
                        description = packageCommand.description;
                     } else if (currentCommand == null) {
                        EmulatorCommand first = (EmulatorCommand)CollectionUtils.firstOrNull(emulator.commands);
                        description = first != null ? first.description : null;
                     } else {
                        description = currentCommand.description;
                     }
                  } while (!state.compareAndSet(expected,
                          TabState.copy(current, false, null, null, null, null, packageName, null, description, null, null, null, null, null,
                          false, false, false, null, false, null, null, false, null, null, 8388447)));

                  shell.onSelectionChanged();
               }
            }

            return unit;
         }
         case 28: {
            String commandDescription = (String)value;
            commandDescription.getClass();
            ShellState shell = (ShellState)receiver;
            shell.getClass();
            MutableStateFlow state = shell.state;
            // The argument must equal the description of a command already in availableCommands;
            // otherwise nothing changes.
            Iterator commands = ((TabState)state.getValue()).availableCommands.iterator();
            Object match;
            do {
               if (!commands.hasNext()) {
                  match = null;
                  break;
               }

               match = commands.next();
            } while (!((EmulatorCommand)match).description.equals(commandDescription));

            EmulatorCommand selected = (EmulatorCommand)match;
            if (selected != null) {
               EmulatorDefinition emulator = shell.selectedEmulator();
               String currentPackage = ((TabState)state.getValue()).selectedEmulatorPackage;
               String packageName;
               if (emulator != null) {
                  // preferredPackage is asked with the chosen command, and is skipped when no
                  // emulator is selected.
                  packageName = shell.preferredPackage(emulator, selected);
               } else {
                  packageName = null;
               }

               // true only when the current package is among the installed ones
               boolean installed = true;
               // Breaking out of notInstalled falls through to installed = false, while breaking
               // out of checkInstalled skips that line. A null current package, or a null or empty
               // installed list, also ends at false.
               checkInstalled: {
                  notInstalled: {
                     if (currentPackage != null) {
                        List installedPackages = ((TabState)state.getValue()).installedEmulatorPackages;
                        if (installedPackages != null && !installedPackages.isEmpty()) {
                           Iterator installedIterator = installedPackages.iterator();
                           do {
                              if (!installedIterator.hasNext()) {
                                 break notInstalled;
                              }
                           } while (!StringUtils.sameText((String)((ResolvedRom)installedIterator.next()).packageName, currentPackage));
                           break checkInstalled;
                        }
                     }
                  }

                  installed = false;
               }

               // The current package is kept when it is set, installed and supported by the chosen
               // command. Otherwise the preferred package wins. Without one, a current package the
               // command supports is kept even if it is not installed; failing that, the first of
               // the emulator's packages the command supports is used, or null. Example: current
               // package X not installed, no preferred package, and a command that supports X, so
               // X is kept.
               if (currentPackage == null || !installed || !EmulatorLookup.supportsPackage(selected, currentPackage)) {
                  if (packageName == null) {
                     if (currentPackage == null || !EmulatorLookup.supportsPackage(selected, currentPackage)) {
                        if (emulator == null) {
                           packageName = null;
                        } else {
                           Iterator candidates = EmulatorLookup.packagesOf(emulator).iterator();
                           Object candidate;
                           do {
                              if (!candidates.hasNext()) {
                                 candidate = null;
                                 break;
                              }

                              candidate = candidates.next();
                           } while (!EmulatorLookup.supportsPackage(selected, (String)candidate));

                           packageName = (String)candidate;
                        }
                     } else {
                        packageName = currentPackage;
                     }
                  }
               } else {
                  packageName = currentPackage;
               }

               Object expected;
               TabState updated;
               do {
                  expected = state.getValue();
                  TabState current = (TabState)expected;
                  // A null package keeps whatever package the state already holds.
                  updated = TabState.copy(current, false, null, null, null, null, packageName == null ? current.selectedEmulatorPackage : packageName, null, commandDescription, null, null,
                          null, null, null, false, false, false, null, false, null, null, false, null, null,
                          8388447);
               } while (!state.compareAndSet(expected, updated));

               // saveSelection gets the values just written, unlike kinds 26 and 27, which save
               // the old selection before changing it.
               shell.saveSelection(((TabState)state.getValue()).selectedConsoleId, emulator != null ? emulator.name : null, packageName == null ? ((TabState)state.getValue()).selectedEmulatorPackage : packageName, commandDescription);
               shell.onSelectionChanged();
            }

            return unit;
         }
         default: {
            // Handles kind 29 and any kind not listed above: the custom launch command is stored
            // in the tab state first.
            String launchCommand = (String)value;
            launchCommand.getClass();
            ShellState shell = (ShellState)receiver;
            LinkedHashMap saveJobs = shell.saveJobs;
            MutableStateFlow state = shell.state;
            Object expected;
            TabState updated;
            do {
               expected = state.getValue();
               updated = TabState.copy((TabState)expected, false, null, null, null, null, null, null, null, launchCommand, null, null, null,
                       null, false, false, false, null, false, null, null, false, null, null, 8388351);
            } while (!state.compareAndSet(expected, updated));

            // The state is read again after the update, so the editing check sees the stored tab.
            TabState tab = (TabState)state.getValue();
            String tabId = tab.editingTabId;
            // Outside edit mode, or with no editing tab id, the command is only kept in the state
            // and no save job is started.
            if (tabId != null && tab.isEditing) {
               shell.customCommands.put(tabId, launchCommand);
               String trimmed = StringUtils2.trim(launchCommand).toString();
               // Text that trims to blank is passed on as null. For example, "  " trims to "" and
               // becomes null, while " run " becomes "run".
               String nonBlank = !StringUtils2.isBlank(trimmed) ? trimmed : null;
               // The previous save job for this tab is cancelled before a new one starts, so only
               // the latest edit's job is left uncancelled. The new job is stored in saveJobs for
               // the next edit to cancel.
               ScraperMenu previousJob = (ScraperMenu)saveJobs.get(tabId);
               if (previousJob != null) {
                  previousJob.cancel(null);
               }

               saveJobs.put(tabId, Assertions.launch(ObjectEquality.scopeOf(shell), null, null, new RecoveryCoroutine(shell, tabId, nonBlank, launchCommand, null), 3));
            }

            return unit;
         }
      }
   }
}
