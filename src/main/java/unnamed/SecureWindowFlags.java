/*
 * Derives an int flag mask and four booleans from window options, and compares instances on all
 * five stored fields. The int constructor takes isSecure from bit 0 of its mask and fixes the
 * other options.
 */
package unnamed;

public final class SecureWindowFlags {
    public final int flags;
    public final boolean inheritSecure;
    public final boolean allowScreenshots;
    public final boolean isSecure;
    public final boolean isEnabled;

    public SecureWindowFlags(boolean isSecure, boolean isEnabled, boolean inheritSecure, SecureMode mode, boolean allowScreenshots) {
        SecurePolicy defaultPolicy = SecureDefaults.DEFAULT;
        // Window flags built from the constructor options.
        int i = 262144;
        // A non-secure window adds 8 to the base, giving 262152.
        if (!isSecure) {
            i = 262152;
        }

        if (mode == SecureMode.SecureOn) {
            i |= 8192;
        }

        // Only SecureMode.Inherit sets inheritSecure; SecureOn adds 8192 to the mask instead.
        boolean z = mode == SecureMode.Inherit;

        // Worked case: isSecure false, SecureOn and allowScreenshots false give 262152 | 8192 |
        // 512 = 270856.
        if (!allowScreenshots) {
            i |= 512;
        }

        this.flags = i;
        this.inheritSecure = z;
        this.allowScreenshots = isEnabled;
        this.isSecure = inheritSecure;
        this.isEnabled = true;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SecureWindowFlags)) {
            return false;
        } else {
            var secureWindowFlags = (SecureWindowFlags) object;
            if (this.flags == secureWindowFlags.flags && this.inheritSecure == secureWindowFlags.inheritSecure && this.allowScreenshots == secureWindowFlags.allowScreenshots && this.isSecure == secureWindowFlags.isSecure && this.isEnabled == secureWindowFlags.isEnabled) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return HashCodes.mixBoolean(HashCodes.mixBoolean(HashCodes.mixBoolean(HashCodes.mixBoolean(flags * 31, 31, inheritSecure), 31, allowScreenshots), 31, this.isSecure), 31, this.isEnabled) + Boolean.hashCode(false);
    }

    public SecureWindowFlags(boolean isSecure, boolean allowScreenshots, boolean isSecure2, boolean allowScreenshots2) {
        // Fixes the mode at Inherit, so 8192 is never added and inheritSecure is true.
        this(isSecure, allowScreenshots, isSecure2, SecureMode.Inherit, allowScreenshots2);
    }

    public SecureWindowFlags(int mask) {
        // Mask 0 gives isSecure true and flags 262144, mask 1 gives 262152; allowScreenshots is
        // passed true, so 512 stays clear.
        this((mask & 1) == 0, true, true, true);
    }
}
