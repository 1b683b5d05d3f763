/*
 * Holds the five arguments of one GlobalSearchIconsKt.drawFallbackIcon call and replays that call
 * each time invoke receives a Composer, returning Unit.
 */
package unnamed;

public final class BoundCallInvoker implements Invokable {
    public final ConfigSpec2 host;
    public final long timeoutMillis;
    public final boolean retry;
    public final ColorProvider options;
    public final int flags;

    public BoundCallInvoker(ConfigSpec2 configSpec2, long j, boolean z, ColorProvider colorProvider, int i) {
        this.host = configSpec2;
        this.timeoutMillis = j;
        this.retry = z;
        this.options = colorProvider;
        this.flags = i;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit set before going through
        // ConstantsHelper.updateChangedFlags. The second argument is only cast to Integer, which
        // throws on null or a non-Integer, and is otherwise ignored.
        int updateChangedFlags = ConstantsHelper.updateChangedFlags(this.flags | 1);
        GlobalSearchIconsKt.drawFallbackIcon(this.host, this.timeoutMillis, this.retry, this.options, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
