/*
 * Builds the quick-access option list for one selected home item: when called, it appends pickers,
 * buttons, switches, text inputs and rows to the ItemListBuilder it is given, using only the
 * values captured at construction. Five optional sections run in a fixed order. They are widget
 * editing (when widgets are enabled), the selected item's settings (when not compact), the tile
 * appearance settings (again only with widgets enabled), the focus switches (compact only), and
 * the collection options (when a collection is active). Derived values are wrapped by sj2.O with
 * mode NONE and read through getValue only in the branches that need them.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds every input the list needs as a final field, so one instance describes one menu build; b
 * reads these fields and never changes them.
 */
public final class QuickAccessItemsBuilder implements wr2 {
    /**
     * Gates both the widget editing section and the later appearance section of b; when false,
     * neither the widget fields nor the entry ratio picker are used.
     */
    public final boolean widgetsEnabled;
    /**
     * The image, web, Android and iisu widget fields below may each be null, and b adds a widget's
     * controls only when its field is non-null.
     */
    public final RomTile imageWidget;
    public final AppTile webWidget;
    public final CollectionTile androidWidget;
    public final HomeIisuWidgetConfig iisuWidget;
    /**
     * Chooses between the two mutually exclusive tails of b: false adds the selected item
     * settings, true adds the focus switches and the games-only switch.
     */
    public final boolean compactMode;
    public final boolean showJumpBackWidget;
    public final Context context;
    public final boolean showBeenAWhileWidget;
    public final ActiveCollectionState heroSelection;
    public final boolean heroHidden;
    /**
     * The dashboard item that the entry, art and recenter loaders are built from; b also uses it
     * to decide whether a hero-slot picker is offered.
     */
    public final DashboardItem itemsBuilder;
    public final String cardId;
    public final String gameId;
    public final String cardTitle;
    public final BrowserUiState cardData;
    public final ListEntry gameItem;
    public final RomItem consoleItem;
    public final BrowserUiState consoleConfig;
    public final int widthSpan;
    public final int heightSpan;
    public final boolean fullSize;
    /**
     * Passed to both the image ratio change handler and the restore-centering button.
     */
    public final ns2 widgetRemover;
    public final wr2 recenterArt;
    public final wr2 changeImage;
    public final wr2 replaceImage;
    public final wr2 deleteImage;
    public final ks2 webUrlChanged;
    /**
     * Shared by the web widget's size picker, scale slider handlers and controls row.
     */
    public final rs2 webSizeChanged;
    public final wr2 uploadHtml;
    public final wr2 deleteHtml;
    public final wr2 deleteWebWidget;
    public final ls2 androidSizeChanged;
    public final wr2 androidDelete;
    /**
     * Receives both the iisu size changes and, through PlaytimeAction, the two playtime switch
     * changes.
     */
    public final os2 iisuSizeChanged;
    public final wr2 changeAchievementsGame;
    public final wr2 deleteIisu;
    /**
     * Joined with the entry id as prefixEnabled + ":" + id to key the tile icon and title states,
     * so "true:abc" and "false:abc" are separate keys.
     */
    public final boolean prefixEnabled;
    /**
     * Handed to the entry ratio handler, both tile switches and the compact games-only switch.
     */
    public final qs2 heroToggle;
    public final FilterState tileIconState;
    public final FilterState tileTitleState;
    public final wr2 gameSettingsAction;
    public final wr2 romSettingsAction;
    /**
     * First place a console's display name is looked up; the categories of consoleConfig are
     * searched only when this map has no entry.
     */
    public final Map consoleNames;
    public final wr2 consoleSettingsAction;
    public final RomItem extraItem;
    public final ks2 itemActionA;
    public final ks2 itemActionB;
    public final ls2 itemActionC;
    /**
     * Passed to the recenter-art action of the appearance section and to the collection edit
     * options.
     */
    public final ur2 actionCallback;
    public final ks2 heroSlotChanged;
    public final boolean jumpBackFocused;
    public final wr2 onJumpBackFocus;
    public final boolean beenAWhileFocused;
    public final wr2 onBeenAWhileFocus;
    public final boolean heroRecentFocused;
    public final wr2 onHeroRecentFocus;
    public final HeroSource heroSource;
    public final ks2 heroAction;
    public final wr2 heroCallback;
    public final ks2 secondaryAction1;
    public final ks2 secondaryAction2;
    public final wr2 secondaryCallback;

