/*
 * Coroutine block that keeps a page index inside a list. When run, it sets the n06 index to 0 for
 * an empty list or lowers it to the last valid position when it points past the end. q builds a
 * fresh instance bound to the given continuation through w and runs its z body once with unit.
 * Both case indices carry the same list and index and apply the same clamp.
 */
package unnamed;

public final class IndexClampEffect extends m58 implements ks2 {
    public final int caseIndex;
    public final ix4 $libraries;
    public final n06 $targetPage;

    public IndexClampEffect(ix4 libraries, n06 targetPage, p91 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.$libraries = libraries;
        this.$targetPage = targetPage;
    }

    @Override
    public final Object q(Object scope, Object completion) {
        int caseIndex = this.caseIndex;
        gq8 unit = gq8.a;
        nb1 coroutineScope = (nb1) scope;
        p91 continuation = (p91) completion;
        switch (caseIndex) {
            case 0:
                ((IndexClampEffect) w(continuation, coroutineScope)).z(unit);
                return unit;
            default:
                ((IndexClampEffect) w(continuation, coroutineScope)).z(unit);
                return unit;
        }
    }

    @Override
    public final p91 w(p91 continuation, Object value) {
        int caseIndex = this.caseIndex;
        n06 targetPage = this.$targetPage;
        ix4 libraries = this.$libraries;
        switch (caseIndex) {
            case 0:
                // Copies the captured list and index into a new instance, keeping the case index.
                return new IndexClampEffect(libraries, targetPage, continuation, 0);
            default:
                return new IndexClampEffect(libraries, targetPage, continuation, 1);
        }
    }

    @Override
    public final Object z(Object result) {
        int caseIndex = this.caseIndex;
        gq8 unit = gq8.a;
        n06 targetPage = this.$targetPage;
        ix4 libraries = this.$libraries;
        switch (caseIndex) {
            case 0:
                kl2.R(result);
                // An empty list has no valid position, so 0 is stored rather than size - 1, which
                // would be -1.
                if (libraries.isEmpty()) {
                    targetPage.k(0);
                    return unit;
                }
                // For example, size 3 and index 5 store 2; index 1 stays as it is. A negative
                // index is not raised.
                if (targetPage.h() > libraries.size() - 1) {
                    targetPage.k(libraries.size() - 1);
                }
                return unit;
            default:
                kl2.R(result);
                if (libraries.isEmpty()) {
                    targetPage.k(0);
                    return unit;
                }
                if (targetPage.h() > libraries.size() - 1) {
                    targetPage.k(libraries.size() - 1);
                }
                return unit;
        }
    }
}
