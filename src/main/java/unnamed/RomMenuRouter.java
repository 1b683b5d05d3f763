/*
 * Handles a menu event by looking up its id in both the ROM map and the category map, writing an
 * analytics record, and then routing to one handler. The constructor captures the lookup maps,
 * both handlers and the current display settings; those settings are only forwarded to the skip
 * log before each route. A category match wins over a ROM match when the id is in both maps. When
 * neither map matches, only the analytics record is written.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RomMenuRouter implements Function1 {
    public final Map romsById;
    public final Map categoriesById;
    public final Function1 categoryHandler;
    public final Map categoryLookup;
    public final Map romLookup;
    public final CategoryLog categoryLog;
    /**
     * Read on every event, so a label change between events is picked up without rebuilding the
     * router.
     */
    public final MutableState labelSource;
    public final boolean enabled;
    public final String platform;
    public final String region;
    public final String language;
    public final Settings2 settings;
    public final String filter;
    public final LayoutController sortOrder;
    public final ViewMode2 viewMode;
    public final Function1 romHandler;

    public RomMenuRouter(Map romsById, Map categoriesById, Function1 categoryHandler, Map categoryLookup, Map romLookup, CategoryLog categoryLog, MutableState labelSource, boolean enabled, String platform, String region, String language, Settings2 settings, String filter, LayoutController sortOrder, ViewMode2 viewMode, Function1 romHandler) {
        this.romsById = romsById;
        this.categoriesById = categoriesById;
        this.categoryHandler = categoryHandler;
        this.categoryLookup = categoryLookup;
        this.romLookup = romLookup;
        this.categoryLog = categoryLog;
        this.labelSource = labelSource;
        this.enabled = enabled;
        this.platform = platform;
        this.region = region;
        this.language = language;
        this.settings = settings;
        this.filter = filter;
        this.sortOrder = sortOrder;
        this.viewMode = viewMode;
        this.romHandler = romHandler;
    }

    @Override
    public final Object invoke(Object object) {
        MenuEvent menuEvent = (MenuEvent)object;
        long id = menuEvent.id;
        // The same long id is boxed to a Long key for both lookups, so both maps must be keyed by
        // Long; an Integer key of the same number would not match.
        final Long romId = id;
        final RomItem rom = (RomItem)this.romsById.get(romId);
        final Long categoryId = id;
        final Category category = (Category)this.categoriesById.get(categoryId);
        ConcurrentHashMap recentEvents = Analytics2.recentEvents;
        String label = (String)this.labelSource.getValue();
        // A null label falls back to the tab name "categories".
        String tab = label == null ? "categories" : label;
        String categoryStableId = category != null ? category.stableId : null;
        String romStableId = rom != null ? rom.stableId : null;
        String romTitle = rom != null ? rom.title : null;
        // Records with code 160 and tag rom-menu. The detail combines the id with the category
        // stable id, the ROM stable id and the ROM title, each passed as null when its lookup
        // missed.
        Analytics2.record(160L, "rom-menu", tab, StringUtils.concat(StringFormat.format(id, "stable=", " tab=", categoryStableId), " rom=", romStableId, " title=", romTitle));
        final boolean enabled = this.enabled;
        final String platform = this.platform;
        final String region = this.region;
        final String language = this.language;
        final Settings2 settings = this.settings;
        final String filter = this.filter;
        final LayoutController sortOrder = this.sortOrder;
        final ViewMode2 viewMode = this.viewMode;
        if (category != null) {
            // Logged with the category-menu tag and a value of 0 before the category is routed.
            HomeLayoutKt.logRetainedSkip(enabled, platform, region, language, settings, filter, sortOrder, viewMode, "category-menu", 0L);
            // The request is built from the category and both lookup maps. The category is logged
            // only after categoryHandler returns, so an exception in the handler skips that log.
            final MenuRequest menuRequest = HomeLayoutKt.buildPackageRow(category, this.categoryLookup, this.romLookup);
            this.categoryHandler.invoke(menuRequest);
            this.categoryLog.log(category);
        } else {
            if (rom != null) {
                HomeLayoutKt.logRetainedSkip(enabled, platform, region, language, settings, filter, sortOrder, viewMode, "rom-menu", 0L);
                this.romHandler.invoke(rom);
            }
        }
        // Returns Unit in every case, so the caller cannot tell whether any handler ran.
        return Unit.INSTANCE;
    }
}
