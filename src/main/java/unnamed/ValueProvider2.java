/*
 * Supplies a parsed value, a source and an offset, where kind picks the storage. Kind 0 keeps a
 * string that toValue parses on every call, and any other kind keeps a ready ParsedValue.
 * getSource casts the same source field to SourceValue for kind 0 and to SourceBuffer otherwise,
 * so a source of the other type throws ClassCastException.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ValueProvider2 extends ValueProviderBase {
    public final int kind;
    public final Object value;
    public final ValueSource source;
    public final long offset;

    public ValueProvider2(Object value, long offset, ValueSource source, int kind) {
        this.kind = kind;
        this.value = value;
        this.offset = offset;
        this.source = source;
    }

    @Override // unnamed.ValueProviderBase
    public final ParsedValue toValue() {
        int kind = this.kind;
        Object obj = this.value;
        switch (kind) {
            case 0:
                String str = (String) obj;
                ParsedValue parsedValue = null;
                // A null string, or one the parser rejects with IllegalArgumentException, yields
                // null rather than an exception.
                if (str != null) {
                    Pattern pattern = ParsedValue.PATTERN;
                    try {
                        parsedValue = TextRenderer.parse(str);
                    } catch (IllegalArgumentException unused) {
                    }
                }
                return parsedValue;
            default:
                return (ParsedValue) obj;
        }
    }

    @Override // unnamed.ValueProviderBase
    public final ValueSource getSource() {
        int kind = this.kind;
        ValueSource valueSource = this.source;
        switch (kind) {
            case 0:
                return (SourceValue) valueSource;
            default:
                return (SourceBuffer) valueSource;
        }
    }

    @Override // unnamed.ValueProviderBase
    public final long getOffset() {
        return this.offset;
    }
}
