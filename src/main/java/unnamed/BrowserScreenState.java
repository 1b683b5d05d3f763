/*
 * Holds the mutable state of one browser-style screen: flags, labels, the current page, a search
 * query, an extras map and many UI callbacks. Each setter writes its public field directly, with
 * no checks and no change notification, so any code holding the object sees updates at once. Most
 * getters return their field as is. Six reference getters instead refuse an unset value and throw,
 * so the screen's owner must call the matching setters first. The constructor fills in the current
 * page, the search text and the extras map. Everything else stays at its Java default until it is
 * set.
 */
package unnamed;

import java.util.Map;

public final class BrowserScreenState {
   public boolean isAnimating;
   public UnitCallback onTapHandler;
   public MenuRequest scrollState;
   public String tooltipText;
   public boolean isExpanded;
   /**
    * Initialised explicitly to false, the same as the default, and read back through isVisible().
    */
   public boolean isVisible = false;
   public GameSelectionState dataSource;
   public String title;
   public boolean isPinned;
   /**
    * Read through getBrowserState(), which throws while this is still null. It must be set before
    * the first read.
    */
   public BrowserUiState browserState;
   public String queryText;
   public boolean isSelectionActive;
   /**
    * Starts at HomeSection.Home through the constructor, so getCurrentPage() is non-null unless
    * setCurrentPage(null) is called.
    */
   public HomeSection currentPage;
   public boolean isDragging;
   public boolean isFocused;
   public String pathLabel;
   public boolean isEditMode;
   /**
    * Raw Map, starting as the shared EmptyCollections.EMPTY_MAP instance rather than a fresh map
    * per screen.
    */
   public Map extras;
   public boolean isHighlighted;
   public ActionCallback onAddShortcut;
   public ActionCallback onSelectApp;
   public UnitCallback onDragEnd;
   public String searchText;
   public UnitCallback onDragStart;
   public UnitCallback onOpenFolder;
   public boolean isSearching;
   public ActionCallback onCancel;
   /**
    * One of the callbacks whose getter throws while it is unset, along with
    * onBumpNewDialogFocusKey, onOpenAppsPopup, onSetDialogMenuOrigin and onSetHomeDialogMenuState.
    */
   public ActionCallback onPersistUiSessionNow;
   public boolean isEnabled;
   public ActionCallback onBack;
   public ActionCallback onBumpNewDialogFocusKey;
   public ActionCallback onRename;
   public ActionCallback onDismissAll;
   public UnitCallback onItemDrop;
   public UnitCallback onTabChanged;
   public ActionCallback onOpenDialog;
   public ActionCallback onHomeKeyPress;
   public UnitCallback onSetDialogMenuOrigin;
   public UnitCallback onSetHomeDialogMenuState;
   public UnitCallback onRemoveItem;
   public UnitCallback onAppLongPress;
   public UnitCallback onAppClick;
   public boolean isLocked;
   public ActionCallback onOpenAppsPopup;
   public ActionCallback onOpenSettings;
   public boolean isHidden;
   public ActionCallback onSelectTab;
   public ActionCallback onShowNotifications;
   public ActionCallback onConfirm;
   public ActionCallback onDismissDialog;
   public ActionCallback onDismissMenu;
   /**
    * The field initializer gives theme a non-null value before the constructor body runs. setTheme
    * accepts any value, including null.
    */
   public MenuState theme = FallbackScope.INSTANCE;
   public boolean isLoading;

   /**
    * Like every setter here, this is a plain assignment with no validation or side effect.
    */
   public final void setIsAnimating(boolean isAnimating) {
      this.isAnimating = isAnimating;
   }

   public final void setTheme(MenuState theme) {
      this.theme = theme;
   }

   public final void setExpanded(boolean isExpanded) {
      this.isExpanded = isExpanded;
   }

   public final void setSelectionActive(boolean isSelectionActive) {
      this.isSelectionActive = isSelectionActive;
   }

   public final void setFocused(boolean isFocused) {
      this.isFocused = isFocused;
   }

   public final void setOnSelectApp(ActionCallback onSelectApp) {
      this.onSelectApp = onSelectApp;
   }

   public final void setOnCancel(ActionCallback onCancel) {
      this.onCancel = onCancel;
   }

