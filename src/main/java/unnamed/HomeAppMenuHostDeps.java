/*
 * Holds in final fields every state object and callback needed to build the home and app menu
 * host, so the whole set can be passed around and compared as one value. The constructor rejects
 * null for some parameters, then stores all of them unchanged. Equality mixes several rules.
 * Coordinators and a few callbacks are compared by reference. Some fields use their own equals,
 * the rest use Intrinsics.areEqual, and the long token is compared by value. hashCode walks the
 * fields in the same order as equals. toString lists every field under a label longer than the
 * class name.
 */
package unnamed;

/**
 * Dependency bundle used to assemble the home/app menu host callbacks.
 */
public final class HomeAppMenuHostDeps {
   /**
    * Compared by reference in equals, so two bundles match only when they share this exact holder
    * instance. It is also the field the hash starts from.
    */
   public final UiStateHolder runtimeState;
   /**
    * The first of the twelve parameters the constructor rejects when null. It is compared with
    * Intrinsics.areEqual and hashed through ComposeUtil.combineHash.
    */
   public final BrowserState browserState;
   /**
    * Compared with its own equals, unlike the reference-compared fields around it, so an equal but
    * distinct setup object still lets two bundles match.
    */
   public final DialogLayerSetup dialogLayerSetup;
   /**
    * This field and the next three are compared by reference only. Putting in a new instance with
    * the same content makes the bundles unequal.
    */
   public final PlatformAppBrowserCallbacks platformAppBrowserCallbacks;
   public final DialogSystemCallbacks dialogSystemCallbacks;
   public final TaskScraperOperations taskScraperOperations;
   public final ScraperTaskCoordinator scraperTaskCoordinator;
   /**
    * Compared through its own equals and hashed through its own hashCode, so both must be
    * consistent in that type for this bundle's equality to hold.
    */
   public final ActiveTaskMenuBindings activeTaskMenuBindings;
   /**
    * Compared by reference, like the four fields above.
    */
   public final BackgroundTaskActions backgroundTaskActions;
   /**
    * The only primitive field. equals compares it by value, and hashCode feeds it through
    * HashUtil.combineLong instead of calling hashCode().
    */
   public final long backgroundTaskUpdateToken;
   /**
    * Compared by reference in equals.
    */
   public final ActionDispatcher3 beginDialogDismiss;
   public final Invokable onToggleAppShortcut;
   /**
    * This field is compared with equals. So are the other SubmenuPathCallback fields, the
    * BackgroundTaskDetailsBuilder and the ItemCallback.
    */
   public final SubmenuPathCallback onApplySearch;
   public final ActionCallback onOpenGlobalSearch;
   /**
    * Compared by reference, like the coordinators above, even though the callbacks around it are
    * compared by value.
    */
   public final ScraperSourceStatus isScraperSourceConfigured;
   public final SubmenuPathCallback onConfigureScraperSource;
   public final BackgroundTaskDetailsBuilder onScrapeSelectedHomeIcon;
   public final ActionHandler onUpdateAppLinkedPreference;
   public final Invokable onUpdateAppLaunchPreference;
   public final Invokable onUpdateAppClassification;
   public final Invokable onSetAppCustomName;
   public final ActionHandler onSetRomInCollection;
   public final Invokable onToggleAppVisibility;
   public final ItemCallback onRefreshCategoryMetadata;
   /**
    * Compared by reference, while the callbacks on either side use equals or Intrinsics.areEqual.
    */
   public final LayoutModeCallback onChangeCategoryLayout;
   public final ToggleCallback onSetMinimalModeEnabled;
   public final Function1 onSetPersistentNavBarOnApps;
   public final Function1 onSetHideAndroidGamesOnConsolesPageEnabled;
   public final SubmenuPathCallback onManageAppQuickAccessIcon;
   public final SubmenuPathCallback onDeleteAppQuickAccessIcon;
   /**
    * Not null-checked by the constructor, but equals calls onDismiss.equals directly, so it must
    * be non-null.
    */
   public final ActionCallback onDismiss;
   public final ActionCallback onShowDiscord;

