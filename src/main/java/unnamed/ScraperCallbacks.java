/*
 * Immutable bundle of nine callbacks for a scraper task screen. Equality compares the batch flag
 * with equals but the eight callback fields by reference, so two bundles match only when they
 * share the very same callback instances. hashCode folds all nine field hashes with the multiplier
 * 31 in declaration order, so every field must be non-null or hashing throws. toString prints
 * every field under a label that differs from the class name.
 */
package unnamed;

public final class ScraperCallbacks {
    public final BatchScrapeFlag isBatchInlineVisualScrape;
    public final BooleanSetterAction moveTaskToBackground;
    public final Callback2 onCancelJobs;
    public final Callback2 onForceResume;
    public final ConditionalActionHandler onHasMetadata;
    public final ConditionalActionHandler onClearRom;
    public final Callback2 onDismissSelection;
    public final ValueCallback2 onSelection;
    public final ValueCallback2 onSkipSelection;

    /**
     * The parameters come in a different order from the field declarations: onForceResume before
     * onCancelJobs, and the selection handlers before the metadata handlers. Positional callers
     * must follow this signature, not the field list.
     */
    public ScraperCallbacks(BatchScrapeFlag isBatchInlineVisualScrape, BooleanSetterAction moveTaskToBackground, Callback2 onForceResume, Callback2 onCancelJobs, ValueCallback2 onSelection, ValueCallback2 onSkipSelection, ConditionalActionHandler onHasMetadata, ConditionalActionHandler onClearRom, Callback2 onDismissSelection){
        this.isBatchInlineVisualScrape = isBatchInlineVisualScrape;
        this.moveTaskToBackground = moveTaskToBackground;
        this.onForceResume = onForceResume;
        this.onCancelJobs = onCancelJobs;
        this.onSelection = onSelection;
        this.onSkipSelection = onSkipSelection;
        this.onHasMetadata = onHasMetadata;
        this.onClearRom = onClearRom;
        this.onDismissSelection = onDismissSelection;
    }

    @Override
    public final boolean equals(Object o1){
        if(this == o1){
            return true;
        }
        if(o1 instanceof ScraperCallbacks){
            ScraperCallbacks other = (ScraperCallbacks)o1;
            // The flag alone uses equals; every later check is ==, and the first mismatch returns
            // false at once.
            if(this.isBatchInlineVisualScrape.equals(other.isBatchInlineVisualScrape)){
                if(this.moveTaskToBackground != other.moveTaskToBackground){
                    return false;
                }
                if(this.onForceResume != other.onForceResume){
                    return false;
                }
                if(this.onCancelJobs != other.onCancelJobs){
                    return false;
                }
                if(this.onSelection != other.onSelection){
                    return false;
                }
                if(this.onSkipSelection != other.onSkipSelection){
                    return false;
                }
                if(this.onHasMetadata != other.onHasMetadata){
                    return false;
                }
                if(this.onClearRom != other.onClearRom){
                    return false;
                }
                return this.onDismissSelection == other.onDismissSelection;
            }
        }
        return false;
    }

    @Override
    public final int hashCode(){
        // Example: if every field hash were 1, h1 = 31, h2 = (1 + 31) * 31 = 992, h3 = (1 + 992) *
        // 31 = 30783, and so on. Larger values wrap silently in int arithmetic.
        int h1 = this.isBatchInlineVisualScrape.hashCode() * 31;
        int h2 = (this.moveTaskToBackground.hashCode() + h1) * 31;
        int h3 = (this.onForceResume.hashCode() + h2) * 31;
        int h4 = (this.onCancelJobs.hashCode() + h3) * 31;
        int h5 = (this.onSelection.hashCode() + h4) * 31;
        int h6 = (this.onSkipSelection.hashCode() + h5) * 31;
        int h7 = (this.onHasMetadata.hashCode() + h6) * 31;
        int h8 = (this.onClearRom.hashCode() + h7) * 31;
        return this.onDismissSelection.hashCode() + h8;
    }

    @Override
    public final String toString(){
        // The printed prefix is HomeActiveTaskDetailScraperCallbacks, not ScraperCallbacks, so
        // logs show that name.
        return "HomeActiveTaskDetailScraperCallbacks(isBatchInlineVisualScrape=" + this.isBatchInlineVisualScrape + ", moveTaskToBackground=" + this.moveTaskToBackground + ", onForceResume=" + this.onForceResume + ", onCancelJobs=" + this.onCancelJobs + ", onSelection=" + this.onSelection + ", onSkipSelection=" + this.onSkipSelection + ", onHasMetadata=" + this.onHasMetadata + ", onClearRom=" + this.onClearRom + ", onDismissSelection=" + this.onDismissSelection + ")";
    }
}