    /**
     * Copies each argument into its field without checks; null widget, item or collection
     * arguments are allowed because b tests them before use.
     */
    public QuickAccessItemsBuilder(boolean widgetsEnabled, RomTile imageWidget, AppTile webWidget, CollectionTile androidWidget, HomeIisuWidgetConfig iisuWidget, boolean compactMode, boolean showJumpBackWidget, Context context, boolean showBeenAWhileWidget, ActiveCollectionState heroSelection, boolean heroHidden, DashboardItem itemsBuilder, String cardId, String gameId, String cardTitle, BrowserUiState cardData, ListEntry gameItem, RomItem consoleItem, BrowserUiState consoleConfig, int widthSpan, int heightSpan, boolean fullSize, ns2 widgetRemover, wr2 recenterArt, wr2 changeImage, wr2 replaceImage, wr2 deleteImage, ks2 webUrlChanged, rs2 webSizeChanged, wr2 uploadHtml, wr2 deleteHtml, wr2 deleteWebWidget, ls2 androidSizeChanged, wr2 androidDelete, os2 iisuSizeChanged, wr2 changeAchievementsGame, wr2 deleteIisu, boolean prefixEnabled, qs2 heroToggle, FilterState tileIconState, FilterState tileTitleState, wr2 gameSettingsAction, wr2 romSettingsAction, Map consoleNames, wr2 consoleSettingsAction, RomItem extraItem, ks2 itemActionA, ks2 itemActionB, ls2 itemActionC, ur2 actionCallback, ks2 heroSlotChanged, boolean jumpBackFocused, wr2 onJumpBackFocus, boolean beenAWhileFocused, wr2 onBeenAWhileFocus, boolean heroRecentFocused, wr2 onHeroRecentFocus, HeroSource heroSource, ks2 heroAction, wr2 heroCallback, ks2 secondaryAction1, ks2 secondaryAction2, wr2 secondaryCallback) {
        this.widgetsEnabled = widgetsEnabled;
        this.imageWidget = imageWidget;
        this.webWidget = webWidget;
        this.androidWidget = androidWidget;
        this.iisuWidget = iisuWidget;
        this.compactMode = compactMode;
        this.showJumpBackWidget = showJumpBackWidget;
        this.context = context;
        this.showBeenAWhileWidget = showBeenAWhileWidget;
        this.heroSelection = heroSelection;
        this.heroHidden = heroHidden;
        this.itemsBuilder = itemsBuilder;
        this.cardId = cardId;
        this.gameId = gameId;
        this.cardTitle = cardTitle;
        this.cardData = cardData;
        this.gameItem = gameItem;
        this.consoleItem = consoleItem;
        this.consoleConfig = consoleConfig;
        this.widthSpan = widthSpan;
        this.heightSpan = heightSpan;
        this.fullSize = fullSize;
        this.widgetRemover = widgetRemover;
        this.recenterArt = recenterArt;
        this.changeImage = changeImage;
        this.replaceImage = replaceImage;
        this.deleteImage = deleteImage;
        this.webUrlChanged = webUrlChanged;
        this.webSizeChanged = webSizeChanged;
        this.uploadHtml = uploadHtml;
        this.deleteHtml = deleteHtml;
        this.deleteWebWidget = deleteWebWidget;
        this.androidSizeChanged = androidSizeChanged;
        this.androidDelete = androidDelete;
        this.iisuSizeChanged = iisuSizeChanged;
        this.changeAchievementsGame = changeAchievementsGame;
        this.deleteIisu = deleteIisu;
        this.prefixEnabled = prefixEnabled;
        this.heroToggle = heroToggle;
        this.tileIconState = tileIconState;
        this.tileTitleState = tileTitleState;
        this.gameSettingsAction = gameSettingsAction;
        this.romSettingsAction = romSettingsAction;
        this.consoleNames = consoleNames;
        this.consoleSettingsAction = consoleSettingsAction;
        this.extraItem = extraItem;
        this.itemActionA = itemActionA;
        this.itemActionB = itemActionB;
        this.itemActionC = itemActionC;
        this.actionCallback = actionCallback;
        this.heroSlotChanged = heroSlotChanged;
        this.jumpBackFocused = jumpBackFocused;
        this.onJumpBackFocus = onJumpBackFocus;
        this.beenAWhileFocused = beenAWhileFocused;
        this.onBeenAWhileFocus = onBeenAWhileFocus;
        this.heroRecentFocused = heroRecentFocused;
        this.onHeroRecentFocus = onHeroRecentFocus;
        this.heroSource = heroSource;
        this.heroAction = heroAction;
        this.heroCallback = heroCallback;
        this.secondaryAction1 = secondaryAction1;
        this.secondaryAction2 = secondaryAction2;
        this.secondaryCallback = secondaryCallback;
    }

