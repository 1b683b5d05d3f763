/*
 * Chooses a preferred display mode for each registered window from the requests that target it,
 * and writes that choice into the window's layout parameters. Windows are registered by integer
 * key through acquire and held only weakly. Requests are added, moved or dropped by request key
 * through update and removeRequest. Each of these ends in refreshWindow, which rebuilds the choice
 * for one window key. All state lives in three static maps shared by every caller, and
 * appliedModes caches the last choice per window so an unchanged result is not applied twice.
 */
package unnamed;

import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class DisplayModeManager {
    /**
     * Window key to WindowRegistration, which holds the window through a weak reference;
     * refreshWindow removes the entry once that reference has been cleared.
     */
    public static final LinkedHashMap windowHolders = new LinkedHashMap<>();
    /**
     * Request key to PendingRequest; several requests may name the same window through their
     * displayId field, and refreshWindow considers all of them together.
     */
    public static final LinkedHashMap pendingRequests = new LinkedHashMap<>();
    /**
     * Window key to the AppliedMode last computed for it; an absent entry means no mode preference
     * is in effect for that window.
     */
    public static final LinkedHashMap appliedModes = new LinkedHashMap<>();

    /**
     * Negative keys and keys with no registration are ignored, so calling this for an unknown or
     * already released window does nothing.
     */
    public static void refreshWindow(int windowKey) {
        if (windowKey < 0) {
            return;
        }
        WindowRegistration windowRegistration = (WindowRegistration) windowHolders.get(windowKey);
        if (windowRegistration == null) {
            return;
        }
        Window window = (Window) windowRegistration.windowRef.get();
        // The window has been garbage collected, so its registration and cached mode are dropped
        // and there is no window left whose attributes could be reset.
        if (window == null) {
            windowHolders.remove(Integer.valueOf(windowKey));
            appliedModes.remove(Integer.valueOf(windowKey));
            return;
        }
        // Gathers every pending request aimed at this window; an empty result leaves mode null,
        // which applyMode turns into clearing the preference.
        Collection values = pendingRequests.values();
        ArrayList requests = new ArrayList<>();
        for (Object request : values) {
            if (((PendingRequest) request).displayId == windowKey) {
                requests.add(request);
            }
        }
        Display.Mode mode;
        if (requests.isEmpty()) {
            mode = null;
        } else {
            // Stays true only when every matching request has forceRefresh set; a single request
            // without it selects the branch that takes the highest available rate.
            boolean allForceRefresh = true;
            Iterator iterator = requests.iterator();
            while (iterator.hasNext()) {
                if (!((PendingRequest) iterator.next()).forceRefresh) {
                    allForceRefresh = false;
                    break;
                }
            }
            // A window whose context has no display cannot be given a mode, so the result falls
            // back to null and any earlier preference is cleared.
            Display display = window.getContext().getDisplay();
            if (display == null) {
                mode = null;
            } else if (!allForceRefresh) {
                // Highest refresh rate among the matching modes
                mode = null;
                // Replaces the best only on a strictly higher rate, so among equal rates the first
                // mode in getMatchingModes order wins; for rates 60, 90, 90 the first 90 Hz mode
                // is chosen.
                for (Object candidate : getMatchingModes(display)) {
                    Display.Mode candidateMode = (Display.Mode) candidate;
                    if (mode == null || Float.compare(mode.getRefreshRate(), candidateMode.getRefreshRate()) < 0) {
                        mode = candidateMode;
                    }
                }
            } else {
                // Highest rate up to 60 Hz, else the lowest available rate
                ArrayList cappedModes = new ArrayList<>();
                for (Object candidate : getMatchingModes(display)) {
                    // The 0.01 margin lets a rate reported slightly above 60 still count as 60 Hz;
                    // with modes at 30, 60 and 120 the capped list keeps 30 and 60, and 60 is
                    // chosen.
                    if (((Display.Mode) candidate).getRefreshRate() <= 60.01F) {
                        cappedModes.add(candidate);
                    }
                }
                mode = null;
                for (Object candidate : cappedModes) {
                    Display.Mode candidateMode = (Display.Mode) candidate;
                    if (mode == null || Float.compare(mode.getRefreshRate(), candidateMode.getRefreshRate()) < 0) {
                        mode = candidateMode;
                    }
                }
                // No mode at or under the cap exists, so the lowest rate is taken instead; with
                // only 90 and 120 available this picks 90.
                if (mode == null) {
                    for (Object candidate : getMatchingModes(display)) {
                        Display.Mode candidateMode = (Display.Mode) candidate;
                        if (mode == null || Float.compare(mode.getRefreshRate(), candidateMode.getRefreshRate()) > 0) {
                            mode = candidateMode;
                        }
                    }
                }
            }
        }
        // Reduces the chosen mode to its id and rate so it can be compared with the cached entry.
        AppliedMode target = null;
        if (mode != null) {
            target = new AppliedMode(mode.getModeId(), mode.getRefreshRate());
        }
        // When the cache and the new target agree, including both being null, neither the map nor
        // the window is touched.
        if (!CommonUtils.areEqual(appliedModes.get(windowKey), target)) {
            if (target == null) {
                appliedModes.remove(Integer.valueOf(windowKey));
            } else {
                appliedModes.put(windowKey, target);
            }
            applyMode(window, mode);
        }
    }

    /**
     * Unknown request keys are ignored; otherwise the window the removed request pointed at is
     * recomputed without it.
     */
    public static void removeRequest(int requestKey) {
        PendingRequest request = (PendingRequest) pendingRequests.remove(Integer.valueOf(requestKey));
        if (request != null) {
            refreshWindow(request.displayId);
        }
    }

    /**
     * A negative key registers nothing and yields a NoOpAction. A key that is already registered
     * has its registration replaced.
     */
    public static Action acquire(int windowKey, Window window) {
        if (windowKey < 0) {
            return new NoOpAction(11);
        }
        WindowRegistration registration = new WindowRegistration(windowKey, new WeakReference<>(window));
        windowHolders.put(windowKey, registration);
        // Applies any requests that were already waiting for this key, so requests may be recorded
        // before their window is registered.
        refreshWindow(windowKey);
        // The returned action keeps the key, this registration and the window.
        return new WindowReleaseAction(windowKey, registration, window, 0);
    }

    /**
     * Keeps the supported modes whose physical width and height equal the current mode's and whose
     * refresh rate is positive, so choosing among them changes only the rate. The order follows
     * getSupportedModes.
     */
    public static ArrayList getMatchingModes(Display display) {
        Display.Mode current = display.getMode();
        Display.Mode[] supportedModes = display.getSupportedModes();
        ArrayList matchingModes = new ArrayList<>();
        for (Display.Mode it : supportedModes) {
            if (it.getPhysicalWidth() == current.getPhysicalWidth() && it.getPhysicalHeight() == current.getPhysicalHeight() && it.getRefreshRate() > 0.0f) {
                matchingModes.add(it);
            }
        }
        return matchingModes;
    }

    /**
     * Records, moves or drops one request, then recomputes every window affected by the change.
     */
    public static void update(int requestKey, int windowKey, boolean forceRefresh, boolean active) {
        PendingRequest existing = (PendingRequest) pendingRequests.get(requestKey);
        Number previousWindowKey;
        if (existing != null) {
            previousWindowKey = existing.displayId;
        } else {
            previousWindowKey = null;
        }
        // An inactive request or a negative window key removes the entry instead of storing it.
        if (active && windowKey >= 0) {
            pendingRequests.put(requestKey, new PendingRequest(windowKey, forceRefresh));
        } else {
            pendingRequests.remove(Integer.valueOf(requestKey));
        }
        // When the request moved to another window, the old window is recomputed first so it stops
        // counting this request; moving request 5 from window 1 to window 2 refreshes 1 and then
        // 2.
        if (previousWindowKey != null && previousWindowKey.intValue() != windowKey) {
            refreshWindow(previousWindowKey.intValue());
        }
        // A negative windowKey reaches refreshWindow, which returns at once.
        refreshWindow(windowKey);
    }

    /**
     * A null mode writes 0 and 0.0f to both preferred fields. The layout parameters are returned
     * only when they exist, and setAttributes is called only when the id or the rate actually
     * differs.
     */
    public static void applyMode(Window window, Display.Mode mode) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (attrs == null) {
            return;
        }
        int nextModeId = mode == null ? 0 : mode.getModeId();
        float nextRate = mode == null ? 0.0f : mode.getRefreshRate();
        if (attrs.preferredDisplayModeId != nextModeId || attrs.preferredRefreshRate != nextRate) {
            attrs.preferredDisplayModeId = nextModeId;
            attrs.preferredRefreshRate = nextRate;
            window.setAttributes(attrs);
        }
    }
}
