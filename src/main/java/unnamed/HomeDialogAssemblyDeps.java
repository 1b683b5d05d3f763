/*
 * Bundles eight dependencies for assembling home-dialog context items into one immutable value
 * with field-wise equality, hashing and a readable dump. Equality mixes three rules: context and
 * activeTaskMenuBindings compare with equals, the four state and owner fields compare by
 * reference, and the last two go through Intrinsics.areEqual. hashCode folds every field with the
 * multiplier 31, so it dereferences each one.
 */
package unnamed;

import android.content.Context;

public final class HomeDialogAssemblyDeps {
  public final Context context;
  
  public final UiStateHolder runtimeState;
  
  public final DialogOwner quickAccessContextItemsOwner;
  
  public final AchievementItemsOwner retroAchievementsContextItemsOwner;
  
  public final ItemHolder appCategoryContextItemsOwner;
  
  public final ActiveTaskMenuBindings activeTaskMenuBindings;
  
  public final QuickAccessActionHandler globalSearchDialogActions;
  
  public final Action onOpenGlobalSearch;
  
  /**
   * Stores each argument as given with no checks; hashCode calls hashCode on every field and
   * equals calls equals on context and activeTaskMenuBindings, so none of those may be null for
   * the instance to hash or compare.
   */
  public HomeDialogAssemblyDeps(Context context, UiStateHolder runtimeState, DialogOwner quickAccessContextItemsOwner, AchievementItemsOwner retroAchievementsContextItemsOwner, ItemHolder appCategoryContextItemsOwner, ActiveTaskMenuBindings activeTaskMenuBindings, QuickAccessActionHandler globalSearchDialogActions, Action onOpenGlobalSearch) {
    this.context = context;
    this.runtimeState = runtimeState;
    this.quickAccessContextItemsOwner = quickAccessContextItemsOwner;
    this.retroAchievementsContextItemsOwner = retroAchievementsContextItemsOwner;
    this.appCategoryContextItemsOwner = appCategoryContextItemsOwner;
    this.activeTaskMenuBindings = activeTaskMenuBindings;
    this.globalSearchDialogActions = globalSearchDialogActions;
    this.onOpenGlobalSearch = onOpenGlobalSearch;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    boolean z;
    if (this == paramObject) {
      z = true;
    } else {
      if (!(paramObject instanceof HomeDialogAssemblyDeps))
        return false; 
      if (!this.context.equals(((HomeDialogAssemblyDeps)paramObject).context))
        return false; 
      // Reference comparison, here and for the next three fields: two instances built from equal
      // but distinct state, owner or holder objects are not equal.
      if (this.runtimeState != ((HomeDialogAssemblyDeps)paramObject).runtimeState)
        return false; 
      if (this.quickAccessContextItemsOwner != ((HomeDialogAssemblyDeps)paramObject).quickAccessContextItemsOwner)
        return false; 
      if (this.retroAchievementsContextItemsOwner != ((HomeDialogAssemblyDeps)paramObject).retroAchievementsContextItemsOwner)
        return false; 
      if (this.appCategoryContextItemsOwner != ((HomeDialogAssemblyDeps)paramObject).appCategoryContextItemsOwner)
        return false; 
      if (!this.activeTaskMenuBindings.equals(((HomeDialogAssemblyDeps)paramObject).activeTaskMenuBindings))
        return false; 
      if (!Intrinsics.areEqual(this.globalSearchDialogActions, ((HomeDialogAssemblyDeps)paramObject).globalSearchDialogActions))
        return false; 
      z = Intrinsics.areEqual(this.onOpenGlobalSearch, ((HomeDialogAssemblyDeps)paramObject).onOpenGlobalSearch);
    } 
    return z;
  }
  
  @Override
  public final int hashCode() {
    // Seeds with context's hash times 31 and folds runtimeState in through HashCodes.mixObject;
    // each later field is added and the running total multiplied by 31 before the next, so
    // swapping two field values changes the result.
    int result = HashCodes.mixObject(this.runtimeState, this.context.hashCode() * 31, 31);
    return ((((((result + this.quickAccessContextItemsOwner.hashCode()) * 31 + this.retroAchievementsContextItemsOwner.hashCode()) * 31 + this.appCategoryContextItemsOwner.hashCode()) * 31 + this.activeTaskMenuBindings.hashCode()) * 31 + this.globalSearchDialogActions.hashCode()) * 31) + this.onOpenGlobalSearch.hashCode();
  }
  
  @Override
  public final String toString() {
    // Lists all eight fields in declaration order, each through its own toString.
    return "HomeDialogContextItemBuilderAssemblyDeps(context=" + this.context + ", runtimeState=" + this.runtimeState + ", quickAccessContextItemsOwner=" + this.quickAccessContextItemsOwner + ", retroAchievementsContextItemsOwner=" + this.retroAchievementsContextItemsOwner + ", appCategoryContextItemsOwner=" + this.appCategoryContextItemsOwner + ", activeTaskMenuBindings=" + this.activeTaskMenuBindings + ", globalSearchDialogActions=" + this.globalSearchDialogActions + ", onOpenGlobalSearch=" + this.onOpenGlobalSearch + ')';
  }
}