   public HomeAppMenuHostDeps(
      UiStateHolder runtimeState,
      BrowserState browserState,
      DialogLayerSetup dialogLayerSetup,
      PlatformAppBrowserCallbacks platformAppBrowserCallbacks,
      DialogSystemCallbacks dialogSystemCallbacks,
      TaskScraperOperations taskScraperOperations,
      ScraperTaskCoordinator scraperTaskCoordinator,
      ActiveTaskMenuBindings activeTaskMenuBindings,
      BackgroundTaskActions backgroundTaskActions,
      long backgroundTaskUpdateToken,
      ActionDispatcher3 beginDialogDismiss,
      Invokable onToggleAppShortcut,
      SubmenuPathCallback onApplySearch,
      ActionCallback onOpenGlobalSearch,
      ScraperSourceStatus isScraperSourceConfigured,
      SubmenuPathCallback onConfigureScraperSource,
      BackgroundTaskDetailsBuilder onScrapeSelectedHomeIcon,
      ActionHandler onUpdateAppLinkedPreference,
      Invokable onUpdateAppLaunchPreference,
      Invokable onUpdateAppClassification,
      Invokable onSetAppCustomName,
      ActionHandler onSetRomInCollection,
      Invokable onToggleAppVisibility,
      ItemCallback onRefreshCategoryMetadata,
      LayoutModeCallback onChangeCategoryLayout,
      ToggleCallback onSetMinimalModeEnabled,
      Function1 onSetPersistentNavBarOnApps,
      Function1 onSetHideAndroidGamesOnConsolesPageEnabled,
      SubmenuPathCallback onManageAppQuickAccessIcon,
      SubmenuPathCallback onDeleteAppQuickAccessIcon,
      ActionCallback onDismiss,
      ActionCallback onShowDiscord
   ) {
      // Each getClass() call here only throws NullPointerException when its argument is null. Just
      // these twelve parameters are checked, and they are exactly the ones later compared through
      // Intrinsics.areEqual.
      browserState.getClass();
      onToggleAppShortcut.getClass();
      onOpenGlobalSearch.getClass();
      onUpdateAppLinkedPreference.getClass();
      onUpdateAppLaunchPreference.getClass();
      onUpdateAppClassification.getClass();
      onSetAppCustomName.getClass();
      onSetRomInCollection.getClass();
      onToggleAppVisibility.getClass();
      onSetPersistentNavBarOnApps.getClass();
      onSetHideAndroidGamesOnConsolesPageEnabled.getClass();
      onShowDiscord.getClass();
      // The remaining parameters are stored without a check. Yet hashCode or equals calls a method
      // directly on each of them, so they must also be non-null or those calls throw.
      this.runtimeState = runtimeState;
      this.browserState = browserState;
      this.dialogLayerSetup = dialogLayerSetup;
      this.platformAppBrowserCallbacks = platformAppBrowserCallbacks;
      this.dialogSystemCallbacks = dialogSystemCallbacks;
      this.taskScraperOperations = taskScraperOperations;
      this.scraperTaskCoordinator = scraperTaskCoordinator;
      this.activeTaskMenuBindings = activeTaskMenuBindings;
      this.backgroundTaskActions = backgroundTaskActions;
      this.backgroundTaskUpdateToken = backgroundTaskUpdateToken;
      this.beginDialogDismiss = beginDialogDismiss;
      this.onToggleAppShortcut = onToggleAppShortcut;
      this.onApplySearch = onApplySearch;
      this.onOpenGlobalSearch = onOpenGlobalSearch;
      this.isScraperSourceConfigured = isScraperSourceConfigured;
      this.onConfigureScraperSource = onConfigureScraperSource;
      this.onScrapeSelectedHomeIcon = onScrapeSelectedHomeIcon;
      this.onUpdateAppLinkedPreference = onUpdateAppLinkedPreference;
      this.onUpdateAppLaunchPreference = onUpdateAppLaunchPreference;
      this.onUpdateAppClassification = onUpdateAppClassification;
      this.onSetAppCustomName = onSetAppCustomName;
      this.onSetRomInCollection = onSetRomInCollection;
      this.onToggleAppVisibility = onToggleAppVisibility;
      this.onRefreshCategoryMetadata = onRefreshCategoryMetadata;
      this.onChangeCategoryLayout = onChangeCategoryLayout;
      this.onSetMinimalModeEnabled = onSetMinimalModeEnabled;
      this.onSetPersistentNavBarOnApps = onSetPersistentNavBarOnApps;
      this.onSetHideAndroidGamesOnConsolesPageEnabled = onSetHideAndroidGamesOnConsolesPageEnabled;
      this.onManageAppQuickAccessIcon = onManageAppQuickAccessIcon;
      this.onDeleteAppQuickAccessIcon = onDeleteAppQuickAccessIcon;
      this.onDismiss = onDismiss;
      this.onShowDiscord = onShowDiscord;
   }

