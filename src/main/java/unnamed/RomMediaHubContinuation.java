package unnamed;

public final class RomMediaHubContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public RomMediaItem L$0;
    public String L$1;
    public int I$0;
    public int I$1;
    public long J$0;

    public RomMediaHubContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, so download reuses this continuation
        // rather than starting a new call; the null and zero arguments are ignored on that path.
        this.label |= Integer.MIN_VALUE;
        return RomDownloadService.download(null, null, null, null, null, 0, 0, this);
    }
}
