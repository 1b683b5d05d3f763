/*
 * Registry that ties string keys to integer request codes and routes each result back to the key's
 * callback, or buffers it when no callback can take it. registerKey picks a free code and records
 * it in both directions, and the subclass's launch starts a request. deliverResult and
 * deliverActivityResult map the code back to a key and pass the result on only while the key is in
 * launchedKeys. unregister drops a key's mappings, buffered results and lifecycle observers;
 * requestCodes and keysToCodes must stay mirror images.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FieldWriter {

    /* request code -> key */
    public final LinkedHashMap requestCodes = new LinkedHashMap();

    /* key -> request code */
    public final LinkedHashMap keysToCodes = new LinkedHashMap();

    /**
     * Per-key lifecycle holder whose observers are detached and cleared by unregister.
     */
    public final LinkedHashMap keyToContainers = new LinkedHashMap();
    /**
     * Keys with an outstanding launch; a callback receives a result only while its key is here,
     * and delivery removes it.
     */
    public final ArrayList launchedKeys = new ArrayList();
    public final transient LinkedHashMap callbacks = new LinkedHashMap();
    /**
     * Converted results waiting for a callback; storing into either buffer removes the key from
     * the other, so a key sits in at most one.
     */
    public final LinkedHashMap parsedResults = new LinkedHashMap();
    public final Bundle pendingResults = new Bundle();

    public abstract void launch(int requestCode, IconLibrary input, Object options);

    public final void deliverResult(int requestCode, Object result) {
        String key = (String) this.requestCodes.get(requestCode);
        if (key == null) {
            return;
        }
        LauncherEntry launcherEntry = (LauncherEntry) this.callbacks.get(key);
        // Without a callback the result is buffered; with a callback but no outstanding launch,
        // the result is discarded.
        if ((launcherEntry != null ? launcherEntry.callback : null) == null) {
            this.pendingResults.remove(key);
            this.parsedResults.put(key, result);
        } else {
            ResultCallback callback = launcherEntry.callback;
            if (this.launchedKeys.remove(key)) {
                callback.onResult(result);
            }
        }
    }

    /**
     * Returns false only for an unknown request code; a buffered result still counts as handled.
     */
    public final boolean deliverActivityResult(int requestCode, int resultCode, Intent intent) {
        String key = (String) this.requestCodes.get(requestCode);
        if (key == null) {
            return false;
        }
        LauncherEntry launcherEntry = (LauncherEntry) this.callbacks.get(key);
        if ((launcherEntry != null ? launcherEntry.callback : null) != null) {
            ArrayList launched = this.launchedKeys;
            if (launched.contains(key)) {
                launcherEntry.callback.onResult(launcherEntry.contract.toResult(intent, resultCode));
                launched.remove(key);
                return true;
            }
        }
        // Reached when there is no callback or no outstanding launch: the raw intent and result
        // code are kept in the bundle.
        this.parsedResults.remove(key);
        this.pendingResults.putParcelable(key, new j5(intent, resultCode));
        return true;
    }

    public final void registerKey(String key) {
        LinkedHashMap codes = this.keysToCodes;
        if (codes.get(key) != null) {
            return;
        }
        Factory3 factory = new Factory3(0);
        IntSequence sequence = new IntSequence(1, factory, new ph7(2, factory));
        // Takes the first candidate not already used as a request code; if the sequence runs out,
        // Log2.fail is called.
        for (Iterator it = new SequenceWrapper(sequence).iterator(); it.hasNext();) {
            Number number = (Number) it.next();
            Integer candidate = number.intValue();
            Map requestCodeMap = this.requestCodes;
            if (!requestCodeMap.containsKey(candidate)) {
                int code = number.intValue();
                requestCodeMap.put(code, key);
                codes.put(key, code);
                return;
            }
        }
        Log2.fail("Sequence contains no element matching the predicate.");
    }

    public final void unregister(String key) {
        key.getClass();
        // The code mapping survives while a launch is outstanding, so a late result can still be
        // matched to the key.
        if (!this.launchedKeys.contains(key)) {
            Integer code = (Integer) this.keysToCodes.remove(key);
            if (code != null) {
                this.requestCodes.remove(code);
            }
        }
        this.callbacks.remove(key);
        LinkedHashMap parsed = this.parsedResults;
        if (parsed.containsKey(key)) {
            Log.w("ActivityResultRegistry", StringBuilderHelper.builderOf("Dropping pending result for request ", key, ": ").append(parsed.get(key)).toString());
            parsed.remove(key);
        }
        Bundle pending = this.pendingResults;
        if (pending.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (j5) ObjectUtils.getParcelable(key, pending));
            pending.remove(key);
        }
        LinkedHashMap containers = this.keyToContainers;
        ObserverContainer container = (ObserverContainer) containers.get(key);
        if (container != null) {
            ArrayList observers = container.observers;
            for (KeyObserver observer : (ArrayList<KeyObserver>) observers) {
                container.lifecycle.removeObserver(observer);
            }
            observers.clear();
            containers.remove(key);
        }
    }
}
