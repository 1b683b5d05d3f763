/*
 * Builds a Pipeline from two stages and options at construction, passing a fixed trailing argument
 * of 9, and keeps it in the final pipeline field.
 */
package unnamed;

public final class SourceHolder {
    public final Pipeline pipeline;

    public SourceHolder(PipelineStage stage, PipelineStage stage2, PipelineOptions options) {
        this.pipeline = new Pipeline(stage, stage2, options, 9);
    }
}