   public final void setOnBumpNewDialogFocusKey(ActionCallback onBumpNewDialogFocusKey) {
      this.onBumpNewDialogFocusKey = onBumpNewDialogFocusKey;
   }

   public final void setOnOpenSettings(ActionCallback onOpenSettings) {
      this.onOpenSettings = onOpenSettings;
   }

   public final void setOnHomeKeyPress(ActionCallback onHomeKeyPress) {
      this.onHomeKeyPress = onHomeKeyPress;
   }

   public final void setOnConfirm(ActionCallback onConfirm) {
      this.onConfirm = onConfirm;
   }

   public final void setOnBack(ActionCallback onBack) {
      this.onBack = onBack;
   }

   public final void setOnRename(ActionCallback onRename) {
      this.onRename = onRename;
   }

   public final void setOnDismissAll(ActionCallback onDismissAll) {
      this.onDismissAll = onDismissAll;
   }

   public final void setOnItemDrop(UnitCallback onItemDrop) {
      this.onItemDrop = onItemDrop;
   }

   public final void setOnOpenDialog(ActionCallback onOpenDialog) {
      this.onOpenDialog = onOpenDialog;
   }

   public final void setOnOpenAppsPopup(ActionCallback onOpenAppsPopup) {
      this.onOpenAppsPopup = onOpenAppsPopup;
   }

   public final void setOnSelectTab(ActionCallback onSelectTab) {
      this.onSelectTab = onSelectTab;
   }

   public final void setOnPersistUiSessionNow(ActionCallback onPersistUiSessionNow) {
      this.onPersistUiSessionNow = onPersistUiSessionNow;
   }

   public final void setOnDragEnd(UnitCallback onDragEnd) {
      this.onDragEnd = onDragEnd;
   }

   public final void setOnDragStart(UnitCallback onDragStart) {
      this.onDragStart = onDragStart;
   }

   public final void setOnSetDialogMenuOrigin(UnitCallback onSetDialogMenuOrigin) {
      this.onSetDialogMenuOrigin = onSetDialogMenuOrigin;
   }

   public final void setOnSetHomeDialogMenuState(UnitCallback onSetHomeDialogMenuState) {
      this.onSetHomeDialogMenuState = onSetHomeDialogMenuState;
   }

   public final void setOnAppLongPress(UnitCallback onAppLongPress) {
      this.onAppLongPress = onAppLongPress;
   }

   public final void setOnAppClick(UnitCallback onAppClick) {
      this.onAppClick = onAppClick;
   }

   public final void setOnOpenFolder(UnitCallback onOpenFolder) {
      this.onOpenFolder = onOpenFolder;
   }

   public final void setOnLongPress(UnitCallback onTabChanged) {
      this.onTabChanged = onTabChanged;
   }

   public final String getPathLabel() {
      return this.pathLabel;
   }

   public final void setOnDismissMenu(ActionCallback onDismissMenu) {
      this.onDismissMenu = onDismissMenu;
   }

   public final String getTitle() {
      return this.title;
   }

   public final HomeSection getCurrentPage() {
      return this.currentPage;
   }

   public final void setOnDismissDialog(ActionCallback onDismissDialog) {
      this.onDismissDialog = onDismissDialog;
   }

   public final void setOnRemoveItem(UnitCallback onRemoveItem) {
      this.onRemoveItem = onRemoveItem;
   }

   /**
    * Returns the stored state, or reports the field by name through
    * RuntimeChecks.throwUninitialized. If that call returned normally, the following throw null
    * would raise a NullPointerException, so this method never hands back null.
    */
   public final BrowserUiState getBrowserState() {
      BrowserUiState state = this.browserState;
      if (state != null) {
         return state;
      } else {
         RuntimeChecks.throwUninitialized("browserState");
         throw null;
      }
   }

   /**
    * Same guarded read as getBrowserState: the callback is returned only if it has been set,
    * otherwise the read fails.
    */
   public final ActionCallback getOnBumpNewDialogFocusKey() {
      ActionCallback callback = this.onBumpNewDialogFocusKey;
      if (callback != null) {
         return callback;
      } else {
         RuntimeChecks.throwUninitialized("onBumpNewDialogFocusKey");
         throw null;
      }
   }

   public final void setLoading(boolean isLoading) {
      this.isLoading = isLoading;
   }

