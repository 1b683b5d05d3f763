/*
 * Carries a view model, a value, four booleans, a content callback and two actions. Each call to q
 * passes all of them to HashFileReader.display, together with its first argument cast to ky0 and a
 * flags value from ConstantsHelper.updateChangedFlags(1), and then returns gq8.a.
 */
package unnamed;

public final class ContentLambda3 implements ks2 {
    public final LoginViewModel layoutParams;
    public final Object value;
    public final boolean flagK;
    public final boolean flagL;
    public final boolean flagM;
    public final boolean flagN;
    public final ks2 contentLambda;
    public final Action startRequester;
    public final Action endRequester;

    public ContentLambda3(LoginViewModel layoutParams,
                          Object value,
                          boolean flagK,
                          boolean flagL,
                          boolean flagM,
                          boolean flagN,
                          ks2 contentLambda,
                          Action startRequester,
                          Action endRequester,
                          int flags) {
        this.layoutParams   = layoutParams;
        this.value          = value;
        this.flagK          = flagK;
        this.flagL          = flagL;
        this.flagM          = flagM;
        this.flagN          = flagN;
        this.contentLambda  = contentLambda;
        this.startRequester = startRequester;
        this.endRequester   = endRequester;
    }

    @Override
    public final Object q(Object composerArg, Object changedArg) {
        ky0 composer = (ky0) composerArg;

        // The flags come from the fixed input 1, so they are the same on every call whatever
        // second argument q receives.
        int changedFlags = ConstantsHelper.updateChangedFlags(1);

        // The arguments are positional and four of them are adjacent booleans, so the field order
        // here must keep matching the order display expects; swapping two flags would still
        // compile.
        HashFileReader.display(
                this.layoutParams,
                this.value,
                this.flagK,
                this.flagL,
                this.flagM,
                this.flagN,
                this.contentLambda,
                this.startRequester,
                this.endRequester,
                composer,
                changedFlags
        );

        return gq8.a;
    }
}
