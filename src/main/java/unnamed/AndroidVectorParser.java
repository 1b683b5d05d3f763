/*
 * Reads attribute values from a TypedArray for vector inflation and keeps a running mask of the
 * arrays' changing configurations. Each read first calls Strings.matches with the attribute name
 * and the XML parser. On a match it takes the value from the array; otherwise it falls back to a
 * default. Every read, matched or not, merges the array's configuration bits into
 * changingConfigurations, so the mask covers all arrays read through this instance.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
    public final BradfordMatrix builder = new BradfordMatrix();
    public int changingConfigurations;
    public final XmlPullParser xmlParser;

    public AndroidVectorParser(XmlResourceParser xmlParser) {
        super();
        this.xmlParser = (XmlPullParser) xmlParser;
        this.changingConfigurations = 0;
        // The shared builder gets a fresh 64-element values array for each parser instance.
        this.builder.values = new float[64];
    }

    /**
     * Bits are OR-ed in and never cleared, so reading the same array twice leaves the mask
     * unchanged.
     */
    public final void addConfigurations(int configurations) {
        this.changingConfigurations = configurations | this.changingConfigurations;
    }

    /**
     * Returns a ResourceBuffer with color 0 when the name doesn't match, the inline color when the
     * attribute holds a color int, and otherwise the gradient parsed from the referenced resource.
     */
    public final ResourceBuffer readComplexColor(TypedArray typeArray, Resources.Theme theme, String name, int index) {
        ResourceBuffer buf;
        if (!Strings.matches(name, this.xmlParser)) {
            buf = new ResourceBuffer(0, (Matrix2) null);
        } else {
            TypedValue value = new TypedValue();
            typeArray.getValue(index, value);
            int type = value.type;
            // Types 28 to 31 are the TypedValue color-int range (TYPE_FIRST_COLOR_INT to
            // TYPE_LAST_COLOR_INT), where data holds the ARGB value directly.
            if (type >= 28 && type <= 31) {
                buf = new ResourceBuffer(value.data, (Matrix2) null);
            } else {
                Resources resources = typeArray.getResources();
                // With no resource id, getResourceId yields 0, which parseGradient is then asked
                // to resolve.
                int resId = typeArray.getResourceId(index, 0);

                ResourceBuffer result = null;
                try {
                    // Any exception while parsing is logged and replaced by the color-0 buffer, so
                    // a bad resource never aborts inflation here.
                    result = ResourceBuffer.parseGradient(resources, resId, theme);
                } catch (Exception e) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                }

                buf = (result != null) ? result : new ResourceBuffer(0, (Matrix2) null);
            }
        }

        // The merge runs after every branch, including the no-match default.
        this.addConfigurations(typeArray.getChangingConfigurations());
        return buf;
    }

    public final float readFloat(TypedArray typeArray, String name, int index, float defaultValue) {
        float value;
        if (Strings.matches(name, this.xmlParser)) {
            value = typeArray.getFloat(index, defaultValue);
        } else {
            value = defaultValue;
        }

        this.addConfigurations(typeArray.getChangingConfigurations());
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser other = (AndroidVectorParser) o;
        // Equality and hashCode use only the parser and the mask; the builder is ignored.
        if (!ObjectEquality.areEqual(this.xmlParser, other.xmlParser)) {
            return false;
        }
        return this.changingConfigurations == other.changingConfigurations;
    }

    @Override
    public int hashCode() {
        return (this.xmlParser.hashCode() * 31) + Integer.hashCode(this.changingConfigurations);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AndroidVectorParser(xmlParser=");
        sb.append(this.xmlParser);
        sb.append(", config=");
        return CaseUtils.appendField(sb, this.changingConfigurations, ')');
    }
}
