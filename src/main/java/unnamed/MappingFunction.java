/*
 * Adapts ReorderController's mapper into a wr2 function. Each BrowserRenderItem's stableId is
 * passed to source.mapper.b, and the outcome is paired with the item in a CopyResult, mapped value
 * first. All five caseId branches run the same steps, so caseId never changes the output.
 */
package unnamed;

// Pairs each item with the id produced by the controller's mapper.
public final class MappingFunction implements wr2 {

    public final int caseId;
    /**
     * Only its mapper field is read.
     */
    public final ReorderController source;

    public MappingFunction(final ReorderController source, final int caseId) {
        this.caseId = caseId;
        this.source = source;
    }

    @Override
    public Object b(final Object input) {
        switch (this.caseId) {
            case 0:
                BrowserRenderItem item1 = (BrowserRenderItem) input;
                // A null item throws here, before the mapper is called.
                item1.getClass();
                Object mappedId1 = source.mapper.b(item1.stableId);
                return new CopyResult(mappedId1, item1);
            case 1:
                BrowserRenderItem item2 = (BrowserRenderItem) input;
                item2.getClass();
                Object mappedId2 = source.mapper.b(item2.stableId);
                return new CopyResult(mappedId2, item2);
            case 2:
                BrowserRenderItem item3 = (BrowserRenderItem) input;
                item3.getClass();
                Object mappedId3 = source.mapper.b(item3.stableId);
                return new CopyResult(mappedId3, item3);
            case 3:
                BrowserRenderItem item4 = (BrowserRenderItem) input;
                item4.getClass();
                Object mappedId4 = source.mapper.b(item4.stableId);
                return new CopyResult(mappedId4, item4);
            default:
                BrowserRenderItem item5 = (BrowserRenderItem) input;
                item5.getClass();
                Object mappedId5 = source.mapper.b(item5.stableId);
                return new CopyResult(mappedId5, item5);
        }
    }
}
