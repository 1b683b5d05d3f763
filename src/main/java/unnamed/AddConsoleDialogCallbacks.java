/*
 * Bundles the fifteen user-action callbacks of an add-console dialog into one immutable value:
 * eleven Function1 callbacks that take an argument and four Action callbacks that take none. The
 * copy method builds a new bundle that swaps at most two of the callbacks and carries the rest
 * over. Equality, hashing and the text form all walk the fifteen callbacks in constructor order.
 * Every method below dereferences every field, so each callback must be non-null.
 */
package unnamed;

public final class AddConsoleDialogCallbacks {
   public final Function1 onAddDirectory;
   public final Function1 onConsoleSearchQueryChange;
   public final Function1 onConsoleSortModeChange;
   public final Function1 onCustomLaunchCommandChange;
   public final Function1 onDefaultLaunchPreferenceChange;
   public final Function1 onRemoveDirectory;
   public final Function1 onSelectCommand;
   public final Function1 onSelectConsole;
   public final Function1 onSelectEmulator;
   public final Function1 onSelectEmulatorPackage;
   public final Function1 onTabLabelChange;
   public final Action onDelete;
   public final Action onDetectInstalledEmulator;
   public final Action onDismiss;
   public final Action onSave;

   /**
    * Parameters follow the constructor's own order, not the field declaration order:
    * onSelectConsole comes first and onDismiss last. Callers pass them by position, so swapping
    * two of the same type would compile and silently wire the wrong handler.
    */
   public AddConsoleDialogCallbacks(Function1 onSelectConsole, Function1 onConsoleSortModeChange, Function1 onConsoleSearchQueryChange, Function1 onSelectEmulator, Function1 onSelectEmulatorPackage, Action onDetectInstalledEmulator, Function1 onSelectCommand, Function1 onCustomLaunchCommandChange, Function1 onTabLabelChange, Function1 onAddDirectory, Function1 onRemoveDirectory, Function1 onDefaultLaunchPreferenceChange, Action onSave, Action onDelete, Action onDismiss) {
      this.onSelectConsole = onSelectConsole;
      this.onConsoleSortModeChange = onConsoleSortModeChange;
      this.onConsoleSearchQueryChange = onConsoleSearchQueryChange;
      this.onSelectEmulator = onSelectEmulator;
      this.onSelectEmulatorPackage = onSelectEmulatorPackage;
      this.onDetectInstalledEmulator = onDetectInstalledEmulator;
      this.onSelectCommand = onSelectCommand;
      this.onCustomLaunchCommandChange = onCustomLaunchCommandChange;
      this.onTabLabelChange = onTabLabelChange;
      this.onAddDirectory = onAddDirectory;
      this.onRemoveDirectory = onRemoveDirectory;
      this.onDefaultLaunchPreferenceChange = onDefaultLaunchPreferenceChange;
      this.onSave = onSave;
      this.onDelete = onDelete;
      this.onDismiss = onDismiss;
   }

