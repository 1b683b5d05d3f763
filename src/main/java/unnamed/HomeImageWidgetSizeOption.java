/*
 * A field-less size option: every instance equals every other and all share one hash.
 */
package unnamed;

public final class HomeImageWidgetSizeOption {

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(!(object instanceof HomeImageWidgetSizeOption)) {
            return false;
        } else {

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Always 2 * 31 + 2 = 64, which matches the fixed span values shown in toString.
        return Integer.hashCode(2) * 31 + Integer.hashCode(2);
    }

    public String toString() {
        return "HomeImageWidgetSizeOption(spanColumns=2, spanRows=2)";
    }
}
