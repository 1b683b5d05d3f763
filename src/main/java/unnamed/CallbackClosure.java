/*
 * Implements a two-argument callback whose behaviour is chosen by kind, with first and second
 * holding the values captured when it was built and the call arguments supplying the rest. Each
 * branch of invoke casts first, second and both arguments to the types it expects, so a value of
 * the wrong type fails with ClassCastException at call time. The kinds cover composable content
 * wrappers, scrape and tile actions that forward to handlers, progress text, a text context menu
 * builder and, for any kind outside 0 to 19, a byte range read from a content URI. Kind 1 returns
 * a measure result and the byte reader returns an array or null; every other kind returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import com.calnovik.R;
import com.calnovik.launcher.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CallbackClosure implements Function2 {
    /**
     * Selects the branch of invoke: values 0 to 19 each have their own case, and any other value
     * reads bytes from a content URI.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The flags argument is not stored; only kind and the two captured values are kept.
     */
    public CallbackClosure(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                ListScope listScope = (ListScope) this.first;
                ItemState item = (ItemState) this.second;
                Composer composer = (Composer) firstArg;
                int flags = ((Integer) secondArg).intValue();
                // The low bit of flags, and whether the two low bits differ from 2, decide whether
                // this group runs; otherwise the composer skips to the end of the group.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The item list is fetched from the provider on every call, so the index
                    // cached in the item may point at a stale position.
                    SlotAdapter items = (SlotAdapter) listScope.provider.get();
                    int idx = item.index;
                    Object key = item.key;
                    // The cached index is trusted only while it is in range and still holds the
                    // item's key; otherwise the key is searched for and, if found, written back to
                    // item.index so the next call can skip the search.
                    if (idx >= items.size() || !items.keyAt(idx).equals(item.key)) {
                        idx = items.indexOf(item.key);
                        if (idx != -1) {
                            item.index = idx;
                        }
                    }
                    // An idx of -1 means the key is no longer in the list, so an empty group with
                    // a different key is opened instead of rendering; both paths then close the
                    // group.
                    if (idx != -1) {
                        composer.startReplaceGroup(-1664741271);
                        GridDominoIcons.render(items, listScope.owner, idx, key, composer, 0);
                    } else {
                        composer.startReplaceGroup(-1668376610);
                    }
                    composer.endReplaceGroup(false);
                    boolean changed = composer.changed(item);
                    Object remembered = composer.rememberedValue();
                    // The MultiLambda wrapping the item is rebuilt only when the item changed or
                    // nothing has been remembered yet, so the same instance is reused while the
                    // item stays the same.
                    if (changed || remembered == ComposerDefaults.Empty) {
                        remembered = new MultiLambda(2, item);
                        composer.updateRememberedValue(remembered);
                    }
                    // The side effect is keyed on item.key, read before any index lookup, and
                    // receives the remembered callback.
                    ObjectEquality.sideEffect(key, (UnitCallback) remembered, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ListScope scope = (ListScope) this.first;
                MeasureBlock measurePolicy = (MeasureBlock) this.second;
                ContentSource2 subcomposeMeasureScope = (ContentSource2) firstArg;
                // Wraps the list scope and the subcompose scope in one measure scope and passes
                // the constraints as their packed long value; the measure result is returned
                // instead of Unit.
                return measurePolicy.measure(new MeasureScopeImpl(scope, subcomposeMeasureScope), ((Constraints) secondArg).packedValue);
            case 2:
                ComposableLambda lambda = (ComposableLambda) this.first;
                ComposableContent key2 = (ComposableContent) this.second;
                Composer composer2 = (Composer) firstArg;
                int flags2 = ((Integer) secondArg).intValue();
                // Same run-or-skip rule as kind 0.
                if (!composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Runs the captured content with key2 and flags of 0.
                    lambda.invoke(key2, composer2, 0);
                }
                return Unit.INSTANCE;
            case 3:
                MainActivity main = (MainActivity) this.first;
                String extFileName = (String) this.second;
                Uri dirUri = (Uri) firstArg;
                ((Integer) secondArg).intValue();
                // The pending ROM is cleared before the check, so it is consumed even when its key
                // does not match extFileName and nothing is opened.
                ResolvedRom rom = main.pendingRom;
                main.pendingRom = null;
                if (rom != null && ObjectEquality.equal(rom.key, extFileName)) {
                    // autoLaunch is cast to Boolean and decides the last argument passed to
                    // openRom; both branches otherwise make the same call.
                    if (((Boolean) rom.autoLaunch).booleanValue()) {
                        CatalogViewModel viewModel = main.catalogViewModel();
                        // getClass on a null file name throws NullPointerException before openRom
                        // is reached.
                        extFileName.getClass();
                        viewModel.openRom(dirUri, extFileName, true);
                    } else {
                        CatalogViewModel viewModel2 = main.catalogViewModel();
                        extFileName.getClass();
                        viewModel2.openRom(dirUri, extFileName, false);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ArrayList opt = (ArrayList) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer3 = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                // DataStoreWriter.flag(1) supplies the flags passed to LoginField; kinds 11 and 18
                // use the same call.
                LoginFieldKt.LoginField(opt, modifier, composer3, DataStoreWriter.flag(1));
                return Unit.INSTANCE;
            case 5:
                // The handler comes from the callbacks object captured in first.
                ActionHandler actionHandler = ((PlatformContextMenuCallbacks) this.first).onScrapeFolderMedia;
                Game folder = (Game) this.second;
                CategoryItem provider2 = (CategoryItem) firstArg;
                ChipState folderAsset = (ChipState) secondArg;
                // Both getClass calls throw NullPointerException on a null provider or asset
                // before any handler runs.
                provider2.getClass();
                folderAsset.getClass();
                ActionCallback fallback = folderAsset.fallback;
                ScraperSource source = provider2.source;
                ScrapeOverwriteMode forceOverwrite = folderAsset.overwriteMode;
                // Without a scraper source or an overwrite mode, the asset's own fallback runs
                // instead of a scrape.
                if (source == null || forceOverwrite == null) {
                    fallback.invoke();
                } else {
                    // Maps the asset name to an image type for the folder; an unrecognised name
                    // also runs the fallback, and a null name throws NullPointerException from the
                    // string switch.
                    switch (folderAsset.name) {
                        case "folder_title_image":
                            actionHandler.handle(source, folder, ImageType.Title);
                            return Unit.INSTANCE;
                        case "folder_icon":
                            actionHandler.handle(source, folder, ImageType.Icon);
                            return Unit.INSTANCE;
                        case "folder_background":
                            actionHandler.handle(source, folder, ImageType.Background);
                            return Unit.INSTANCE;
                        default:
                            fallback.invoke();
                            return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 6:
                // Same flow as kind 5, but for a console category, using the console media handler
                // and asset names with the console_ prefix.
                ActionHandler actionHandler2 = ((PlatformContextMenuCallbacks) this.first).onScrapeConsoleMedia;
                Category console = (Category) this.second;
                CategoryItem provider3 = (CategoryItem) firstArg;
                ChipState consoleAsset = (ChipState) secondArg;
                provider3.getClass();
                consoleAsset.getClass();
                ActionCallback fallback2 = consoleAsset.fallback;
                ScraperSource source2 = provider3.source;
                ScrapeOverwriteMode forceOverwrite2 = consoleAsset.overwriteMode;
                if (source2 == null || forceOverwrite2 == null) {
                    fallback2.invoke();
                } else {
                    switch (consoleAsset.name) {
                        case "console_title_image":
                            actionHandler2.handle(source2, console, ImageType.Title);
                            return Unit.INSTANCE;
                        case "console_icon":
                            actionHandler2.handle(source2, console, ImageType.Icon);
                            return Unit.INSTANCE;
                        case "console_background":
                            actionHandler2.handle(source2, console, ImageType.Background);
                            return Unit.INSTANCE;
                        default:
                            fallback2.invoke();
                            return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 7:
                NineArgFunction coverArt = (NineArgFunction) this.first;
                AppTile apk = (AppTile) this.second;
                Integer x = (Integer) firstArg;
                x.intValue();
                Integer y = (Integer) secondArg;
                y.intValue();
                // Forwards the tile id and both coordinates; the six remaining parameters are
                // passed as null.
                coverArt.invoke(apk.id, x, y, null, null, null, null, null, null);
                return Unit.INSTANCE;
            case 8:
                WidgetHandler widgetHandler = (WidgetHandler) this.first;
                HomeIisuWidgetConfig widget = (HomeIisuWidgetConfig) this.second;
                Integer cols = (Integer) firstArg;
                cols.intValue();
                Integer rows = (Integer) secondArg;
                rows.intValue();
                // Forwards the widget key with the column and row counts, leaving the last three
                // parameters null.
                widgetHandler.invoke(widget.key, cols, rows, null, null, null);
                return Unit.INSTANCE;
            case 9:
                ActionHandler actionHandler3 = (ActionHandler) this.first;
                CollectionTile collection = (CollectionTile) this.second;
                Integer cols2 = (Integer) firstArg;
                cols2.intValue();
                Integer rows2 = (Integer) secondArg;
                rows2.intValue();
                // Passes the collection id with the column and row counts straight to the handler.
                actionHandler3.handle(collection.id, cols2, rows2);
                return Unit.INSTANCE;
            case 10:
                TileInvoker systemTile = (TileInvoker) this.first;
                RomTile container = (RomTile) this.second;
                Integer x2 = (Integer) firstArg;
                x2.intValue();
                Integer y2 = (Integer) secondArg;
                y2.intValue();
                // Forwards the tile id and coordinates, with the last two parameters null.
                systemTile.invoke(container.id, x2, y2, null, null);
                return Unit.INSTANCE;
            case 11:
                String title = (String) this.first;
                ActionCallback onSearch = (ActionCallback) this.second;
                Composer composer4 = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                RetroAchievementUi.ManualSearchButton(title, onSearch, composer4, DataStoreWriter.flag(1));
                return Unit.INSTANCE;
            case 12:
                UnitCallback emit = (UnitCallback) this.first;
                ScreenScraperScraper session = (ScreenScraperScraper) this.second;
                Integer done = (Integer) firstArg;
                // getClass rejects a null count with NullPointerException before any formatting.
                done.getClass();
                Integer total = (Integer) secondArg;
                total.getClass();
                Object[] formatArgs = {done, total};
                // Fills the downloading status string with done and total, for example 3 and 10,
                // and reports it to emit as a ScraperProgress.
                String string = session.context.getString(R.string.screenscraper_status_downloading_assets, formatArgs);
                emit.invoke(new ScraperProgress(Objects.requireNonNull(string)));
                return Unit.INSTANCE;
            case 13:
                FloatRef rendered = (FloatRef) this.first;
                FloatEasing spring = (FloatEasing) this.second;
                float target = ((Float) firstArg).floatValue();
                ((Float) secondArg).floatValue();
                float current = rendered.value;
                // Moves the rendered value toward the target by whatever ease returns for the
                // remaining distance; with current at 10, target at 20 and an ease result of 4,
                // the value becomes 14.
                rendered.value = spring.ease(target - current) + current;
                return Unit.INSTANCE;
            case 14:
                UnitCallback onProgress = (UnitCallback) this.first;
                ReadinessTracker monitor = (ReadinessTracker) this.second;
                PointerInputChange change = (PointerInputChange) firstArg;
                LongPackedB bounds = (LongPackedB) secondArg;
                change.getClass();
                // The change is consumed before the progress is reported.
                change.consume();
                // The pointer's x is the float stored in the high 32 bits of position, divided by
                // the integer in the high 32 bits of totalPacked, passed through MathUtils.clamp
                // with bounds 0 and 1, then scaled by 0.65 and offset by 0.25. For an x of 50 and
                // a total of 200, the ratio 0.25 gives 0.25 * 0.65 + 0.25 = 0.4125.
                onProgress.invoke((MathUtils.clamp(Float.intBitsToFloat((int) (change.position >> 32)) / ((int) ((((TrackerState) monitor).totalPacked) >> 32)), 0.0f, 1.0f) * 0.65f) + 0.25f);
                return Unit.INSTANCE;
            case 15:
                UnitCallback cb = (UnitCallback) this.first;
                ListBuilder rawEvent = (ListBuilder) this.second;
                Integer peersFound = (Integer) firstArg;
                peersFound.getClass();
                Integer infoHash = (Integer) secondArg;
                infoHash.getClass();
                Object[] formatArgs2 = {peersFound, infoHash};
                // Reports the same downloading status text as kind 12, built from this receiver's
                // context.
                String msg = rawEvent.context.getString(R.string.screenscraper_status_downloading_assets, formatArgs2);
                cb.invoke(new ScraperProgress(Objects.requireNonNull(msg)));
                return Unit.INSTANCE;
            case 16:
                DrawableHost drawableHost = (DrawableHost) this.first;
                Drawable drawable = (Drawable) this.second;
                Composer composer5 = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                drawableHost.draw(drawable, composer5, DataStoreWriter.flag(49));
                return Unit.INSTANCE;
            case 17:
                TextFieldState state = (TextFieldState) this.first;
                CoroutineScope2 openLink = (CoroutineScope2) this.second;
                ActionSink parent = (ActionSink) firstArg;
                Context ptr = (Context) secondArg;
                // Focus, text and selection are read once up front and reused by every path below.
                boolean focused = state.hasFocus();
                TextSnapshot snapshot = state.snapshot();
                String value = snapshot != null ? snapshot.text : null;
                TextRange sel = state.selection;
                // Both selection ends are unpacked from the high and low 32 bits, passed through
                // the offset mapping and repacked, so the range refers to the transformed text; a
                // selection from 2 to 5 becomes whatever the mapping returns for 2 and 5.
                TextRange transformedSel = sel != null ? new TextRange(Delay2.pack(state.offsetMapping.transformed((int) (sel.packed >> 32)), state.offsetMapping.transformed((int) (sel.packed & 0xffffffffL)))) : null;
                TextSelectionSource instanceState = state.source;
                ActionRunner text = new ActionRunner(state, openLink, ptr, 14);
                // Without text, a selection or a classification source, only the default items are
                // added, and the text bindings follow only when text and selection both exist.
                if (value == null || transformedSel == null || instanceState == null) {
                    text.invoke(parent);
                    if (value != null && transformedSel != null) {
                        GameplayIcons.bind(parent, ptr, focused, value, transformedSel.packed);
                    }
                    return Unit.INSTANCE;
                }
                long selection = transformedSel.packed;
                Object instanceId = instanceState.identity;
                Mutex classification = instanceState.mutex;
                TextClassification textClassification = null;
                // A cached classification is used only if the mutex can be acquired now and the
                // cache matches the current selection and text; the mutex is then unlocked.
                if (classification.tryLock(null)) {
                    TextClassificationState state2 = (TextClassificationState) instanceState.cached.getValue();
                    // A cached entry counts only if both its range and its text equal the current
                    // ones.
                    if (state2 != null && TextRange.sameRange(selection, state2.selection) && ObjectEquality.equal(value, state2.text)) {
                        textClassification = state2.classification;
                    }
                    classification.unlock(null);
                }
                // Without a matching cached classification, only the default items are added.
                if (textClassification == null) {
                    text.invoke(parent);
                } else {
                    // The primary item goes in before the default items: index 0 when the
                    // classification has actions, otherwise index -1 when it has an icon or label
                    // and also an intent or click listener; with neither, no primary item is
                    // added.
                    if (!textClassification.getActions().isEmpty()) {
                        TextContextMenuRemoteActionItem textContextMenuRemoteActionItem = new TextContextMenuRemoteActionItem(instanceId, textClassification, 0);
                        parent.target.add(textContextMenuRemoteActionItem);
                    } else if ((textClassification.getIcon() != null || !TextUtils.isEmpty(textClassification.getLabel())) && (textClassification.getIntent() != null || textClassification.getOnClickListener() != null)) {
                        TextContextMenuRemoteActionItem textContextMenuRemoteActionItem2 = new TextContextMenuRemoteActionItem(instanceId, textClassification, -1);
                        parent.target.add(textContextMenuRemoteActionItem2);
                    }
                    text.invoke(parent);
                    List<RemoteAction> actions = textClassification.getActions();
                    int actionCount = actions.size();
                    // Actions after the first are appended after the default items, each under its
                    // own index, since index 0 was already added as the primary item.
                    for (int index = 0; index < actionCount; index++) {
                        RemoteAction action = actions.get(index);
                        if (index > 0) {
                            TextContextMenuRemoteActionItem textContextMenuRemoteActionItem3 = new TextContextMenuRemoteActionItem(instanceId, textClassification, index);
                            parent.target.add(textContextMenuRemoteActionItem3);
                        }
                    }
                }
                // Reached only with non-null text and selection, so this path always adds the
                // bindings.
                GameplayIcons.bind(parent, ptr, focused, value, transformedSel.packed);
                return Unit.INSTANCE;
            case 18:
                FontFamily appFont = (FontFamily) this.first;
                ComposableLambda iconButton = (ComposableLambda) this.second;
                Composer composer6 = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                TextBasic.Text(appFont, iconButton, composer6, DataStoreWriter.flag(1));
                return Unit.INSTANCE;
            case 19:
                UnitCallback cb2 = (UnitCallback) this.first;
                OffsetCalculator rawScreen = (OffsetCalculator) this.second;
                Integer matched = (Integer) firstArg;
                matched.getClass();
                Integer total2 = (Integer) secondArg;
                total2.getClass();
                Object[] formatArgs3 = {matched, total2};
                String msg2 = rawScreen.context.getString(R.string.screenscraper_status_downloading_assets, formatArgs3);
                // Same status text as kinds 12 and 15, built from this receiver's context.
                cb2.invoke(new ScraperProgress(Objects.requireNonNull(msg2)));
                return Unit.INSTANCE;
            default:
                Context sourceContext = (Context) this.first;
                Uri uri = (Uri) this.second;
                // Reads length bytes starting at offset from the content URI; an offset of 1024
                // and a length of 16 skip 1024 bytes and return bytes 1024 to 1039.
                long offset = ((Long) firstArg).longValue();
                int length = ((Integer) secondArg).intValue();
                try {
                    InputStream input = sourceContext.getContentResolver().openInputStream(uri);
                    // A resolver that yields no stream gives null rather than an exception.
                    if (input == null) {
                        return null;
                    }
                    byte[] result = null;
                    try {
                        long skipped = offset;
                        boolean skipFailed = false;
                        // skip may advance less than asked, so it repeats until the offset is
                        // covered; a call that advances nothing stops the read, and null is
                        // returned after closing.
                        while (skipped > 0) {
                            long n = input.skip(skipped);
                            if (n <= 0) {
                                skipFailed = true;
                                break;
                            }
                            skipped -= n;
                        }
                        if (!skipFailed) {
                            // A length of 0 returns an empty array without reading; a negative
                            // length throws NegativeArraySizeException.
                            byte[] bytes = new byte[length];
                            int total3 = 0;
                            // read may return fewer bytes than requested, so reads repeat at the
                            // running position until the buffer is full or the stream ends.
                            while (total3 < length) {
                                int read = input.read(bytes, total3, length - total3);
                                if (read <= 0) {
                                    break;
                                }
                                total3 += read;
                            }
                            // Only a completely read range is returned.
                            if (total3 >= length) {
                                result = bytes;
                            }
                        }
                    } catch (Throwable e) {
                        // On any failure, the stream is closed through closeFinally with the
                        // original throwable before it is rethrown.
                        CompletionsKt.closeFinally(input, e);
                        throw e;
                    }
                    input.close();
                    return result;
                } catch (IOException e) {
                    // An IOException from opening, reading or closing escapes unchecked through
                    // sneakyThrow, since invoke declares no checked exceptions.
                    throw sneakyThrow(e);
                }
        }
    }

    /**
     * Builds a closure from the given kind and captured values, with the kind passed first.
     */
    public CallbackClosure(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds a kind 6 closure for console media scraping; the string argument is not
     * stored.
     */
    public CallbackClosure(PlatformContextMenuCallbacks masked, Category send, String str) {
        this.kind = 6;
        this.first = masked;
        this.second = send;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