   /**
    * Guarded read: it fails unless setOnOpenAppsPopup has been called with a non-null callback.
    */
   public final ActionCallback getOnOpenAppsPopup() {
      ActionCallback callback = this.onOpenAppsPopup;
      if (callback != null) {
         return callback;
      } else {
         RuntimeChecks.throwUninitialized("onOpenAppsPopup");
         throw null;
      }
   }

   public final void setOnTapHandler(UnitCallback onTapHandler) {
      this.onTapHandler = onTapHandler;
   }

   /**
    * Guarded read: it fails unless setOnPersistUiSessionNow has supplied a callback.
    */
   public final ActionCallback getOnPersistUiSessionNow() {
      ActionCallback callback = this.onPersistUiSessionNow;
      if (callback != null) {
         return callback;
      } else {
         RuntimeChecks.throwUninitialized("onPersistUiSessionNow");
         throw null;
      }
   }

   public final void setExtras(Map extras) {
      this.extras = extras;
   }

   /**
    * Guarded read of a UnitCallback. It fails until setOnSetDialogMenuOrigin supplies one.
    */
   public final UnitCallback getOnSetDialogMenuOrigin() {
      UnitCallback callback = this.onSetDialogMenuOrigin;
      if (callback != null) {
         return callback;
      } else {
         RuntimeChecks.throwUninitialized("onSetDialogMenuOrigin");
         throw null;
      }
   }

   public final void setQueryText(String queryText) {
      this.queryText = queryText;
   }

   /**
    * Guarded read. It fails until setOnSetHomeDialogMenuState supplies a callback.
    */
   public final UnitCallback getOnSetHomeDialogMenuState() {
      UnitCallback callback = this.onSetHomeDialogMenuState;
      if (callback != null) {
         return callback;
      } else {
         RuntimeChecks.throwUninitialized("onSetHomeDialogMenuState");
         throw null;
      }
   }

   public final void setOnAddShortcut(ActionCallback onAddShortcut) {
      this.onAddShortcut = onAddShortcut;
   }

   public final String getQueryText() {
      return this.queryText;
   }

   public final void setDataSource(GameSelectionState dataSource) {
      this.dataSource = dataSource;
   }

   public final boolean isVisible() {
      return this.isVisible;
   }

   public final void setEnabled(boolean isEnabled) {
      this.isEnabled = isEnabled;
   }

   public final boolean isExpanded() {
      return this.isExpanded;
   }

   public final void setHidden(boolean isHidden) {
      this.isHidden = isHidden;
   }

   public final void setPathLabel(String pathLabel) {
      this.pathLabel = pathLabel;
   }

   public final void setPinned(boolean isPinned) {
      this.isPinned = isPinned;
   }

   public final void setTooltipText(String tooltipText) {
      this.tooltipText = tooltipText;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setCurrentPage(HomeSection currentPage) {
      this.currentPage = currentPage;
   }

   public final void setLocked(boolean isLocked) {
      this.isLocked = isLocked;
   }

   public final void setOnShowNotifications(ActionCallback onShowNotifications) {
      this.onShowNotifications = onShowNotifications;
   }

   public final void setDragging(boolean isDragging) {
      this.isDragging = isDragging;
   }

   public final void setHighlighted(boolean isHighlighted) {
      this.isHighlighted = isHighlighted;
   }

   public final void setBrowserState(BrowserUiState browserState) {
      this.browserState = browserState;
   }

   public final void setEditMode(boolean isEditMode) {
      this.isEditMode = isEditMode;
   }

   public final void setSearchText(String searchText) {
      this.searchText = searchText;
   }

   public final void setSearching(boolean isSearching) {
      this.isSearching = isSearching;
   }

   public final void setVisible(boolean isVisible) {
      this.isVisible = isVisible;
   }

   public final void setScrollState(MenuRequest scrollState) {
      this.scrollState = scrollState;
   }

   /**
    * Field initializers for isVisible and theme run before this body. All callbacks, browserState,
    * dataSource and scrollState stay null here, which is why the guarded getters throw until their
    * setters run.
    */
   public BrowserScreenState() {
      HomeSection homeSection = HomeSection.Home;
      this.currentPage = homeSection;
      String empty = "";
      // searchText starts non-null, while queryText, title, pathLabel and tooltipText start null.
      this.searchText = empty;
      Map emptyMap = EmptyCollections.EMPTY_MAP;
      this.extras = emptyMap;
   }
}
