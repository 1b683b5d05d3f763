/*
 * Turns a fixed set of up to five captured values plus one input into one of many unrelated
 * actions, picked by an index set at construction. b reads the index and casts each capture and
 * the input to the types that case needs. It then does one of several things: fills an
 * ItemListBuilder (scraper source cards, mode items, dialog options, collection media slots),
 * registers lazy-list items, returns an object built from lifecycle or playback state, pushes
 * values into UI state holders, resolves an emulator choice, reacts to focus and touch, or draws a
 * vertical line over content. Several menu cases create further instances with another index (3
 * builds 2, 9 builds 8, 19 builds 20, 23 builds 21), so nested menus run through the same class.
 * Every field is final, so an instance runs the same case on each call, and a capture of the wrong
 * type shows up only as a ClassCastException inside b.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

// Several merged callbacks share this class; stateIndex selects which one runs on the five captured values.
public final class ScraperActionContinuation implements wr2 {

    /**
     * Read once per call of b to pick the case. Values 0 through 26 have their own cases, and
     * every other value falls to the default drawing branch. Two constructors fix it (to 12 and
     * 6); the rest take it as their last argument.
     */
    public final int stateIndex;
    /**
     * The captures have no fixed meaning across cases; each case casts them to its own types.
     * Every constructor assigns by parameter name, not by position, so with most overloads the
     * second argument lands in thirdCapture. Callers that build nested instances must pass values
     * in the order the reading case expects.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;

    /**
     * Used for index 12, whose branch reads firstCapture as a SettingsRegistry and the other four
     * as lh5 holders. Here the argument order matches the field order, unlike the overloads below.
     */
    public ScraperActionContinuation(SettingsRegistry firstCapture, lh5 secondCapture, lh5 thirdCapture, lh5 fourthCapture, lh5 fifthCapture) {
        stateIndex = 12;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
    }

    /**
     * Positions map as 1 to first, 2 to third, 3 to second, 4 to fourth and 5 to fifth. The lh5
     * types on positions 3 to 5 let overload resolution pick this form when callers pass holders
     * of that type.
     */
    public ScraperActionContinuation(Object firstCapture, Object thirdCapture, lh5 secondCapture, lh5 fourthCapture, lh5 fifthCapture, int newStateIndex) {
        stateIndex = newStateIndex;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
    }

    /**
     * Positions map as 1 to first, 2 to third, 3 to fourth, 4 to second and 5 to fifth; only
     * position 4 has to be an lh5.
     */
    public ScraperActionContinuation(Object firstCapture, Object thirdCapture, Object fourthCapture, lh5 secondCapture, Object fifthCapture, int newStateIndex) {
        stateIndex = newStateIndex;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.secondCapture = secondCapture;
        this.fifthCapture = fifthCapture;
    }

    /**
     * All-Object form, mapping 1 to first, 2 to third, 3 to fourth, 4 to fifth and 5 to second.
     * Case 9 uses it to build its index 8 instance and case 19 its index 20 instance, and those
     * cases read the fields in exactly this arrangement.
     */
    public ScraperActionContinuation(Object firstCapture, Object thirdCapture, Object fourthCapture, Object fifthCapture, Object secondCapture, int newStateIndex) {
        stateIndex = newStateIndex;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.fifthCapture = fifthCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Positions map as 1 to first, 2 to third, 3 to fifth, 4 to fourth and 5 to second. A String
     * in position 4 selects this overload over the all-Object one.
     */
    public ScraperActionContinuation(Object firstCapture, Object thirdCapture, Object fifthCapture, String fourthCapture, Object secondCapture, int newStateIndex) {
        stateIndex = newStateIndex;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fifthCapture = fifthCapture;
        this.fourthCapture = fourthCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Positions map as 1 to first, 2 to third, 3 to fifth, 4 to second and 5 to fourth. Cases 3
     * and 23 reach this overload because their fifth argument is a String, so the RomItem or
     * folder list ends up in secondCapture and the key in fourthCapture. That is where cases 2 and
     * 21 read them.
     */
    public ScraperActionContinuation(Object firstCapture, Object thirdCapture, Object fifthCapture, Object secondCapture, String fourthCapture, int newStateIndex) {
        stateIndex = newStateIndex;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fifthCapture = fifthCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
    }

    /**
     * The String comes first here and goes to fourthCapture; the other positions map 2 to first, 3
     * to third, 4 to fifth and 5 to second.
     */
    public ScraperActionContinuation(String fourthCapture, Object firstCapture, Object thirdCapture, wr2 fifthCapture, Object secondCapture, int newStateIndex) {
        stateIndex = newStateIndex;
        this.fourthCapture = fourthCapture;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.fifthCapture = fifthCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Fixes index 6. The parameter types are the ones case 6 casts back to, so a wrongly typed
     * argument fails at compile time here rather than as a cast error inside b.
     */
    public ScraperActionContinuation(LegacyMatch firstCapture, String fourthCapture, Context thirdCapture, ScraperCallbacks fifthCapture, HomeActiveTaskDetailDialogCallbacks secondCapture) {
        stateIndex = 6;
        this.firstCapture = firstCapture;
        this.fourthCapture = fourthCapture;
        this.thirdCapture = thirdCapture;
        this.fifthCapture = fifthCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Returns gq8.a for each case that has no value of its own. The exceptions are case 0 (a w5
     * built from the holder), case 4 (an ie or an nb), case 7 (a PlaybackDisposer), case 15 (the
     * new WebWidgetHost), case 17 (whether a scroll delta was found) and case 18 (always FALSE).
     * Case 26 returns what applySelection returns, which is also gq8.a.
     */
    @Override
    public final Object b(Object p0) {
        int stateIndex = this.stateIndex;
        // Group style shared by the addGroup calls in cases 3, 19 and 23; the other cases ignore
        // it.
        LauncherLayoutStyle style = LauncherLayoutStyle.SourcePicker;
        // Stays null; case 1 stores it as the fallback when there is no layout object.
        uw8 icon = null;
        gq8 unit = gq8.a;
        Object input = p0;
        Object secondCapture = this.secondCapture;
        Object fifthCapture = this.fifthCapture;
        Object fourthCapture = this.fourthCapture;
        Object thirdCapture = this.thirdCapture;
        Object firstCapture = this.firstCapture;
        switch (stateIndex) {
            case 0:
                {
                    n5 holder2 = (n5) firstCapture;
                    t5 registry = (t5) thirdCapture;
                    String key = (String) fourthCapture;
                    wa5 helpers = (wa5) fifthCapture;
                    lh5 activityResultState = (lh5) secondCapture;
                    vw1 scope = (vw1) input;
                    // Wraps the captured lh5 in a v5. The same wrapper receives both kinds of
                    // waiting result below through its d method.
                    v5 activityResultLauncherWrapper = new v5(0, activityResultState);
                    Bundle pendingResults = registry.g;
                    // getClass() acts as a null check here and in the later cases: a null value
                    // throws NullPointerException at that point, before the branch changes any
                    // state.
                    key.getClass();
                    // registry.d(key) runs first, and only then is the q5 that pairs the wrapper
                    // with helpers stored under key in registry.e.
                    registry.d(key);
                    registry.e.put(key, new q5(activityResultLauncherWrapper, helpers));
                    LinkedHashMap pendingResult = registry.f;
                    // A value already waiting in registry.f for this key is removed before it goes
                    // to the wrapper, so a later registration under the same key does not receive
                    // it again.
                    if (pendingResult.containsKey(key)) {
                        Object result = pendingResult.get(key);
                        pendingResult.remove(key);
                        activityResultLauncherWrapper.d(result);
                    }
                    // Second source of waiting results is the Bundle registry.g, looked up through
                    // ye4.K. A j5 that is found is removed from the Bundle and converted by
                    // helpers.M from its j and i fields before delivery. A key with entries in
                    // both places gets both, the registry.f value first.
                    j5 activityResult = (j5) ye4.K(key, pendingResults);
                    if (activityResult != null) {
                        pendingResults.remove(key);
                        int resultCode = activityResult.i;
                        activityResultLauncherWrapper.d(helpers.M(activityResult.j, resultCode));
                    }
                    // holder2.a is replaced by an s5 built from the same registry, key and
                    // helpers, and the returned w5 is built from holder2 itself.
                    holder2.a = new s5(registry, key, helpers, 1);
                    return new w5(0, holder2);
                }
            case 1:
                {
                    ab8 textFieldValue = (ab8) firstCapture;
                    jd flags = (jd) thirdCapture;
                    s94 imeOptions = (s94) fourthCapture;
                    o46 actionRunner = (o46) fifthCapture;
                    wr2 familyResolverCallback = (wr2) secondCapture;
                    bv4 textViewValueProvider = (bv4) input;
                    // flags.a may be null; in that case m and n become null and o takes the null
                    // fallback instead of the s19.C result.
                    qu4 textLayoutChArray = flags.a;
                    // The captured values are written into the bv4 on every call, overwriting
                    // whatever an earlier call stored there.
                    textViewValueProvider.p = textFieldValue;
                    textViewValueProvider.q = imeOptions;
                    textViewValueProvider.k = actionRunner;
                    textViewValueProvider.l = familyResolverCallback;
                    textViewValueProvider.m = textLayoutChArray != null ? textLayoutChArray.x : null;
                    textViewValueProvider.n = textLayoutChArray != null ? textLayoutChArray.y : null;
                    textViewValueProvider.o = textLayoutChArray != null ? (uw8) s19.C(textLayoutChArray, nz0.s) : icon;
                    return unit;
                }
            case 2:
                {
                    Context context = (Context) firstCapture;
                    ScraperSource scraperSource = (ScraperSource) thirdCapture;
                    AppMenuCallbacks appMenuCallbacks = (AppMenuCallbacks) fifthCapture;
                    RomItem romItem = (RomItem) secondCapture;
                    String menuId = (String) fourthCapture;
                    ItemListBuilder itemListBuilder = (ItemListBuilder) input;
                    itemListBuilder.getClass();
                    // Mode items for this single source come first. Their selection handler is a
                    // q7 variant 2 over the menu callbacks, source, rom and menu id, and the
                    // custom-query switch follows after a divider.
                    ScraperMenuItems.addScraperModeItems(itemListBuilder, context, scraperSource, null, new q7(appMenuCallbacks, scraperSource, romItem, menuId, 2), 12);
                    itemListBuilder.addDivider();
                    String customKey = CommonUtils.concatTriple("app_scrape_", scraperSource.id, "_custom");
                    String string = context.getString(R.string.app_context_menu_get_update_custom_query);
                    string.getClass();
                    n94 updatePayloadHelper = vj2.d;
                    // The icon image is built only while vj2.d is null and is then stored there,
                    // so later menus reuse the same instance instead of running the path builder
                    // again.
                    if (updatePayloadHelper == null) {
                        m94 imageVectorBuilder = new m94("Filled.ManageSearch", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = au8.a;
                        ov7 fillColor = new ov7(et0.b);
                        bh pathBuilder = new bh(7);
                        pathBuilder.z(7.0F, 9.0F);
                        pathBuilder.v(2.0F);
                        pathBuilder.D(7.0F);
                        pathBuilder.w(5.0F);
                        pathBuilder.D(9.0F);
                        pathBuilder.q();
                        pathBuilder.z(7.0F, 12.0F);
                        pathBuilder.v(2.0F);
                        pathBuilder.E(2.0F);
                        pathBuilder.w(5.0F);
                        pathBuilder.D(12.0F);
                        pathBuilder.q();
                        pathBuilder.z(20.59F, 19.0F);
                        pathBuilder.y(-3.83F, -3.83F);
                        pathBuilder.r(15.96F, 15.69F, 15.02F, 16.0F, 14.0F, 16.0F);
                        pathBuilder.s(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                        pathBuilder.B(2.24F, -5.0F, 5.0F, -5.0F);
                        pathBuilder.B(5.0F, 2.24F, 5.0F, 5.0F);
                        pathBuilder.s(0.0F, 1.02F, -0.31F, 1.96F, -0.83F, 2.75F);
                        SharedHelpers.addCornerLine(pathBuilder, 22.0F, 17.59F, 20.59F, 19.0F);
                        pathBuilder.z(17.0F, 11.0F);
                        pathBuilder.s(0.0F, -1.65F, -1.35F, -3.0F, -3.0F, -3.0F);
                        pathBuilder.B(-3.0F, 1.35F, -3.0F, 3.0F);
                        pathBuilder.B(1.35F, 3.0F, 3.0F, 3.0F);
                        pathBuilder.A(17.0F, 12.65F, 17.0F, 11.0F);
                        SharedHelpers.addRelativeLines(pathBuilder, 2.0F, 19.0F, 10.0F, -2.0F);
                        pathBuilder.v(2.0F);
                        pathBuilder.D(19.0F);
                        pathBuilder.q();
                        m94.a(imageVectorBuilder, pathBuilder.j, 0, fillColor);
                        updatePayloadHelper = imageVectorBuilder.b();
                        vj2.d = updatePayloadHelper;
                    }
                    // Choosing the custom-query switch runs a y6 variant 2 over the same four
                    // values used for the mode items.
                    ItemListBuilder.addSwitchItem(itemListBuilder, customKey, string, updatePayloadHelper, null, null, false, false, false, null, new y6(2, appMenuCallbacks, scraperSource, romItem, menuId), 3576);
                    return unit;
                }
            case 3:
                {
                    List scraperSources = (List) firstCapture;
                    Context context = (Context) thirdCapture;
                    AppMenuCallbacks appMenuCallbacks = (AppMenuCallbacks) fifthCapture;
                    // Selection state is looked up through sourceSelected.b with the source id,
                    // once per card, and the result is cast to Boolean.
                    r83 sourceSelected = appMenuCallbacks.sourceSelected;
                    RomItem romItem = (RomItem) secondCapture;
                    String menuId = (String) fourthCapture;
                    ItemListBuilder itemListBuilder = (ItemListBuilder) input;
                    itemListBuilder.getClass();
                    // Cards follow the sortSources order, while the integer pickers further down
                    // walk the captured list in its original order.
                    ArrayList deduplicationKeys = ScraperMenuItems.sortSources(scraperSources);
                    ArrayList arrayList = new ArrayList(zs0.d0(deduplicationKeys, 10));
                    for (Object entry : deduplicationKeys) {
                        ScraperSource scrapeRef = (ScraperSource) entry;
                        // Card keys are the fixed prefix followed by the id, so id "abc" gives
                        // "app_scraper_source_abc". The separate item key comes from sourceKey
                        // with scope "app".
                        String cardKey = "app_scraper_source_".concat(scrapeRef.id);
                        String sourceName = scrapeRef.name;
                        String autoLabel = context.getString(R.string.home_scraper_source_card_auto);
                        String itemKey = ScraperMenuItems.sourceKey("app", scrapeRef.id);
                        Boolean selected = (Boolean) sourceSelected.b(scrapeRef.id);
                        arrayList.add(ScraperMenuItems.sourceCard(cardKey, sourceName, autoLabel, itemKey, selected.booleanValue(), new vk(appMenuCallbacks, scrapeRef, 1)));
                    }
                    itemListBuilder.addGroup("app_scraper_sources", null, style, arrayList);
                    // findMultiSource searches the unsorted list. When it returns a source, that
                    // source gets its own one-card group keyed "app_scraper_sources_multi", built
                    // the same way but with vk variant 2 instead of 1.
                    ScraperSource scraperSource = ScraperMenuItems.findMultiSource(scraperSources);
                    if (scraperSource != null) {
                        String multiCardKey = "app_scraper_source_".concat(scraperSource.id);
                        String multiName = scraperSource.name;
                        String multiAutoLabel = context.getString(R.string.home_scraper_source_card_auto);
                        String multiItemKey = ScraperMenuItems.sourceKey("app", scraperSource.id);
                        Boolean multiSelected = (Boolean) sourceSelected.b(scraperSource.id);
                        itemListBuilder.addGroup("app_scraper_sources_multi", null, style, u39.P(ScraperMenuItems.sourceCard(multiCardKey, multiName, multiAutoLabel, multiItemKey, multiSelected, new vk(appMenuCallbacks, scraperSource, 2))));
                    }
                    for (ScraperSource source : (List<ScraperSource>) scraperSources) {
                        String pickerKey = ScraperMenuItems.sourceKey("app", source.id);
                        String pickerName = source.name;
                        n94 iconPayloadHelper = lw7.b();
                        // Each picker carries a new index 2 instance bound to this source, so
                        // opening it runs case 2 with the same context, callbacks, rom and menu
                        // id.
                        ItemListBuilder.addIntegerPicker(itemListBuilder, pickerKey, pickerName, null, null, iconPayloadHelper, null, new ScraperActionContinuation(context, source, appMenuCallbacks, romItem, menuId, 2), 236);
                    }
                    return unit;
                }
            case 4:
                {
                    ov4 owner3 = (ov4) thirdCapture;
                    View containerView = (View) fourthCapture;
                    lh5 composedIcon = (lh5) secondCapture;
                    Callback3 callback = (Callback3) fifthCapture;
                    vw1 scope = (vw1) input;
                    scope.getClass();
                    // firstCapture is only tested for null, never cast. When it is null, nothing
                    // is added to the owner and an ie(4) is returned instead.
                    if (firstCapture == null) {
                        return new ie(4);
                    }
                    o5 observer = new o5(containerView, scope, composedIcon, callback, 1);
                    // The o5 observer is added through owner3.h().a, and the returned nb is built
                    // from the same owner and observer.
                    owner3.h().a(observer);
                    return new nb(9, owner3, observer);
                }
            case 5:
                {
                    List lazyListItem = (List) firstCapture;
                    n06 iconProvider = (n06) thirdCapture;
                    ur2 onNavigateBack = (ur2) fourthCapture;
                    lh5 lazyState = (lh5) secondCapture;
                    mu2 currentShortcutType = (mu2) fifthCapture;
                    vt4 scope = (vt4) input;
                    scope.getClass();
                    g51 homeCtxMenuSetupCompat = new g51(25);
                    // The item count is read from the captured list at this call. The key factory,
                    // content-type factory and vu2 content (variant 0) are all built over that
                    // same list, and an empty list registers zero items.
                    int size = lazyListItem.size();
                    qs0 iconOrNull = new qs0(12, homeCtxMenuSetupCompat, lazyListItem);
                    xt0 typeOrNull = new xt0(8, lazyListItem);
                    vu2 itemContent = new vu2(lazyListItem, iconProvider, onNavigateBack, lazyState, currentShortcutType, 0);
                    scope.i0(size, iconOrNull, typeOrNull, new uw0(itemContent, true, 2039820996));
                    return unit;
                }
            case 6:
                {
                    LegacyMatch match = (LegacyMatch) firstCapture;
                    String title = (String) fourthCapture;
                    Context context = (Context) thirdCapture;
                    ScraperCallbacks callbacks = (ScraperCallbacks) fifthCapture;
                    HomeActiveTaskDetailDialogCallbacks transformer = (HomeActiveTaskDetailDialogCallbacks) secondCapture;
                    ItemListBuilder itemListBuilder = (ItemListBuilder) input;
                    itemListBuilder.getClass();
                    // label is the match's source id. It keys the clear-data row and is passed,
                    // with the rom, to hasScrapedData.
                    RomItem romItem = match.rom;
                    String label = match.sourceId;
                    // A text field keyed "scraper_selection_rom" is always the first row, built
                    // from the rom title and the captured title string.
                    ItemListBuilder.addTextField(itemListBuilder, "scraper_selection_rom", romItem.title, title, null, 8);
                    for (Object entry : match.options) {
                        ScraperMatchOption candidate = (ScraperMatchOption) entry;
                        String optionTitle = candidate.title;
                        String it = candidate.detail;
                        // The detail is appended only when it is non-null and u28.T returns false
                        // for it. For example, if u28.T("1995") is false, option "Alpha" becomes
                        // "Alpha (1995)"; otherwise the title stays as it is.
                        if (it != null) {
                            if (u28.T(it)) {
                                it = null;
                            }
                            if (it != null) {
                                optionTitle = optionTitle + " (" + it + ")";
                            }
                        }
                        // Each option's switch key is built by concatPair from the option id.
                        // Choosing it runs a HomeActionTask variant 3 over the callbacks and that
                        // option.
                        ItemListBuilder.addSwitchItem(itemListBuilder, CommonUtils.concatPair("scraper_select_", candidate.id), optionTitle, null, null, null, false, false, false, null, new HomeActionTask(3, callbacks, candidate), 3580);
                    }
                    String noneLabel = context.getString(R.string.home_scraper_none_of_above);
                    noneLabel.getClass();
                    // Rows after the options come in a fixed order: none-of-the-above (z13 variant
                    // 0), then clear data (z13 variant 1) only when hasScrapedData allows it, then
                    // cancel.
                    ItemListBuilder.addSwitchItem(itemListBuilder, "scraper_none_of_above", noneLabel, null, null, null, false, false, false, null, new z13(callbacks, match, 0), 3580);
                    // hasScrapedData.q must return a Boolean. The clear row's label is formatted
                    // with the match's source name.
                    if (((Boolean) callbacks.hasScrapedData.q(label, match.rom)).booleanValue()) {
                        String clearKey = "scraper_clear_".concat(label);
                        String clearLabel = context.getString(R.string.home_scraper_clear_data, match.sourceName);
                        clearLabel.getClass();
                        ItemListBuilder.addSwitchItem(itemListBuilder, clearKey, clearLabel, null, null, null, false, false, false, null, new z13(callbacks, match, 1), 3580);
                    }
                    String cancelLabel = context.getString(R.string.launch_dialog_cancel);
                    cancelLabel.getClass();
                    // Cancel runs a DismissAction variant 1 over the callbacks and the captured
                    // dialog callbacks.
                    ItemListBuilder.addSwitchItem(itemListBuilder, "scraper_cancel_selection", cancelLabel, null, null, null, false, false, false, null, new DismissAction(callbacks, transformer, 1), 3580);
                    return unit;
                }
            case 7:
                {
                    UiStateHolder onEnableTrailerPlayback = (UiStateHolder) firstCapture;
                    wr2 videoPlayerScope = (wr2) thirdCapture;
                    lh5 videoId = (lh5) secondCapture;
                    lh5 fadeOutOverlay = (lh5) fourthCapture;
                    lh5 start = (lh5) fifthCapture;
                    vw1 scope = (vw1) input;
                    scope.getClass();
                    // scope is only null-checked. The PlaybackDisposer receives the captures in
                    // the order first, third, second, fourth, fifth.
                    return new PlaybackDisposer(onEnableTrailerPlayback, videoPlayerScope, videoId, fadeOutOverlay, start);
                }
            case 8:
                {
                    DialogOwner cb = (DialogOwner) firstCapture;
                    ScraperSource src = (ScraperSource) thirdCapture;
                    ScraperModeSelection completion = (ScraperModeSelection) fourthCapture;
                    ks2 trimCallback2 = (ks2) fifthCapture;
                    ur2 dismissCallback = (ur2) secondCapture;
                    ItemListBuilder itemListBuilder = (ItemListBuilder) input;
                    itemListBuilder.getClass();
                    // The context comes from cb.deps, which must be a
                    // HomeScraperLaunchCoordinatorDeps. The mode items receive the captured
                    // completion value and the ks2 that case 9 bound to a device id.
                    ScraperMenuItems.addScraperModeItems(itemListBuilder, ((HomeScraperLaunchCoordinatorDeps) cb.deps).context, src, completion, trimCallback2, 8);
                    String cancelLabel = ((HomeScraperLaunchCoordinatorDeps) cb.deps).context.getString(R.string.launch_dialog_cancel);
                    cancelLabel.getClass();
                    // The cancel switch shows Modifiers.closeIcon() and runs the captured ur2
                    // directly.
                    ItemListBuilder.addSwitchItem(itemListBuilder, "scraper_mode_cancel", cancelLabel, Modifiers.closeIcon(), null, null, false, false, false, null, dismissCallback, 3576);
                    return unit;
                }
            case 9:
                {
                    DialogOwner cb2 = (DialogOwner) firstCapture;
                    Object[] formatArgs = new Object[1];
                    ScraperSource src2 = (ScraperSource) thirdCapture;
                    ScraperModeSelection completion2 = (ScraperModeSelection) fourthCapture;
                    an6 applyCallback = (an6) fifthCapture;
                    an6 dismissCallback2 = (an6) secondCapture;
                    // The input is a device id; a null id throws before any dialog is built.
                    String deviceId = (String) input;
                    deviceId.getClass();
                    // The apply callback is bound to the device id here, and this ItemFactory
                    // becomes the mode handler of the nested index 8 instance.
                    ItemFactory provideItemData = new ItemFactory(24, applyCallback, deviceId);
                    // The two CustomSearchDialogSupplier objects share cb2, src2 and the dismiss
                    // callback and differ only in their last argument. Flag 0 is handed to the
                    // nested menu as its cancel action, and flag 1 goes to showListDialog.
                    CustomSearchDialogSupplier onCompleted = new CustomSearchDialogSupplier(cb2, src2, dismissCallback2, 0);
                    // The dialog has a single provider, the index 8 instance built through the
                    // all-Object constructor. That constructor places onCompleted in
                    // secondCapture, where case 8 reads its cancel callback.
                    List providers = gh3.u0(new ScraperActionContinuation(cb2, src2, completion2, provideItemData, onCompleted, 8));
                    formatArgs[0] = src2.name;
                    // The picker title is formatted with the source name as its only argument.
                    String pickerTitle = ((HomeScraperLaunchCoordinatorDeps) cb2.deps).context.getString(R.string.home_scraper_mode_picker_title, formatArgs);
                    pickerTitle.getClass();
                    DialogOwner.showListDialog(cb2, pickerTitle, providers, new CustomSearchDialogSupplier(cb2, src2, dismissCallback2, 1));
                    return unit;
                }
            case 10:
                {
                    ContextProvider runContext = (ContextProvider) firstCapture;
                    SettingsRegistry launchCoordinatorDeps = (SettingsRegistry) thirdCapture;
                    lh5 shortcutBuilders = (lh5) secondCapture;
                    lh5 extraZoom = (lh5) fourthCapture;
                    n06 buildResultTayGo = (n06) fifthCapture;
                    ThemeCreationState buildResultApkToyBack = (ThemeCreationState) input;
                    buildResultApkToyBack.getClass();
                    // The theme is passed twice in effect: as the state's own selectedTheme(),
                    // taken at this call, and inside the whole state object.
                    Modifiers.applyThemeCreation(runContext, launchCoordinatorDeps, shortcutBuilders, extraZoom, buildResultTayGo, buildResultApkToyBack.selectedTheme(), buildResultApkToyBack);
                    return unit;
                }
            case 11:
                {
                    UiStateHolder uiStateHolder = (UiStateHolder) firstCapture;
                    SettingsRegistry combinedShortcutUiState2 = (SettingsRegistry) thirdCapture;
                    lh5 shortcutBuilderUiState2 = (lh5) secondCapture;
                    lh5 shortcutBastiUtilsUiState = (lh5) fourthCapture;
                    lh5 shortcutUtilsUiState = (lh5) fifthCapture;
                    ProgressEvent2 buttonState = (ProgressEvent2) input;
                    buttonState.getClass();
                    // Order matters on failure. updateShortcutButtonStates runs and fourthCapture
                    // is set before screenSwapShortcutButtonState is checked. If that holder is
                    // null, those updates stay in place while ye4.n0 is called and the branch
                    // throws.
                    Modifiers.updateShortcutButtonStates(shortcutBuilderUiState2, shortcutBastiUtilsUiState, shortcutUtilsUiState, buttonState);
                    shortcutBastiUtilsUiState.setValue(buttonState);
                    lh5 shortcutBuilderUiState3 = uiStateHolder.screenSwapShortcutButtonState;
                    if (shortcutBuilderUiState3 == null) {
                        ye4.n0("screenSwapShortcutButtonState");
                        throw null;
                    }
                    shortcutBuilderUiState3.setValue(buttonState);
                    // Finally the same state is passed through b to the registry's
                    // screenSwapShortcutButton.
                    combinedShortcutUiState2.screenSwapShortcutButton.b(buttonState);
                    return unit;
                }
            case 12:
                {
                    SettingsRegistry settingsRegistry = (SettingsRegistry) firstCapture;
                    lh5 shortcutUiState2 = (lh5) secondCapture;
                    lh5 shortcutBuilderUiState4 = (lh5) thirdCapture;
                    lh5 shortcutBadgeUiState = (lh5) fourthCapture;
                    lh5 shortcutTinyUtilsUiState = (lh5) fifthCapture;
                    // A null input throws on unboxing. All four schemes always get the same value:
                    // true gives Default everywhere and false gives Gradient everywhere. For
                    // example, false sets all four holders to Gradient and passes Gradient four
                    // times to shortcutColorSchemes.n.
                    boolean isDefaultMode = (Boolean) input;
                    ColorScheme2 forMode = ColorScheme2.Gradient;
                    ColorScheme2 color = isDefaultMode ? ColorScheme2.Default : forMode;
                    ColorScheme2 iconColor = isDefaultMode ? ColorScheme2.Default : forMode;
                    ColorScheme2 backgroundColor = isDefaultMode ? ColorScheme2.Default : forMode;
                    ColorScheme2 backgroundForegroundColor = isDefaultMode ? ColorScheme2.Default : forMode;
                    shortcutUiState2.setValue(color);
                    shortcutBuilderUiState4.setValue(iconColor);
                    shortcutBadgeUiState.setValue(backgroundColor);
                    shortcutTinyUtilsUiState.setValue(backgroundForegroundColor);
                    settingsRegistry.shortcutColorSchemes.n(color, iconColor, backgroundColor, backgroundForegroundColor);
                    return unit;
                }
            case 13:
                {
                    String currentValue = (String) fourthCapture;
                    ms2 noteLabelUtilProvider = (ms2) firstCapture;
                    String sourceRef = ((RomItem) thirdCapture).id;
                    wr2 updateAppStateCallback2 = (wr2) fifthCapture;
                    TransformStateHolder trimStateHolder2 = (TransformStateHolder) secondCapture;
                    EmulatorChoice choice = (EmulatorChoice) input;
                    String choiceValue;
                    // The choice is stored only when it is non-null and ye4.p(choice.value,
                    // currentValue) is false. Otherwise n is called with the rom id and three
                    // nulls.
                    if (choice != null && !ye4.p(choiceValue = choice.value, currentValue)) {
                        noteLabelUtilProvider.n(sourceRef, choice.id, choiceValue, null);
                    } else {
                        noteLabelUtilProvider.n(sourceRef, null, null, null);
                    }
                    // Both paths then pass FALSE to the app-state callback and clear the trim
                    // state holder, in that order.
                    updateAppStateCallback2.b(Boolean.FALSE);
                    trimStateHolder2.clear();
                    return unit;
                }
            case 14:
                {
                    FriendsUiState friendsFeedState = (FriendsUiState) firstCapture;
                    ur2 onRefresh = (ur2) thirdCapture;
                    Callback3 onPostAction2 = (Callback3) fourthCapture;
                    wr2 onConnectedFriendsClick = (wr2) fifthCapture;
                    wr2 onPostClick = (wr2) secondCapture;
                    vt4 scope = (vt4) input;
                    scope.getClass();
                    // Rows are appended in a fixed order: refresh header, top spacer, friends
                    // header, middle spacer, then either the posts or a single placeholder.
                    gu5 refreshHeader = new gu5(10, onRefresh, onPostAction2);
                    vt4.h0(scope, null, new uw0(refreshHeader, true, -394216137), 3);
                    vt4.h0(scope, null, ColorUtils2.topSpacer, 3);
                    gu5 friendsHeader = new gu5(11, friendsFeedState, onConnectedFriendsClick);
                    vt4.h0(scope, null, new uw0(friendsHeader, true, -1210692865), 3);
                    vt4.h0(scope, null, ColorUtils2.middleSpacer, 3);
                    // Posts come from the state captured at construction. An empty recentPosts
                    // list adds ColorUtils2.emptyPlaceholder instead of a zero-item list.
                    if (!friendsFeedState.recentPosts.isEmpty()) {
                        List posts = friendsFeedState.recentPosts;
                        xs3 noOpValue = new xs3(15);
                        int size = posts.size();
                        qs0 keyFactory = new qs0(14, noOpValue, posts);
                        xt0 contentType = new xt0(9, posts);
                        zt3 postItem = new zt3(posts, onPostClick, 0);
                        scope.i0(size, keyFactory, contentType, new uw0(postItem, true, 2039820996));
                    } else {
                        vt4.h0(scope, null, ColorUtils2.emptyPlaceholder, 3);
                    }
                    return unit;
                }
            case 15:
                {
                    String deviceId2 = (String) fourthCapture;
                    WebTabState tabAppState = (WebTabState) firstCapture;
                    wr2 mCallButtonCreate2 = (wr2) thirdCapture;
                    wr2 infoLookUpListener2 = (wr2) fifthCapture;
                    lh5 serReqRef = (lh5) secondCapture;
                    Context context2 = (Context) input;
                    context2.getClass();
                    // A new host is created on the given context for each call and returned. The
                    // attached value comes from CacheLogger.INSTANCE.create with these arguments:
                    // the device id, the tab state, an on3 variant 2 over the lh5 and the device
                    // id, both wr2 callbacks, a null and the tag "compose".
                    WebWidgetHost webWidgetHost = new WebWidgetHost(context2);
                    webWidgetHost.attach(CacheLogger.INSTANCE.create(context2, deviceId2, tabAppState, new on3(2, serReqRef, deviceId2), mCallButtonCreate2, infoLookUpListener2, null, "compose"));
                    return webWidgetHost;
                }
            case 16:
                {
                    lv7 keyboardHandle = (lv7) firstCapture;
                    mi2 mFocusController = (mi2) thirdCapture;
                    View inputView = (View) fourthCapture;
                    ur2 dismissHandler = (ur2) fifthCapture;
                    lh5 suppressClear = (lh5) secondCapture;
                    hi4 contextProvider2 = (hi4) input;
                    contextProvider2.getClass();
                    // suppressClear is set before focus is dropped, so anything reading it already
                    // sees TRUE while the focus calls below run.
                    suppressClear.setValue(Boolean.TRUE);
                    // The keyboard handle is optional. When present it is cast to gp1, and its a()
                    // runs before the focus controller clears focus with a(true).
                    if (keyboardHandle != null) {
                        ((gp1) keyboardHandle).a();
                    }
                    ((pi2) mFocusController).a(true);
                    inputView.clearFocus();
                    // The dismiss handler runs last, after focus has been cleared from both the
                    // controller and the view.
                    dismissHandler.a();
                    return unit;
                }
            case 17:
                {
                    mr1 pointerEvent = (mr1) firstCapture;
                    an6 iridescentParameters2 = (an6) thirdCapture;
                    xm6 iridescentState = (xm6) fourthCapture;
                    hh7 mIridescentMotion = (hh7) fifthCapture;
                    wm6 mIridescentRandomStep = (wm6) secondCapture;
                    // The input float is the reference value compared with the new state below; a
                    // null input throws on unboxing.
                    float f = (Float) input;
                    // mr1.j looks for a delta in the event's f. A null result means no state
                    // changes and a false return.
                    re5 pointerEventScrollDelta = mr1.j((qj0) pointerEvent.f);
                    if (pointerEventScrollDelta != null) {
                        pointerEvent.k(pointerEventScrollDelta);
                        // The delta is folded into the running value in iridescentParameters2.i,
                        // so successive calls accumulate. The new state is then derived from that
                        // value's a field through hh7.e and then hh7.i.
                        iridescentParameters2.i = ((re5) iridescentParameters2.i).a(pointerEventScrollDelta);
                        iridescentState.i = mIridescentMotion.i(mIridescentMotion.e(((re5) iridescentParameters2.i).a));
                        // The step flag is the negation of nl2.m applied to the difference between
                        // the new state and the input.
                        mIridescentRandomStep.i = !nl2.m(iridescentState.i - f);
                    }
                    return pointerEventScrollDelta != null;
                }
            case 18:
                {
                    Step step = (Step) firstCapture;
                    View recyclerView = (View) thirdCapture;
                    lh5 focusedBefore = (lh5) secondCapture;
                    lh5 lastMotionRawX = (lh5) fourthCapture;
                    lh5 lastMotionRawY = (lh5) fifthCapture;
                    MotionEvent e = (MotionEvent) input;
                    e.getClass();
                    // Action 0 is ACTION_DOWN. The view is made focusable and asked for focus both
                    // normally and from touch, and any Throwable from these calls is dropped so
                    // the branch still returns normally.
                    if (e.getActionMasked() == 0) {
                        try {
                            recyclerView.setFocusable(true);
                            recyclerView.setFocusableInTouchMode(true);
                            recyclerView.requestFocus();
                            recyclerView.requestFocusFromTouch();
                        } catch (Throwable th) {
                        }
                    }
                    // On ACTION_UP (1) or ACTION_CANCEL (3), a qu5 over the step and the three
                    // holders is posted to the view's queue. It therefore runs after the current
                    // event has been dispatched, not inside it.
                    if (e.getActionMasked() == 1 || e.getActionMasked() == 3) {
                        recyclerView.post(new qu5(step, recyclerView, focusedBefore, lastMotionRawX, lastMotionRawY));
                    }
                    // Always FALSE, whatever the action.
                    return Boolean.FALSE;
                }
            case 19:
                {
                    List sortedSources = (List) firstCapture;
                    Context context3 = (Context) thirdCapture;
                    PlatformContextMenuCallbacks menuCallbacks = (PlatformContextMenuCallbacks) fourthCapture;
                    wr2 immutableMap2 = menuCallbacks.sourceSelected;
                    Category platformSlug = (Category) fifthCapture;
                    fr4 launch = (fr4) secondCapture;
                    ItemListBuilder itemListBuilder = (ItemListBuilder) input;
                    itemListBuilder.getClass();
                    // Each element is cast and null-checked while being copied; a null entry
                    // throws before any item is added.
                    ArrayList filteredSources = new ArrayList();
                    for (Object element : sortedSources) {
                        Object scrapeRefToCrawlerSlug = (ScraperSource) element;
                        scrapeRefToCrawlerSlug.getClass();
                        filteredSources.add(scrapeRefToCrawlerSlug);
                    }
                    // Cards use the sorted copy, while the multi-source search and the pickers use
                    // filteredSources in its original order.
                    ArrayList result2 = ScraperMenuItems.sortSources(filteredSources);
                    ArrayList arrayList2 = new ArrayList(zs0.d0(result2, 10));
                    for (ScraperSource scrapeRef2 : (ArrayList<ScraperSource>) result2) {
                        // Keys here use "scraper_console_" and sourceKey scope "platform_console",
                        // so id "abc" gives the card key "scraper_console_abc". DispatchTask3
                        // variants 3 and 4 serve the regular and the multi cards.
                        String cardKey = "scraper_console_".concat(scrapeRef2.id);
                        String sourceName = scrapeRef2.name;
                        String autoLabel = context3.getString(R.string.home_scraper_source_card_auto);
                        String itemKey = ScraperMenuItems.sourceKey("platform_console", scrapeRef2.id);
                        Boolean selected = (Boolean) immutableMap2.b(scrapeRef2.id);
                        arrayList2.add(ScraperMenuItems.sourceCard(cardKey, sourceName, autoLabel, itemKey, selected.booleanValue(), new DispatchTask3(menuCallbacks, scrapeRef2, 3)));
                    }
                    itemListBuilder.addGroup("scraper_console_sources", null, style, arrayList2);
                    ScraperSource scraperSource2 = ScraperMenuItems.findMultiSource(filteredSources);
                    if (scraperSource2 != null) {
                        String multiCardKey = "scraper_console_".concat(scraperSource2.id);
                        String multiName = scraperSource2.name;
                        String multiAutoLabel = context3.getString(R.string.home_scraper_source_card_auto);
                        String multiItemKey = ScraperMenuItems.sourceKey("platform_console", scraperSource2.id);
                        Boolean multiSelected = (Boolean) immutableMap2.b(scraperSource2.id);
                        itemListBuilder.addGroup("scraper_console_sources_multi", null, style, u39.P(ScraperMenuItems.sourceCard(multiCardKey, multiName, multiAutoLabel, multiItemKey, multiSelected, new DispatchTask3(menuCallbacks, scraperSource2, 4))));
                    }
                    for (ScraperSource consoleCrawlerByFilter : (ArrayList<ScraperSource>) filteredSources) {
                        String pickerKey = ScraperMenuItems.sourceKey("platform_console", consoleCrawlerByFilter.id);
                        String pickerName = consoleCrawlerByFilter.name;
                        n94 iconPayloadHelper2 = lw7.b();
                        // Each picker opens a nested index 20 instance built with the all-Object
                        // constructor. That puts the category in fifthCapture and the launch value
                        // in secondCapture, which is where case 20 reads them.
                        ItemListBuilder.addIntegerPicker(itemListBuilder, pickerKey, pickerName, null, null, iconPayloadHelper2, null, new ScraperActionContinuation(context3, consoleCrawlerByFilter, menuCallbacks, platformSlug, launch, 20), 236);
                    }
                    return unit;
                }
            case 20:
                {
                    Context context4 = (Context) firstCapture;
                    ScraperSource consoleSource = (ScraperSource) thirdCapture;
                    PlatformContextMenuCallbacks consoleCallbacks = (PlatformContextMenuCallbacks) fourthCapture;
                    Category consoleCategory = (Category) fifthCapture;
                    fr4 consoleLaunch = (fr4) secondCapture;
                    ItemListBuilder itemListBuilder = (ItemListBuilder) input;
                    itemListBuilder.getClass();
                    // Only the mode items for this one source are added. Selection runs a q7
                    // variant 26 over the source, callbacks, category and launch value.
                    ScraperMenuItems.addScraperModeItems(itemListBuilder, context4, consoleSource, null, new q7(consoleSource, consoleCallbacks, consoleCategory, consoleLaunch, 26), 12);
                    return unit;
                }
            case 21:
                {
                    Context context5 = (Context) firstCapture;
                    ScraperSource folderSource = (ScraperSource) thirdCapture;
                    PlatformContextMenuCallbacks folderCallbacks = (PlatformContextMenuCallbacks) fifthCapture;
                    List folderEntries = (List) secondCapture;
                    String folderKey = (String) fourthCapture;
                    ItemListBuilder itemListBuilder = (ItemListBuilder) input;
                    itemListBuilder.getClass();
                    // Same shape as case 20 but for folders, with a q7 variant 29 over the source,
                    // callbacks, folder entries and folder key.
                    ScraperMenuItems.addScraperModeItems(itemListBuilder, context5, folderSource, null, new q7(folderSource, folderCallbacks, folderEntries, folderKey, 29), 12);
                    return unit;
                }
            case 22:
                {
                    ms2 emulatorSelected = ((PlatformContextMenuCallbacks) firstCapture).onEmulatorSelected;
                    RomItem thirdRomFolder = (RomItem) thirdCapture;
                    List emulators = (List) fifthCapture;
                    String currentCore = (String) fourthCapture;
                    EmulatorDefinition selectedEmulator = (EmulatorDefinition) secondCapture;
                    String selectedKey = (String) input;
                    selectedKey.getClass();
                    // The key "off" clears the rom's emulator choice by passing three nulls.
                    if (!selectedKey.equals("off")) {
                        // The key is either "<index>|..." or an emulator key.
                        Number index = b38.D(10, u28.n0('|', selectedKey, selectedKey));
                        EmulatorEntry emulator;
                        // First the number from b38.D is tried as a position in emulators through
                        // ys0.D0. If that yields nothing, the list is scanned for an entry whose
                        // key equals the whole selected key. If neither matches, the branch
                        // returns without calling the callback.
                        if (index == null || (emulator = (EmulatorEntry) ys0.D0(index.intValue(), emulators)) == null) {
                            Object found = null;
                            Iterator it2 = emulators.iterator();
                            while (it2.hasNext()) {
                                Object candidate = it2.next();
                                if (((EmulatorEntry) candidate).key.equals(selectedKey)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            emulator = (EmulatorEntry) found;
                            if (emulator == null) {
                                return unit;
                            }
                        }
                        // A core is kept only when currentCore and the captured EmulatorDefinition
                        // are both non-null and b38.u matches currentCore against one of the cores
                        // listed for that definition. Otherwise core stays null.
                        String core = null;
                        if (currentCore != null && selectedEmulator != null) {
                            List cores = EmulatorCoreLists.coresFor(selectedEmulator);
                            if (!cores.isEmpty()) {
                                Iterator coreIterator = cores.iterator();
                                while (coreIterator.hasNext()) {
                                    String candidateCore = (String) coreIterator.next();
                                    if (b38.u(candidateCore, currentCore)) {
                                        core = currentCore;
                                        break;
                                    }
                                }
                            }
                        }
                        // The launch arguments come from the captured EmulatorDefinition together
                        // with the chosen entry's key and the kept core. The same core is passed
                        // again as the last argument.
                        emulatorSelected.n(thirdRomFolder.id, emulator.id, EmptyList2.launchArgs(selectedEmulator, emulator.key, core), core);
                    } else {
                        emulatorSelected.n(thirdRomFolder.id, null, null, null);
                    }
                    return unit;
                }
            case 23:
                {
                    List scraperSourcesForRomItem = (List) firstCapture;
                    Context context6 = (Context) thirdCapture;
                    PlatformContextMenuCallbacks menuCallbacksForRomItem2 = (PlatformContextMenuCallbacks) fifthCapture;
                    wr2 immutableMap3 = menuCallbacksForRomItem2.sourceSelected;
                    List bottomEntrySection = (List) secondCapture;
                    String folderKey = (String) fourthCapture;
                    ItemListBuilder itemListBuilder = (ItemListBuilder) input;
                    itemListBuilder.getClass();
                    // Same layout as the app and console menus, but with prefix
                    // "folder_scraper_source_" and sourceKey scope "platform_folder". Cards use
                    // the sorted list, while findMultiSource and the pickers use the captured
                    // order.
                    ArrayList sourcesForRomItem = ScraperMenuItems.sortSources(scraperSourcesForRomItem);
                    ArrayList arrayList3 = new ArrayList(zs0.d0(sourcesForRomItem, 10));
                    for (Object entry : sourcesForRomItem) {
                        ScraperSource it3 = (ScraperSource) entry;
                        String cardKey = "folder_scraper_source_".concat(it3.id);
                        String sourceName = it3.name;
                        String autoLabel = context6.getString(R.string.home_scraper_source_card_auto);
                        String itemKey = ScraperMenuItems.sourceKey("platform_folder", it3.id);
                        Boolean selected = (Boolean) immutableMap3.b(it3.id);
                        arrayList3.add(ScraperMenuItems.sourceCard(cardKey, sourceName, autoLabel, itemKey, selected.booleanValue(), new DispatchTask3(menuCallbacksForRomItem2, it3, 9)));
                    }
                    itemListBuilder.addGroup("folder_scraper_sources", null, style, arrayList3);
                    ScraperSource scraperSource3 = ScraperMenuItems.findMultiSource(scraperSourcesForRomItem);
                    if (scraperSource3 != null) {
                        String multiCardKey = "folder_scraper_source_".concat(scraperSource3.id);
                        String multiName = scraperSource3.name;
                        String multiAutoLabel = context6.getString(R.string.home_scraper_source_card_auto);
                        String multiItemKey = ScraperMenuItems.sourceKey("platform_folder", scraperSource3.id);
                        Boolean multiSelected = (Boolean) immutableMap3.b(scraperSource3.id);
                        itemListBuilder.addGroup("folder_scraper_sources_multi", null, style, u39.P(ScraperMenuItems.sourceCard(multiCardKey, multiName, multiAutoLabel, multiItemKey, multiSelected, new DispatchTask3(menuCallbacksForRomItem2, scraperSource3, 10))));
                    }
                    for (Object entry : scraperSourcesForRomItem) {
                        ScraperSource folderCrawlerForRomItem = (ScraperSource) entry;
                        String pickerKey = ScraperMenuItems.sourceKey("platform_folder", folderCrawlerForRomItem.id);
                        String pickerName = folderCrawlerForRomItem.name;
                        n94 iconPayloadHelper3 = lw7.b();
                        // Each picker's nested index 21 instance is built through the overload
                        // whose last argument is a String. That puts the folder entries in
                        // secondCapture and the folder key in fourthCapture, where case 21 reads
                        // them.
                        ItemListBuilder.addIntegerPicker(itemListBuilder, pickerKey, pickerName, null, null, iconPayloadHelper3, null, new ScraperActionContinuation(context6, folderCrawlerForRomItem, menuCallbacksForRomItem2, bottomEntrySection, folderKey, 21), 236);
                    }
                    return unit;
                }
            case 24:
                {
                    Context context7 = (Context) firstCapture;
                    fr4 collectionEntrySection = (fr4) thirdCapture;
                    ks2 mode = (ks2) fifthCapture;
                    String categoryName = (String) fourthCapture;
                    ks2 refreshRomListScreen = (ks2) secondCapture;
                    ItemListBuilder itemListBuilder = (ItemListBuilder) input;
                    itemListBuilder.getClass();
                    // Entries are collected in the list from u39.A and passed to addMediaGrid only
                    // after the hero loop ends.
                    String mediaGroupLabel = context7.getString(R.string.quick_access_collection_media_title);
                    ix4 artworkEntries = u39.A();
                    String s2 = context7.getString(R.string.quick_access_collection_title_label);
                    s2.getClass();
                    ThemeMediaSelection titleThemeMediaSelection = ((CollectionMediaSelections) collectionEntrySection.getValue()).title;
                    ei6 titleArtworkEntry = new ei6(mode, categoryName, 0);
                    // Every fixed slot gets an entry built from mode, but the second entry, built
                    // from refreshRomListScreen, is added only when that slot already has a
                    // selection. The ei6 flags 0 to 5 alternate between the two for title, icon
                    // and inner hero.
                    Object titleCleanupArtworkEntry = ((CollectionMediaSelections) collectionEntrySection.getValue()).title != null ? new ei6(refreshRomListScreen, categoryName, 1) : null;
                    artworkEntries.add(new MediaGridContextMenuEntry("collection_media_title", s2, titleThemeMediaSelection, titleArtworkEntry, titleCleanupArtworkEntry, 40));
                    String s3 = context7.getString(R.string.quick_access_collection_icon_label);
                    s3.getClass();
                    ThemeMediaSelection iconThemeMediaSelection = ((CollectionMediaSelections) collectionEntrySection.getValue()).icon;
                    ei6 iconArtworkEntry = new ei6(mode, categoryName, 2);
                    Object iconCleanupArtworkEntry = ((CollectionMediaSelections) collectionEntrySection.getValue()).icon != null ? new ei6(refreshRomListScreen, categoryName, 3) : null;
                    artworkEntries.add(new MediaGridContextMenuEntry("collection_media_icon", s3, iconThemeMediaSelection, iconArtworkEntry, iconCleanupArtworkEntry, 40));
                    String s4 = context7.getString(R.string.quick_access_collection_inner_hero_label);
                    s4.getClass();
                    ThemeMediaSelection innerHeroThemeMediaSelection = ((CollectionMediaSelections) collectionEntrySection.getValue()).innerHero;
                    ei6 innerHeroArtworkEntry = new ei6(mode, categoryName, 4);
                    Object innerHeroCleanupArtworkEntry = ((CollectionMediaSelections) collectionEntrySection.getValue()).innerHero != null ? new ei6(refreshRomListScreen, categoryName, 5) : null;
                    artworkEntries.add(new MediaGridContextMenuEntry("collection_media_inner_hero", s4, innerHeroThemeMediaSelection, innerHeroArtworkEntry, innerHeroCleanupArtworkEntry, 56));
                    // The hero loop takes its indices from sd4(1, 5, 1), using rd4.k as the
                    // has-next test and kd4.nextInt for each index. Each index is used directly as
                    // a position in heroes.
                    Iterator it4 = new sd4(1, 5, 1).iterator();
                    while (true) {
                        if (((rd4) it4).k) {
                            int heroIndex = ((kd4) it4).nextInt();
                            // Index 1 always passes the test. For example, with hero 1 filled and
                            // heroes 2 and 3 empty, index 2 is shown because index 1 is filled,
                            // while index 3 is skipped because neither index 2 nor index 3 has a
                            // selection.
                            ThemeMediaSelection heroThemeMediaSelection = (ThemeMediaSelection) ((CollectionMediaSelections) collectionEntrySection.getValue()).heroes.get(heroIndex);
                            // A hero slot is shown only after a filled previous slot, or when it is filled itself.
                            if (heroIndex == 1 || ((CollectionMediaSelections) collectionEntrySection.getValue()).heroes.get(heroIndex - 1) != null || heroThemeMediaSelection != null) {
                                String heroKey = SharedHelpers.indexedKey(heroIndex, "collection_media_hero_");
                                String heroLabel = context7.getString(R.string.quick_access_collection_hero_label, Integer.valueOf(heroIndex));
                                heroLabel.getClass();
                                fi6 heroArtworkEntry = new fi6(mode, categoryName, heroIndex, 0);
                                Object heroCleanupArtworkEntry = heroThemeMediaSelection != null ? new fi6(refreshRomListScreen, categoryName, heroIndex, 1) : null;
                                artworkEntries.add(new MediaGridContextMenuEntry(heroKey, heroLabel, heroThemeMediaSelection, heroArtworkEntry, heroCleanupArtworkEntry, 56));
                            }
                        } else {
                            // The grid is added once, after the loop, from u39.p applied to the
                            // collected entries.
                            ItemListBuilder.addMediaGrid(itemListBuilder, "collection_media_slots", mediaGroupLabel, u39.p(artworkEntries));
                            return unit;
                        }
                    }
                }
            case 25:
                {
                    List p2 = (List) firstCapture;
                    n06 errorMessage2 = (n06) thirdCapture;
                    ur2 onTriggerShortcutInstall3 = (ur2) fourthCapture;
                    lh5 skinningSettingsState2 = (lh5) secondCapture;
                    wr2 importRemoteBackgroundData = (wr2) fifthCapture;
                    vt4 scope = (vt4) input;
                    scope.getClass();
                    // Same lazy-list pattern as case 5. A DispatchFunction2 variant 19 feeds the
                    // key factory, and vu2 variant 1 renders each item from the four other
                    // captures.
                    DispatchFunction2 uiRenderer = new DispatchFunction2(19);
                    int size = p2.size();
                    qs0 uiState = new qs0(26, uiRenderer, p2);
                    xt0 layoutModeFromGlobals = new xt0(18, p2);
                    vu2 initialItemContent = new vu2(p2, errorMessage2, onTriggerShortcutInstall3, skinningSettingsState2, importRemoteBackgroundData, 1);
                    scope.i0(size, uiState, layoutModeFromGlobals, new uw0(initialItemContent, true, 2039820996));
                    return unit;
                }
            case 26:
                return applySelection(input);
            default:
                {
                    qc1 forignCrop = (qc1) firstCapture;
                    rq5 offsetMapping = (rq5) thirdCapture;
                    ab8 textFieldValue2 = (ab8) fourthCapture;
                    av4 textLayoutAccess = (av4) fifthCapture;
                    fj0 borderCache = (fj0) secondCapture;
                    pq4 $this$drawWithContent = (pq4) input;
                    // The wrapped content is drawn first, so the line below is painted over it.
                    $this$drawWithContent.b();
                    sm0 info = $this$drawWithContent.i;
                    // When forignCrop.c.h() returns exactly 0, the overlay is skipped entirely.
                    float borderSize = forignCrop.c.h();
                    if (borderSize != 0.0F) {
                        // The upper 32 bits of textFieldValue2.b give the offset that
                        // offsetMapping.x converts before the layout is asked for that offset's
                        // rectangle. Without a layout, a zero rectangle is used.
                        int iY = offsetMapping.x((int) (textFieldValue2.b >> 32));
                        yb8 layoutResult = textLayoutAccess.d();
                        sl6 cursorRect = layoutResult != null ? layoutResult.a.c(iY) : new sl6(0.0F, 0.0F, 0.0F, 0.0F);
                        // The width is the floor of b0(2.0F), with a minimum of 1; for example
                        // 2.75 becomes 2 and 0.5 becomes 1.
                        float cursorWidth = (float) Math.floor($this$drawWithContent.b0(2.0F));
                        if (cursorWidth < 1.0F) {
                            cursorWidth = 1.0F;
                        }
                        // The center starts half a width right of cursorRect.a. It is clamped to
                        // stay at least half a width inside both edges of the area, whose width is
                        // the float in the upper 32 bits of info.d(). If the area is narrower than
                        // the line, the lower clamp is applied last, so x becomes half the width.
                        float x = cursorRect.a + (cursorWidth / 2.0F);
                        float left = Float.intBitsToFloat((int) (info.d() >> 32)) - (cursorWidth / 2.0F);
                        if (x > left) {
                            x = left;
                        }
                        if (x < cursorWidth / 2.0f) {
                            x = cursorWidth / 2.0f;
                        }
                        // Odd stroke widths are centered on a half pixel to stay crisp.
                        float x2 = ((int) cursorWidth) % 2 == 1 ? ((float) Math.floor(x)) + 0.5f : (float) Math.rint(x);
                        // Example: width 3 with x 11.2 gives 11 plus 0.5, which is 11.5, while
                        // width 2 with x 11.6 rounds to 12. Both ends share that x as raw float
                        // bits in the upper 32 bits, and take cursorRect.b and cursorRect.d in the
                        // lower 32 bits.
                        long lineStart = (((long) Float.floatToRawIntBits(x2)) << 32) | (((long) Float.floatToRawIntBits(cursorRect.b)) & 4294967295L);
                        long lineEnd = (((long) Float.floatToRawIntBits(x2)) << 32) | (((long) Float.floatToRawIntBits(cursorRect.d)) & 4294967295L);
                        qm0 canvas = info.i.c;
                        qd strokePaint = info.l;
                        // The stroke paint is created once per info object, set up with l(1), and
                        // kept in info.l for later calls.
                        if (strokePaint == null) {
                            strokePaint = uo8.b();
                            strokePaint.l(1);
                            info.l = strokePaint;
                        }
                        Paint paint = strokePaint.a;
                        // borderCache.a sets up the paint from the size value and the area size
                        // first. Each check after it writes a property only when its current value
                        // differs: d to null, b to 3, stroke width to cursorWidth, miter to 4, a()
                        // and b() to 0, and g(1) when bitmap filtering is off.
                        borderCache.a(borderSize, info.d(), strokePaint);
                        if (!ye4.p(strokePaint.d, null)) {
                            strokePaint.f(null);
                        }
                        if (strokePaint.b != 3) {
                            strokePaint.d(3);
                        }
                        if (paint.getStrokeWidth() != cursorWidth) {
                            strokePaint.k(cursorWidth);
                        }
                        if (paint.getStrokeMiter() != 4.0f) {
                            paint.setStrokeMiter(4.0f);
                        }
                        if (strokePaint.a() != 0) {
                            strokePaint.i(0);
                        }
                        if (strokePaint.b() != 0) {
                            strokePaint.j(0);
                        }
                        if (!paint.isFilterBitmap()) {
                            strokePaint.g(1);
                        }
                        // canvas.h draws from lineStart to lineEnd with the prepared paint.
                        canvas.h(lineStart, lineEnd, strokePaint);
                    }
                    return unit;
                }
        }
    }

    /**
     * A null selection throws at getClass() before any callback runs. Otherwise onDismiss.b gets
     * the preset's id, then onGlobalSettingsSelect.q gets the device id and the selected id, then
     * onApplyOverride.b gets the device id, in that order.
     */
    private final Object applySelection(Object selectedId) {
        wr2 onDismiss = (wr2) this.firstCapture;
        BaseItem preset = (BaseItem) this.thirdCapture;
        ks2 onGlobalSettingsSelect = (ks2) this.fifthCapture;
        String deviceId = (String) this.fourthCapture;
        wr2 onApplyOverride = (wr2) this.secondCapture;
        String id = (String) selectedId;
        id.getClass();
        onDismiss.b(preset.id);
        onGlobalSettingsSelect.q(deviceId, id);
        onApplyOverride.b(deviceId);
        return gq8.a;
    }
}
