/*
 * Holds an immutable description of a display: id, name, primary and external flags, pixel size,
 * density and refresh rate. equals and hashCode both use all eight fields, so two descriptors
 * match only when every field matches. toString writes the fields in declaration order as
 * "DisplayDescriptor(id=…, name=…, …)".
 */
package unnamed;

public final class DisplayDescriptor {

    public final int id;
    public final String name;
    public final boolean primary;
    public final boolean external;
    public final int width;
    public final int height;
    public final int densityDpi;
    public final float refreshRate;

    public DisplayDescriptor(int id, String name, boolean primary, boolean external, int width, int height, int densityDpi, float refreshRate) {
        this.id = id;
        this.name = name;
        this.primary = primary;
        this.external = external;
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
        this.refreshRate = refreshRate;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getId() {
        return this.id;
    }

    public final int getWidth() {
        return this.width;
    }

    public final boolean isExternal() {
        return this.external;
    }

    public final boolean isPrimary() {
        return this.primary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DisplayDescriptor) {
            DisplayDescriptor displayDescriptor = (DisplayDescriptor) obj;
            // The name is compared with this.name.equals, so this instance needs a non-null name.
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // keeps equals consistent with Float.hashCode.
            if (this.id == displayDescriptor.id && this.name.equals(displayDescriptor.name) && this.primary == displayDescriptor.primary && this.external == displayDescriptor.external && this.width == displayDescriptor.width && this.height == displayDescriptor.height && this.densityDpi == displayDescriptor.densityDpi && Float.compare(this.refreshRate, displayDescriptor.refreshRate) == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.id);
        // The id hash is multiplied by 31 and then passed through the helpers in field order:
        // name, primary, external, width, height, densityDpi, each with multiplier 31. The
        // refresh-rate hash is added last without a further multiply.
        return Float.hashCode(this.refreshRate) + HashSteps.mixInt(this.densityDpi, HashSteps.mixInt(this.height, HashSteps.mixInt(this.width, HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixString(hashCode * 31, 31, this.name), 31, this.primary), 31, this.external), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The helpers append the field labels and values in pairs; densityDpi and refreshRate are
        // appended directly below.
        StringBuilder builder = HashCombiner.startBuilder(this.id, "DisplayDescriptor(id=", ", name=", this.name, ", isPrimary=");
        HashCombiner.appendBooleans(", isExternal=", ", width=", builder, this.primary, this.external);
        CommonUtils.appendIntsStrings(this.width, this.height, ", height=", ", densityDpi=", builder);
        builder.append(this.densityDpi);
        builder.append(", refreshRate=");
        builder.append(this.refreshRate);
        builder.append(")");
        return builder.toString();
    }
}
