/*
 * Builds a media hub category's context menu into the ItemListBuilder it is invoked with, using
 * the captured context, category and callbacks. It adds, in order: a media hero group with one
 * entry, an app settings picker, a group of two compact two-line rows, and a manage-media picker.
 * The manage-media picker's action is a MediaSourceCategoriesAction built from most captured
 * fields. Whether a media folder is set decides how the hero entry is shown. Returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.List;
import java.util.Objects;

public final class MediaHubMenuAction implements Function1 {

    public final ThemeMediaSelection mediaFolder;
    public final String sourceId;
    public final Context context;
    public final Category settingsAction;
    public final ConsoleHost navigator;
    public final Action updateChecker;
    public final Action updateRunner;
    public final List extraItems;
    public final ThemeMediaSelection folderProvider;
    public final ThemeMediaSelection folderSource;
    public final ItemDataProvider scope;
    public final Function1 menuListener;
    public final MutableState focusState;
    public final MutableState selectionState;
    public final Function1 clickHandler;
    public final Invokable filterState;
    public final Invokable sortState;
    public final ComposableFunction3 layoutState;
    public final Invokable viewState;

    public MediaHubMenuAction(Context context,
                              ThemeMediaSelection mediaFolder,
                              String sourceId,
                              Category settingsAction,
                              ConsoleHost navigator,
                              Action updateChecker,
                              Action updateRunner,
                              List extraItems,
                              ThemeMediaSelection folderProvider,
                              ThemeMediaSelection folderSource,
                              ItemDataProvider scope,
                              Function1 menuListener,
                              Function1 clickHandler,
                              MutableState focusState,
                              MutableState selectionState,
                              Invokable filterState,
                              Invokable sortState,
                              ComposableFunction3 layoutState,
                              Invokable viewState) {
        this.context = context;
        this.mediaFolder = mediaFolder;
        this.sourceId = sourceId;
        this.settingsAction = settingsAction;
        this.navigator = navigator;
        this.updateChecker = updateChecker;
        this.updateRunner = updateRunner;
        this.extraItems = extraItems;
        this.folderProvider = folderProvider;
        this.folderSource = folderSource;
        this.scope = scope;
        this.menuListener = menuListener;
        this.clickHandler = clickHandler;
        this.focusState = focusState;
        this.selectionState = selectionState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.layoutState = layoutState;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListBuilder itemListBuilder = (ItemListBuilder) obj;
        itemListBuilder.getClass();
        Context context = this.context;
        String string = context.getString(R.string.context_menu_card_manage_media);
        string.getClass();
        ThemeMediaSelection mediaFolder = this.mediaFolder;

        // With a media folder, the hero entry gets no icon and a SelectionSpec listing just that
        // folder; with a null folder it gets the default media icon and no selection spec.
        ConfigSpec2 icon = mediaFolder == null ? DispatcherHelper.mediaIcon() : null;
        Factory3 factory = new Factory3(23);
        SelectionSpec checkPadding = mediaFolder != null ? new SelectionSpec(4, ListUtils.singletonList(mediaFolder)) : null;

        String sourceId = this.sourceId;
        // The entry's target "category_manage_media" equals the id of the picker added last, and
        // sourceId is passed into every menu entry here.
        List list = ListUtils.singletonList(new MenuEntry("category_option_hub_media",
                string, icon, null, null, null, sourceId, false,
                "category_manage_media", factory, null, null, null, null,
                null, null, null, null, null, checkPadding, null, false, 15727800));
        itemListBuilder.addGroup("category_option_media_hero", null, LauncherLayoutStyle.ConsoleMediaHero, list);
        String string2 = context.getString(R.string.context_menu_card_app_settings);
        string2.getClass();
        Category action = this.settingsAction;
        // The settings picker's action is an ActionHandler with mode 3 over the context, settings
        // category and navigator; 236 and the entry mask values are passed through unchanged.
        ItemListBuilder.addIntegerPicker(itemListBuilder,
                "category_app_settings",
                string2, null, null, ScrimOpacityIcons.settingsIcon(), null, new ActionHandler(context, action, this.navigator, 3), 236);
        MenuRowStyle menuRowStyle = MenuRowStyle.CompactTwoLine;
        // The first row repeats the settings label and targets "category_app_settings", the picker
        // id added just above. The second row has no target; its action is a SequentialTask with
        // mode 1 over the update checker and update runner.
        List items = ListUtils.listOf(new MenuEntry[]{
                new MenuEntry("category_option_hub_app_settings",
                Objects.requireNonNull(context.getString(
                R.string.context_menu_card_app_settings)),
                ScrimOpacityIcons.settingsIcon(), null,
                null, null, sourceId, false, "category_app_settings",
                new Factory3(23), null, null, null, null, null, null, null, null, menuRowStyle, null, null, false, 16252088),

                new MenuEntry("category_get_update_data",
                Objects.requireNonNull(context.getString(
                R.string.app_context_menu_get_update_category_data)),

                RuntimeHelpers.updateDataIcon(), null,
                null, null, sourceId, false,
                null, new SequentialTask(this.updateChecker, this.updateRunner, 1), null, null, null, null, null, null, null,
                null, menuRowStyle, null, null, false, 16252344)});

        itemListBuilder.addGroup("category_option_primary_rows", null, LauncherLayoutStyle.LiftedRows, items);

        // The manage-media picker has an empty label; its action receives the extra items,
        // folders, scope, listeners, state holders and settings category.
        ItemListBuilder.addIntegerPicker(itemListBuilder,
                "category_manage_media", "",
                null, null, DispatcherHelper.mediaIcon(), null, new MediaSourceCategoriesAction(this.extraItems,
                        context, mediaFolder, this.folderProvider, this.folderSource, this.scope,
                        this.menuListener, this.clickHandler, this.focusState, this.selectionState,
                        this.filterState, action, this.sortState, this.layoutState, this.viewState), 236);
        return Unit.INSTANCE;
    }
}