   // Bit 4 of the mask keeps the current search query callback, bit 0x200 keeps the current add-directory callback.
   public static AddConsoleDialogCallbacks copy(AddConsoleDialogCallbacks callbacks, SearchQueryUpdater searchQueryChange, Function1 addDirectory, int mask) {
      // Trace of the mask: with mask 4, the old search callback is kept and the addDirectory
      // argument is used. With mask 0, both arguments are used. With mask 0x204, both old
      // callbacks are kept and the result equals the original.
      Function1 consoleSearchQueryChange = (mask & 4) != 0 ? callbacks.onConsoleSearchQueryChange : searchQueryChange;
      Function1 newAddDirectory;
      if ((mask & 0x200) != 0) {
         newAddDirectory = callbacks.onAddDirectory;
      } else {
         newAddDirectory = addDirectory;
      }

      // The other thirteen callbacks are passed through in the constructor's positional order, so
      // this call must be updated together with the constructor.
      return new AddConsoleDialogCallbacks(callbacks.onSelectConsole, callbacks.onConsoleSortModeChange, consoleSearchQueryChange, callbacks.onSelectEmulator, callbacks.onSelectEmulatorPackage, callbacks.onDetectInstalledEmulator, callbacks.onSelectCommand, callbacks.onCustomLaunchCommandChange, callbacks.onTabLabelChange, newAddDirectory, callbacks.onRemoveDirectory, callbacks.onDefaultLaunchPreferenceChange, callbacks.onSave, callbacks.onDelete, callbacks.onDismiss);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddConsoleDialogCallbacks)) {
         return false;
      } else {
         AddConsoleDialogCallbacks that = (AddConsoleDialogCallbacks)other;
         if (!this.onSelectConsole.equals(that.onSelectConsole)) {
            return false;
         } else if (!this.onConsoleSortModeChange.equals(that.onConsoleSortModeChange)) {
            return false;
         } else if (!this.onConsoleSearchQueryChange.equals(that.onConsoleSearchQueryChange)) {
            return false;
         } else if (!this.onSelectEmulator.equals(that.onSelectEmulator)) {
            return false;
         } else if (!this.onSelectEmulatorPackage.equals(that.onSelectEmulatorPackage)) {
            return false;
         } else if (!this.onDetectInstalledEmulator.equals(that.onDetectInstalledEmulator)) {
            return false;
         } else if (!this.onSelectCommand.equals(that.onSelectCommand)) {
            return false;
         } else if (!this.onCustomLaunchCommandChange.equals(that.onCustomLaunchCommandChange)) {
            return false;
         } else if (!this.onTabLabelChange.equals(that.onTabLabelChange)) {
            return false;
         } else if (!this.onAddDirectory.equals(that.onAddDirectory)) {
            return false;
         } else if (!this.onRemoveDirectory.equals(that.onRemoveDirectory)) {
            return false;
         } else if (!this.onDefaultLaunchPreferenceChange.equals(that.onDefaultLaunchPreferenceChange)) {
            return false;
         } else if (!this.onSave.equals(that.onSave)) {
            return false;
         } else if (!this.onDelete.equals(that.onDelete)) {
            return false;
         } else {
            return this.onDismiss.equals(that.onDismiss);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from onSelectConsole's hash times 31 and folds in each following Function1 with
      // factor 31, in the same order as equals. Action fields go through
      // ComposeUtil.hashCombineAction instead, which takes the running value as its second
      // argument.
      int hash = HashAccumulator.mix(HashAccumulator.mix(HashAccumulator.mix(HashAccumulator.mix(this.onSelectConsole.hashCode() * 31, this.onConsoleSortModeChange, 31), this.onConsoleSearchQueryChange, 31), this.onSelectEmulator, 31), this.onSelectEmulatorPackage, 31);
      int hash1 = HashAccumulator.mix(HashAccumulator.mix(HashAccumulator.mix(HashAccumulator.mix(HashAccumulator.mix(HashAccumulator.mix(ComposeUtil.hashCombineAction(this.onDetectInstalledEmulator, hash, 31), this.onSelectCommand, 31), this.onCustomLaunchCommandChange, 31), this.onTabLabelChange, 31), this.onAddDirectory, 31), this.onRemoveDirectory, 31), this.onDefaultLaunchPreferenceChange,
              31);
      int hash2 = ComposeUtil.hashCombineAction(this.onSave, hash1, 31);
      int hash3 = ComposeUtil.hashCombineAction(this.onDelete, hash2, 31);
      // onDismiss is added last without a further multiplication by 31. Every field that equals
      // compares also feeds the hash, so equal bundles hash alike.
      return this.onDismiss.hashCode() + hash3;
   }

   @Override
   public final String toString() {
      // Prints every callback, named, in constructor order, in the form
      // AddConsoleDialogCallbacks(onSelectConsole=..., ..., onDismiss=...).
      StringBuilder builder = new StringBuilder("AddConsoleDialogCallbacks(onSelectConsole=");
      builder.append(this.onSelectConsole).append(", onConsoleSortModeChange=").append(this.onConsoleSortModeChange).append(", onConsoleSearchQueryChange=");
      builder.append(this.onConsoleSearchQueryChange).append(", onSelectEmulator=").append(this.onSelectEmulator).append(", onSelectEmulatorPackage=");
      builder.append(this.onSelectEmulatorPackage).append(", onDetectInstalledEmulator=").append(this.onDetectInstalledEmulator).append(", onSelectCommand=");
      builder.append(this.onSelectCommand).append(", onCustomLaunchCommandChange=").append(this.onCustomLaunchCommandChange).append(", onTabLabelChange=");
      builder.append(this.onTabLabelChange).append(", onAddDirectory=").append(this.onAddDirectory).append(", onRemoveDirectory=");
      builder.append(this.onRemoveDirectory).append(", onDefaultLaunchPreferenceChange=").append(this.onDefaultLaunchPreferenceChange).append(", onSave=");
      builder.append(this.onSave).append(", onDelete=").append(this.onDelete).append(", onDismiss=");
      builder.append(this.onDismiss);
      builder.append(')');
      return builder.toString();
   }
}
