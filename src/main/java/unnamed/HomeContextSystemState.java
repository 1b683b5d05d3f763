/*
 * Groups the home screen's system-level inputs into one immutable value: two Android contexts,
 * system status, clock state, the current date-time and its formatted text, preview and
 * presentation-display flags, a media source holder, a focus controller and the host View.
 * Equality and hashing cover all eleven fields, so any change, including a new date-time, produces
 * an unequal state.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.time.ZonedDateTime;

public final class HomeContextSystemState {
    public final Context context;
    public final Context stableContext;
    public final HomeSystemStatus homeSystemStatus;
    public final HomeHudClockState homeHudClockState;
    public final ZonedDateTime homeDateTime;
    public final String homeTimeText;
    public final boolean isInPreview;
    public final boolean presentationDisplayAvailable;
    public final MediaSourceHolder registryOwner;
    public final FocusController focusManager;
    public final View hostView;

    public HomeContextSystemState(Context context, Context stableContext, HomeSystemStatus homeSystemStatus, HomeHudClockState homeHudClockState, ZonedDateTime homeDateTime, String homeTimeText, boolean isInPreview, boolean presentationDisplayAvailable, MediaSourceHolder registryOwner, FocusController focusManager, View hostView) {
        this.context = context;
        this.stableContext = stableContext;
        this.homeSystemStatus = homeSystemStatus;
        this.homeHudClockState = homeHudClockState;
        this.homeDateTime = homeDateTime;
        this.homeTimeText = homeTimeText;
        this.isInPreview = isInPreview;
        this.presentationDisplayAvailable = presentationDisplayAvailable;
        this.registryOwner = registryOwner;
        this.focusManager = focusManager;
        this.hostView = hostView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeContextSystemState)) {
            return false;
        }
        HomeContextSystemState that = (HomeContextSystemState) obj;
        // The contexts, clock state, date-time and time text have equals called on this instance's
        // fields, so those must be non-null. Status, holder, focus controller and view go through
        // SharedHelpers.areEqual, and the two flags are compared directly.
        if (!this.context.equals(that.context) || !this.stableContext.equals(that.stableContext) || !SharedHelpers.areEqual(this.homeSystemStatus, that.homeSystemStatus) || !this.homeHudClockState.equals(that.homeHudClockState) || !this.homeDateTime.equals(that.homeDateTime) || !this.homeTimeText.equals(that.homeTimeText) || this.isInPreview != that.isInPreview || this.presentationDisplayAvailable != that.presentationDisplayAvailable || !SharedHelpers.areEqual(this.registryOwner, that.registryOwner) || !SharedHelpers.areEqual(this.focusManager, that.focusManager) || !SharedHelpers.areEqual(this.hostView, that.hostView)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the first five fields as ((a × 31 + b) × 31 + …) × 31. Each field is dereferenced,
        // so homeSystemStatus must be non-null for hashing, even though equals compares it through
        // areEqual.
        int i = ((((((((this.context.hashCode() * 31) + this.stableContext.hashCode()) * 31) + this.homeSystemStatus.hashCode()) * 31) + this.homeHudClockState.hashCode()) * 31) + this.homeDateTime.hashCode()) * 31;
        int flagsHash = ColorUtils.hashBoolean(ColorUtils.hashBoolean(ColorUtils.hashString(i, 31, this.homeTimeText), 31, this.isInPreview), 31, this.presentationDisplayAvailable);
        // registryOwner is the only field with a null fallback; it contributes 0 when absent.
        int ownerHash = (flagsHash + (this.registryOwner == null ? 0 : this.registryOwner.hashCode())) * 31;
        // focusManager and hostView are dereferenced directly here, so hashing needs both to be
        // non-null.
        return this.hostView.hashCode() + (this.focusManager.hashCode() + ownerHash) * 31;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, using each value's own toString, including both
        // contexts and the View.
        StringBuilder sb = new StringBuilder("HomeContextSystemState(context=");
        sb.append(this.context);
        sb.append(", stableContext=");
        sb.append(this.stableContext);
        sb.append(", homeSystemStatus=");
        sb.append(this.homeSystemStatus);
        sb.append(", homeHudClockState=");
        sb.append(this.homeHudClockState);
        sb.append(", homeDateTime=");
        sb.append(this.homeDateTime);
        sb.append(", homeTimeText=");
        sb.append(this.homeTimeText);
        sb.append(", isInPreview=");
        sb.append(this.isInPreview);
        sb.append(", presentationDisplayAvailable=");
        sb.append(this.presentationDisplayAvailable);
        sb.append(", registryOwner=");
        sb.append(this.registryOwner);
        sb.append(", focusManager=");
        sb.append(this.focusManager);
        sb.append(", hostView=");
        sb.append(this.hostView);
        sb.append(")");
        return sb.toString();
    }
}
