/*
 * Keeps six untyped Object slots whose meaning depends on the constructor used. The int
 * constructor fills them with drawable id arrays, which getTintList checks to choose a tint; mode
 * 4 fills maps instead. The Context constructor sets up image loader state, which the setters
 * adjust and build turns into an ImageLoaderImpl. applyUpdate reads the slots as update state, and
 * updateMediaPeriodTimelines reads them as media period keys. The static helpers build tint lists
 * and a rating bar drawable, match media periods and apply color filters, and none of them touches
 * a slot.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.calnovik.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 Shared holder whose six slots are used differently depending on the constructor: drawable id sets
 for tinting, image loader builder state, update state, or media period tracking state.
 */
public final class TintResourceHelper {
	/**
	 * Each method casts the slots it reads to the types it expects. Calling a method on a holder
	 * made by a different constructor therefore fails with ClassCastException, or fails on a slot
	 * that was left null.
	 */
	public Object colorControlNormalIds;
	public Object colorControlActivatedIds;
	public Object plainDrawableIds;
	public Object colorControlHighlightIds;
	public Object tintIds;
	public Object tintLists;

	/**
	 * Mode 4 fills four slots with empty maps and hash maps and leaves colorControlNormalIds and
	 * plainDrawableIds null. Any other mode stores the six drawable id arrays.
	 */
	public TintResourceHelper(int mode) {
		switch (mode) {
			case 4: {
				EmptyItemMap empty = EmptyItemMap.INSTANCE;
				colorControlActivatedIds = empty;
				colorControlHighlightIds = new HashMap<>();
				tintIds = new LinkedHashMap<>();
				tintLists = empty;
				return;
			}
			default:
				// Of these id arrays, getTintList consults only colorControlActivatedIds, tintIds
				// and tintLists.
				colorControlNormalIds = new int[] {
						R.drawable.abc_textfield_search_default_mtrl_alpha,
						R.drawable.abc_textfield_default_mtrl_alpha,
						R.drawable.abc_ab_share_pack_mtrl_alpha
				};
				colorControlActivatedIds = new int[] {
						R.drawable.abc_ic_commit_search_api_mtrl_alpha,
						R.drawable.abc_seekbar_tick_mark_material,
						R.drawable.abc_ic_menu_share_mtrl_alpha,
						R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
						R.drawable.abc_ic_menu_cut_mtrl_alpha,
						R.drawable.abc_ic_menu_selectall_mtrl_alpha,
						R.drawable.abc_ic_menu_paste_mtrl_am_alpha
				};
				plainDrawableIds = new int[] {
						R.drawable.abc_textfield_activated_mtrl_alpha,
						R.drawable.abc_textfield_search_activated_mtrl_alpha,
						R.drawable.abc_cab_background_top_mtrl_alpha,
						R.drawable.abc_text_cursor_material,
						R.drawable.abc_text_select_handle_left_mtrl,
						R.drawable.abc_text_select_handle_middle_mtrl,
						R.drawable.abc_text_select_handle_right_mtrl
				};
				colorControlHighlightIds = new int[] {
						R.drawable.abc_popup_background_mtrl_mult,
						R.drawable.abc_cab_background_internal_bg,
						R.drawable.abc_menu_hardkey_panel_mtrl_mult
				};
				tintIds = new int[] {
						R.drawable.abc_tab_indicator_material,
						R.drawable.abc_textfield_search_material
				};
				tintLists = new int[] {
						R.drawable.abc_btn_check_material,
						R.drawable.abc_btn_radio_material,
						R.drawable.abc_btn_check_material_anim,
						R.drawable.abc_btn_radio_material_anim
				};
				return;
		}
	}

