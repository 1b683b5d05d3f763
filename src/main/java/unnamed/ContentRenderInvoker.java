/*
 * Calls ContentSection.render again with the captured config, label, step, time and defaults, on
 * the Composer passed in. The Integer argument is only null-checked and its value is not used.
 */
package unnamed;

// Restart lambda that renders the content again with updated change flags.
public final class ContentRenderInvoker implements Invokable {
    public final ConfigSpec2 config;
    public final String label;
    public final Step step;
    public final long time;
    public final int changed;
    public final int defaults;

    public ContentRenderInvoker(ConfigSpec2 config, String label, Step step, long time, int changed, int defaults) {
        this.config = config;
        this.label = label;
        this.step = step;
        this.time = time;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // OR-ing with 1 sets the low bit of the captured mask before ConstantsHelper.adjustFlags
        // sees it, so a changed value of 4 goes in as 5.
        int updatedChanged = ConstantsHelper.adjustFlags(changed | 1);
        ContentSection.render(this.config, label, step, time, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
