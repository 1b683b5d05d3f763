/*
 * Immutable value describing a background task's shown state: title and message, optional
 * processed and total counts, an indeterminate flag, whether user action is required, an optional
 * warning, a PendingIntent and two popup flags. The masked constructor swaps chosen arguments for
 * defaults and then delegates to the full constructor, which only assigns fields. Equality and
 * hashing cover all ten fields, and toString labels the value BackgroundTaskState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;

public final class CacheRequest2 {
    public final String title;
    public final String message;
    /**
     * processed and total may be null; null is stored as given, compares equal to null and hashes
     * to 0.
     */
    public final Integer processed;
    public final Integer total;
    public final boolean indeterminate;
    public final boolean requiresUserAction;
    public final String warningMessage;
    public final PendingIntent contentIntent;
    public final boolean showPopupOnRegister;
    public final boolean showSuccessPopupOnCompletion;

    // Bits of mask mark arguments to replace with their defaults; requiresUserAction is true unless bit 0x20 is set.
    public CacheRequest2(String title, String message, Integer processed, Integer total, boolean indeterminate, String warningMessage, PendingIntent contentIntent, boolean showPopupOnRegister, boolean showSuccessPopupOnCompletion, int mask) {
        // Example: mask 12 (4 and 8) makes processed and total null, and mask 768 (256 and 512)
        // forces both popup flags true. title and message are never replaced, since bits 1 and 2
        // are not read.
        this(title, message, (mask & 4) != 0 ? null : processed, (mask & 8) != 0 ? null : total, (mask & 16) != 0 ? false : indeterminate, (mask & 32) == 0, (mask & 64) != 0 ? null : warningMessage, (mask & 128) != 0 ? null : contentIntent, (mask & 256) != 0 ? true : showPopupOnRegister, (mask & 512) != 0 ? true : showSuccessPopupOnCompletion);
    }

    /**
     * Stores every argument unchanged with no checks.
     */
    public CacheRequest2(String title, String message, Integer processed, Integer total, boolean indeterminate, boolean requiresUserAction, String warningMessage, PendingIntent contentIntent, boolean showPopupOnRegister, boolean showSuccessPopupOnCompletion) {
        this.title = title;
        this.message = message;
        this.processed = processed;
        this.total = total;
        this.indeterminate = indeterminate;
        this.requiresUserAction = requiresUserAction;
        this.warningMessage = warningMessage;
        this.contentIntent = contentIntent;
        this.showPopupOnRegister = showPopupOnRegister;
        this.showSuccessPopupOnCompletion = showSuccessPopupOnCompletion;
    }

    public final String title() {
        return this.title;
    }

    public final String message() {
        return this.message;
    }

    public final Integer processed() {
        return this.processed;
    }

    public final Integer total() {
        return this.total;
    }

    public final boolean isIndeterminate() {
        return this.indeterminate;
    }

    public final boolean isRequiresUserAction() {
        return this.requiresUserAction;
    }

    public final String warningMessage() {
        return this.warningMessage;
    }

    public final boolean isShowPopupOnRegister() {
        return this.showPopupOnRegister;
    }

    /**
     * Returns showSuccessPopupOnCompletion, the tenth constructor argument.
     */
    public final boolean component10() {
        return this.showSuccessPopupOnCompletion;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheRequest2)) {
            return false;
        }
        CacheRequest2 cacheRequest2 = (CacheRequest2) other;
        // Nullable fields go through Intrinsics.areEqual so two nulls match; the four booleans are
        // compared with ==.
        return Intrinsics.areEqual(this.title, cacheRequest2.title) && Intrinsics.areEqual(this.message, cacheRequest2.message) && Intrinsics.areEqual(this.processed, cacheRequest2.processed) && Intrinsics.areEqual(this.total, cacheRequest2.total) && this.indeterminate == cacheRequest2.indeterminate && this.requiresUserAction == cacheRequest2.requiresUserAction && Intrinsics.areEqual(this.warningMessage, cacheRequest2.warningMessage) && Intrinsics.areEqual(this.contentIntent, cacheRequest2.contentIntent) && this.showPopupOnRegister == cacheRequest2.showPopupOnRegister && this.showSuccessPopupOnCompletion == cacheRequest2.showSuccessPopupOnCompletion;
    }

    public String toString() {
        return "BackgroundTaskState(title=" + this.title + ", message=" + this.message + ", processed=" + this.processed + ", total=" + this.total + ", indeterminate=" + this.indeterminate + ", requiresUserAction=" + this.requiresUserAction + ", warningMessage=" + this.warningMessage + ", contentIntent=" + this.contentIntent + ", showPopupOnRegister=" + this.showPopupOnRegister + ", showSuccessPopupOnCompletion=" + this.showSuccessPopupOnCompletion + ")";
    }

    public int hashCode() {
        // title and message are hashed directly, so both must be non-null for hashCode to succeed.
        // Each later field folds in as (acc + h) * 31, with a null field adding 0.
        int iHashCode = ((this.title.hashCode() * 31) + this.message.hashCode()) * 31;
        Integer processed = this.processed;
        int iHashCode2 = (iHashCode + (processed == null ? 0 : processed.hashCode())) * 31;
        Integer total = this.total;
        int iHashCode3 = (((((iHashCode2 + (total == null ? 0 : total.hashCode())) * 31) + Boolean.hashCode(this.indeterminate)) * 31) + Boolean.hashCode(this.requiresUserAction)) * 31;
        String warningMessage = this.warningMessage;
        int iHashCode4 = (iHashCode3 + (warningMessage == null ? 0 : warningMessage.hashCode())) * 31;
        PendingIntent contentIntent = this.contentIntent;
        return ((((iHashCode4 + (contentIntent != null ? contentIntent.hashCode() : 0)) * 31) + Boolean.hashCode(this.showPopupOnRegister)) * 31) + Boolean.hashCode(this.showSuccessPopupOnCompletion);
    }
}