    /**
     * Fills the builder passed as obj, which must be an ItemListBuilder or the cast throws
     * ClassCastException. Entries go into builder.items directly or through ItemListBuilder
     * helpers, so their order on screen follows the order of the sections here. It returns gq8.a
     * in every case; the work is the entries left in the builder.
     */
    @Override
    public final Object b(Object obj) {
        ItemListBuilder builder = (ItemListBuilder) obj;
        // Pickers that have no ItemListBuilder helper are appended straight to this list, sharing
        // it with the helper calls.
        ArrayList items = builder.items;
        DashboardItem item = itemsBuilder;
        // Loads the EntryRef for the selected item; it is read up to three times below, in the
        // ratio picker, the appearance section and the compact games-only switch.
        DisplayDescriberWithFlags entryLoader = new DisplayDescriberWithFlags(item, cardId, gameId, cardTitle, cardData, 10);
        lu4 mode = lu4.NONE;
        // The same mode NONE is used for every value wrapper built in this method.
        fr4 entryLazy = sj2.O(mode, entryLoader);
        fr4 artLazy = sj2.O(mode, new BackgroundTask(0, item, context));
        RomTile imageWidget = this.imageWidget;
        // Built even when imageWidget is null, but only read inside the imageWidget null check
        // below.
        fr4 imageLazy = sj2.O(mode, new BackgroundTask(2, imageWidget, context));
        // Receives artLazy itself rather than its value, and its Boolean result decides whether
        // the appearance section offers recenter art.
        fr4 recenterLazy = sj2.O(mode, new DisplayDescriber(item, context, artLazy, 13));
        ListEntry gameItem = this.gameItem;
        fr4 gameLazy = sj2.O(mode, new ValueProvider(19, gameItem));
        RomItem consoleItem = this.consoleItem;
        // Receives gameLazy rather than its value, and is passed on unread to
        // QuickAccessHelpers.addSelectedItemOptions.
        fr4 gameInfoLazy = sj2.O(mode, new BackgroundTask(3, consoleItem, gameLazy));
        BrowserUiState consoleConfig = this.consoleConfig;
        // Yields the console id, or null; it drives both whether the settings row appears and the
        // console settings entry.
        fr4 consoleIdLazy = sj2.O(mode, new DisplayDescriber(gameId, consoleItem, consoleConfig, 14));
        boolean widgetsEnabled = this.widgetsEnabled;
        wr2 recenterArt = this.recenterArt;
        boolean prefixEnabled = this.prefixEnabled;
        qs2 heroToggle = this.heroToggle;
        FilterState tileIconState = this.tileIconState;
        FilterState tileTitleState = this.tileTitleState;
        if (widgetsEnabled) {
            // Grid span and full-size flag shared by every SpanCellSpec in the widget section;
            // each widget kind pairs them with its own two codes (image 7 and 8, web 0 and 1,
            // Android 5 and 6, iisu 2 and 3, entry 4).
            int widthSpan = this.widthSpan;
            int heightSpan = this.heightSpan;
            boolean fullSize = this.fullSize;
            // Image widget options
            if (imageWidget != null) {
                // Can be null; then neither the recenter button nor the replace action in the
                // image group is offered.
                WidgetImage image = (WidgetImage) imageLazy.getValue();
                String id = imageWidget.id;
                // Every key in this block starts from the widget id, keeping keys distinct when
                // several widgets exist.
                String ratioKey = HashCombiner.concat(id, "_ratio_picker");
                String ratioLabel = context.getString(R.string.quick_access_change_image_widget_ratio);
                ImageRatioGetter widthGetter = new ImageRatioGetter(imageWidget, 0);
                ImageRatioGetter heightGetter = new ImageRatioGetter(imageWidget, 1);
                // Width and height use separate but equal IntRangeSpec(1, 3, 1) instances; the
                // same pair recurs in each ratio picker below.
                IntRangeSpec widthRange = new IntRangeSpec(1, 3, 1);
                IntRangeSpec heightRange = new IntRangeSpec(1, 3, 1);
                SpanCellSpec widthSpec = new SpanCellSpec(widthSpan, heightSpan, 7, fullSize);
                SpanCellSpec heightSpec = new SpanCellSpec(widthSpan, heightSpan, 8, fullSize);
                ns2 widgetRemover = this.widgetRemover;
                // Size changes from the picker go through widgetRemover with this widget, through
                // ActionLambda2 case 10.
                ActionLambda2 onRatioChanged = new ActionLambda2(10, widgetRemover, imageWidget);
                items.add(new DualNumberPicker(ratioKey, ratioLabel, widthGetter, heightGetter, widthRange, heightRange, widthSpec, heightSpec, onRatioChanged));
                if (image != null) {
                    String recenterKey = HashCombiner.concat(id, "_recenter_art");
                    String recenterLabel = context.getString(R.string.quick_access_recenter_art);
                    String recenterDescription = context.getString(R.string.quick_access_recenter_art_description);
                    // Only this recenter button carries a description string; the appearance
                    // section's recenter button passes null there.
                    ItemListBuilder.addButton(builder, recenterKey, recenterLabel, xe4.b0(), null, recenterDescription, false, false, false, null, new ImageAction(recenterArt, imageWidget, 1), 4072);
                }
                // Shows restore centering only when the focus point is off the middle on some
                // axis. For example, focusX 0.3 with focusY 0.5 adds the button, while 0.5 and 0.5
                // skip it.
                if (imageWidget.focusX != 0.5F || imageWidget.focusY != 0.5F) {
                    String restoreKey = HashCombiner.concat(id, "_restore_centering");
                    String restoreLabel = context.getString(R.string.quick_access_restore_centering);
                    ItemListBuilder.addButton(builder, restoreKey, restoreLabel, xe4.b0(), null, null, false, false, false, null, new BackgroundTask(6, widgetRemover, imageWidget), 4088);
                }
                String groupKey = HashCombiner.concat(id, "_image_group");
                String groupLabel = context.getString(R.string.quick_access_home_image_widget_label);
                String changeKey = HashCombiner.concat(id, "_change_image");
                String changeLabel = context.getString(R.string.quick_access_change_image_widget_image);
                // Change is always offered, while replace depends on a loaded image. Both are
                // passed to one MediaGridContextMenuEntry together with the image, which may be
                // null.
                ImageAction changeAction = new ImageAction(changeImage, imageWidget, 2);
                ImageAction replaceAction;
                if (image != null) {
                    replaceAction = new ImageAction(replaceImage, imageWidget, 3);
                } else {
                    replaceAction = null;
                }
                // The group holds a single media entry, wrapped by u39.P before it goes to
                // addGroup.
                ItemListBuilder.addGroup(builder, groupKey, groupLabel, u39.P(new MediaGridContextMenuEntry(changeKey, changeLabel, image, changeAction, replaceAction, 24)));
                // Built with + instead of HashCombiner.concat, so for id "w1" the key is exactly
                // "w1_delete_widget".
                String deleteKey = id + "_delete_widget";
                String deleteLabel = context.getString(R.string.quick_access_delete_image_widget);
                n94 deleteIcon = mw5.G();
                ItemListBuilder.addButton(builder, deleteKey, deleteLabel, deleteIcon, null, null, false, false, false, null, new ImageAction(deleteImage, imageWidget, 0), 3576);
            }
            // Web widget options
            AppTile webWidget = this.webWidget;
            if (webWidget != null) {
                String id = webWidget.id;
                String urlKey = HashCombiner.concat(id, "_web_url");
                String urlLabel = context.getString(R.string.quick_access_home_web_widget_url);
                n94 urlIcon = ou4.R();
                WebAction urlGetter = new WebAction(webWidget, 0);
                WebUrlFilter urlFilter = new WebUrlFilter(17);
                String urlPlaceholder = context.getString(R.string.quick_access_home_web_widget_url_placeholder);
                // The current URL comes from WebAction case 0, typed text passes through
                // WebUrlFilter(17), and changes go to webUrlChanged through MultiCaseAction case
                // 10.
                ItemListBuilder.addTextInput(builder, urlKey, urlLabel, urlIcon, urlGetter, urlFilter, urlPlaceholder, new MultiCaseAction(10, webUrlChanged, webWidget), null, 1728);
                String ratioKey = HashCombiner.concat(id, "_web_widget_ratio_picker");
                String ratioLabel = context.getString(R.string.quick_access_change_widget_size);
                // WebAction cases 2 and 3 read width and height; cases 0, 1 and 4 are used for the
                // URL, the scale and the reload action.
                WebAction widthGetter = new WebAction(webWidget, 2);
                WebAction heightGetter = new WebAction(webWidget, 3);
                IntRangeSpec widthRange = new IntRangeSpec(1, 3, 1);
                IntRangeSpec heightRange = new IntRangeSpec(1, 3, 1);
                SpanCellSpec widthSpec = new SpanCellSpec(widthSpan, heightSpan, 0, fullSize);
                SpanCellSpec heightSpec = new SpanCellSpec(widthSpan, heightSpan, 1, fullSize);
                rs2 webSizeChanged = this.webSizeChanged;
                ActionLambda2 onRatioChanged = new ActionLambda2(7, webSizeChanged, webWidget);
                items.add(new DualNumberPicker(ratioKey, ratioLabel, widthGetter, heightGetter, widthRange, heightRange, widthSpec, heightSpec, onRatioChanged));
                String reloadKey = id + "_web_reload";
                String reloadLabel = context.getString(R.string.quick_access_home_web_widget_reload_page);
                n94 reloadIcon = cj2.Q();
                // Read once here and reused further down to decide whether the delete-HTML button
                // is added.
                WebSourceKind source = webWidget.source;
                // The seventh flag argument is true exactly when the source is anything other than
                // WebSourceKind.Empty.
                ItemListBuilder.addButton(builder, reloadKey, reloadLabel, reloadIcon, null, null, false, source != WebSourceKind.Empty, false, null, new WebAction(webWidget, 4), 4024);
                String uploadKey = HashCombiner.concat(id, "_web_html");
                String uploadLabel = context.getString(R.string.quick_access_home_web_widget_upload_html);
                // Builds and caches the upload icon on first use
                n94 uploadIcon = r28.b;
                // The finished icon is kept in the static r28.b, so later builds skip this block
                // and reuse the same object.
                if (uploadIcon == null) {
                    m94 iconBuilder = new m94("Filled.UploadFile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = au8.a;
                    long color = et0.b;
                    ov7 fill = new ov7(color);
                    bh path = qv7.z(14.0F, 2.0F, 6.0F, 2.0F);
                    path.s(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                    path.x(4.0F, 20.0F);
                    path.s(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                    path.x(18.0F, 22.0F);
                    path.s(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.x(20.0F, 8.0F);
                    path.y(-6.0F, -6.0F);
                    path.q();
                    path.z(18.0F, 20.0F);
                    path.x(6.0F, 20.0F);
                    path.x(6.0F, 4.0F);
                    path.w(7.0F);
                    path.E(5.0F);
                    path.w(5.0F);
                    path.E(11.0F);
                    path.q();
                    path.z(8.0F, 15.01F);
                    path.y(1.41F, 1.41F);
                    path.x(11.0F, 14.84F);
                    path.x(11.0F, 19.0F);
                    path.w(2.0F);
                    path.E(-4.16F);
                    path.y(1.59F, 1.59F);
                    f33.z(path, 16.0F, 15.01F, 12.01F, 11.0F);
                    // Adds the single filled path to the builder before b() produces the icon that
                    // is cached below.
                    m94.a(iconBuilder, path.j, 0, fill);
                    uploadIcon = iconBuilder.b();
                    r28.b = uploadIcon;
                }
                ItemListBuilder.addButton(builder, uploadKey, uploadLabel, uploadIcon, null, null, false, false, false, null, new WebHtmlAction(uploadHtml, webWidget, 2), 3576);
                String scaleKey = HashCombiner.concat(id, "_web_scale");
                String scaleLabel = context.getString(R.string.quick_access_home_web_widget_scale);
                // Builds and caches the zoom icon on first use
                n94 zoomIcon = lw7.e;
                // The result is cached in lw7.e the same way as the upload icon, so the two paths
                // below are built at most once while that field stays set.
                if (zoomIcon == null) {
                    m94 iconBuilder = new m94("Filled.ZoomIn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = au8.a;
                    long color = et0.b;
                    ov7 fill = new ov7(color);
                    bh path = new bh(7);
                    path.z(15.5F, 14.0F);
                    path.w(-0.79F);
                    path.y(-0.28F, -0.27F);
                    path.r(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                    path.r(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                    path.A(3.0F, 5.91F, 3.0F, 9.5F);
                    path.A(5.91F, 16.0F, 9.5F, 16.0F);
                    path.s(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                    path.y(0.27F, 0.28F);
                    path.E(0.79F);
                    path.y(5.0F, 4.99F);
                    path.x(20.49F, 19.0F);
                    path.y(-4.99F, -5.0F);
                    path.q();
                    path.z(9.5F, 14.0F);
                    path.r(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                    path.A(7.01F, 5.0F, 9.5F, 5.0F);
                    path.A(14.0F, 7.01F, 14.0F, 9.5F);
                    path.A(11.99F, 14.0F, 9.5F, 14.0F);
                    path.q();
                    // The zoom icon is composed of two separately filled paths: the first path is
                    // added here and the plus-shaped second path after it.
                    m94.a(iconBuilder, path.j, 0, fill);
                    ov7 plusFill = new ov7(color);
                    bh plusPath = new bh(7);
                    plusPath.z(12.0F, 10.0F);
                    plusPath.w(-2.0F);
                    plusPath.E(2.0F);
                    plusPath.v(9.0F);
                    plusPath.E(-2.0F);
                    plusPath.v(7.0F);
                    plusPath.D(9.0F);
                    plusPath.w(2.0F);
                    plusPath.D(7.0F);
                    plusPath.w(1.0F);
                    plusPath.E(2.0F);
                    plusPath.w(2.0F);
                    plusPath.E(1.0F);
                    plusPath.q();
                    m94.a(iconBuilder, plusPath.j, 0, plusFill);
                    zoomIcon = iconBuilder.b();
                    lw7.e = zoomIcon;
                }
                // Bounds of the scale slider, from 50 to 150.
                mr0 scaleRange = new mr0(50.0F, 150.0F);
                // The current scale is read through WebAction case 1, and changes go through
                // MultiCaseAction case 9. The two WebScaleAction handlers (cases 0 and 1) also
                // report to webSizeChanged.
                ItemListBuilder.addSlider(builder, scaleKey, scaleLabel, zoomIcon, new WebAction(webWidget, 1), new WebUrlFilter(16), new MultiCaseAction(9, webWidget, webSizeChanged), null, new WebScaleAction(webWidget, webSizeChanged, 0), new WebScaleAction(webWidget, webSizeChanged, 1), scaleRange, 9, 2112);
                String controlsKey = HashCombiner.concat(id, "_web_controls");
                String controlsLabel = context.getString(R.string.quick_access_home_web_widget_controls);
                // A custom row whose content comes from WebControlsAction, which gets the context
                // and webSizeChanged so the controls can report size changes.
                ItemListBuilder.addCustomRow(builder, controlsKey, controlsLabel, null, null, sj2.D(), null, new WebControlsAction(webWidget, context, webSizeChanged, 0), 492);
                // Delete HTML is offered only for LocalHtml sources, using the source read before
                // the reload button.
                if (source == WebSourceKind.LocalHtml) {
                    String deleteHtmlKey = HashCombiner.concat(id, "_web_html_delete");
                    String deleteHtmlLabel = context.getString(R.string.quick_access_home_web_widget_delete_html);
                    n94 deleteHtmlIcon = yi6.W();
                    ItemListBuilder.addButton(builder, deleteHtmlKey, deleteHtmlLabel, deleteHtmlIcon, null, null, false, false, false, null, new WebHtmlAction(deleteHtml, webWidget, 0), 3576);
                }
                String deleteKey = HashCombiner.concat(id, "_delete_web_widget");
                String deleteLabel = context.getString(R.string.quick_access_delete_web_widget);
                n94 deleteIcon = mw5.G();
                ItemListBuilder.addButton(builder, deleteKey, deleteLabel, deleteIcon, null, null, false, false, false, null, new WebHtmlAction(deleteWebWidget, webWidget, 1), 3576);
            }
            // Android widget options
            CollectionTile androidWidget = this.androidWidget;
            if (androidWidget != null) {
                String id = androidWidget.id;
                String ratioKey = HashCombiner.concat(id, "_android_widget_ratio_picker");
                String ratioLabel = context.getString(R.string.quick_access_change_widget_size);
                AndroidWidgetAction widthGetter = new AndroidWidgetAction(androidWidget, 0);
                AndroidWidgetAction heightGetter = new AndroidWidgetAction(androidWidget, 1);
                IntRangeSpec widthRange = new IntRangeSpec(1, 3, 1);
                IntRangeSpec heightRange = new IntRangeSpec(1, 3, 1);
                SpanCellSpec widthSpec = new SpanCellSpec(widthSpan, heightSpan, 5, fullSize);
                SpanCellSpec heightSpec = new SpanCellSpec(widthSpan, heightSpan, 6, fullSize);
                ls2 androidSizeChanged = this.androidSizeChanged;
                ActionLambda2 onRatioChanged = new ActionLambda2(9, androidSizeChanged, androidWidget);
                items.add(new DualNumberPicker(ratioKey, ratioLabel, widthGetter, heightGetter, widthRange, heightRange, widthSpec, heightSpec, onRatioChanged));
                // The prefix-first form gives, for id "a7", the key "delete_android_widget_a7".
                String deleteKey = "delete_android_widget_" + id;
                String deleteLabel = context.getString(R.string.quick_access_delete_android_widget);
                n94 deleteIcon = mw5.G();
                // Deletion goes through BackgroundTask case 5 with androidDelete, not through an
                // ActionLambda2.
                ItemListBuilder.addButton(builder, deleteKey, deleteLabel, deleteIcon, null, null, false, false, false, null, new BackgroundTask(5, androidDelete, androidWidget), 3576);
            }
            // iisu widget options
            HomeIisuWidgetConfig iisuWidget = this.iisuWidget;
            if (iisuWidget != null) {
                String id = iisuWidget.id;
                String ratioKey = HashCombiner.concat(id, "_iisu_widget_ratio_picker");
                String ratioLabel = context.getString(R.string.quick_access_change_widget_size);
                IisuWidgetAction widthGetter = new IisuWidgetAction(iisuWidget, 0);
                // Height is read through case 2, because case 1 of IisuWidgetAction is used as the
                // getter of the games-only switch below.
                IisuWidgetAction heightGetter = new IisuWidgetAction(iisuWidget, 2);
                IntRangeSpec widthRange = new IntRangeSpec(1, 3, 1);
                IntRangeSpec heightRange = new IntRangeSpec(1, 3, 1);
                SpanCellSpec widthSpec = new SpanCellSpec(widthSpan, heightSpan, 2, fullSize);
                SpanCellSpec heightSpec = new SpanCellSpec(widthSpan, heightSpan, 3, fullSize);
                os2 iisuSizeChanged = this.iisuSizeChanged;
                ActionLambda2 onRatioChanged = new ActionLambda2(8, iisuSizeChanged, iisuWidget);
                items.add(new DualNumberPicker(ratioKey, ratioLabel, widthGetter, heightGetter, widthRange, heightRange, widthSpec, heightSpec, onRatioChanged));
                WidgetKind kind = iisuWidget.kind;
                // The three kind checks are separate ifs, but since kind is one value, at most one
                // of these blocks runs for a widget.
                if (kind == WidgetKind.Calendar) {
                    String connectKey = CommonUtils.concat2("connect_google_calendar_", id);
                    String connectLabel = context.getString(R.string.quick_access_connect_google_calendar);
                    // The three calendar buttons act only through the context, with ContextAction
                    // cases 23, 24 and 25, and each sets the ninth flag argument to true.
                    ItemListBuilder.addButton(builder, connectKey, connectLabel, a08.g(), null, null, false, false, true, null, new ContextAction(context, 23), 3576);
                    String openKey = CommonUtils.concat2("open_calendar_widget_", id);
                    String openLabel = context.getString(R.string.quick_access_open_calendar_app);
                    ItemListBuilder.addButton(builder, openKey, openLabel, uo8.o(), null, null, false, false, true, null, new ContextAction(context, 24), 3576);
                    String addEventKey = CommonUtils.concat2("add_calendar_event_", id);
                    String addEventLabel = context.getString(R.string.quick_access_add_calendar_event);
                    ItemListBuilder.addButton(builder, addEventKey, addEventLabel, zh4.B(), null, null, false, false, true, null, new ContextAction(context, 25), 3576);
                }
                if (kind == WidgetKind.RetroAchievementsSummary) {
                    String changeGameKey = CommonUtils.concat2("change_retro_achievements_widget_game_", id);
                    String changeGameLabel = context.getString(R.string.quick_access_change_achievements_widget_game);
                    n94 changeGameIcon = sj2.C();
                    // Changing the achievements game goes through IisuPromptAction case 1; case 0
                    // of the same class is used for deletion below.
                    ItemListBuilder.addButton(builder, changeGameKey, changeGameLabel, changeGameIcon, null, null, false, false, false, null, new IisuPromptAction(changeAchievementsGame, iisuWidget, 1), 3576);
                }
                if (kind == WidgetKind.PlaytimeActivity) {
                    String lastSessionKey = CommonUtils.concat2("use_last_session_playtime_", id);
                    String lastSessionLabel = context.getString(R.string.quick_access_use_last_session_playtime);
                    // The two playtime switches read their state through IisuWidgetAction cases 3
                    // and 1 and write through PlaytimeAction cases 0 and 1, both via
                    // iisuSizeChanged.
                    ItemListBuilder.addSwitch(builder, lastSessionKey, lastSessionLabel, tj2.C(), null, false, new IisuWidgetAction(iisuWidget, 3), new PlaytimeAction(iisuSizeChanged, iisuWidget, 0), 88);
                    String gamesOnlyKey = CommonUtils.concat2("show_games_only_", id);
                    String gamesOnlyLabel = context.getString(R.string.quick_access_show_games_only);
                    ItemListBuilder.addSwitch(builder, gamesOnlyKey, gamesOnlyLabel, px7.n(), null, false, new IisuWidgetAction(iisuWidget, 1), new PlaytimeAction(iisuSizeChanged, iisuWidget, 1), 88);
                }
                String deleteKey = CommonUtils.concat2("delete_iisu_widget_", id);
                String deleteLabel = context.getString(R.string.quick_access_delete_iisu_widget);
                n94 deleteIcon = mw5.G();
                ItemListBuilder.addButton(builder, deleteKey, deleteLabel, deleteIcon, null, null, false, false, false, null, new IisuPromptAction(deleteIisu, iisuWidget, 0), 3576);
            }
            // The entry's own ratio picker follows the four widget kinds and needs a non-null
            // entry.
            EntryRef entry = (EntryRef) entryLazy.getValue();
            if (entry != null) {
                String id = entry.id;
                if (!ye4.p(id, "jump-back")) {
                    ye4.p(id, "been-a-while");
                }
                if (entry.columnSpan <= 1) {
                    int rowSpan = entry.rowSpan;
                }
                // For id "abc" with prefixEnabled true this is "true:abc", the key the ratio
                // handler uses for the tile icon and title states.
                String stateKey = prefixEnabled + ":" + id;
                String ratioKey = HashCombiner.concat(id, "_quick_access_ratio_picker");
                String ratioLabel = context.getString(R.string.quick_access_change_widget_size);
                // WidgetSpanAction cases 1 and 2 read the entry's width and height; case 0 is used
                // by the compact games-only switch.
                WidgetSpanAction widthGetter = new WidgetSpanAction(entry, 1);
                WidgetSpanAction heightGetter = new WidgetSpanAction(entry, 2);
                IntRangeSpec widthRange = new IntRangeSpec(1, 3, 1);
                IntRangeSpec heightRange = new IntRangeSpec(1, 3, 1);
                SpanCellSpec heightSpec = new SpanCellSpec(widthSpan, heightSpan, 4, fullSize);
                // On a size change, the handler gets heroToggle, the entry, both tile states and
                // the state key.
                ArtworkLookupFunction onRatioChanged = new ArtworkLookupFunction(heroToggle, entry, tileIconState, stateKey, tileTitleState, 11);
                // Unlike the widget pickers, the width side is given EmptyAction(0) instead of a
                // SpanCellSpec; only the height side has SpanCellSpec code 4.
                EmptyAction widthSpec = new EmptyAction(0);
                items.add(new DualNumberPicker(ratioKey, ratioLabel, widthGetter, heightGetter, widthRange, heightRange, widthSpec, heightSpec, onRatioChanged));
            }
        }
        boolean compactMode = this.compactMode;
        if (!compactMode) {
            // The settings row is added if any of the game item, the console item or a console id
            // is present; consoleIdLazy is read here and again below.
            if (gameItem != null || consoleItem != null || (String) consoleIdLazy.getValue() != null) {
                ix4 rowItems = u39.A();
                MenuRowStyle rowStyle = MenuRowStyle.CompactTwoLine;
                // The game item wins over the console item, and both produce an entry with the
                // same id, "selected_item_game_settings", so at most one appears.
                if (gameItem != null) {
                    String label = context.getString(R.string.context_menu_card_game_settings);
                    n94 icon = lw7.b();
                    String name = gameItem.title;
                    wr2 action = gameSettingsAction;
                    // The action opens game settings with the list entry, while the console branch
                    // passes the RomItem through RomSettingsAction case 27.
                    GameSettingsAction onClick = new GameSettingsAction(action, gameItem, 1);
                    rowItems.add(new MenuEntry("selected_item_game_settings", label, icon, null, null, null, name, false, null, onClick,
                            null, null, null, null, null, null, null, null, rowStyle, null, null, false, 12058040));
                } else if (consoleItem != null) {
                    String label = context.getString(R.string.context_menu_card_game_settings);
                    n94 icon = lw7.b();
                    String name = consoleItem.title;
                    wr2 action = romSettingsAction;
                    RomSettingsAction onClick = new RomSettingsAction(27, action, consoleItem);
                    rowItems.add(new MenuEntry("selected_item_game_settings", label, icon, null, null, null, name, false, null, onClick, null,
                            null, null, null, null, null, null, null, rowStyle, null, null, false, 12058040));
                }
                String consoleId = (String) consoleIdLazy.getValue();
                if (consoleId != null) {
                    // Name resolution order: the consoleNames map first, then the first category
                    // in consoleConfig whose id matches; if neither has it, consoleName stays null
                    // and the entry is shown without a subtitle.
                    String consoleName = (String) consoleNames.get(consoleId);
                    if (consoleName == null) {
                        Iterator iterator = consoleConfig.categories.iterator();
                        Object found;
                        // A linear search that stops at the first category whose id equals
                        // consoleId, leaving found null if the iterator runs out.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!ye4.p(((Category) found).id, consoleId));
                        Category category = (Category) found;
                        if (category != null) {
                            consoleName = category.name;
                        } else {
                            consoleName = null;
                        }
                    }
                    String label = context.getString(R.string.context_menu_card_console_settings);
                    n94 icon = px7.n();
                    wr2 action = consoleSettingsAction;
                    // The console entry is added even when its name stays null, as long as the id
                    // exists.
                    ConsoleSettingsAction onClick = new ConsoleSettingsAction(action, consoleId, 2);
                    rowItems.add(new MenuEntry("selected_item_console_settings", label, icon, null, null, null, consoleName, false, null, onClick,
                            null, null, null, null, null, null, null, null, rowStyle, null, null, false, 12058040));
                }
                // All entries gathered above go into one row keyed "selected_item_settings_row"
                // and styled LiftedRows.
                ix4 row = u39.p(rowItems);
                builder.addRow("selected_item_settings_row", null, LauncherLayoutStyle.LiftedRows, row);
            }
            // Runs whenever not compact, even when the settings row above was skipped for lack of
            // a game, console or console id.
            QuickAccessHelpers.addSelectedItemOptions(builder, gameItem, extraItem, gameId, context, consoleConfig, cardTitle, itemActionA, itemActionB, gameInfoLazy, itemActionC);
        }
        ur2 actionCallback = this.actionCallback;
        // Appearance options for the entry's tile come after the selected item section, under the
        // same widgetsEnabled gate as the ratio picker.
        if (widgetsEnabled) {
            EntryRef entry = (EntryRef) entryLazy.getValue();
            if (entry != null) {
                String id = entry.id;
                // 1 for the built-in "jump-back" and "been-a-while" entries, else 0.
                int isSpecialWidget = !ye4.p(id, "jump-back") && !ye4.p(id, "been-a-while") ? 0 : 1;
                // 1 when the tile spans more than one cell either way. For example, columnSpan 2
                // and rowSpan 1 give 1, while 1 and 1 give 0.
                int isLarge = entry.columnSpan <= 1 && entry.rowSpan <= 1 ? 0 : 1;
                String stateKey = prefixEnabled + ":" + id;
                // The appearance header and its controls exist only for ordinary entries larger
                // than one cell; a 1x1 tile or a built-in entry gets none of them.
                if (isSpecialWidget == 0 && isLarge != 0) {
                    String appearanceKey = HashCombiner.concat(id, "_appearance");
                    String appearanceLabel = context.getString(R.string.iisu_settings_section_appearance);
                    ItemListBuilder.addHeader(builder, appearanceKey, appearanceLabel, null, ou4.T(), 4);
                    // Recenter art here depends on the loaded recenter result, not on an image
                    // widget, and calls back through ActionDisposable case 15 with actionCallback.
                    if ((Boolean) recenterLazy.getValue()) {
                        String recenterKey = HashCombiner.concat(id, "_recenter_art");
                        String recenterLabel = context.getString(R.string.quick_access_recenter_art);
                        ItemListBuilder.addButton(builder, recenterKey, recenterLabel, xe4.b0(), null, null, false, false, false, null,
                                new ActionDisposable(actionCallback, recenterArt, item, entry, 15), 3576);
                    }
                    String iconKey = HashCombiner.concat(id, "_show_tile_icon");
                    String iconLabel = context.getString(R.string.quick_access_show_rom_tile_icon);
                    // Each tile switch reads its own state through TileIconCallback but writes
                    // through ShortcutToggleAction, which also gets the other switch's state. The
                    // icon switch passes tileTitleState, and the title switch passes
                    // tileIconState.
                    ItemListBuilder.addSwitch(builder, iconKey, iconLabel, s19.N(), null, false, new TileIconCallback(tileIconState, stateKey, entry, 0),
                            new ShortcutToggleAction(tileIconState, stateKey, entry, cardId, prefixEnabled, heroToggle, tileTitleState, 0), 88);
                    String titleKey = HashCombiner.concat(id, "_show_tile_title");
                    String titleLabel = context.getString(R.string.quick_access_show_rom_tile_title);
                    ItemListBuilder.addSwitch(builder, titleKey, titleLabel, px7.o(), null, false, new TileIconCallback(tileTitleState, stateKey, entry, 1),
                            new ShortcutToggleAction(tileTitleState, stateKey, entry, cardId, prefixEnabled, heroToggle, tileIconState, 1), 88);
                    if (item != null) {
                        // Only apps and non-folder shortcuts can fill the hero slot
                        if (!(item instanceof AppItem)
                                && (!(item instanceof ShortcutItem) || ye4.p(((ShortcutItem) item).info.uri.getScheme(), "iisufolder"))) {
                            // Clearing the local copy only skips the hero-slot picker below; the
                            // itemsBuilder field keeps its value.
                            item = null;
                        }
                        if (item != null) {
                            // The same options list feeds both the current selection
                            // (RomSettingsAction case 29) and the picker.
                            ix4 slotOptions = QuickAccessHelpers.heroSlotOptions(context, item);
                            String slotKey = HashCombiner.concat(id, "_widget_hero_slot");
                            String slotLabel = context.getString(R.string.quick_access_widget_hero_slot);
                            n94 slotIcon = sj2.A();
                            RomSettingsAction selectedSlot = new RomSettingsAction(29, entry, slotOptions);
                            ks2 heroSlotChanged = this.heroSlotChanged;
                            MultiCaseAction onSlotChanged = new MultiCaseAction(12, heroSlotChanged, entry);
                            items.add(new OptionPickerEntry(slotKey, slotLabel, slotIcon, false, slotOptions, selectedSlot, onSlotChanged, 136));
                        }
                    }
                }
            }
        }
        // Compact mode swaps the selected item section for focus switches.
        if (compactMode) {
            if (showJumpBackWidget) {
                String label = context.getString(R.string.quick_access_show_jump_back_widget);
                n94 icon = iw7.i();
                boolean focused = jumpBackFocused;
                // Each focus switch's checked state comes from the captured boolean, and the
                // dispatch action gets the same boolean, so the action knows the state it is
                // changing from.
                FlagBooleanProvider checked = new FlagBooleanProvider(1, focused);
                ItemListBuilder.addSwitch(builder, "show_jump_back_widget_focused", label, icon, null, false, checked, new BooleanDispatchAction(onJumpBackFocus, focused, 4), 88);
            }
            if (showBeenAWhileWidget) {
                String label = context.getString(R.string.quick_access_show_been_a_while_widget);
                n94 icon = iw7.i();
                boolean focused = beenAWhileFocused;
                FlagBooleanProvider checked = new FlagBooleanProvider(1, focused);
                ItemListBuilder.addSwitch(builder, "show_been_a_while_widget_focused", label, icon, null, false, checked, new BooleanDispatchAction(onBeenAWhileFocus, focused, 5), 88);
            }
            // Unlike the two conditional switches above, this hero switch is always added in
            // compact mode.
            String heroLabel = context.getString(R.string.quick_access_show_recent_widget_hero);
            n94 heroIcon = sj2.A();
            boolean heroFocused = heroRecentFocused;
            FlagBooleanProvider heroChecked = new FlagBooleanProvider(1, heroFocused);
            ItemListBuilder.addSwitch(builder, "jump_back_hero", heroLabel, heroIcon, null, false, heroChecked, new BooleanDispatchAction(onHeroRecentFocus, heroFocused, 6), 88);
            // Here the entry is read even when widgets are disabled, so in compact mode the
            // games-only switch depends only on the entry loading.
            EntryRef entry = (EntryRef) entryLazy.getValue();
            if (entry != null) {
                String gamesOnlyKey = HashCombiner.concat(entry.id, "_show_games_only");
                String gamesOnlyLabel = context.getString(R.string.quick_access_show_games_only);
                // The state is read through WidgetSpanAction case 0, and toggling goes through
                // BackgroundTask case 1 with heroToggle.
                ItemListBuilder.addSwitch(builder, gamesOnlyKey, gamesOnlyLabel, px7.n(), null, false, new WidgetSpanAction(entry, 0), new BackgroundTask(1, heroToggle, entry), 88);
            }
        }
        // Collection options need only an active collection, while the edit options also require
        // that the hero is not hidden.
        ActiveCollectionState collection = heroSelection;
        if (collection != null) {
            String collectionId = collection.collection.id;
            QuickAccessHelpers.addCollectionOptions(builder, context, heroSource, consoleConfig, heroAction, heroCallback, collectionId);
        }
        if (!heroHidden && collection != null) {
            String collectionId = collection.collection.id;
            QuickAccessHelpers.addCollectionEditOptions(builder, context, secondaryAction1, secondaryAction2, actionCallback, secondaryCallback, collectionId);
        }
        // Every path ends here with the same gq8.a value; callers see the result through the
        // entries added to builder.
        return gq8.a;
    }
}
