/*
 * Reports one of two progress fractions of an onboarding scrape: kind 0 uses the primary counts,
 * and any other kind uses the secondary counts.
 */
package unnamed;

public final class ProgressFraction implements ActionCallback {
    public final int kind;
    public final OnboardingScrapeState progress;

    public ProgressFraction(OnboardingScrapeState progress, int kind) {
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        int total;
        int clamped;
        switch (this.kind) {
            case 0:
                int done = this.progress.primaryDone;
                total = this.progress.primaryTotal;
                clamped = MathUtils.clampInt(done, 0, total);
                break;
            default:
                int done2 = this.progress.secondaryDone;
                total = this.progress.secondaryTotal;
                clamped = MathUtils.clampInt(done2, 0, total);
                break;
        }
        // The done count passes through MathUtils.clampInt with bounds 0 and total before the
        // float division, so a clamped 3 of 12 gives 0.25; a total of 0 makes the divisor zero.
        return (float) clamped / total;
    }
}
