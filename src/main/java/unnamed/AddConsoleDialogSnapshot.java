/*
 * Holds one immutable picture of the state of a dialog for adding or editing a console tab,
 * including lists of consoles, emulators, launch commands and directories plus the current
 * selections and flags. Two lookups resolve the selected console by id and the selected emulator
 * by name, returning null when nothing matches. hasAmbiguousCommands normalizes each command's
 * keys and reports whether the commands cannot each be told apart by one key. Equality, hashing
 * and toString cover all nineteen fields in declaration order, so two snapshots with the same
 * values compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AddConsoleDialogSnapshot {
   public final boolean isLoading;
   public final boolean isSaving;
   public final String errorMessage;
   /**
    * Elements are cast to SuspendState in selectedConsole, so any other element type fails there
    * with a ClassCastException.
    */
   public final List consoles;
   public final String selectedConsoleId;
   /**
    * Must be non-null: hashCode calls hashCode on it directly.
    */
   public final ConsoleSortMode consoleSortMode;
   /**
    * Must be non-null: equals calls equals on it directly rather than through the null-tolerant
    * ye4.p.
    */
   public final String consoleSearchQuery;
   /**
    * Elements are cast to EmulatorDefinition in selectedEmulator.
    */
   public final List availableEmulators;
   public final String selectedEmulatorName;
   public final String selectedEmulatorPackage;
   /**
    * Elements are cast to LaunchCommand in hasAmbiguousCommands.
    */
   public final List availableCommands;
   public final String selectedCommandDescription;
   public final String customLaunchCommand;
   public final String tabLabel;
   public final List directories;
   /**
    * Must be non-null, since hashCode dereferences it.
    */
   public final EmulatorMode defaultLaunchPreference;
   public final boolean isEditing;
   public final String editingTabId;
   /**
    * Must be non-null, since hashCode ends with its hashCode.
    */
   public final List installedEmulatorPackages;

   /**
    * Stores each argument as given, lists included, so a caller that later mutates a passed list
    * also changes this snapshot and its hash.
    */
   public AddConsoleDialogSnapshot(boolean isLoading, boolean isSaving, String errorMessage, List consoles, String selectedConsoleId, ConsoleSortMode consoleSortMode, String consoleSearchQuery, List availableEmulators, String selectedEmulatorName, String selectedEmulatorPackage, List availableCommands, String selectedCommandDescription, String customLaunchCommand, String tabLabel, List directories, EmulatorMode defaultLaunchPreference, boolean isEditing, String editingTabId, List installedEmulatorPackages) {
      this.isLoading = isLoading;
      this.isSaving = isSaving;
      this.errorMessage = errorMessage;
      this.consoles = consoles;
      this.selectedConsoleId = selectedConsoleId;
      this.consoleSortMode = consoleSortMode;
      this.consoleSearchQuery = consoleSearchQuery;
      this.availableEmulators = availableEmulators;
      this.selectedEmulatorName = selectedEmulatorName;
      this.selectedEmulatorPackage = selectedEmulatorPackage;
      this.availableCommands = availableCommands;
      this.selectedCommandDescription = selectedCommandDescription;
      this.customLaunchCommand = customLaunchCommand;
      this.tabLabel = tabLabel;
      this.directories = directories;
      this.defaultLaunchPreference = defaultLaunchPreference;
      this.isEditing = isEditing;
      this.editingTabId = editingTabId;
      this.installedEmulatorPackages = installedEmulatorPackages;
   }

   /**
    * Scans consoles in order and returns the first whose id equals selectedConsoleId, or null for
    * an empty list or no match. A null selectedConsoleId matches nothing, because an equals call
    * with a null argument returns false.
    */
   public final SuspendState selectedConsole() {
      Iterator iterator = this.consoles.iterator();

      Object console;
      while(true) {
         if (iterator.hasNext()) {
            console = iterator.next();
            if (!((SuspendState)console).id.equals(this.selectedConsoleId)) {
               continue;
            }
         } else {
            console = null;
         }

         return (SuspendState)console;
      }
   }

   /**
    * Returns the first emulator whose name equals selectedEmulatorName, or null when the list is
    * empty or none match. With duplicate names, the earlier entry wins.
    */
   public final EmulatorDefinition selectedEmulator() {
      Iterator iterator = this.availableEmulators.iterator();

      Object emulator;
      while(true) {
         if (iterator.hasNext()) {
            emulator = iterator.next();
            if (!((EmulatorDefinition)emulator).name.equals(this.selectedEmulatorName)) {
               continue;
            }
         } else {
            emulator = null;
         }

         return (EmulatorDefinition)emulator;
      }
   }

   /**
    * Returns false for zero or one command, since there is nothing to confuse. Otherwise each
    * command's keys from CommandMatcher.keys go through u28.v0, are lower-cased, have empty
    * results dropped and are gathered with ys0.v0. It returns true if any command ends with other
    * than one key, or if the first keys of all commands, gathered by ys0.v0, number fewer than the
    * commands. Example: commands with keys ["A"] and ["b"] give ["a"] and ["b"], two first keys
    * for two commands, so false. A command whose only key is empty gives an empty list, so true.
    */
   public final boolean hasAmbiguousCommands() {
      List commands = this.availableCommands;
      if (commands.size() > 1) {
         if (commands.size() > 1) {
            ArrayList keySets = new ArrayList(zs0.d0(commands, 10));
            Iterator commandIterator = commands.iterator();

            while(commandIterator.hasNext()) {
               Iterable keys = CommandMatcher.keys((LaunchCommand)commandIterator.next());
               ArrayList normalized = new ArrayList(zs0.d0(keys, 10));
               Iterator keyIterator = keys.iterator();

               while(keyIterator.hasNext()) {
                  String trimmed = u28.v0((String)keyIterator.next()).toString();
                  Locale locale = Locale.ROOT;
                  // Locale.ROOT makes the lower-casing independent of the device locale, so the
                  // same keys compare the same way everywhere.
                  String lowered = trimmed.toLowerCase(locale);
                  normalized.add(lowered);
               }

               ArrayList nonEmpty = new ArrayList();
               Iterator normalizedIterator = normalized.iterator();

               while(normalizedIterator.hasNext()) {
                  Object key = normalizedIterator.next();
                  // Empty keys are left out so that a blank key does not count toward a command's
                  // key list.
                  if (((String)key).length() > 0) {
                     nonEmpty.add(key);
                  }
               }

               keySets.add(ys0.v0(nonEmpty));
            }

            // A command without exactly one distinct key cannot be told apart.
            Iterator keySetIterator = keySets.iterator();

            while(keySetIterator.hasNext()) {
               if (((List)keySetIterator.next()).size() != 1) {
                  return true;
               }
            }

            ArrayList firstKeys = new ArrayList(zs0.d0(keySets, 10));
            Iterator firstKeyIterator = keySets.iterator();

            while(firstKeyIterator.hasNext()) {
               // Every list here has exactly one entry, because the loop above already returned
               // for any other size.
               firstKeys.add((String)ys0.A0((List)firstKeyIterator.next()));
            }

            if (ys0.v0(firstKeys).size() == commands.size()) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   /**
    * Compares all nineteen fields. The booleans and the two enum fields are compared by identity,
    * nullable strings and the lists go through ye4.p, and consoleSearchQuery is compared with
    * equals directly. Any field added later must be added here and in hashCode together, or equal
    * snapshots could hash differently.
    */
   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof AddConsoleDialogSnapshot)) {
            return false;
         } else {
            AddConsoleDialogSnapshot snapshot = (AddConsoleDialogSnapshot)other;
            if (this.isLoading != snapshot.isLoading) {
               return false;
            } else if (this.isSaving != snapshot.isSaving) {
               return false;
            } else if (!ye4.p(this.errorMessage, snapshot.errorMessage)) {
               return false;
            } else if (!ye4.p(this.consoles, snapshot.consoles)) {
               return false;
            } else if (!ye4.p(this.selectedConsoleId, snapshot.selectedConsoleId)) {
               return false;
            } else if (this.consoleSortMode != snapshot.consoleSortMode) {
               return false;
            } else if (!this.consoleSearchQuery.equals(snapshot.consoleSearchQuery)) {
               return false;
            } else if (!ye4.p(this.availableEmulators, snapshot.availableEmulators)) {
               return false;
            } else if (!ye4.p(this.selectedEmulatorName, snapshot.selectedEmulatorName)) {
               return false;
            } else if (!ye4.p(this.selectedEmulatorPackage, snapshot.selectedEmulatorPackage)) {
               return false;
            } else if (!ye4.p(this.availableCommands, snapshot.availableCommands)) {
               return false;
            } else if (!ye4.p(this.selectedCommandDescription, snapshot.selectedCommandDescription)) {
               return false;
            } else if (!ye4.p(this.customLaunchCommand, snapshot.customLaunchCommand)) {
               return false;
            } else if (!ye4.p(this.tabLabel, snapshot.tabLabel)) {
               return false;
            } else if (!ye4.p(this.directories, snapshot.directories)) {
               return false;
            } else if (this.defaultLaunchPreference != snapshot.defaultLaunchPreference) {
               return false;
            } else if (this.isEditing != snapshot.isEditing) {
               return false;
            } else if (!ye4.p(this.editingTabId, snapshot.editingTabId)) {
               return false;
            } else {
               return ye4.p(this.installedEmulatorPackages, snapshot.installedEmulatorPackages);
            }
         }
      } else {
         return true;
      }
   }

   /**
    * Folds the fields in the same order as equals, multiplying the running value by 31 between
    * steps. A null errorMessage, selectedConsoleId, selectedEmulatorName, selectedEmulatorPackage,
    * selectedCommandDescription, customLaunchCommand or editingTabId contributes 0.
    */
   @Override
   public int hashCode() {
      int hash = HashCombiner.hashBoolean(Boolean.hashCode(this.isLoading) * 31, 31, this.isSaving);
      String errorMessage = this.errorMessage;
      hash = (hash + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
      hash = HashCombiner.hashList(this.consoles, hash, 31);
      String selectedConsoleId = this.selectedConsoleId;
      hash = (hash + (selectedConsoleId == null ? 0 : selectedConsoleId.hashCode())) * 31;
      hash = HashCombiner.hashString((this.consoleSortMode.hashCode() + hash) * 31, 31, this.consoleSearchQuery);
      hash = HashCombiner.hashList(this.availableEmulators, hash, 31);
      String selectedEmulatorName = this.selectedEmulatorName;
      hash = (hash + (selectedEmulatorName == null ? 0 : selectedEmulatorName.hashCode())) * 31;
      String selectedEmulatorPackage = this.selectedEmulatorPackage;
      hash = (hash + (selectedEmulatorPackage == null ? 0 : selectedEmulatorPackage.hashCode())) * 31;
      hash = HashCombiner.hashList(this.availableCommands, hash, 31);
      String selectedCommandDescription = this.selectedCommandDescription;
      hash = (hash + (selectedCommandDescription == null ? 0 : selectedCommandDescription.hashCode())) * 31;
      String customLaunchCommand = this.customLaunchCommand;
      hash = HashCombiner.hashString((hash + (customLaunchCommand == null ? 0 : customLaunchCommand.hashCode())) * 31, 31, this.tabLabel);
      hash = HashCombiner.hashList(this.directories, hash, 31);
      hash = HashCombiner.hashBoolean((this.defaultLaunchPreference.hashCode() + hash) * 31, 31, this.isEditing);
      String editingTabId = this.editingTabId;
      hash = (hash + (editingTabId != null ? editingTabId.hashCode() : 0)) * 31;
      return this.installedEmulatorPackages.hashCode() + hash;
   }

   /**
    * Produces "AddConsoleDialogSnapshot(isLoading=…, isSaving=…, …)" with every field in
    * declaration order. Each helper call appends a value and the label of the next field, so
    * labels and values alternate without gaps.
    */
   @Override
   public String toString() {
      StringBuilder builder = CommonUtils.buildStringWithTwoBools("AddConsoleDialogSnapshot(isLoading=", this.isLoading, ", isSaving=", this.isSaving, ", errorMessage=");
      StringBuilderUtils.appendStringAndList(builder, this.errorMessage, ", consoles=", this.consoles, ", selectedConsoleId=");
      builder.append(this.selectedConsoleId);
      builder.append(", consoleSortMode=");
      builder.append(this.consoleSortMode);
      builder.append(", consoleSearchQuery=");
      StringBuilderUtils.appendStringAndList(builder, this.consoleSearchQuery, ", availableEmulators=", this.availableEmulators, ", selectedEmulatorName=");
      HashCombiner.appendTwoStrings(builder, this.selectedEmulatorName, ", selectedEmulatorPackage=", this.selectedEmulatorPackage, ", availableCommands=");
      builder.append(this.availableCommands);
      builder.append(", selectedCommandDescription=");
      builder.append(this.selectedCommandDescription);
      builder.append(", customLaunchCommand=");
      HashCombiner.appendTwoStrings(builder, this.customLaunchCommand, ", tabLabel=", this.tabLabel, ", directories=");
      builder.append(this.directories);
      builder.append(", defaultLaunchPreference=");
      builder.append(this.defaultLaunchPreference);
      builder.append(", isEditing=");
      StringUtils.appendBooleanAndString(builder, this.isEditing, ", editingTabId=", this.editingTabId, ", installedEmulatorPackages=");
      return HashCombiner.finishWithList(builder, this.installedEmulatorPackages, ")");
   }
}
