/*
 * Captures a fixed bundle of inputs as a two-argument lambda so they can be replayed later: two
 * state objects, dozens of callbacks, a few strings and flags, and a nested content lambda. Each
 * field is final and is set once in the constructor. When invoked with a composer and a changed
 * value, it casts the first argument to ComposerScope and computes flags with
 * TransformerResolver.updateChangedFlags. It then forwards every field in declaration order,
 * followed by the composer and those flags, to ColorUtils.renderContent, and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class IconPackParams implements Lambda2 {
   /**
    * The two state objects lead the argument list passed to renderContent, so their position here
    * has to match that method's first two parameters.
    */
   public final OnboardingScrapeState $scrapeState;
   public final ScraperState $scraperState;
   /**
    * UnitCallback and ActionCallback fields are interleaved exactly as renderContent's parameters
    * expect. Swapping two fields of the same type would still compile but would route each
    * callback to the other's slot.
    */
   public final UnitCallback $onBack;
   public final UnitCallback $onSearch;
   public final UnitCallback $onRefresh;
   public final UnitCallback $onSelectGame;
   public final UnitCallback $onOpenSettings;
   public final UnitCallback $onToggleFilter;
   public final UnitCallback $onSortChanged;
   public final UnitCallback $onItemClick;
   public final UnitCallback $onLongPress;
   public final UnitCallback $onDismiss;
   public final ActionCallback $onConfirm;
   public final ActionCallback $onCancel;
   public final ActionCallback $onRetry;
   public final ActionCallback $onPageChanged;
   public final ActionCallback $onTabChanged;
   public final ActionCallback $onScrollEnd;
   public final UnitCallback $onAction;
   public final UnitCallback $onAuxAction;
   public final UnitCallback $onPrimaryAction;
   /**
    * The strings and the theme flag sit between the callback groups in the argument list.
    * $isDarkTheme is a primitive and always holds a value, while the strings are stored exactly as
    * given.
    */
   public final String $packageName;
   public final String $platformSlug;
   public final boolean $isDarkTheme;
   public final String $appName;
   public final ActionHandler $onDecisionClick;
   public final ActionCallback $onManualResolve;
   public final ActionCallback $onManualCommit;
   public final UnitCallback $onAlternateAction;
   public final UnitCallback $onToggleExpanded;
   public final ActionCallback $onMenuClick;
   public final UnitCallback $onOverflowClick;
   public final UnitCallback $onStateChange;
   public final UnitCallback $onOptionSelected;
   public final UnitCallback $onSelectionChange;
   public final UnitCallback $onToggle;
   public final UnitCallback $onValueChange;
   public final UnitCallback $onReset;
   public final UnitCallback $onUndo;
   public final ActionCallback $onShare;
   public final ActionCallback $onExport;
   public final ActionCallback $onImport;
   public final UnitCallback $onNavigate;
   public final UnitCallback $onTabSelected;
   public final ActionCallback $onPermissionResult;
   public final ActionCallback $onRequestPermission;
   public final ActionCallback $onAcquire;
   public final ActionCallback $onRelease;
   public final ActionCallback $onStart;
   public final ActionCallback $onStop;
   public final ActionCallback $onPause;
   public final UnitCallback $onFinish;
   /**
    * $content is another Lambda2; it is handed to renderContent as a value and is not invoked
    * here.
    */
   public final Lambda2 $content;
   public final ActionCallback $onSuccess;
   public final ActionCallback $onFailure;
   public final ActionCallback $onCancel2;
   /**
    * Three boolean flags captured at construction; because every field is final, a different value
    * requires a new IconPackParams.
    */
   public final boolean $enabled;
   public final boolean $isVisible;
   public final boolean $isExpanded;
   public final ActionCallback $onCollapse;
   public final ActionCallback $onExpand;
   public final ActionCallback $onExpand4;
   public final ActionCallback $onFailure2;
   public final ActionCallback $onEmptyState;
   public final ActionCallback $onClearFilter;

   /**
    * Copies each argument into the field of the same name with no null checks and no copying, so
    * the instance shares the caller's state objects and callbacks.
    */
   public IconPackParams(final OnboardingScrapeState $scrapeState, final ScraperState $scraperState, final UnitCallback $onBack, final UnitCallback $onSearch, final UnitCallback $onRefresh, final UnitCallback $onSelectGame, final UnitCallback $onOpenSettings, final UnitCallback $onToggleFilter, final UnitCallback $onSortChanged, final UnitCallback $onItemClick, final UnitCallback $onLongPress, final UnitCallback $onDismiss, final ActionCallback $onConfirm, final ActionCallback $onCancel, final ActionCallback $onRetry, final ActionCallback $onPageChanged, final ActionCallback $onTabChanged, final ActionCallback $onScrollEnd, final UnitCallback $onAction, final UnitCallback $onAuxAction, final UnitCallback $onPrimaryAction, final String $packageName, final String $platformSlug, final boolean $isDarkTheme, final String $appName, final ActionHandler $onDecisionClick, final ActionCallback $onManualResolve, final ActionCallback $onManualCommit, final UnitCallback $onAlternateAction, final UnitCallback $onToggleExpanded, final ActionCallback $onMenuClick, final UnitCallback $onOverflowClick, final UnitCallback $onStateChange, final UnitCallback $onOptionSelected, final UnitCallback $onSelectionChange, final UnitCallback $onToggle, final UnitCallback $onValueChange, final UnitCallback $onReset, final UnitCallback $onUndo, final ActionCallback $onShare, final ActionCallback $onExport, final ActionCallback $onImport, final UnitCallback $onNavigate, final UnitCallback $onTabSelected, final ActionCallback $onPermissionResult, final ActionCallback $onRequestPermission, final ActionCallback $onAcquire, final ActionCallback $onRelease, final ActionCallback $onStart, final ActionCallback $onStop, final ActionCallback $onPause, final UnitCallback $onFinish, final Lambda2 $content, final ActionCallback $onSuccess, final ActionCallback $onFailure, final ActionCallback $onCancel2, final boolean $enabled, final boolean $isVisible, final boolean $isExpanded, final ActionCallback $onCollapse, final ActionCallback $onExpand, final ActionCallback $onExpand4, final ActionCallback $onFailure2, final ActionCallback $onEmptyState, final ActionCallback $onClearFilter, int flags) {
      this.$scrapeState = $scrapeState;
      this.$scraperState = $scraperState;
      this.$onBack = $onBack;
      this.$onSearch = $onSearch;
      this.$onRefresh = $onRefresh;
      this.$onSelectGame = $onSelectGame;
      this.$onOpenSettings = $onOpenSettings;
      this.$onToggleFilter = $onToggleFilter;
      this.$onSortChanged = $onSortChanged;
      this.$onItemClick = $onItemClick;
      this.$onLongPress = $onLongPress;
      this.$onDismiss = $onDismiss;
      this.$onConfirm = $onConfirm;
      this.$onCancel = $onCancel;
      this.$onRetry = $onRetry;
      this.$onPageChanged = $onPageChanged;
      this.$onTabChanged = $onTabChanged;
      this.$onScrollEnd = $onScrollEnd;
      this.$onAction = $onAction;
      this.$onAuxAction = $onAuxAction;
      this.$onPrimaryAction = $onPrimaryAction;
      this.$packageName = $packageName;
      this.$platformSlug = $platformSlug;
      this.$isDarkTheme = $isDarkTheme;
      this.$appName = $appName;
      this.$onDecisionClick = $onDecisionClick;
      this.$onManualResolve = $onManualResolve;
      this.$onManualCommit = $onManualCommit;
      this.$onAlternateAction = $onAlternateAction;
      this.$onToggleExpanded = $onToggleExpanded;
      this.$onMenuClick = $onMenuClick;
      this.$onOverflowClick = $onOverflowClick;
      this.$onStateChange = $onStateChange;
      this.$onOptionSelected = $onOptionSelected;
      this.$onSelectionChange = $onSelectionChange;
      this.$onToggle = $onToggle;
      this.$onValueChange = $onValueChange;
      this.$onReset = $onReset;
      this.$onUndo = $onUndo;
      this.$onShare = $onShare;
      this.$onExport = $onExport;
      this.$onImport = $onImport;
      this.$onNavigate = $onNavigate;
      this.$onTabSelected = $onTabSelected;
      this.$onPermissionResult = $onPermissionResult;
      this.$onRequestPermission = $onRequestPermission;
      this.$onAcquire = $onAcquire;
      this.$onRelease = $onRelease;
      this.$onStart = $onStart;
      this.$onStop = $onStop;
      this.$onPause = $onPause;
      this.$onFinish = $onFinish;
      this.$content = $content;
      this.$onSuccess = $onSuccess;
      this.$onFailure = $onFailure;
      this.$onCancel2 = $onCancel2;
      this.$enabled = $enabled;
      this.$isVisible = $isVisible;
      this.$isExpanded = $isExpanded;
      this.$onCollapse = $onCollapse;
      this.$onExpand = $onExpand;
      this.$onExpand4 = $onExpand4;
      this.$onFailure2 = $onFailure2;
      this.$onEmptyState = $onEmptyState;
      this.$onClearFilter = $onClearFilter;
   }

   @Override
   public final Object invoke(final Object $composer, final Object $changed) {
      // The composer arrives as a plain Object through the Lambda2 interface; anything other than
      // a ComposerScope fails here with a ClassCastException.
      ComposerScope composer = (ComposerScope)$composer;
      // The flags come from updateChangedFlags with a fixed argument, so they are the same on
      // every call regardless of the $changed value passed in.
      int $dirty = TransformerResolver.updateChangedFlags(73);
      // Arguments follow the field declaration order, then the composer and the flags. Adding an
      // input means updating the field list, the constructor and this call together, in the same
      // position.
      ColorUtils.renderContent(this.$scrapeState, this.$scraperState, this.$onBack, this.$onSearch, this.$onRefresh, this.$onSelectGame, this.$onOpenSettings, this.$onToggleFilter, this.$onSortChanged, this.$onItemClick, this.$onLongPress, this.$onDismiss, this.$onConfirm, this.$onCancel, this.$onRetry, this.$onPageChanged, this.$onTabChanged, this.$onScrollEnd, this.$onAction, this.$onAuxAction, this.$onPrimaryAction, this.$packageName, this.$platformSlug, this.$isDarkTheme, this.$appName, this.$onDecisionClick, this.$onManualResolve, this.$onManualCommit, this.$onAlternateAction, this.$onToggleExpanded, this.$onMenuClick, this.$onOverflowClick, this.$onStateChange, this.$onOptionSelected, this.$onSelectionChange, this.$onToggle, this.$onValueChange, this.$onReset, this.$onUndo, this.$onShare, this.$onExport, this.$onImport, this.$onNavigate, this.$onTabSelected, this.$onPermissionResult, this.$onRequestPermission, this.$onAcquire, this.$onRelease, this.$onStart, this.$onStop, this.$onPause, this.$onFinish, this.$content, this.$onSuccess, this.$onFailure, this.$onCancel2, this.$enabled, this.$isVisible, this.$isExpanded, this.$onCollapse, this.$onExpand, this.$onExpand4, this.$onFailure2, this.$onEmptyState, this.$onClearFilter, composer, $dirty);
      // Lambda2 returns an Object, so the unit singleton is returned to signal completion with no
      // value.
      return UnitValue.INSTANCE;
   }
}
