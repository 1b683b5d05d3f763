/*
 * Produces the value for one home-screen action, chosen by kind. Kind 0 adds one to a shared
 * action counter. Kind 1 builds the selected app tab's title from its ROM count and, under a
 * platform filter, adds a per-directory scan summary. Kind 2 builds the selected browser tab's
 * title from the filtered count, and any other kind returns the transient layout's visibility
 * flag. Every branch reads the HomeScreenActionSettingsOwnersDeps given at construction at the
 * moment a() runs. Both title kinds return an empty string when no category matches the selected
 * id.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ActionTitleProvider implements ur2 {
    /**
     * Chooses the branch in a(): 0 counts, 1 and 2 build tab titles, and any other value returns
     * the visibility flag.
     */
    public final int kind;
    /**
     * Shared dependencies, read again on every call; nothing is cached here, so each result
     * reflects the current browser and runtime state.
     */
    public final HomeScreenActionSettingsOwnersDeps state;

    public ActionTitleProvider(
            HomeScreenActionSettingsOwnersDeps deps, int kind) {
        this.kind = kind;
        this.state = deps;
    }

    @Override
    public final Object a() {
        Object obj;
        String title = null;
        switch (this.kind) {
            case 0:
                // Adds one to the shared action counter through IntStates.add. The returned gq8.a
                // is a fixed result, not the new count.
                lh5 counter = this.state.runtimeState.actionCounter();
                IntStates.add((Number) counter.getValue(), 1, counter);
                return gq8.a;
            case 1:
                HomeScreenActionSettingsOwnersDeps deps = this.state;
                Context context = deps.context;
                BrowserState browserState = deps.browserState;
                Iterable iterable =
                        deps.appTabSelectionState.categories;
                String id = (String) deps.runtimeState.appTabId().getValue();
                // These getClass calls serve only as null checks: a null browser state or category
                // list throws NullPointerException here instead of later.
                browserState.getClass();
                iterable.getClass();
                // Linear search for the first category for which ye4.p holds against the selected
                // app tab id. obj stays null when the list runs out, which later makes the result
                // an empty string.
                Iterator it =
                        iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it.next();
                        if (ye4.p(
                                ((Category)
                                                obj)
                                        .id,
                                id)) {
                            break;
                        }
                    }
                }
                Category category = (Category) obj;
                if (category != null) {
                    List list = browserState.roms;
                    // Counts ROMs whose tabId passes the same ye4.p test against the selected tab
                    // id, so the count is per tab, not for the whole library.
                    int i2 = 0;
                    if (list == null
                            || !list.isEmpty()) {
                        Iterator it2 =
                                list.iterator();
                        while (it2.hasNext()) {
                            if (ye4.p(
                                    ((RomItem)
                                                    it2.next())
                                            .tabId,
                                    id)) {
                                i2++;
                                // The count can only turn negative through int overflow past
                                // Integer.MAX_VALUE. That case goes to u39.a0() and then throws,
                                // so a wrapped count is never shown.
                                if (i2 < 0) {
                                    u39
                                            .a0();
                                    throw null;
                                }
                            }
                        }
                    }
                    // Base title from the category name and the ROM count, for example a category
                    // named Arcade with 12 matching ROMs.
                    String string =
                            context.getString(
                                    R.string
                                            .home_context_actions_title,
                                    category.name,
                                    Integer.valueOf(
                                            i2));
                    string.getClass();
                    RomFileHash romFileHash =
                            browserState
                                    .activeFilter;
                    Map map =
                            browserState
                                    .romDirectoryScanStatuses;
                    romFileHash.getClass();
                    map.getClass();
                    Platform2
                            platform;
                    // Only an active filter that is a Platform2 adds scan status. Any other filter
                    // leaves title null, so the base title is returned unchanged.
                    if (romFileHash
                            instanceof
                            Platform2) {
                        platform =
                                (Platform2)
                                        romFileHash;
                    } else {
                        platform = null;
                    }
                    if (platform
                            != null) {
                        // Directories come from directoryUris when that list is non-empty,
                        // otherwise from the single directoryUri passed through u39.P, otherwise
                        // from v62.i.
                        List
                                paths =
                                        platform
                                                .directoryUris;
                        if (paths
                                .isEmpty()) {
                            paths = null;
                        }
                        if (paths
                                == null) {
                            String
                                    str =
                                            platform
                                                    .directoryUri;
                            if (str
                                    != null) {
                                paths =
                                        u39
                                                .P(
                                                        str);
                            } else {
                                paths = null;
                            }
                            if (paths
                                    == null) {
                                paths = v62.i;
                            }
                        }
                        if
                        (!paths.isEmpty()) {
                            ArrayList
                                    arrayList =
                                            new ArrayList();
                            for (String str2 :
                                    (List<String>) paths) {
                                // A path with no entry in the scan-status map produces no line, so
                                // the status part lists only directories that have a recorded
                                // status.
                                ResourceState
                                        status =
                                                (ResourceState)
                                                        map.get(
                                                                str2);
                                String line;
                                if (status
                                        == null) {
                                    line = null;
                                } else {
                                    String label = PathLabels.of(str2);
                                    long lastScanTime = status.lastScanTime;
                                    Number number = lastScanTime;
                                    // A lastScanTime of zero or below counts as never scanned and
                                    // prints "never" instead of a relative time.
                                    if (lastScanTime <= 0L) {
                                        number = null;
                                    }
                                    CharSequence relativeTime;
                                    // The 60000 ms minimum resolution reports spans in whole
                                    // minutes at the finest, so a scan a few seconds ago reads as
                                    // zero minutes ago.
                                    if (number == null
                                            || (relativeTime = DateUtils.getRelativeTimeSpanString(
                                                    number.longValue(),
                                                    System.currentTimeMillis(),
                                                    60000L)) == null) {
                                        relativeTime = "never";
                                    }
                                    // Maps the scan state by ordinal: 0 is scanned, 1 cached, 2
                                    // storage unavailable and 3 missing path. Any other ordinal
                                    // reports an unexpected branch and makes a() return null
                                    // rather than an empty string.
                                    int ordinal = status.scanState.ordinal();
                                    String statusText;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                if (ordinal != 3) {
                                                    WhenErrors.unexpectedBranch();
                                                    return null;
                                                }
                                                statusText = "missing path";
                                            } else {
                                                statusText = "storage unavailable";
                                            }
                                        } else {
                                            statusText = "cached";
                                        }
                                    } else {
                                        statusText = "scanned";
                                    }
                                    // Example: a path labelled Roms that was scanned five minutes
                                    // ago gives "Roms: scanned 5 minutes ago".
                                    line = label + ": " + statusText + " " + relativeTime;
                                }
                                if (line
                                        != null) {
                                    arrayList
                                            .add(
                                                    line);
                                }
                            }
                            // An empty list becomes null, so no status suffix is added when every
                            // path was skipped.
                            if
                            (arrayList
                                    .isEmpty()) {
                                arrayList =
                                        null;
                            }
                            if (arrayList
                                    != null) {
                                // The collected lines and the " • " separator go to ys0.I0, which
                                // forms the single status string.
                                title =
                                        ys0
                                                .I0(
                                                        arrayList,
                                                        " • ",
                                                        null,
                                                        null,
                                                        0,
                                                        null,
                                                        62);
                            }
                        }
                    }
                    // Base title and status are joined through the with-status string resource; if
                    // that yields null, the base title is used instead.
                    if (title != null) {
                        title = context.getString(
                                R.string
                                        .home_context_actions_with_status,
                                string,
                                title);
                        if (title == null) {
                            title = string;
                        }
                    } else {
                        title = string;
                    }
                }
                // Without a matching category the title is empty rather than null.
                if (title == null) {
                    return "";
                }
                return title;
            case 2:
                // Same lookup as kind 1, but over the browser tabs and with the browser tab id.
                // The count comes from filteredCount instead of counting ROMs, and no scan status
                // is appended.
                HomeScreenActionSettingsOwnersDeps deps2 = this.state;
                Context context2 = deps2.context;
                BrowserState browserState2 = deps2.browserState;
                String id2 = (String) deps2.runtimeState.browserTabId().getValue();
                browserState2.getClass();
                Iterator it3 =
                        browserState2.tabs
                                .iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it3.next();
                        if (ye4.p(
                                ((Category)
                                                obj)
                                        .id,
                                id2)) {
                            break;
                        }
                    }
                }
                Category category2 = (Category) obj;
                String string2 =
                        category2 != null
                                ? context2.getString(
                                        R.string
                                                .home_context_actions_title,
                                        category2
                                                .name,
                                        Integer
                                                .valueOf(
                                                        browserState2
                                                                .filteredCount))
                                : null;
                return (string2 != null) ? string2 : "";
            default:
                // Returns the transient layout's visibility flag; the getClass call makes a null
                // value throw NullPointerException instead of being returned.
                Boolean value =
                        (Boolean) this.state.transientLayoutState.visibleState.getValue();
                value.getClass();
                return value;
        }
    }
}
