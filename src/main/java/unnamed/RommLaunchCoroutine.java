/*
 * Packs nine unrelated suspendable tasks into one class, chosen by state 0 to 8, with each task's
 * inputs stored in the untyped fields payload, primary, secondary and tertiary. q clones the task
 * through create, which casts the fields back to the types that state expects and calls the
 * matching constructor, then runs invokeSuspend on the clone. The tasks report import progress,
 * reset search state, fetch and parse the RomM platform list, delete downloaded RomM files and
 * folders, look for matching files in a game's folders, close a pack options screen, read window
 * brightness and contrast, seed two fields from a pair, and match sync paths.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.calnovik.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RommLaunchCoroutine extends m58 implements ks2 {
    public final Object tertiary;
    public final Object primary;
    /**
     * Not final because create fills it with the coroutine scope for state 3, whose constructor
     * leaves it unset.
     */
    public Object payload;
    /**
     * Selects the task; create passes it on to every clone, so a clone always runs the same branch
     * as its source.
     */
    public final int state;
    public final Object secondary;

    /**
     * State 4: payload is the Context, primary the Game, secondary the directory string given to
     * StorageRoots.resolveDirectory, and tertiary the list of RegexSplitter patterns.
     */
    public RommLaunchCoroutine(Context game, Game callback, String visibleContentDp, List url, p91 platformSlugs) {
        super(2, platformSlugs);
        this.state = 4;
        this.payload = game;
        this.primary = callback;
        this.secondary = visibleContentDp;
        this.tertiary = url;
    }

    /**
     * Java picks this overload over the Object one whenever the first argument's static type is
     * String, which is how create builds states 1 and 8; here the String goes to secondary, while
     * the other six-argument constructor puts its first argument in payload.
     */
    public RommLaunchCoroutine(String blurValue, Object startValue, Object currentSuffix, Object onClearSearch, p91 useRetro, int state) {
        super(2, useRetro);
        this.state = state;
        this.secondary = blurValue;
        this.payload = startValue;
        this.tertiary = currentSuffix;
        this.primary = onClearSearch;
    }

    /**
     * Used by create for states 0, 5, 6 and 7; the arguments land in payload, tertiary, primary
     * and secondary in that order, matching the casts in invokeSuspend.
     */
    public RommLaunchCoroutine(Object selectedRegionIds, Object selectedPeripherals, Object romExtensions, Object onRomExtensionsLongClick, final p91 versionFilter, int whatsSupported) {
        super(2, versionFilter);
	this.state = whatsSupported;
        this.payload = selectedRegionIds;
        this.tertiary = selectedPeripherals;
        this.primary = romExtensions;
        this.secondary = onRomExtensionsLongClick;
    }

    /**
     * State 2: payload is the RommApi, secondary the base URL to parse, and tertiary and primary
     * the two further strings passed to RommApi.request.
     */
    public RommLaunchCoroutine(RommApi api, String platformSlugs, String platformId, String fallbackPlatformName, p91 continuation) {
        super(2, continuation);
	this.state = 2;
        this.payload = api;
        this.secondary = platformSlugs;
        this.tertiary = platformId;
        this.primary = fallbackPlatformName;
    }

    /**
     * State 3: the slug set, repository and settings go to tertiary, primary and secondary;
     * payload stays null until create stores the scope there.
     */
    public RommLaunchCoroutine(Set platformNames, Repository fsSlug, AppSettingsState platformDisplayName, p91 platformName) {
        super(2, platformName);
        this.state = 3;
        this.tertiary = platformNames;
        this.primary = fsSlug;
        this.secondary = platformDisplayName;
    }

    @Override
    public final Object q(Object navController, Object setPlatformColorPalette) {
        gq8 unit = gq8.a;
        CoroutineScope2 scope = (CoroutineScope2) navController;
        p91 continuation = (p91) setPlatformColorPalette;
        // States 2, 4 and 8 return what invokeSuspend produced (the platform list or a Boolean);
        // the others discard it and return gq8.a.
        switch (this.state) {
            case 0:
                ((RommLaunchCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((RommLaunchCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((RommLaunchCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 3:
                ((RommLaunchCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((RommLaunchCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 5:
                ((RommLaunchCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 6:
                ((RommLaunchCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 7:
                ((RommLaunchCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            default:
                return ((RommLaunchCoroutine) create(continuation, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final p91 create(p91 continuation, Object object) {
	Object success;
        switch (this.state) {
            case 0:
                success = new RommLaunchCoroutine((UnitCallback)payload, (List)tertiary, (CacheMap)primary, (String)secondary, continuation, 0);
                    return (p91)success;
            case 1:
                success = new RommLaunchCoroutine((String)secondary, (lh5)payload, (lh5)tertiary, (lh5)primary, continuation, 1);
                    return (p91)success;
            case 2:
                success = new RommLaunchCoroutine((RommApi)payload, (String)secondary, (String)tertiary, (String)primary, continuation);
                        return (p91)success;
            case 3:
                RommLaunchCoroutine c = new RommLaunchCoroutine((Set)tertiary, (Repository)primary, (AppSettingsState)secondary, continuation);
                c.payload = object;
                return c;
            case 4:
                success = new RommLaunchCoroutine((Context)payload, (Game)primary, (String)secondary, (List)tertiary, continuation);
                        return (p91)success;
	    case 5:
		success = new RommLaunchCoroutine((NavigationRoute)payload, (SettingsState)tertiary, (ActionCallback)primary, (String)secondary, continuation,5);
		return (p91)success;
	    case 6:
		success = new RommLaunchCoroutine((Context)payload, (m06)tertiary, (m06)primary, (m06)secondary, continuation,6);
		return (p91)success;
	    case 7:
		success = new RommLaunchCoroutine((FlagHolder)payload,(ValuePair)tertiary,(lh5)primary,(lh5)secondary,continuation,7);
		return (p91)success;
            default:
                // State 8 goes through the String-first constructor, so secondary, payload,
                // tertiary and primary are restored to the same fields they came from.
                success = new RommLaunchCoroutine((String)secondary, (SyncRepository)payload, (String)tertiary, (String)primary, continuation, 8);
                        return (p91)success;
        }
    }

    @Override
    public final Object invokeSuspend(Object success) {
        switch (this.state) {
            case 0:
                kl2.R(success);
                UnitCallback onBackdropAnimationsChange = (UnitCallback) payload;
                // The total is the list's size; with 12 entries the update reads 0 of 12, labelled
                // with the resolving-games string and the secondary text.
                int me = ((List)tertiary).size();
                Context qualityPresetId = ((CacheMap)primary).context;
                String particleCount = qualityPresetId.getString(R.string.home_phase_ra_resolving_games);
                // Fails fast if the looked-up string is null, before it is sent.
                particleCount.getClass();
                String giveErrors = (String)secondary;
                onBackdropAnimationsChange.invoke(new ProgressUpdate(0,me,particleCount,giveErrors));
                gq8 invokeSuspend = gq8.a;
                return invokeSuspend;
            case 1:
                kl2.R(success);
                ((lh5)payload).setValue(z62.i);
                ((lh5)tertiary).setValue(Boolean.FALSE);
                lh5 matches = (lh5) primary;
                // primary is cleared only while it still holds the secondary string, so a value
                // changed to something else in the meantime is kept.
                if (ObjectEquality.areEqual((String)matches.getValue(), (String)secondary)) {
                    matches.setValue(null);
                }

                return gq8.a;
            case 2:
                kl2.R(success);
		RommApi api = (RommApi) payload;
		l14 build = RommApi.parseBaseUrl(api, (String)secondary);
                k14 url = build.f();
                // The request goes to the api/platforms path under the base URL parsed from
                // secondary; build is kept so logo paths can be resolved against it later.
                url.b("api/platforms");
                String requestRommWithStatus = RommApi.request(api, url.d(), (String)tertiary, (String)primary);
                JSONArray array = ThemeProvider.parseArray(requestRommWithStatus);
                ItemSet platforms = u39.A();

                // Each array element becomes at most one RommPlatform; non-object elements and any
                // id that is missing or not positive (optInt falls back to -1) are skipped.
                int length = array.length();
                for (int i = 0; i < length; ++i) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null) {
                        int id = obj.optInt("id", -1);
                        if (id > 0) {
                            String slug = ThemeProvider.optStringOrNull(obj, "slug");
                            // slug and fsSlug stand in for each other, so one of the two is
                            // enough; e.g. {"id":5,"fs_slug":"snes","name":"SNES"} gives slug
                            // snes, fsSlug snes, display name SNES and a rom count of 0.
                            if (slug == null) {
                                slug = ThemeProvider.optStringOrNull(obj, "fs_slug");
                            }

                            String fsSlug = ThemeProvider.optStringOrNull(obj, "fs_slug");
                            if (fsSlug == null) {
                                fsSlug = slug;
                            }

                            String name = ThemeProvider.optStringOrNull(obj, "name");
                            // All three of slug, fsSlug and name must be present and non-blank,
                            // otherwise the entry is dropped.
                            if (slug != null && !StringUtils2.isBlank(slug) && fsSlug != null && !StringUtils2.isBlank(fsSlug) && name != null && !StringUtils2.isBlank(name)) {
                                String displayName = ThemeProvider.optStringOrNull(obj, "display_name");
                                // The display name falls back from display_name to custom_name to
                                // name, so it is never null past this point.
                                if (displayName == null) {
                                    displayName = ThemeProvider.optStringOrNull(obj, "custom_name");
                                    if (displayName == null) {
                                        displayName = name;
                                    }
                                }

                                String urlLogo = ThemeProvider.optStringOrNull(obj, "url_logo");
                                String logoPath = ThemeProvider.optStringOrNull(obj, "logo_path");
                                String pathLogo = ThemeProvider.optStringOrNull(obj, "path_logo");
                                JSONObject assets = obj.optJSONObject("assets");
                                String assetLogo = null;
                                if (assets != null) {
                                    assetLogo = ThemeProvider.firstString(assets, "logo", "icon", "url_logo");
                                }

                                // Four logo candidates go to firstPresent in this order: url_logo,
                                // logo_path, path_logo, then the first of logo, icon or url_logo
                                // inside assets.
                                String rawLogoUrl = ThemeProvider.firstPresent(urlLogo, logoPath, pathLogo, assetLogo);
                                String logoUrl = RommApi.resolveUrl(build, rawLogoUrl);
                                int romCount = obj.optInt("rom_count", 0);
                                // A negative rom_count is clamped to 0; a missing one defaults to
                                // 0.
                                if (romCount < 0) {
                                    romCount = 0;
                                }

                                RommPlatform entry = new RommPlatform(id, slug, fsSlug, name, displayName, logoUrl, romCount);
                                platforms.add(entry);
                            }
                        }
                    }
                }

                return u39.p(platforms);
	    case 3:
		gq8 unit = gq8.a;
		CoroutineScope2 coroutineScope = (CoroutineScope2)payload;
		kl2.R(success);
		Set slugs = (Set)tertiary;
		// Slugs are trimmed, filtered with FilterPredicate(0) and collected into a set; each
		// resulting name becomes a folder to delete under every consoles directory.
		jm8 mapped = wk7.v0(ys0.q0(slugs), TrimFunctionReference.INSTANCE);
		FilterPredicate filter = new FilterPredicate(0);
		Set availableSlugs = wk7.F0(new ne2(mapped, true, filter));
		// LinkedHashSet keeps the repository root first and drops duplicate roots, so no directory
		// is deleted twice.
		LinkedHashSet roots = new LinkedHashSet();
		Repository repository = (Repository) primary;
		File repositoryDataDir = repository.downloadRoot((AppSettingsState)secondary);
		Context context = repository.context;
		if (repositoryDataDir != null) {
		    roots.add(repositoryDataDir);
		}

		roots.addAll(StorageRoots.downloadRoots(context));
		Iterator rootIterator = roots.iterator();

		while(rootIterator.hasNext()) {
		    File root = (File)rootIterator.next();
		    Object outcome;
		    File romm;
		    // Each root is deleted inside its own try, so a failure is logged and the loop moves
		    // on to the next root.
		    try {
			romm = new File(root, "calnoVik/romm");
			if (romm.exists()) {
			    he2.E(romm);
			}

			outcome = gq8.a;
		    } catch (Throwable e) {
			outcome = new ResultFailure(e);
		    }

		    Throwable cleanupError = ir6.a(outcome);
		    if (cleanupError != null) {
			StringBuilder message = new StringBuilder();
			String absPath = root.getAbsolutePath();
			Log.w("RommLaunchDownload", message.append("Failed deleting RomM downloads root under ").append(absPath).toString(), cleanupError);
		    }
		}

		Iterator storageIterator = StorageRoots.storageRoots(context).iterator();

		// Loops over every storage root; roots without the consoles directory are skipped, and
		// once all roots are done the download list is cleared and the repository refreshed before
		// returning.
		while(true) {
		    while(true) {
			File storage;
			File consolesDir;
			File[] children;
			do {
			    if (!storageIterator.hasNext()) {
				repository.downloads.clear();
				repository.refresh(true);
				return unit;
			    }

			    storage = (File)storageIterator.next();
			    consolesDir = new File(storage, "calnoVik/assets/media/roms/consoles");
			} while(!consolesDir.isDirectory());

			LinkedHashSet targets = new LinkedHashSet();
			Iterator slugIterator = availableSlugs.iterator();

			while(slugIterator.hasNext()) {
			    String slug = (String)slugIterator.next();
			    targets.add(new File(consolesDir, slug));
			}

			// listFiles returns null on an I/O error, in which case only the slug folders are
			// targeted for this root.
			children = consolesDir.listFiles();
			if (children != null) {
			    ArrayList rommSlugDirs = new ArrayList();
			    File[] childArray = children;
			    int childCount = children.length;

			    for(int childIndex = 0; childIndex < childCount; ++childIndex) {
				File child = childArray[childIndex];
				if (child.isDirectory()) {
				    String name = child.getName();
				    name.getClass();
				    // Besides the slug folders, every child directory that b38.B accepts for the
				    // romm_ prefix is also deleted.
				    if (b38.B(name, "romm_", true)) {
					rommSlugDirs.add(child);
				    }
				}
			    }

			    Iterator dirIterator = rommSlugDirs.iterator();

			    while(dirIterator.hasNext()) {
				File dir = (File)dirIterator.next();
				targets.add(dir);
			    }
			}

			Iterator targetIterator = targets.iterator();

			while(targetIterator.hasNext()) {
			    File target = (File)targetIterator.next();

			    Object outcome;
			    try {
				// Targets that do not exist are skipped; a failed delete is logged and does not
				// stop the remaining targets.
				if (target.exists()) {
				    he2.E(target);
				}

				outcome = gq8.a;
			    } catch (Throwable e) {
				outcome = new ResultFailure(e);
			    }

			    Throwable cleanupError = ir6.a(outcome);
			    if (cleanupError != null) {
				StringBuilder message = new StringBuilder();
				String absPath = target.getAbsolutePath();
				Log.w("RommLaunchDownload", message.append("Failed deleting RomM assets dir ").append(absPath).toString(), cleanupError);
			    }
			}
		    }
		}
            case 4:
                kl2.R(success);
                Context context1 = (Context)payload;
                // The directory string in secondary is resolved first and then used with the Game
                // to find the folders to search.
                GamePaths launchTarget = GamePathResolver.resolve(context1, (Game)primary, StorageRoots.resolveDirectory(context1, (String)secondary, true));

                List allDirs = launchTarget.directories;
                boolean hasFiles = false;
                List folderRegex = (List)tertiary;

                search: {
                    Iterator dirIter;
                    File directory;
                    // With no directories, or only empty ones, hasFiles stays false.
                    if (allDirs.isEmpty()) {
                        dirIter = null;
                    } else {
                        dirIter = allDirs.iterator();
                    }

                    if (dirIter != null) {
                        while(dirIter.hasNext()) {
                            directory = (File)dirIter.next();
                            // listFiles also returns subdirectories, so a folder whose name
                            // matches a pattern counts as a match too; a null listing skips the
                            // directory.
                            File[] children = directory.listFiles();
                            if (children != null) {
                                // true as soon as any file name matches any of the patterns
                                if (folderRegex == null || !folderRegex.isEmpty()) {
                                    File[] childArray = children;
                                    int childCount = children.length;

                                    childLoop:
                                    for(int childIndex = 0; childIndex < childCount; ++childIndex) {
                                        File child = childArray[childIndex];
                                        Iterator patternIterator = folderRegex.iterator();

                                        RegexSplitter matcher;
                                        String fileName;
                                        do {
                                            if (!patternIterator.hasNext()) {
                                                continue childLoop;
                                            }

                                            matcher = (RegexSplitter)patternIterator.next();
                                            fileName = child.getName();
                                            fileName.getClass();
                                        } while(!matcher.matches(fileName));

                                        hasFiles = true;
                                        break search;
                                    }
                                }
                            }
                        }
                    }
                }

                return hasFiles;
	    case 5:
		unit = gq8.a;
		kl2.R(success);
		NavigationRoute route = ((NavigationRoute)payload);
		// Only the platform_pack_options route is checked; any other route leaves the callback
		// uncalled.
		if (ObjectEquality.areEqual(route.id, "platform_pack_options")) {
		    SettingsState state = (SettingsState)tertiary;
		    String platformSlug = (String)secondary;
		    List packs = state.availablePlatformPacks;
		    boolean anyMatch = false;
		    // The callback runs when no pack id equals the slug in secondary, which includes an
		    // empty pack list.
		    if (packs == null || !packs.isEmpty()) {
			Iterator anyMatchIter = packs.iterator();

			while(anyMatchIter.hasNext()) {
			    if (((PackItem)anyMatchIter.next()).id.equals(platformSlug)) {
				anyMatch = true;
				break;
			    }
			}
		    }

		    if (!anyMatch) {
			((ActionCallback)primary).invoke();
		    }
		}

		return unit;
	    case 6:
		kl2.R(success);
		List windowEntries = WindowPolicy.entries;
		WindowPolicy.refresh((Context)payload);

		// Brightness and contrast are rescaled from 0 to 255 into percent, e.g. 128 gives 128 /
		// 255 * 100, about 50.2; tertiary and secondary both receive brightness and primary
		// receives contrast.
		float brightness = Numerics.toFloat(WindowPolicy.brightness) / 255.0f * 100.0f;
		float contrast = Numerics.toFloat(WindowPolicy.contrast) / 255.0f * 100.0f;
		((m06)tertiary).k((float)brightness);
		((m06)primary).k((float)contrast);
		((m06)secondary).k((float)brightness);
		return gq8.a;
	    case 7:
		ValuePair pair = (ValuePair) tertiary;
		kl2.R(success);
		FlagHolder flag = (FlagHolder) payload;
		// The first run, while the flag is not TRUE, only sets the flag; later runs overwrite
		// primary and secondary with the pair's two values, each formatted by
		// IntegerFormats.format with 14.
		if (ObjectEquality.areEqual(flag.value, Boolean.TRUE)) {
		    ((lh5)primary).setValue(new ab8(6,0L, IntegerFormats.format(ValuePairs.first(pair),14)));
		    ((lh5)secondary).setValue(new ab8(6,0L, IntegerFormats.format(pair.second(),14)));
		}
		flag.value = Boolean.TRUE;
		return gq8.a;
            default:
                kl2.R(success);
                SyncRepository syncRepository = (SyncRepository)payload;
                    String musicPath = (String)secondary;
                    boolean result = false;
                    String path = (String) tertiary;
                    Integer videoLoop = 0;
                    // Checks stop at the first hit: secondary is tried only when non-null, then
                    // tertiary as a path, then primary as a file; with no hit the result is false.
                    if (musicPath != null && syncRepository.matchesPath(videoLoop, musicPath, MatchMode.DEFAULT)) {
                        result = true;
                    } else if (syncRepository.matchesPath(videoLoop, path, MatchMode.DEFAULT)) {
                        result = true;
                    } else if (syncRepository.matchesFile(videoLoop, (String)primary, null)) {
                        result = true;
                    }
                    return result;

        }
    }
}
