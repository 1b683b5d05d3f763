/*
 * Receives scraper progress updates for one ROM at one position. Each update either goes to the
 * next handler in a chain or, at the end of the chain, makes the client submit a request that
 * describes it. Every field is fixed at construction except the client's activeIndex, which is
 * read on each call.
 */
package unnamed;

public final class ChainedRequestHandler implements wr2 {
    /**
     * Picks a switch branch in b, but all three branches do the same work, so every value behaves
     * alike.
     */
    public final int variant;
    public final wr2 next;
    public final SuspendOwner client;
    public final int position;
    public final RomItem rom;
    public final ScraperRomJob job;

    public ChainedRequestHandler(wr2 next, SuspendOwner client, int position, RomItem rom, ScraperRomJob job, int variant) {
        this.variant = variant;
        this.next = next;
        this.client = client;
        this.position = position;
        this.rom = rom;
        this.job = job;
    }

    /**
     * Forwards the progress update to the next handler, or submits a request
     * through the client when there is none.
     */
    @Override
    public final Object b(Object o) {
        int variant = this.variant;
        gq8 unit = gq8.a;
        ScraperRomJob job = this.job;
        RomItem rom = this.rom;
        wr2 next = this.next;
        ScraperProgress progress = (ScraperProgress) o;
        switch (variant) {
            case 0:
                {
                    // When a next handler is present it takes the update unchanged and no request
                    // is made here, so only the last handler in a chain submits.
                    if (next != null) {
                        next.b(progress);
                    } else {
                        String label = progress.label;
                        SuspendOwner client = this.client;
                        // Read at call time, so the request uses the client's current index rather
                        // than the one at construction.
                        int activeIndex = client.activeIndex;
                        String displayName = rom.displayName;
                        String tabLabel = job.tabLabel;
                        // Arguments are the fixed position, that index, the progress label, the
                        // ROM's display name, the job's tab label and a constant true.
                        client.submitRequest(position, activeIndex, label, displayName, tabLabel, true);
                    }
                    return unit;
                }
            case 1:
                {
                    if (next != null) {
                        next.b(progress);
                    } else {
                        String label = progress.label;
                        SuspendOwner client = this.client;
                        int activeIndex = client.activeIndex;
                        String displayName = rom.displayName;
                        String tabLabel = job.tabLabel;
                        client.submitRequest(position, activeIndex, label, displayName, tabLabel, true);
                    }
                    return unit;
                }
            default:
                {
                    if (next != null) {
                        next.b(progress);
                    } else {
                        String label = progress.label;
                        SuspendOwner client = this.client;
                        int activeIndex = client.activeIndex;
                        String displayName = rom.displayName;
                        String tabLabel = job.tabLabel;
                        client.submitRequest(position, activeIndex, label, displayName, tabLabel, true);
                    }
                    return unit;
                }
        }
    }
}
