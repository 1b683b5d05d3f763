/*
 * An immutable four-field value with field-wise equality, hashing and a readable toString.
 */
package unnamed;

public final class DisplayOption {
    public final int id;
    public final boolean isExternal;
    public final boolean isPrimary;
    public final String displayName;

    /**
     * The parameter order (id, displayName, isPrimary, isExternal) differs from the field order,
     * so positional calls must follow this signature.
     */
    public DisplayOption(int id, String displayName, boolean isPrimary, boolean isExternal) {
        this.id = id;
        this.isPrimary = isPrimary;
        this.isExternal = isExternal;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayOption)) {
            return false;
        }
        DisplayOption displayOption = (DisplayOption) obj;
        if (this.id != displayOption.id || this.isPrimary != displayOption.isPrimary || this.isExternal != displayOption.isExternal) {
            return false;
        }
        String str = this.displayName;
        // A null displayName equals only another null displayName.
        if (str == null) {
            return displayOption.displayName == null;
        }
        return str.equals(displayOption.displayName);
    }

    @Override
    public final int hashCode() {
        // Mixes id, isPrimary and isExternal through HashUtil.d with factor 31, then adds the
        // name's hash, or 0 when it is null, so the same fields that equals compares all feed in.
        int iD = HashUtil.d(HashUtil.d(Integer.hashCode(this.id) * 31, 31, this.isPrimary), 31, this.isExternal);
        String str = this.displayName;
        return iD + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The text and values passed to CommonUtils.n come first, then isExternal and displayName
        // are appended; a null name prints as null.
        StringBuilder sbN = CommonUtils.n("DisplayOption(id=", this.id, ", isPrimary=", this.isPrimary, ", isExternal=");
        sbN.append(this.isExternal);
        sbN.append(", displayName=");
        sbN.append(this.displayName);
        sbN.append(")");
        return sbN.toString();
    }
}