   /**
    * Compares fields in declaration order and returns false at the first mismatch, so true needs
    * every field to match. Each field has a fixed kind of comparison: != for identity-compared
    * objects, direct equals for fields that must be non-null, Intrinsics.areEqual for the
    * constructor-checked ones, and != on the long token. A new field must be added here, in
    * hashCode and in toString.
    */
   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof HomeAppMenuHostDeps)) {
         return false;
      }

      HomeAppMenuHostDeps other = (HomeAppMenuHostDeps)obj;
      // Identity check: a distinct but equivalent state holder makes the bundles unequal.
      if (this.runtimeState != other.runtimeState) {
         return false;
      } else if (!Intrinsics.areEqual(this.browserState, other.browserState)) {
         return false;
      } else if (!this.dialogLayerSetup.equals(other.dialogLayerSetup)) {
         return false;
      } else if (this.platformAppBrowserCallbacks != other.platformAppBrowserCallbacks) {
         return false;
      } else if (this.dialogSystemCallbacks != other.dialogSystemCallbacks) {
         return false;
      } else if (this.taskScraperOperations != other.taskScraperOperations) {
         return false;
      } else if (this.scraperTaskCoordinator != other.scraperTaskCoordinator) {
         return false;
      } else if (!this.activeTaskMenuBindings.equals(other.activeTaskMenuBindings)) {
         return false;
      } else if (this.backgroundTaskActions != other.backgroundTaskActions) {
         return false;
      } else if (this.backgroundTaskUpdateToken != other.backgroundTaskUpdateToken) {
         return false;
      } else if (this.beginDialogDismiss != other.beginDialogDismiss) {
         return false;
      } else if (!Intrinsics.areEqual(this.onToggleAppShortcut, other.onToggleAppShortcut)) {
         return false;
      } else if (!this.onApplySearch.equals(other.onApplySearch)) {
         return false;
      } else if (!Intrinsics.areEqual(this.onOpenGlobalSearch, other.onOpenGlobalSearch)) {
         return false;
      } else if (this.isScraperSourceConfigured != other.isScraperSourceConfigured) {
         return false;
      } else if (!this.onConfigureScraperSource.equals(other.onConfigureScraperSource)) {
         return false;
      } else if (!this.onScrapeSelectedHomeIcon.equals(other.onScrapeSelectedHomeIcon)) {
         return false;
      } else if (!Intrinsics.areEqual(this.onUpdateAppLinkedPreference, other.onUpdateAppLinkedPreference)) {
         return false;
      } else if (!Intrinsics.areEqual(this.onUpdateAppLaunchPreference, other.onUpdateAppLaunchPreference)) {
         return false;
      } else if (!Intrinsics.areEqual(this.onUpdateAppClassification, other.onUpdateAppClassification)) {
         return false;
      } else if (!Intrinsics.areEqual(this.onSetAppCustomName, other.onSetAppCustomName)) {
         return false;
      } else if (!Intrinsics.areEqual(this.onSetRomInCollection, other.onSetRomInCollection)) {
         return false;
      } else if (!Intrinsics.areEqual(this.onToggleAppVisibility, other.onToggleAppVisibility)) {
         return false;
      } else if (!this.onRefreshCategoryMetadata.equals(other.onRefreshCategoryMetadata)) {
         return false;
      } else if (this.onChangeCategoryLayout != other.onChangeCategoryLayout) {
         return false;
      } else if (!this.onSetMinimalModeEnabled.equals(other.onSetMinimalModeEnabled)) {
         return false;
      } else if (!Intrinsics.areEqual(this.onSetPersistentNavBarOnApps, other.onSetPersistentNavBarOnApps)) {
         return false;
      } else if (!Intrinsics.areEqual(this.onSetHideAndroidGamesOnConsolesPageEnabled, other.onSetHideAndroidGamesOnConsolesPageEnabled)) {
         return false;
      } else if (!this.onManageAppQuickAccessIcon.equals(other.onManageAppQuickAccessIcon)) {
         return false;
      } else if (!this.onDeleteAppQuickAccessIcon.equals(other.onDeleteAppQuickAccessIcon)) {
         return false;
      } else if (!this.onDismiss.equals(other.onDismiss)) {
         return false;
      } else {
         // Reached only when all earlier fields matched, so this last comparison decides the
         // result.
         return Intrinsics.areEqual(this.onShowDiscord, other.onShowDiscord);
      }
   }

   /**
    * Builds the hash by adding the next field's hash to the running value and multiplying by 31,
    * in the same field order as equals. Int overflow wraps silently. For example, a running value
    * of 10 and a field hash of 3 give (3 + 10) * 31 = 403. Some steps instead pass the running
    * value, the multiplier 31 and one field to a helper in ComposeUtil, HashUtil or CommonUtils.
    * The final onShowDiscord hash is added without a multiply.
    */
   @Override
   public final int hashCode() {
      // Starts from runtimeState alone, so the first field's hash is only multiplied, never added
      // to an earlier value.
      int result = this.runtimeState.hashCode() * 31;
      result = ComposeUtil.combineHash(this.browserState, result, 31);
      result = (this.dialogLayerSetup.hashCode() + result) * 31;
      result = (this.platformAppBrowserCallbacks.hashCode() + result) * 31;
      result = (this.dialogSystemCallbacks.hashCode() + result) * 31;
      result = (this.taskScraperOperations.hashCode() + result) * 31;
      result = (this.scraperTaskCoordinator.hashCode() + result) * 31;
      result = (this.activeTaskMenuBindings.hashCode() + result) * 31;
      result = (this.backgroundTaskActions.hashCode() + result) * 31;
      // The long token goes through HashUtil.combineLong, not a hashCode() call.
      result = HashUtil.combineLong(this.backgroundTaskUpdateToken, result, 31);
      // beginDialogDismiss is added and multiplied first. The result is then passed with
      // onToggleAppShortcut to appendHash, which keeps the equals order.
      result = ComposeUtil.appendHash((this.beginDialogDismiss.hashCode() + result) * 31, 31, this.onToggleAppShortcut);
      result = (this.onApplySearch.hashCode() + result) * 31;
      result = ComposeUtil.mixHash(this.onOpenGlobalSearch, result, 31);
      result = (this.isScraperSourceConfigured.hashCode() + result) * 31;
      result = (this.onConfigureScraperSource.hashCode() + result) * 31;
      result = (this.onScrapeSelectedHomeIcon.hashCode() + result) * 31;
      // The nested calls run innermost first: linked preference, then launch preference,
      // classification and custom name, in the order equals checks them.
      result = ComposeUtil.appendHash(
         ComposeUtil.appendHash(
            ComposeUtil.appendHash(
               ComposeUtil.foldHash(this.onUpdateAppLinkedPreference, result, 31),
               31,
               this.onUpdateAppLaunchPreference
            ),
            31,
            this.onUpdateAppClassification
         ),
         31,
         this.onSetAppCustomName
      );
      // The inner foldHash takes onSetRomInCollection before appendHash takes
      // onToggleAppVisibility, matching their order in equals.
      result = ComposeUtil.appendHash(ComposeUtil.foldHash(this.onSetRomInCollection, result, 31), 31, this.onToggleAppVisibility);
      result = (this.onRefreshCategoryMetadata.hashCode() + result) * 31;
      result = (this.onChangeCategoryLayout.hashCode() + result) * 31;
      // The innermost expression runs first, so minimal mode, then the persistent nav bar flag,
      // then the hide-games flag are folded in, matching equals.
      result = CommonUtils.accumulateHash(
         CommonUtils.accumulateHash((this.onSetMinimalModeEnabled.hashCode() + result) * 31, this.onSetPersistentNavBarOnApps, 31),
         this.onSetHideAndroidGamesOnConsolesPageEnabled,
         31
      );
      result = (this.onManageAppQuickAccessIcon.hashCode() + result) * 31;
      result = (this.onDeleteAppQuickAccessIcon.hashCode() + result) * 31;
      result = ComposeUtil.mixHash(this.onDismiss, result, 31);
      return this.onShowDiscord.hashCode() + result;
   }

   /**
    * Appends each field as name=value in equals order, with a few pairs written through
    * ToStringUtil and ComposeUtil helpers. The list is wrapped in
    * HomeAppMenuHostCallbackAssemblyDeps(...) rather than the class name, so searches in output
    * must use that label.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HomeAppMenuHostCallbackAssemblyDeps(runtimeState=");
      builder.append(this.runtimeState);
      builder.append(", browserState=");
      builder.append(this.browserState);
      builder.append(", dialogLayerSetup=");
      builder.append(this.dialogLayerSetup);
      builder.append(", platformAppBrowserCallbacks=");
      builder.append(this.platformAppBrowserCallbacks);
      builder.append(", dialogSystemCallbacks=");
      builder.append(this.dialogSystemCallbacks);
      builder.append(", taskScraperOperations=");
      builder.append(this.taskScraperOperations);
      builder.append(", scraperTaskCoordinator=");
      builder.append(this.scraperTaskCoordinator);
      builder.append(", activeTaskMenuBindings=");
      builder.append(this.activeTaskMenuBindings);
      builder.append(", backgroundTaskActions=");
      builder.append(this.backgroundTaskActions);
      builder.append(", backgroundTaskUpdateToken=");
      // The long token is appended as its decimal value.
      builder.append(this.backgroundTaskUpdateToken);
      builder.append(", beginDialogDismiss=");
      builder.append(this.beginDialogDismiss);
      builder.append(", onToggleAppShortcut=");
      builder.append(this.onToggleAppShortcut);
      builder.append(", onApplySearch=");
      builder.append(this.onApplySearch);
      builder.append(", onOpenGlobalSearch=");
      builder.append(this.onOpenGlobalSearch);
      builder.append(", isScraperSourceConfigured=");
      builder.append(this.isScraperSourceConfigured);
      builder.append(", onConfigureScraperSource=");
      builder.append(this.onConfigureScraperSource);
      builder.append(", onScrapeSelectedHomeIcon=");
      builder.append(this.onScrapeSelectedHomeIcon);
      builder.append(", onUpdateAppLinkedPreference=");
      builder.append(this.onUpdateAppLinkedPreference);
      ToStringUtil.appendFieldPair(builder, ", onUpdateAppLaunchPreference=", this.onUpdateAppLaunchPreference, ", onUpdateAppClassification=", this.onUpdateAppClassification);
      builder.append(", onSetAppCustomName=");
      builder.append(this.onSetAppCustomName);
      builder.append(", onSetRomInCollection=");
      builder.append(this.onSetRomInCollection);
      builder.append(", onToggleAppVisibility=");
      builder.append(this.onToggleAppVisibility);
      builder.append(", onRefreshCategoryMetadata=");
      builder.append(this.onRefreshCategoryMetadata);
      builder.append(", onChangeCategoryLayout=");
      builder.append(this.onChangeCategoryLayout);
      builder.append(", onSetMinimalModeEnabled=");
      builder.append(this.onSetMinimalModeEnabled);
      ComposeUtil.appendFieldPair(builder, ", onSetPersistentNavBarOnApps=", this.onSetPersistentNavBarOnApps, ", onSetHideAndroidGamesOnConsolesPageEnabled=", this.onSetHideAndroidGamesOnConsolesPageEnabled);
      builder.append(", onManageAppQuickAccessIcon=");
      builder.append(this.onManageAppQuickAccessIcon);
      builder.append(", onDeleteAppQuickAccessIcon=");
      builder.append(this.onDeleteAppQuickAccessIcon);
      ComposeUtil.appendLastFields(this.onDismiss, this.onShowDiscord, ", onDismiss=", ", onShowDiscord=", builder);
      // The closing parenthesis ends the field list opened by the label.
      return builder.append(")").toString();
   }
}
