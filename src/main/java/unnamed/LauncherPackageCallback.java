/*
 * Forwards every LauncherApps package event to PackageOwner.notifyChanged for the owner.
 * Single-package callbacks pass the name. Multi-package callbacks pass a copy of the array, so
 * later changes to the framework's array are not seen by the owner. The user handle and the
 * replacing flag are null-checked or ignored, so events for every user and every replacement state
 * are treated alike.
 */
package unnamed;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.Arrays;

public final class LauncherPackageCallback extends LauncherApps.Callback {
    public final PackageOwner owner;

    public LauncherPackageCallback(PackageOwner packageOwner) {
        super();
        this.owner = packageOwner;
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle user) {
        // Fails with NullPointerException on a null name or user before notifying.
        packageName.getClass();
        user.getClass();
        PackageOwner.notifyChanged(this.owner, packageName);
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle user) {
        packageName.getClass();
        user.getClass();
        PackageOwner.notifyChanged(this.owner, packageName);
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle user) {
        packageName.getClass();
        user.getClass();
        PackageOwner.notifyChanged(this.owner, packageName);
    }

    @Override
    public final void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        packageNames.getClass();
        user.getClass();
        // The copy detaches the owner from the array the framework passed in.
        PackageOwner.notifyChanged(this.owner, Arrays.copyOf(packageNames, packageNames.length));
    }

    @Override
    public final void onPackagesSuspended(String[] packageNames, UserHandle user) {
        packageNames.getClass();
        user.getClass();
        PackageOwner.notifyChanged(this.owner, Arrays.copyOf(packageNames, packageNames.length));
    }

    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        packageNames.getClass();
        user.getClass();
        PackageOwner.notifyChanged(this.owner, Arrays.copyOf(packageNames, packageNames.length));
    }

    @Override
    public final void onPackagesUnsuspended(String[] packageNames, UserHandle user) {
        packageNames.getClass();
        user.getClass();
        PackageOwner.notifyChanged(this.owner, Arrays.copyOf(packageNames, packageNames.length));
    }
}
