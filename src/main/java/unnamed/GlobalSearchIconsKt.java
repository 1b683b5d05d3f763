/*
 * Draws the leading icon for global search results in Compose. drawSearchItemIcon picks an image
 * source from the runtime type of entity.event (app entry, ROM, named ROM event, directory
 * collection or null) and passes a painter to drawSearchIcon. drawSearchIcon shows that painter in
 * a 46-sized box clipped with iconSize or, with no usable painter, calls drawFallbackIcon with the
 * vector from categoryIcon. Each composable method builds a dirty bitmask from changed, asks
 * composer.U whether to run its body or else calls composer.X, and ends by placing a restart
 * object on the scope from composer.u(). Shared state is iconSize, the zj2.b vector and
 * IconLookupCache.cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GlobalSearchIconsKt {
    /**
     * Shape value shared by every icon box in this class: passed with ys7.k(..., 46f) to e01.m in
     * drawFallbackIcon and drawSearchIcon, and given as a parameter to ListEntryIcon.draw for app
     * entries, so all result kinds get the same outline.
     */
    public static final z47 iconSize;

    static {
        // Takes the larger of the scaled radius and 4dp unless the size is unspecified or infinite
        boolean unspecified = gy1.c(46.0F, Float.NaN);
        // radius keeps this 4 when unspecified is true; the second test compares the literal 46
        // with Float.MAX_VALUE and always passes, so only the gy1.c result decides whether the
        // branch runs.
        float radius = 4.0F;
        if(!unspecified && Math.abs(46.0F) <= Float.MAX_VALUE) {
            gy1 scaled = new gy1(3.59375F);
            gy1 minimum = new gy1(4.0F);
            // Takes scaled when compareTo does not place it below minimum, otherwise minimum, then
            // reads the raw float from field i of the chosen wrapper.
            radius = (scaled.compareTo(minimum) < 0 ? minimum : scaled).i;
        }
        // Runs once when the class loads, so every later call shares one value.
        iconSize = a57.c(radius);
    }

    /**
     * Draws icon tinted inside the same 46-sized clipped box used for images, over a background
     * colour chosen by selected. changed packs one slot per parameter: icon in 0x6, tint in 0x30,
     * selected in 0x180, modifier in 0xC00. Callers shift their own dirty bits into these slots,
     * so any change to the slot layout must be matched in drawSearchIcon and drawSearchItemIcon.
     */
    public static final void drawFallbackIcon(n94 icon, long tint, boolean selected, ud5 modifier, ky0 composer, int changed) {
        composer.f0(-1900431780);
        int dirty;
        // A caller that already knows a parameter's state sets that slot in changed, which skips
        // the composer check; otherwise the slot gets 4 when composer.f(icon) is true and 2 when
        // it is false. The tint, selected and modifier slots below follow the same rule with their
        // own bit values.
        if((changed & 6) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= (composer.e(tint) ? 0x20 : 16);
        }
        if((changed & 0x180) == 0) {
            dirty |= (composer.g(selected) ? 0x100 : 0x80);
        }
        if((changed & 0xC00) == 0) {
            dirty |= (composer.f(modifier) ? 0x800 : 0x400);
        }
        // The second argument is false only when every slot reports the low pattern: with all four
        // checks false, dirty is 2 | 0x10 | 0x80 | 0x400 = 0x492 and 0x492 & 0x493 = 0x492. If the
        // icon check is true the slot holds 4, 0x494 & 0x493 = 0x490, so the argument becomes
        // true.
        if(composer.U(dirty & 1, (dirty & 0x493) != 0x492)) {
            // Same size and shape as the painter branch of drawSearchIcon, so the fallback box and
            // an image box line up when one replaces the other.
            ud5 clipped = e01.m(ys7.k(modifier, 46f), GlobalSearchIconsKt.iconSize);
            long background;
            // Both branches open a group with their own d0 key and close it with p(false); the
            // selected branch closes before computing its colour because it reads only tint, while
            // the other branch reads the fu0.a local first.
            if(selected) {
                composer.d0(496047367);
                composer.p(false);
                // et0.b is given 0.2f with tint when selected and 0.06f with field q of the du0
                // value otherwise.
                background = et0.b(0.2f, tint);
            }
            else {
                composer.d0(496116807);
                background = et0.b(0.06f, ((du0)composer.j(fu0.a)).q);
                composer.p(false);
            }
            // The background is applied after clipping, so it is bounded by the iconSize shape.
            ud5 withBackground = jb.z(clipped, background, jb.f);
            a75 measurePolicy = c20.d(wj0.o, false);
            // keyHash comes from composer.T and localMap from composer.l() before the modifier is
            // passed to xb7.M; all three are written into the node by the q28 calls below.
            int keyHash = Long.hashCode(composer.T);
            w26 localMap = composer.l();
            ud5 materialized = xb7.M(composer, withBackground);
            by0.b.getClass();
            mz0 factory = ay0.b;
            composer.h0();
            // composer.k(factory) runs only when composer.S is true, otherwise composer.q0();
            // either way the five q28 writes follow in the same order and the child k34.a comes
            // after them, closed by composer.p(true).
            if(composer.S) {
                composer.k(factory);
            }
            else {
                composer.q0();
            }
            q28.o(composer, ay0.f, measurePolicy);
            q28.o(composer, ay0.e, localMap);
            q28.m(composer, keyHash, ay0.g);
            q28.n(composer, ay0.h);
            q28.o(composer, ay0.d, materialized);
            // Flags for k34.a keep the icon slot from dirty & 0xE, add constant bits 0x1B0, and
            // move the tint slot by shifting left 6: a tint slot of 0x20 becomes 0x800, inside the
            // 0x1C00 mask.
            k34.a(icon, null, ys7.k(rd5.b, 22f), tint, composer, dirty & 0xE | 0x1B0 | dirty << 6 & 0x1C00, 0);
            composer.p(true);
        }
        else {
            composer.X();
        }
        yk6 scope = composer.u();
        if(scope != null) {
            // The restart object holds the original arguments and the caller's changed value, not
            // dirty, so each rerun starts its own slot checks again.
            scope.d = new BoundCallInvoker(icon, tint, selected, modifier, changed);
        }
    }

    /**
     * Shows painter, or what lastPainter holds, inside the 46-sized clipped box; only when both
     * are null does it call drawFallbackIcon with fallbackIcon. Slots in changed: painter 0x6 (bit
     * 8 switches the check from composer.f to composer.h), key 0x30, fallbackIcon 0x180, tint
     * 0xC00, selected 0x6000, modifier 0x30000, contentScale 0x180000. Bit 0x40 of defaults marks
     * contentScale as not supplied, and j41.a is then used.
     */
    public static final void drawSearchIcon(oz5 painter, String key, n94 fallbackIcon, long tint, boolean selected, k41 contentScale, ky0 composer, int changed, int defaults) {
        // shownPainter starts as painter and may be cleared or replaced later, while painter
        // itself goes unchanged into the restart object.
        oz5 shownPainter = painter;
        composer.f0(-1526625484);
        int dirty;
        if((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(painter) : composer.h(painter)) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= (composer.f(key) ? 0x20 : 16);
        }
        if((changed & 0x180) == 0) {
            dirty |= (composer.f(fallbackIcon) ? 0x100 : 0x80);
        }
        if((changed & 0xC00) == 0) {
            dirty |= (composer.e(tint) ? 0x800 : 0x400);
        }
        if((changed & 0x6000) == 0) {
            dirty |= (composer.g(selected) ? 0x4000 : 0x2000);
        }
        // modifier is not a parameter: rd5.b is always used, yet its slot 0x30000 is still filled
        // so the skip mask 0x92493, which includes 0x10000, has a defined value for it.
        int modifierFlags = 0x30000 & changed;
        rd5 modifier = rd5.b;
        if(modifierFlags == 0) {
            dirty |= (composer.f(modifier) ? 0x20000 : 0x10000);
        }
        // With defaults bit 0x40 set, the scale slot is marked 0x180000 so the composer check on
        // contentScale is skipped, and j41.a replaces it once the body runs.
        int scaleDefault = defaults & 0x40;
        k41 scale;
        if(scaleDefault != 0) {
            dirty |= 0x180000;
            scale = contentScale;
        }
        else if((0x180000 & changed) == 0) {
            scale = contentScale;
            dirty |= (composer.f(contentScale) ? 0x100000 : 0x80000);
        }
        else {
            scale = contentScale;
        }
        // 599186 is 0x92492, the value dirty has when every slot reports the low pattern: 2 | 0x10
        // | 0x80 | 0x400 | 0x2000 | 0x10000 | 0x80000. With defaults 0x40 the scale slot is
        // 0x180000, whose 0x80000 bit still matches the mask, so a defaulted scale does not force
        // the body to run.
        if(composer.U(dirty & 1, (0x92493 & dirty) != 599186)) {
            if(scaleDefault != 0) {
                scale = j41.a;
            }
            // Moves the key slot 0x30 down to 0x6 and the painter slot up to 0x30, plus 0x40; only
            // the 0xE and 0x6 bits are read, in keyChanged below.
            int keyFlags = dirty >> 3 & 0xE | 0x40 | dirty << 3 & 0x70;
            gr asyncPainter;
            // Only a gr painter exposes a state flow (field C); any other painter type leaves
            // state null and is shown whenever it is non-null.
            if(painter instanceof gr) {
                asyncPainter = (gr)painter;
            }
            else {
                asyncPainter = null;
            }
            qj6 stateFlow;
            if(asyncPainter != null) {
                stateFlow = asyncPainter.C;
            }
            else {
                stateFlow = null;
            }
            ez7 state;
            if(stateFlow == null) {
                composer.d0(-1195894550);
                composer.p(false);
                state = null;
            }
            else {
                composer.d0(-1562597897);
                state = bk2.w(stateFlow, composer, 0);
                composer.p(false);
            }
            // loadState stays null for painters that are not gr, and a gr whose current fr value
            // is not er is hidden below.
            fr loadState = state != null ? (fr)state.getValue() : null;
            // An async painter is only shown once it has loaded successfully
            if(painter == null || painter instanceof gr && !(loadState instanceof er)) {
                shownPainter = null;
            }
            // A key slot of 0x20 gives keyFlags & 0xE = 4 and (4 & 6) == 4, so 1. A slot of 0x10
            // gives 2; 2 ^ 6 = 4 is not above 4 and (2 & 6) is 2, so 0. composer.f(key) is
            // consulted only for other bit patterns, such as 0 or 8.
            int keyChanged = (keyFlags & 0xE ^ 6) > 4 && composer.f(key) || (keyFlags & 6) == 4 ? 1 : 0;
            Object remembered = composer.R();
            fj7 empty = ey0.a;
            // The lastPainter holder starts from bk2.O(null) whenever keyChanged is 1, so a new
            // key never begins with the holder of the previous key.
            if(keyChanged != 0 || remembered == empty) {
                remembered = bk2.O(null);
                composer.n0(remembered);
            }
            ez7 lastPainter = (lh5)remembered;
            // The od effect object is rebuilt when shownPainter or lastPainter differs; it
            // receives both, and ye4.g is called with key and shownPainter as its keys.
            boolean effectChanged = composer.h(shownPainter) | composer.f(lastPainter);
            Object effect = composer.R();
            if(effectChanged || effect == empty) {
                effect = new od(shownPainter, lastPainter, null, 21);
                composer.n0(effect);
            }
            ye4.g(key, shownPainter, (ks2)effect, composer);
            // When the current painter is null or a gr that is not in the er state, whatever
            // lastPainter holds is drawn instead.
            if(shownPainter == null) {
                shownPainter = (oz5)lastPainter.getValue();
            }
            if(shownPainter != null) {
                composer.d0(-290730760);
                // Flags for ok2.h: dirty >> 6 & 0xE000 moves the scale slot 0x180000 to 0x6000;
                // 0x38 and 104 are passed as constants.
                ok2.h(shownPainter, null, e01.m(ys7.k(modifier, 46f), GlobalSearchIconsKt.iconSize), null, scale, 0f, null, composer, dirty >> 6 & 0xE000 | 0x38, 104);
                composer.p(false);
            }
            else {
                composer.d0(-290452008);
                // dirty >> 6 & 0x1FFE lines the slots up with drawFallbackIcon: fallbackIcon 0x180
                // becomes 0x6, tint 0xC00 becomes 0x30, selected 0x6000 becomes 0x180 and modifier
                // 0x30000 becomes 0xC00.
                GlobalSearchIconsKt.drawFallbackIcon(fallbackIcon, tint, selected, modifier, composer, dirty >> 6 & 0x1FFE);
                composer.p(false);
            }
        }
        else {
            composer.X();
        }
        yk6 scope = composer.u();
        if(scope != null) {
            // scale already holds j41.a when defaults bit 0x40 was set and the body ran; the
            // original changed and defaults are stored with it.
            scope.d = new HomeIconRecomposer(painter, key, fallbackIcon, tint, selected, scale, changed, defaults);
        }
    }

    /**
     * Draws the icon for one search result by branching on the runtime type of entity.event; each
     * kind builds a painter at size 128 under the "global-search" tag and hands it to
     * drawSearchIcon with the category vector as fallback, and a null event draws only that
     * vector. Slots in changed: entity 0x6 and selected 0x30. The modifier argument is never used
     * for drawing: the body always uses rd5.b.
     */
    public static final void drawSearchItemIcon(SearchEntity entity, boolean selected, ud5 modifier, ky0 composer, int changed) {
        // One boxed 128 is used as both width and height for every loader below and also appears
        // twice in effectKeys.
        Integer size = 128;
        SearchCategory category = entity.category;
        composer.f0(247187988);
        int dirty;
        if((changed & 6) == 0) {
            dirty = changed | (composer.f(entity) ? 4 : 2);
        }
        else {
            dirty = changed;
        }
        // 0x180 marks the modifier slot as fixed, because rd5.b replaces the argument. With both
        // checks false, 2 | 0x10 | 0x180 = 0x192 and 0x192 & 0x93 = 0x92, which equals 146, so the
        // body is skipped.
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer.g(selected) ? 0x20 : 16) : dirty) | 0x180;
        ud5 usedModifier;
        if(composer.U(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            RomEvent source = entity.event;
            boolean isApp = source instanceof AppEntry;
            rd5 defaultModifier = rd5.b;
            // App entries hand everything to ListEntryIcon.draw with the package and activity
            // names, size 46 and iconSize; dirty2 & 0x380 forwards only the modifier slot bits
            // together with the constant flags.
            if(isApp) {
                composer.d0(-1891347424);
                ListEntry listEntry = ((AppEntry)source).entry;
                ListEntryIcon.draw(listEntry.packageName, listEntry.activityName, defaultModifier, new gy1(46f), GlobalSearchIconsKt.iconSize, true, j41.a, size, size, "global-search", false, composer, dirty2 & 0x380 | 0x36DB6C00, 3072);
                composer.p(false);
            }
            else {
                boolean isRom = source instanceof RomState;
                fj7 empty = ey0.a;
                oz5 generatedPainter = null;
                // ROM results try sources in order: the R.drawable.rom resource when xc4.a is
                // true; else a bitmap already in the memory cache for the ROM's imagePath; when
                // both give null, a painter from RomArtwork.rememberPainter.
                if(isRom) {
                    composer.d0(-1890731454);
                    RomState romState = (RomState)source;
                    RomItem rom = romState.rom;
                    List artworkEntries = RomArtwork.entries;
                    rom.getClass();
                    composer.d0(-293952642);
                    composer.d0(979363405);
                    composer.p(false);
                    oz5 artwork;
                    // xc4.a is read as a Boolean; when it is true, no file or cache lookup happens
                    // for this ROM.
                    if(!(Boolean)composer.j(xc4.a)) {
                        composer.d0(295666628);
                        composer.p(false);
                        Context context = (Context)composer.j(AndroidCompositionLocals_androidKt.b);
                        boolean contextChanged = composer.f(context);
                        Object remembered = composer.R();
                        if(contextChanged || remembered == empty) {
                            // The application context, not the local one, is what
                            // RomArtworkStore.resolve, RomArtwork.load and ls7.a receive; it is
                            // looked up again only when the local Context differs.
                            remembered = context.getApplicationContext();
                            composer.n0(remembered);
                        }
                        Context appContext = (Context)remembered;
                        composer.d0(296035280);
                        composer.p(false);
                        composer.d0(296490980);
                        composer.p(false);
                        hz7 versionState = ThemeLockHolder.state;
                        ez7 globalVersion = bk2.w(ThemeLockHolder.version, composer, 0);
                        ez7 romVersion = bk2.w(ThemeLockHolder.versionFor(rom.id), composer, 0);
                        // Shift binds tighter than xor, so mixed = g ^ (r << 32) and version = g ^
                        // r ^ (r << 32), with g the global and r the per-ROM counter. Example: g =
                        // 1, r = 2 gives mixed = 0x200000001 and version = 0x200000003; a bump of
                        // g to 2 gives 0x200000000, so a change in either counter changes version.
                        long mixed = ((Number)globalVersion.getValue()).longValue() ^ ((Number)romVersion.getValue()).longValue() << 32;
                        long version = ((Number)romVersion.getValue()).longValue() ^ mixed;
                        RomArtworkStore store = RomArtworkStore.INSTANCE;
                        appContext.getClass();
                        // A null imagePath, or one for which u28.T is true, leaves artwork null
                        // and falls through to the generated painter.
                        String imagePath = RomArtworkStore.resolve(appContext, rom).imagePath;
                        if(imagePath != null) {
                            if(u28.T(imagePath)) {
                                imagePath = null;
                            }
                            if(imagePath != null) {
                                boolean pathChanged = composer.f(imagePath);
                                Object rememberedFile = composer.R();
                                if(pathChanged || rememberedFile == empty) {
                                    rememberedFile = new File(imagePath);
                                    composer.n0(rememberedFile);
                                }
                                File file = (File)rememberedFile;
                                // A file that FileProbe.isUnusable rejects gives null artwork
                                // without calling RomArtwork.load.
                                if(FileProbe.isUnusable(file)) {
                                    composer.d0(297083824);
                                    composer.p(false);
                                    artwork = null;
                                }
                                else {
                                    composer.d0(297135067);
                                    String absolutePath = file.getAbsolutePath();
                                    boolean appContextChanged = composer.f(appContext);
                                    // version is part of the change check, so a new
                                    // ThemeLockHolder counter repeats the lookup even when the
                                    // path and context are unchanged.
                                    boolean inputsChanged = composer.f(absolutePath) | appContextChanged | composer.e(version);
                                    Object cached = composer.R();
                                    if(inputsChanged || cached == empty) {
                                        // Only an image already held in the memory cache is used here
                                        String memoryKey = RomArtwork.load(appContext, file, version, size, size, "global-search").memoryKey;
                                        yz bitmapPainter;
                                        if(memoryKey != null) {
                                            wb5 cacheKey = new wb5(memoryKey);
                                            yb5 memoryCache = ((hk6)ls7.a(appContext)).d();
                                            xb5 cachedValue;
                                            m84 image;
                                            Bitmap bitmap;
                                            // Any null link gives a null painter: no memory cache,
                                            // no entry for the key, no image in the entry, or no
                                            // Bitmap from fm2.k0. The ROM then falls back to
                                            // rememberPainter.
                                            if(memoryCache != null && (cachedValue = ((kk6)memoryCache).b(cacheKey)) != null && (image = cachedValue.a) != null
                                                    && (bitmap = fm2.k0(image)) != null) {
                                                // Bitmap.prepareToDraw lets the platform prepare the
                                                // bitmap for drawing before its first frame.
                                                bitmap.prepareToDraw();
                                                bitmapPainter = new yz(mw5.v(bitmap));
                                            }
                                            else {
                                                bitmapPainter = null;
                                            }
                                        }
                                        else {
                                            bitmapPainter = null;
                                        }
                                        // A null result is passed to n0 as well; the lookup runs
                                        // again only when inputsChanged is true or the value read
                                        // equals empty.
                                        composer.n0(bitmapPainter);
                                        cached = bitmapPainter;
                                    }
                                    artwork = (yz)cached;
                                    composer.p(false);
                                }
                                // Each path out of the xc4.a false branch ends with exactly one
                                // p(false), which closes the d0(-293952642) group; the resource
                                // branch closes that group with its second p(false).
                                if(artwork != null) {
                                    composer.p(false);
                                }
                                else {
                                    composer.p(false);
                                    artwork = null;
                                }
                            }
                            else {
                                composer.p(false);
                                artwork = null;
                            }
                        }
                        else {
                            composer.p(false);
                            artwork = null;
                        }
                    }
                    else {
                        composer.d0(295609929);
                        artwork = xj2.M(R.drawable.rom, 0, composer);
                        composer.p(false);
                        composer.p(false);
                    }
                    // rememberPainter is reached only when artwork is null, so a ROM with a cached
                    // bitmap or the resource never starts that painter.
                    if(artwork == null) {
                        composer.d0(-1890301050);
                        generatedPainter = RomArtwork.rememberPainter(romState.rom, null, size, size, "global-search", composer, 1797168, 4);
                        composer.p(false);
                    }
                    else {
                        composer.d0(-1889886518);
                        composer.p(false);
                    }
                    oz5 painter = artwork == null ? generatedPainter : artwork;
                    String label = entity.label();
                    n94 icon = GlobalSearchIconsKt.categoryIcon(category);
                    composer.d0(1324519739);
                    long tint = ((du0)composer.j(fu0.a)).a;
                    composer.p(false);
                    int shifted = dirty2 << 9;
                    // 8 selects composer.h for the painter check; the shift by 9 moves selected
                    // from 0x30 to 0x6000 and modifier from 0x180 to 0x30000; defaults 64 makes
                    // drawSearchIcon use j41.a as content scale.
                    GlobalSearchIconsKt.drawSearchIcon(painter, label, icon, tint, selected, null, composer, shifted & 0xE000 | 8 | shifted & 0x70000, 64);
                    composer.p(false);
                }
                else if(source instanceof NameRomEvent) {
                    composer.d0(-1889400097);
                    NameRomEvent named = (NameRomEvent)source;
                    String platformKey = named.platformKey;
                    String name = named.name;
                    String secondaryName = named.secondaryName;
                    String alternateName = named.alternateName;
                    oz5 iconPainter;
                    if(platformKey != null && !u28.T(platformKey)) {
                        composer.d0(307914563);
                        boolean namesChanged = composer.f(name) | composer.f(alternateName) | composer.f(secondaryName) | composer.f(platformKey);
                        Object remembered = composer.R();
                        if(namesChanged || remembered == empty) {
                            // The array holds platformKey first, then alternateName, secondaryName
                            // and name, each replaced by null when it is null or u28.T is true for
                            // it, before ys0.d1 and ys0.a1 process it; the list is rebuilt only
                            // when one of the four strings differs.
                            remembered = ys0.a1(ys0.d1(ap.K0(new String[]{platformKey, alternateName == null || u28.T(alternateName) ? null : alternateName,
                                    secondaryName == null || u28.T(secondaryName) ? null : secondaryName, name == null || u28.T(name) ? null : name})));
                            composer.n0(remembered);
                        }
                        List candidates = (List)remembered;
                        // The same rule sets the resolve name and primaryName: the first candidate
                        // from ys0.C0, or platformKey when that gives null.
                        String first = (String)ys0.C0(candidates);
                        Dp3Holder target = ModeLoader.resolve(first == null ? platformKey : first, platformKey, candidates, false, false, null, composer, 0, 56);
                        String primaryName = (String)ys0.C0(candidates);
                        if(primaryName == null) {
                            primaryName = platformKey;
                        }
                        Set knownKeys = PlatformIconHelper.keys;
                        target.getClass();
                        File targetFile = target.file;
                        composer.d0(-1544427291);
                        boolean featureValue;
                        // featureValue is read only when StringUtils.featureEnabled is true and is
                        // false otherwise; the no-platformKey path below repeats this rule.
                        if((Boolean)composer.j(StringUtils.featureEnabled)) {
                            composer.d0(1864067052);
                            featureValue = (Boolean)composer.j(StringUtils.featureValue);
                            composer.p(false);
                        }
                        else {
                            composer.d0(1951505001);
                            composer.p(false);
                            featureValue = false;
                        }
                        oz5 placeholder = xj2.M(R.drawable.no_console_icon, 0, composer);
                        ImagePainterState result;
                        // With no target file the placeholder is shown, and the result carries
                        // false for both flags.
                        if(targetFile == null) {
                            result = new ImagePainterState(placeholder, false, false);
                            composer.p(false);
                        }
                        else {
                            Context context = (Context)composer.j(AndroidCompositionLocals_androidKt.b);
                            CacheSourceKeys sourceKeys = PlatformIconHelper.rememberSource(targetFile, target, composer, 0);
                            long modified;
                            // Missing source keys give 0 for both modified and length, so a cache
                            // key is still built, from targetFile alone.
                            if(sourceKeys != null) {
                                modified = sourceKeys.modified;
                            }
                            else {
                                modified = 0L;
                            }
                            long length;
                            if(sourceKeys != null) {
                                length = sourceKeys.length;
                            }
                            else {
                                length = 0L;
                            }
                            String absolutePath = targetFile.getAbsolutePath();
                            File sourceFile;
                            String sourcePath;
                            if(sourceKeys != null && (sourceFile = sourceKeys.sourceFile) != null) {
                                sourcePath = sourceFile.getAbsolutePath();
                            }
                            else {
                                sourcePath = null;
                            }
                            // The cache key is recomputed when the target path, source path,
                            // modified time or length differs.
                            boolean keysChanged = composer.f(absolutePath) | composer.f(sourcePath) | composer.e(modified) | composer.e(length);
                            Object rememberedKey = composer.R();
                            if(keysChanged || rememberedKey == empty) {
                                // With keys, sourceKeys.file and sourceKeys.sourceFile fill the
                                // two file positions; without them targetFile fills both, with a
                                // zero time and length.
                                if(sourceKeys != null) {
                                    rememberedKey = PlatformIconHelper.cacheKey(sourceKeys.file, sourceKeys.sourceFile, sourceKeys.modified, sourceKeys.length, size, size, "global-search");
                                }
                                else {
                                    rememberedKey = PlatformIconHelper.cacheKey(targetFile, targetFile, modified, length, size, size, "global-search");
                                }
                                composer.n0(rememberedKey);
                            }
                            String cacheKey = (String)rememberedKey;
                            String absolutePath2 = targetFile.getAbsolutePath();
                            File sourceFile2;
                            String sourcePath2;
                            if(sourceKeys != null && (sourceFile2 = sourceKeys.sourceFile) != null) {
                                sourcePath2 = sourceFile2.getAbsolutePath();
                            }
                            else {
                                sourcePath2 = null;
                            }
                            // Eleven values go to ye4.i as keys: context, both paths, modified,
                            // length, the two sizes, the tag, two constant flags and cacheKey.
                            // primaryName is not among them, though it is part of effectChanged.
                            Object[] effectKeys = new Object[11];
                            Long boxedModified = modified;
                            Long boxedLength = length;
                            Boolean enabled = Boolean.TRUE;
                            Boolean disabled = Boolean.FALSE;
                            effectKeys[0] = context;
                            effectKeys[1] = absolutePath2;
                            effectKeys[2] = sourcePath2;
                            effectKeys[3] = boxedModified;
                            effectKeys[4] = boxedLength;
                            effectKeys[5] = size;
                            effectKeys[6] = size;
                            effectKeys[7] = "global-search";
                            effectKeys[8] = enabled;
                            effectKeys[9] = disabled;
                            effectKeys[10] = cacheKey;
                            // The g(true), g(false) and f(null) checks take constants, leaving
                            // targetFile, cacheKey, context and primaryName as the varying inputs
                            // to effectChanged.
                            boolean effectChanged = composer.g(true) | composer.g(false) | composer.h(targetFile) | composer.f(cacheKey) | composer.h(context) | composer.f(null)
                                    | composer.f(primaryName);
                            Object effect = composer.R();
                            if(effectChanged || effect == empty) {
                                q21 loader = new q21(targetFile, cacheKey, context, primaryName, null);
                                composer.n0(loader);
                                effect = loader;
                            }
                            ye4.i(effectKeys, (ks2)effect, composer);
                            PlatformIconState iconState = PlatformIconHelper.rememberPlatformIcon(primaryName, platformKey, candidates, target, featureValue, size, size, "global-search", composer,
                                    114819072, 0, 2056);
                            // present is true here even when iconState.loaded is false; the
                            // painter comes from rememberPlatformIcon either way.
                            result = new ImagePainterState(iconState.painter, true, iconState.loaded);
                            composer.p(false);
                        }
                        composer.p(false);
                        iconPainter = result.painter;
                    }
                    else {
                        // bitmapPainter stays null unless the cache lookup for cacheKey misses and
                        // rememberBitmap runs.
                        yz bitmapPainter = null;
                        composer.d0(307515283);
                        String eventName = named.name;
                        Set knownKeys = PlatformIconHelper.keys;
                        composer.d0(863843551);
                        boolean featureValue;
                        if((Boolean)composer.j(StringUtils.featureEnabled)) {
                            composer.d0(1224977862);
                            featureValue = (Boolean)composer.j(StringUtils.featureValue);
                            composer.p(false);
                        }
                        else {
                            composer.d0(-680390705);
                            composer.p(false);
                            featureValue = false;
                        }
                        oz5 placeholder = xj2.M(R.drawable.no_console_icon, 0, composer);
                        xz7 localContext = AndroidCompositionLocals_androidKt.b;
                        Context context = (Context)composer.j(localContext);
                        boolean contextChanged = composer.f(context);
                        Object remembered = composer.R();
                        if(contextChanged || remembered == empty) {
                            remembered = context.getApplicationContext();
                            composer.n0(remembered);
                        }
                        Context appContext = (Context)remembered;
                        hz7 versionState = ThemeLockHolder.state;
                        ez7 globalVersion = bk2.w(ThemeLockHolder.version, composer, 0);
                        boolean namesChanged = composer.f(eventName) | composer.f(alternateName) | composer.f(secondaryName);
                        Object rememberedNames = composer.R();
                        if(namesChanged || rememberedNames == empty) {
                            // Names depend on eventName, alternateName and secondaryName only;
                            // platformKey is null here or u28.T is true for it, so it takes no
                            // part.
                            rememberedNames = IconSearchPaths.candidateNames(eventName, alternateName, secondaryName);
                            composer.n0(rememberedNames);
                        }
                        List candidates = (List)rememberedNames;
                        boolean appContextChanged = composer.f(appContext);
                        Object rememberedDirectories = composer.R();
                        if(appContextChanged || rememberedDirectories == empty) {
                            appContext.getClass();
                            // The directory list depends only on appContext, with the
                            // "PlatformIconLoader" tag passed through.
                            rememberedDirectories = IconSearchPaths.directories(appContext, "PlatformIconLoader");
                            composer.n0(rememberedDirectories);
                        }
                        List directories = (List)rememberedDirectories;
                        long version = ((Number)globalVersion.getValue()).longValue();
                        boolean lookupChanged = composer.f(directories) | composer.f(candidates) | composer.g(featureValue);
                        boolean versionChanged = composer.e(version) | lookupChanged;
                        Object rememberedFile = composer.R();
                        // findIcon runs again when the global counter, directories, candidates or
                        // featureValue differ, so a new ThemeLockHolder.version triggers a fresh
                        // search even for identical names.
                        if(versionChanged || rememberedFile == empty) {
                            rememberedFile = PlatformIconHelper.findIcon(directories, candidates, featureValue);
                            composer.n0(rememberedFile);
                        }
                        File iconFile = (File)rememberedFile;
                        ImagePainterState result;
                        // No matching file: the placeholder is shown with both flags false.
                        if(iconFile == null) {
                            result = new ImagePainterState(placeholder, false, false);
                            composer.p(false);
                        }
                        else {
                            boolean fileChanged = composer.f(iconFile);
                            Object rememberedTarget = composer.R();
                            if(fileChanged || rememberedTarget == empty) {
                                // Wraps the found file with IconSourceType.FILE; it is rebuilt
                                // only when iconFile differs.
                                rememberedTarget = new Dp3Holder(iconFile, u39.P(iconFile), null, null, null, IconSourceType.FILE);
                                composer.n0(rememberedTarget);
                            }
                            Dp3Holder target = (Dp3Holder)rememberedTarget;
                            String first = (String)ys0.C0(candidates);
                            // primaryName falls back to he2.G(iconFile) when ys0.C0 gives no
                            // candidate.
                            String primaryName = first == null ? he2.G(iconFile) : first;
                            target.getClass();
                            composer.d0(-481464996);
                            oz5 fallback = xj2.M(R.drawable.no_console_icon, 0, composer);
                            // A painter from ThemeProvider.iconLookup for primaryName takes
                            // priority over any file; rz5 pairs a painter with a found flag.
                            oz5 themed = (oz5)((ls2)composer.j(ThemeProvider.iconLookup)).h(primaryName, composer, 0);
                            rz5 resolved;
                            if(themed != null) {
                                Boolean found = Boolean.TRUE;
                                resolved = new rz5(themed, found);
                                composer.p(false);
                            }
                            else {
                                File targetFile = target.file;
                                // A null file, or one rejected by FileProbe.isUnusable, yields the
                                // fallback drawable with found false.
                                if(targetFile == null) {
                                    Boolean found = Boolean.FALSE;
                                    resolved = new rz5(fallback, found);
                                    composer.p(false);
                                }
                                else if(!FileProbe.isUnusable(targetFile)) {
                                    Context innerContext = (Context)composer.j(localContext);
                                    boolean innerChanged = composer.f(innerContext);
                                    Object rememberedInner = composer.R();
                                    if(innerChanged || rememberedInner == empty) {
                                        rememberedInner = innerContext.getApplicationContext();
                                        composer.n0(rememberedInner);
                                    }
                                    Context innerAppContext = (Context)rememberedInner;
                                    CacheSourceKeys sourceKeys = PlatformIconHelper.rememberSource(targetFile, target, composer, 0);
                                    Long modified;
                                    if(sourceKeys != null) {
                                        modified = sourceKeys.modified;
                                    }
                                    else {
                                        // Missing keys give null here, not 0 as in the platformKey
                                        // path, which leads to a null cacheKey; sourceFile falls
                                        // back to targetFile.
                                        modified = null;
                                    }
                                    Long length;
                                    if(sourceKeys != null) {
                                        length = sourceKeys.length;
                                    }
                                    else {
                                        length = null;
                                    }
                                    File sourceFile;
                                    if(sourceKeys == null || (sourceFile = sourceKeys.sourceFile) == null) {
                                        sourceFile = targetFile;
                                    }
                                    String absolutePath = targetFile.getAbsolutePath();
                                    String sourcePath = sourceFile.getAbsolutePath();
                                    boolean keysChanged = composer.f(absolutePath) | composer.f(sourcePath) | composer.f(modified) | composer.f(length);
                                    Object rememberedKey = composer.R();
                                    if(keysChanged || rememberedKey == empty) {
                                        String newKey;
                                        // cacheKey is null when modified or length is missing, and
                                        // RomIconResolver is then not queried.
                                        if(modified != null && length != null) {
                                            newKey = PlatformIconHelper.cacheKey(targetFile, sourceFile, modified, length, size, size, "global-search");
                                        }
                                        else {
                                            newKey = null;
                                        }
                                        composer.n0(newKey);
                                        rememberedKey = newKey;
                                    }
                                    String cacheKey = (String)rememberedKey;
                                    boolean cacheKeyChanged = composer.f(cacheKey);
                                    Object rememberedCached = composer.R();
                                    if(cacheKeyChanged || rememberedCached == empty) {
                                        oz5 loaded;
                                        if(cacheKey != null) {
                                            loaded = RomIconResolver.INSTANCE.get(cacheKey);
                                        }
                                        else {
                                            loaded = null;
                                        }
                                        composer.n0(loaded);
                                        rememberedCached = loaded;
                                    }
                                    oz5 cachedPainter = (oz5)rememberedCached;
                                    // rememberBitmap runs only on a miss for cacheKey; the hit and
                                    // miss branches open groups with different d0 keys.
                                    if(cachedPainter == null) {
                                        composer.d0(1869033556);
                                        innerAppContext.getClass();
                                        bitmapPainter = PlatformIconHelper.rememberBitmap(innerAppContext, targetFile, sourceFile, cacheKey, composer);
                                        composer.p(false);
                                    }
                                    else {
                                        composer.d0(1869241938);
                                        composer.p(false);
                                    }
                                    if(cachedPainter == null) {
                                        cachedPainter = bitmapPainter;
                                    }
                                    // rememberResolved gets the cached or newly built painter
                                    // together with the fallback, but found tests cachedPainter
                                    // before that call: a null bitmapPainter gives found false
                                    // even though a painter is shown.
                                    oz5 shown = PlatformIconHelper.rememberResolved(cacheKey, null, cachedPainter, fallback, true, composer, 4720).painter;
                                    Boolean found = cachedPainter != null;
                                    resolved = new rz5(shown, found);
                                    composer.p(false);
                                }
                                else {
                                    Boolean found = Boolean.FALSE;
                                    resolved = new rz5(fallback, found);
                                    composer.p(false);
                                }
                            }
                            oz5 resolvedPainter = (oz5)resolved.i;
                            // found true gives present and loaded; otherwise rememberPlatformIcon
                            // is tried with false in place of featureValue, and if that is not
                            // loaded either, an nt0 colour painter is shown with loaded false.
                            if((Boolean)resolved.j) {
                                result = new ImagePainterState(resolvedPainter, true, true);
                                composer.p(false);
                            }
                            else {
                                String firstName = (String)ys0.C0(candidates);
                                PlatformIconState iconState = PlatformIconHelper.rememberPlatformIcon(firstName == null ? he2.G(iconFile) : firstName, eventName, candidates, target, false, size, size,
                                        "global-search", composer, 920125440, 0, 40);
                                if(iconState.loaded) {
                                    composer.d0(-677870927);
                                    composer.p(false);
                                    result = new ImagePainterState(iconState.painter, true, true);
                                }
                                else {
                                    composer.d0(-677687748);
                                    Object rememberedColor = composer.R();
                                    // Built only when the value read equals empty, with no change
                                    // check, so the same nt0 is reused on every later pass.
                                    if(rememberedColor == empty) {
                                        rememberedColor = new nt0(et0.g);
                                        composer.n0(rememberedColor);
                                    }
                                    nt0 colorPainter = (nt0)rememberedColor;
                                    result = new ImagePainterState(colorPainter, true, false);
                                    composer.p(false);
                                }
                                composer.p(false);
                            }
                        }
                        composer.p(false);
                        iconPainter = result.painter;
                    }
                    String label = entity.label();
                    n94 icon = GlobalSearchIconsKt.categoryIcon(category);
                    composer.d0(1324535419);
                    long tint = ((du0)composer.j(fu0.a)).a;
                    composer.p(false);
                    int shifted = dirty2 << 9;
                    // Unlike the ROM and collection calls, this one passes j41.b with defaults 0
                    // and sets 0x180000 in changed, so drawSearchIcon skips its content scale
                    // check and keeps j41.b.
                    GlobalSearchIconsKt.drawSearchIcon(iconPainter, label, icon, tint, selected, j41.b, composer, shifted & 0xE000 | 0x180008 | shifted & 0x70000, 0);
                    composer.p(false);
                }
                else if(source instanceof DirectoryRomEvent) {
                    composer.d0(-1888864882);
                    DirectoryRomEvent collection = (DirectoryRomEvent)source;
                    composer.d0(2002270991);
                    Context context = (Context)composer.j(AndroidCompositionLocals_androidKt.b);
                    boolean contextChanged = composer.f(context);
                    Object remembered = composer.R();
                    if(contextChanged || remembered == empty) {
                        remembered = context.getApplicationContext();
                        composer.n0(remembered);
                    }
                    Context appContext = (Context)remembered;
                    String collectionPath = collection.collectionPath;
                    String collectionId = collection.collectionId;
                    boolean lookupChanged = composer.f(collectionPath) | composer.f(appContext);
                    Object rememberedIcon = composer.R();
                    if(lookupChanged || rememberedIcon == empty) {
                        appContext.getClass();
                        // The outer do-while walks the directories until one yields a file; found
                        // stays null if the iterator ends first.
                        Iterator directories = CollectionPaths.resolve(appContext, collectionPath).directories.iterator();
                        File found;
                        do {
                            if(!directories.hasNext()) {
                                found = null;
                                break;
                            }
                            File directory = (File)directories.next();
                            ConcurrentHashMap cache = IconLookupCache.cache;
                            // Null entries and entries that are not directories give null, and the
                            // loop moves to the next directory.
                            if(directory != null && directory.isDirectory() && !u28.T("icon")) {
                                // The key is built by a68.l from the directory's absolute path and
                                // "|icon", and it lives in the static IconLookupCache.cache, so it
                                // is shared by every call.
                                String cacheKey = a68.l(directory.getAbsolutePath(), "|icon");
                                long now = SystemClock.elapsedRealtime();
                                CachedIcon entry = (CachedIcon)cache.get(cacheKey);
                                // A cached lookup is reused for up to 10 seconds
                                if(entry == null || now - entry.timestamp > 10000L) {
                                    // Extensions are tried in this fixed order, and the first
                                    // candidate for which isFile is true ends the inner loop.
                                    Iterator extensions = u39.Q(new String[]{"png", "jpg", "jpeg", "webp", "gif", "json"})
                                            .iterator();
                                    do {
                                        if(!extensions.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        String extension = (String)extensions.next();
                                        found = new File(directory, pk0.i("icon.", extension));
                                        if(!found.isFile()) {
                                            found = null;
                                        }
                                    } while(found == null);
                                    // Misses are stored too: a CachedIcon with a null file stops
                                    // this directory from being rescanned within the window.
                                    // continue jumps to the while test, so a fresh hit ends the
                                    // outer loop just as a cache hit does.
                                    cache.put(cacheKey, new CachedIcon(now, found));
                                    continue;
                                }
                                found = entry.file;
                            }
                            else {
                                found = null;
                            }
                        } while(found == null);
                        // The search runs again only when collectionPath or appContext differs, so
                        // the 10-second expiry applies only to those reruns.
                        composer.n0(found);
                        rememberedIcon = found;
                    }
                    File iconFile = bk2.W((File)rememberedIcon, ArtworkKind.Icon, composer);
                    String rawUrl = collection.iconUrl;
                    String iconUrl;
                    // iconUrl is rawUrl after u28.v0 and toString, and becomes null when rawUrl is
                    // null or u28.T is true for the result.
                    if(rawUrl == null || (iconUrl = u28.v0(rawUrl).toString()) == null || u28.T(iconUrl)) {
                        iconUrl = null;
                    }
                    gr remotePainter;
                    // The a8 effect is set up only with no local file and a non-null URL, and
                    // ye4.h keys it on collectionId, collectionPath and iconUrl; remotePainter
                    // stays null on every path here.
                    if(iconFile == null && iconUrl != null) {
                        composer.d0(1150076938);
                        boolean effectChanged = composer.h(appContext) | composer.f(collection) | composer.f(iconUrl);
                        Object effect = composer.R();
                        if(!effectChanged && effect != empty) {
                            remotePainter = null;
                        }
                        else {
                            remotePainter = null;
                            effect = new a8(appContext, collection, iconUrl, null, 18);
                            composer.n0(effect);
                        }
                        ye4.h(collectionId, collectionPath, iconUrl, (ks2)effect, composer);
                        composer.p(false);
                    }
                    else {
                        remotePainter = null;
                        composer.d0(1150331603);
                        composer.p(false);
                    }
                    gr collectionPainter;
                    if(iconFile == null) {
                        composer.d0(1150371995);
                        composer.p(false);
                        collectionPainter = null;
                    }
                    else {
                        composer.d0(1150371996);
                        Context localContext = (Context)composer.j(AndroidCompositionLocals_androidKt.b);
                        boolean localContextChanged = composer.f(localContext);
                        Object rememberedLocal = composer.R();
                        if(localContextChanged || rememberedLocal == empty) {
                            rememberedLocal = localContext.getApplicationContext();
                            composer.n0(rememberedLocal);
                        }
                        Context localAppContext = (Context)rememberedLocal;
                        String absolutePath = iconFile.getAbsolutePath();
                        long lastModified = iconFile.lastModified();
                        long length = iconFile.length();
                        boolean fileChanged = composer.f(absolutePath) | composer.e(lastModified) | composer.e(length);
                        Object rememberedRequest = composer.R();
                        if(fileChanged || rememberedRequest == empty) {
                            // Path hash, modified time and length go into the key, so an icon file
                            // replaced at the same path gets a new key; a hash of 42, time 5 and
                            // length 100 give "global-search-collection-42-5-100".
                            String requestKey = "global-search-collection-" + iconFile.getAbsolutePath().hashCode() + "-"
                                    + iconFile.lastModified() + "-" + iconFile.length();
                            localAppContext.getClass();
                            rememberedRequest = ImageRequests.build(localAppContext, new ImageRequestSpec(iconFile, requestKey, requestKey, size, size, null, false, 96));
                            composer.n0(rememberedRequest);
                        }
                        // A painter is made only from a local file; with no file,
                        // collectionPainter stays null and the remote path below decides.
                        collectionPainter = ImagePainterFactory.remember((ImageRequestResult)rememberedRequest, composer);
                        composer.p(false);
                    }
                    // With neither a local file nor iconUrl, null reaches drawSearchIcon and the
                    // category vector is drawn.
                    if(collectionPainter != null) {
                        composer.p(false);
                    }
                    else {
                        if(iconUrl == null) {
                            composer.d0(1150632767);
                            composer.p(false);
                        }
                        else {
                            composer.d0(1150632768);
                            boolean keyChanged = composer.f(iconUrl) | composer.f(collectionId);
                            Object rememberedKey = composer.R();
                            if(keyChanged || rememberedKey == empty) {
                                // collectionId "c1" and a URL hash of 7 give
                                // "global-search-collection-remote-c1-7"; the key is rebuilt only
                                // when the URL or the id differs.
                                rememberedKey = "global-search-collection-remote-" + collectionId + "-" + iconUrl.hashCode();
                                composer.n0(rememberedKey);
                            }
                            String requestKey = (String)rememberedKey;
                            boolean requestChanged = composer.f(iconUrl) | composer.f(requestKey);
                            Object rememberedRequest = composer.R();
                            if(requestChanged || rememberedRequest == empty) {
                                appContext.getClass();
                                rememberedRequest = ImageRequests.build(appContext, new ImageRequestSpec(iconUrl, requestKey, requestKey, size, size, null, false, 96));
                                composer.n0(rememberedRequest);
                            }
                            // The same no_folder_icon drawable is passed for all three fallback
                            // positions.
                            remotePainter = ImagePainterFactory.rememberWithFallbacks((ImageRequestResult)rememberedRequest, xj2.M(R.drawable.no_folder_icon, 0, composer),
                                    xj2.M(R.drawable.no_folder_icon, 0, composer), xj2.M(R.drawable.no_folder_icon, 0, composer),
                                    composer);
                            composer.p(false);
                        }
                        composer.p(false);
                        collectionPainter = remotePainter;
                    }
                    String label = entity.label();
                    n94 icon = GlobalSearchIconsKt.categoryIcon(category);
                    composer.d0(1324552795);
                    long tint = ((du0)composer.j(fu0.a)).a;
                    composer.p(false);
                    int shifted = dirty2 << 9;
                    // Same flags as for ROM results: painter bit 8, selected and modifier shifted
                    // by 9, and defaults 64 for j41.a.
                    GlobalSearchIconsKt.drawSearchIcon(collectionPainter, label, icon, tint, selected, null, composer, 8 | shifted & 0xE000 | shifted & 0x70000, 64);
                    composer.p(false);
                }
                else {
                    // A non-null event of any other type ends in the exception from f33.d, so only
                    // a null event reaches the fallback below.
                    if(source != null) {
                        throw f33.d(1324462566, composer, false);
                    }
                    composer.d0(-1888407353);
                    n94 icon = GlobalSearchIconsKt.categoryIcon(category);
                    composer.d0(1324562811);
                    long tint = ((du0)composer.j(fu0.a)).a;
                    composer.p(false);
                    // Shifting left 3 moves selected from 0x30 to 0x180 and the modifier slot from
                    // 0x180 to 0xC00, matching drawFallbackIcon's layout.
                    GlobalSearchIconsKt.drawFallbackIcon(icon, tint, selected, defaultModifier, composer, dirty2 << 3 & 0x1F80);
                    composer.p(false);
                }
            }
            // After a run the restart object receives rd5.b; when skipped it receives the caller's
            // modifier unchanged.
            usedModifier = defaultModifier;
        }
        else {
            composer.X();
            usedModifier = modifier;
        }
        yk6 scope = composer.u();
        if(scope != null) {
            scope.d = new bf(entity, selected, usedModifier, changed, 1);
        }
    }

    /**
     * Maps SearchCategory ordinals 0 to 5 to vectors, and any other ordinal calls ff1.m() and
     * returns null. Case 3 builds the Filled.FolderSpecial vector on first use and keeps it in
     * zj2.b, so later calls skip the path commands.
     */
    public static final n94 categoryIcon(SearchCategory category) {
        switch(category.ordinal()) {
            case 0: {
                return px7.n();
            }
            case 1: {
                return sw7.e();
            }
            case 2: {
                return s19.N();
            }
            case 3: {
                // Once zj2.b holds a vector, this case returns it without building again.
                n94 cached = zj2.b;
                if(cached != null) {
                    return cached;
                }
                // Width, height and both viewport sizes are 24, so the path coordinates below are
                // in a 24 by 24 space.
                m94 builder = new m94("Filled.FolderSpecial", 24f, 24f, 24f, 24f, 0L, 0, false, 96);
                int fillType = au8.a;
                ov7 fill = new ov7(et0.b);
                bh path = new bh(7);
                path.z(20f, 6f);
                path.w(-8f);
                path.y(-2f, -2f);
                path.x(4f, 4f);
                path.s(-1.1f, 0f, -2f, 0.9f, -2f, 2f);
                path.E(12f);
                path.s(0f, 1.1f, 0.9f, 2f, 2f, 2f);
                path.w(16f);
                path.s(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                path.x(22f, 8f);
                path.s(0f, -1.1f, -0.9f, -2f, -2f, -2f);
                qv7.B(path, 17.94f, 17f, 15f, 15.28f);
                path.x(12.06f, 17f);
                path.y(0.78f, -3.33f);
                path.y(-2.59f, -2.24f);
                path.y(3.41f, -0.29f);
                path.x(15f, 8f);
                path.y(1.34f, 3.14f);
                path.y(3.41f, 0.29f);
                qv7.A(path, -2.59f, 2.24f, 0.78f, 3.33f);
                m94.a(builder, path.j, 0, fill);
                // The assignment and the return happen in one expression, which stores the built
                // vector before handing it back.
                return zj2.b = builder.b();
            }
            case 4: {
                return vj2.v();
            }
            case 5: {
                return sj2.C();
            }
            default: {
                // Reached for ordinals outside 0 to 5; null is returned only if ff1.m() returns
                // normally.
                ff1.m();
                return null;
            }
        }
    }
}