	/**
	 * Sets up image loader builder state: the application context, RequestDefaults.DEFAULT and
	 * empty LoaderOptions. It leaves three slots null, and build replaces them with defaults
	 * unless a setter fills them first.
	 */
	public TintResourceHelper(Context context) {
		colorControlNormalIds = context.getApplicationContext();
		colorControlActivatedIds = RequestDefaults.DEFAULT;
		plainDrawableIds = null;
		colorControlHighlightIds = null;
		tintIds = null;
		tintLists = new LoaderOptions();
	}

	public TintResourceHelper(DependencyProvider colorControlNormalIds, DependencyProvider colorControlActivatedIds,
	                          DependencyProvider plainDrawableIds, DependencyProvider colorControlHighlightIds,
	                          DependencyProvider tintIds, DependencyProvider tintLists) {
		this.colorControlNormalIds = colorControlNormalIds;
		this.colorControlActivatedIds = colorControlActivatedIds;
		this.plainDrawableIds = plainDrawableIds;
		this.colorControlHighlightIds = colorControlHighlightIds;
		this.tintIds = tintIds;
		this.tintLists = tintLists;
	}

	public TintResourceHelper() {}

	/**
	 * Checks specific drawable ids first, then membership in the three id arrays. Returns null
	 * when no rule matches.
	 */
	public ColorStateList getTintList(android.content.Context context, int resId) {
		if (resId == R.drawable.abc_edit_text_material) {
			return ArrayUtils2.loadColorStateList(context, R.color.abc_tint_edittext);
		} else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
			return ArrayUtils2.loadColorStateList(context, R.color.abc_tint_switch_track);
		} else if (resId == R.drawable.abc_switch_thumb_material) {
			// ColorStateList uses the first state set that matches. The order disabled, checked,
			// normal therefore decides which color wins when the thumb is in several states at
			// once.
			final int[][] states = new int[3][];
			final int[] colors = new int[3];
			int indexDisabled = 0;
			int indexTouched = 1;
			int indexNormal = 2;
			final ColorStateList baseColorList = ThemeColors.resolveColorStateList(context, R.attr.colorSwitchThumbNormal);
			// A stateful colorSwitchThumbNormal list supplies both the disabled color and the
			// normal color itself, with 0 as the fallback when it has nothing for the disabled
			// state. Otherwise both colors are resolved from the theme attribute through separate
			// helpers.
			if (baseColorList != null && baseColorList.isStateful()) {
				// Use defined colorSwitchThumbNormal's disabled
				states[indexDisabled] = ThemeColors.STATE_DISABLED;
				colors[indexDisabled] = baseColorList.getColorForState(states[indexDisabled], 0);
				// Use colorControlActivated for touched states
				states[indexTouched] = ThemeColors.STATE_CHECKED;
				colors[indexTouched] = ThemeColors.resolveColor(context, R.attr.colorControlActivated);
				// Use defined colorSwitchThumbNormal's normal state color.
				states[indexNormal] = ThemeColors.STATE_ENABLED;
				colors[indexNormal] = baseColorList.getDefaultColor();
			} else {
				int disabledColor = ThemeColors.resolveThemeColor(context, R.attr.colorSwitchThumbNormal);
				states[indexDisabled] = ThemeColors.STATE_DISABLED;
				colors[indexDisabled] = disabledColor;
				int touchedColor = ThemeColors.resolveColor(context, R.attr.colorControlActivated);
				states[indexTouched] = ThemeColors.STATE_CHECKED;
				colors[indexTouched] = touchedColor;
				int normalColor = ThemeColors.resolveColor(context, R.attr.colorSwitchThumbNormal);
				states[indexNormal] = ThemeColors.STATE_ENABLED;
				colors[indexNormal] = normalColor;
			}
			return new ColorStateList(states, colors);
		}
		if (resId == R.drawable.abc_btn_default_mtrl_shape) {
			return createButtonTintList(context, ThemeColors.resolveColor(context, R.attr.colorButtonNormal));
		} else if (resId == R.drawable.abc_btn_borderless_material) {
			// In this case, we don't need a primary color.
			return createButtonTintList(context, 0);
		} else if (resId == R.drawable.abc_btn_colored_material) {
			return createButtonTintList(context, ThemeColors.resolveColor(context, R.attr.colorAccent));
		}
		// The array membership checks run only after all the single-id rules, so an id that also
		// appears in one of the arrays gets the earlier rule.
		if (resId == R.drawable.abc_spinner_mtrl_am_alpha
				|| resId == R.drawable.abc_spinner_textfield_background_material) {
			return ArrayUtils2.loadColorStateList(context, R.color.abc_tint_spinner);
		} else if (containsId((int[]) colorControlActivatedIds, resId)) {
			return ThemeColors.resolveColorStateList(context, R.attr.colorControlNormal);
		} else if (containsId((int[]) tintIds, resId)) {
			return ArrayUtils2.loadColorStateList(context, R.color.abc_tint_default);
		} else if (containsId((int[]) tintLists, resId)) {
			return ArrayUtils2.loadColorStateList(context, R.color.abc_tint_btn_checkable);
		} else if (resId == R.drawable.abc_seekbar_thumb_material) {
			return ArrayUtils2.loadColorStateList(context, R.color.abc_tint_seek_thumb);
		}
		return null;
	}

	/**
	 * Fills the four-slot arrays in priority order, with i stepping from 0 to 3: disabled,
	 * pressed, focused, enabled. The disabled color comes from the theme's colorButtonNormal
	 * whatever baseColor is.
	 */
	public static ColorStateList createButtonTintList(Context context,
	                                                  int baseColor) {
		final int[][] states = new int[4][];
		final int[] colors = new int[4];
		int i = 0;
		final int colorControlHighlight = ThemeColors.resolveColor(context, R.attr.colorControlHighlight);
		// Disabled state
		states[i] = ThemeColors.STATE_DISABLED;
		colors[i] = ThemeColors.resolveThemeColor(context, R.attr.colorButtonNormal);
		i++;
		// Pressed state
		states[i] = ThemeColors.STATE_PRESSED;
		// Pressed and focused both get the highlight color blended with baseColor. For borderless
		// buttons, baseColor is 0.
		colors[i] = ColorUtils.blendColors(colorControlHighlight, baseColor);
		i++;
		// Focused state
		states[i] = ThemeColors.STATE_FOCUSED;
		// colorControlHighlight is used for focus.
		colors[i] = ColorUtils.blendColors(colorControlHighlight, baseColor);
		i++;
		// Default enabled state
		states[i] = ThemeColors.STATE_ENABLED;
		colors[i] = baseColor;
		return new ColorStateList(states, colors);
	}

	/**
	 * Scans the array in order. Returns false for an empty array and throws NullPointerException
	 * for a null one.
	 */
	public static boolean containsId(int[] haystack, int needle) {
		for (int i : haystack) {
			if (i == needle) {
				return true;
			}
		}
		return false;
	}

	/**
	 Finds the queued period that matches the player's current period and ad position, falling back
	 to the playing period when the queue is empty.
	 */
	public static MediaPeriodKey findCurrentMediaPeriod(PlayerEngine player, FrozenList queue,
	                                                    MediaPeriodKey playingPeriod, TimelinePeriod period) {
		MediaTimeline timeline = player.getCurrentTimeline();
		player.verifyApplicationThread();
		// periodIndex comes from the player's playbackInfo timeline, or is 0 when that timeline is
		// empty. The uid is then read from getCurrentTimeline at that index, or is null when that
		// timeline is empty.
		int periodIndex;
		if (player.playbackInfo.timeline.isEmpty()) {
			periodIndex = 0;
		} else {
			PlaybackSnapshot info = player.playbackInfo;
			periodIndex = info.timeline.getIndexOfPeriod(info.periodId.periodUid);
		}
		Object periodUid;
		if (timeline.isEmpty()) {
			periodUid = null;
		} else {
			periodUid = timeline.getUidOfPeriod(periodIndex);
		}
		// Outside an ad, the next ad group is found from the content position passed through
		// msToUs, minus the period's positionInWindowUs. During an ad, or with an empty timeline,
		// the value is -1. getPeriod fills the caller's period object, which serves as scratch
		// space.
		int nextAdGroupIndex = !player.isPlayingAd() && !timeline.isEmpty()
				? timeline.getPeriod(periodIndex, period, false).getAdGroupIndexAfterPositionUs(
						MediaUtil.msToUs(player.getContentPosition()) - period.positionInWindowUs)
				: -1;
		// The first queued key that matches wins. The playing period is tried only when the queue
		// is empty, and null means nothing matched.
		for (int i = 0; i < queue.size(); i++) {
			MediaPeriodKey candidate = (MediaPeriodKey) queue.get(i);
			if (matchesMediaPeriod(candidate, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(),
					player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
				return candidate;
			}
		}
		if (queue.isEmpty() && playingPeriod != null && matchesMediaPeriod(playingPeriod, periodUid,
				player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(),
				nextAdGroupIndex)) {
			return playingPeriod;
		}
		return null;
	}

	/**
	 * Builds a three-layer rating bar drawable from star bitmaps of the given pixel size. A loaded
	 * bitmap is reused when it already has exactly that size.
	 */
	public static LayerDrawable createRatingBarDrawable(DrawableLoader loader, Context context, int sizeRes) {
		final int size = context.getResources().getDimensionPixelSize(sizeRes);
		final Drawable star = loader.loadDrawable(context, R.drawable.abc_star_black_48dp);
		final Drawable halfStar = loader.loadDrawable(context, R.drawable.abc_star_half_black_48dp);
		BitmapDrawable background;
		BitmapDrawable progress;
		if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size
				&& star.getIntrinsicHeight() == size) {
			background = (BitmapDrawable) star;
			progress = new BitmapDrawable(background.getBitmap());
		} else {
			// Otherwise the star is drawn into a new ARGB_8888 bitmap of size by size pixels.
			// background and progress share this bitmap but are separate drawables, so setting the
			// tile mode on progress does not affect background.
			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			star.setBounds(0, 0, size, size);
			star.draw(canvas);
			background = new BitmapDrawable(bitmap);
			progress = new BitmapDrawable(bitmap);
		}
		// Repeating horizontally lets the progress layer draw a row of stars, one every size
		// pixels, as its bounds widen.
		progress.setTileModeX(Shader.TileMode.REPEAT);
		BitmapDrawable secondaryProgress;
		if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size
				&& halfStar.getIntrinsicHeight() == size) {
			secondaryProgress = (BitmapDrawable) halfStar;
		} else {
			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			halfStar.setBounds(0, 0, size, size);
			halfStar.draw(canvas);
			secondaryProgress = new BitmapDrawable(bitmap);
		}
		// The ids let a ProgressBar or RatingBar find each layer, and the array order draws
		// progress on top.
		LayerDrawable layers = new LayerDrawable(new Drawable[] {background, secondaryProgress, progress});
		layers.setId(0, android.R.id.background);
		layers.setId(1, android.R.id.secondaryProgress);
		layers.setId(2, android.R.id.progress);
		return layers;
	}

	public static boolean matchesMediaPeriod(MediaPeriodKey periodKey, Object periodUid, boolean isPlayingAd,
	                                         int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
		Object keyUid = periodKey.periodUid;
		int keyAdGroupIndex = periodKey.adGroupIndex;
		// The uids must be equal first, so a null periodUid from an empty timeline never matches a
		// key whose uid is non-null.
		if (!keyUid.equals(periodUid)) {
			return false;
		}
		// During an ad, the key must name the same ad group and ad index. Otherwise it must be a
		// content key with adGroupIndex -1 and the same next ad group. For example, outside an ad
		// with nextAdGroupIndex 2, a key with adGroupIndex -1 and nextAdGroupIndex 2 matches, but
		// a key with adGroupIndex 0 does not.
		return isPlayingAd && keyAdGroupIndex == adGroupIndex && periodKey.adIndexInAdGroup == adIndexInAdGroup
				|| !isPlayingAd && keyAdGroupIndex == -1 && periodKey.nextAdGroupIndex == nextAdGroupIndex;
	}

	public static void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
		// mutate gives the drawable its own state, so the filter does not spread to other
		// drawables that share the same resource. A null mode becomes ColorFilters.DEFAULT_MODE.
		drawable.mutate().setColorFilter(
				ColorFilters.porterDuffFilter(color, mode == null ? ColorFilters.DEFAULT_MODE : mode));
	}

	/**
	 * Adds nothing for a null key. A key whose uid is in the new timeline maps to that timeline.
	 * Otherwise it maps to the timeline that the previous map in plainDrawableIds held for it, and
	 * it is left out if there is none.
	 */
	public void addTimelineForPeriod(FrozenMapBuilder builder, MediaPeriodKey periodKey, MediaTimeline timeline) {
		if (periodKey != null) {
			if (timeline.getIndexOfPeriod(periodKey.periodUid) != -1) {
				builder.put(periodKey, timeline);
				return;
			}
			// Fall back to the timeline recorded for this period earlier.
			MediaTimeline knownTimeline = (MediaTimeline) ((FrozenMap) plainDrawableIds).get(periodKey);
			if (knownTimeline != null) {
				builder.put(periodKey, knownTimeline);
			}
		}
	}

	/**
	 * Reads the context, defaults and options from the slots that the Context constructor set, and
	 * copies the option extras into the defaults. It fills each unset lazy value, and the
	 * component set, with a default before building the loader config.
	 */
	public ImageLoaderImpl build() {
		Context context = (Context) colorControlNormalIds;
		RequestDefaults defaults = (RequestDefaults) colorControlActivatedIds;
		LoaderOptions options = (LoaderOptions) tintLists;
		RequestDefaults mergedDefaults = RequestDefaults.copy(defaults, null, null,
				new ExtrasMap(MapSnapshots.copyOf(options.extras)), 8191);
		LazyValue defaultLazy = new LazyValue(new LazyDefaultFactory(2));
		LazyValue primaryLazy = (LazyValue) plainDrawableIds;
		if (primaryLazy == null) {
			primaryLazy = new LazyValue(new BoundLazyFactory(2, this));
		}
		LazyValue secondaryLazy = (LazyValue) colorControlHighlightIds;
		if (secondaryLazy == null) {
			secondaryLazy = new LazyValue(new LazyDefaultFactory(3));
		}
		ComponentSet components = (ComponentSet) tintIds;
		// When no components were set, five empty lists from EmptyItemList.INSTANCE stand in.
		if (components == null) {
			EmptyItemList empty = EmptyItemList.INSTANCE;
			components = new ComponentSet(empty, empty, empty, empty, empty);
		}
		LoaderConfig config = new LoaderConfig(context, mergedDefaults, defaultLazy, primaryLazy, secondaryLazy,
				components);
		return new ImageLoaderImpl(config);
	}

	/**
	 * The setters only change slots, so they must run before build for their values to be used.
	 */
	public void setComponents(ComponentSet components) {
		this.tintIds = components;
	}

	/**
	 * Replaces the defaults with a copy that takes the dispatcher as its third argument.
	 * setPrimaryDispatcher passes its dispatcher as the second argument instead.
	 */
	public void setSecondaryDispatcher(TaskDispatcher dispatcher) {
		colorControlActivatedIds = RequestDefaults.copy((RequestDefaults) colorControlActivatedIds, null, dispatcher,
				null, 16375);
	}

	public void setSecondaryFactory(ValueFactory factory) {
		colorControlHighlightIds = new LazyValue(factory);
	}

	public void setPrimaryDispatcher(TaskDispatcher dispatcher) {
		colorControlActivatedIds = RequestDefaults.copy((RequestDefaults) colorControlActivatedIds, dispatcher, null,
				null, 16379);
	}

	public void setPrimaryFactory(ValueFactory factory) {
		plainDrawableIds = new LazyValue(factory);
	}

	/**
	 Merges an update into the pending state and posts it once no updates remain outstanding and the
	 state differs from the last one.
	 */
	public synchronized void applyUpdate(StateSnapshot update) {
		// tintIds counts outstanding updates. Each call uses up one, and the check requires the
		// count to have been positive. For example, with a count of 2, the first call leaves 1 and
		// posts nothing, and the second leaves 0 and may post.
		StateChecks.checkState(((AtomicInteger) tintIds).getAndDecrement() > 0);
		StateSnapshotBuilder builder = ((StateSnapshot) tintLists).buildUpon();
		// A field is written into the pending builder only when it differs from the last state in
		// colorControlHighlightIds. A field equal to that state therefore keeps whatever value the
		// pending state already held.
		if (!MediaUtil.areEqual(update.primary, ((StateSnapshot) colorControlHighlightIds).primary)) {
			builder.setPrimary(update.primary);
		}
		if (!MediaUtil.areEqual(update.secondary, ((StateSnapshot) colorControlHighlightIds).secondary)) {
			builder.setSecondary(update.secondary);
		}
		int mode = update.mode;
		StateSnapshot last = (StateSnapshot) colorControlHighlightIds;
		if (mode != last.mode) {
			builder.mode = mode;
		}
		int level = update.level;
		if (level != last.level) {
			builder.level = level;
		}
		StateSnapshot current = builder.build();
		tintLists = current;
		// The last state in colorControlHighlightIds is not changed here, so later calls keep
		// comparing against it until other code replaces it.
		if (((AtomicInteger) tintIds).get() == 0
				&& !((StateSnapshot) colorControlHighlightIds).equals((StateSnapshot) tintLists)) {
			((CallbackExecutor) plainDrawableIds).post(new DispatchTask(11, this, current));
		}
	}

	public void updateMediaPeriodTimelines(MediaTimeline timeline) {
		// Builds a fresh map on each call, so periods that are no longer tracked drop out. The old
		// map stays in plainDrawableIds during the loop because addTimelineForPeriod reads it as
		// the fallback, and it is replaced only at the end.
		FrozenMapBuilder builder = new FrozenMapBuilder(4);
		FrozenList queue = (FrozenList) colorControlActivatedIds;
		if (!queue.isEmpty()) {
			for (int i = 0; i < queue.size(); i++) {
				addTimelineForPeriod(builder, (MediaPeriodKey) queue.get(i), timeline);
			}
			// The key in colorControlHighlightIds is added as well, unless the queue already holds
			// it, so no key is put twice.
			if (!queue.contains((MediaPeriodKey) colorControlHighlightIds)) {
				addTimelineForPeriod(builder, (MediaPeriodKey) colorControlHighlightIds, timeline);
			}
		} else {
			addTimelineForPeriod(builder, (MediaPeriodKey) tintIds, timeline);
			// With an empty queue, the keys in tintIds, tintLists and colorControlHighlightIds are
			// each added, skipping any key equal to one already added.
			if (!EqualityChecks.equal((MediaPeriodKey) tintLists, (MediaPeriodKey) tintIds)) {
				addTimelineForPeriod(builder, (MediaPeriodKey) tintLists, timeline);
			}
			if (!EqualityChecks.equal((MediaPeriodKey) colorControlHighlightIds, (MediaPeriodKey) tintIds)
					&& !EqualityChecks.equal((MediaPeriodKey) colorControlHighlightIds, (MediaPeriodKey) tintLists)) {
				addTimelineForPeriod(builder, (MediaPeriodKey) colorControlHighlightIds, timeline);
			}
		}
		plainDrawableIds = builder.build();
	}
}
