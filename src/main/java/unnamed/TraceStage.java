/*
 * Nine stages, each bound at declaration to a fixed traceName string; Frame, for example, carries
 * "HomeFrameTrace".
 */
package unnamed;

public enum TraceStage {
    Timeline("HomeTimeline"),
    Layout("HomeLayoutTrace"),
    Restore("HomeRestoreTrace"),
    Session("HomeSessionTrace"),
    Geometry("HomeGeometryTrace"),
    Renderer("HomeRendererTrace"),
    Commit("HomeCommitTrace"),
    Page("HomePageTrace"),
    Frame("HomeFrameTrace");
    
    public final String traceName;

    private TraceStage(final String traceName) {
        this.traceName = traceName;
    }
}
