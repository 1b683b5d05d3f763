/*
 * Runs one of four actions on its single argument, picked by kind, and keeps that action's inputs
 * in the generic slots first, second, third, fourth and index. Kind 0 places each placeable on the
 * given LayoutDirectionOffsetModifier. Kind 1 starts an ArtworkDownloadJob for a non-null Uri.
 * Kind 2 registers the items list with a LazyItemsScope. Any other kind reports a clamped progress
 * value to a SuspendOwner. Every branch returns gq8.a.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class BlockFunction implements wr2 {
    /**
     * Chooses the branch in b; the five-argument constructor always sets 0, the six-argument one
     * takes it from the caller.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Plain int slot: the measured height in kind 0, passed on to the job or item content in kinds
     * 1 and 2, and added to the completed count in the last branch.
     */
    public final int index;
    public final Object third;
    public final Object fourth;

    /**
     * Constructor for kind 0 placement; offsetsY needs at least one entry per placeable, because
     * the loop reads offsetsY at each placeable's position.
     */
    public BlockFunction(v36[] placeables, RowState layoutContext, int measuredHeight,
                         c75 density, int[] offsetsY) {
        this.kind = 0;
        this.first = placeables;
        this.second = layoutContext;
        this.index = measuredHeight;
        this.third = density;
        this.fourth = offsetsY;
    }

    @Override
    public final Object b(Object o) {
        switch (this.kind) {
            case 0: {
                v36[] placeables = (v36[]) this.first;
                RowState layoutContext = (RowState) this.second;
                int measuredHeight = this.index;
                c75 density = (c75) this.third;
                int[] offsetsY = (int[]) this.fourth;
                LayoutDirectionOffsetModifier result = (LayoutDirectionOffsetModifier) o;
                int i = 0;
                // i counts placeables in order, so placeable number i is paired with offsetsY[i]
                // for its vertical position.
                for (v36 placeable : placeables) {
                    int i2 = i + 1;
                    Object parentData = placeable.A();
                    // Parent data that is not an ArrangementHolder counts as absent, so such a
                    // placeable falls back to the shared alignment.
                    ArrangementHolder rowColumnParentData = parentData instanceof ArrangementHolder ? (ArrangementHolder) parentData : null;
                    ViewConfiguration2 direction = density.getLayoutDirection();
                    ValueUtils rowColumnArrangement = rowColumnParentData != null ? rowColumnParentData.arrangement : null;
                    // The horizontal position comes from the placeable's own arrangement when it
                    // has one, otherwise from layoutContext.alignment, and both get measuredHeight
                    // and the current layout direction.
                    int t = rowColumnArrangement != null
                            ? rowColumnArrangement.align(measuredHeight, direction, placeable)
                            : layoutContext.alignment.align(placeable.i, measuredHeight, direction);
                    LayoutDirectionOffsetModifier.placeAt(result, placeable, t, offsetsY[i]);
                    i = i2;
                }
                return gq8.a;
            }
            case 1: {
                ArtworkSource artworkSource = (ArtworkSource) this.first;
                AppInfo2 app = (AppInfo2) this.second;
                HeroSlideType slide = (HeroSlideType) this.third;
                int i = this.index;
                ImageType mediaType = (ImageType) this.fourth;
                Uri uri = (Uri) o;
                // A null Uri launches nothing and still returns normally.
                if (uri != null) {
                    CoroutineLauncher.launch(artworkSource.scope, null, null,
                            new ArtworkDownloadJob(artworkSource, app, slide, i, uri, mediaType, null), 3);
                }
                return gq8.a;
            }
            case 2: {
                List items = (List) this.first;
                List unused = (List) this.second;
                String mode = (String) this.third;
                int i = this.index;
                wr2 itemRenderer = (wr2) this.fourth;
                LazyItemsScope result = (LazyItemsScope) o;
                KeyIndexer key = new KeyIndexer(26);
                // The count is read once, so the registered item count is the list size at this
                // moment.
                int size = items.size();
                KeyFunction key2 = new KeyFunction(17, key, items);
                TypeFunction contentType = new TypeFunction(11, items);
                ItemContent itemContent = new ItemContent(i, itemRenderer, mode, items, unused);
                // Key and content-type functions both read the same items list, so they line up
                // with the positions registered here.
                result.items(size, key2, contentType, new uw0(itemContent, true, 2039820996));
                return gq8.a;
            }
            default: {
                ScraperRomJob job = (ScraperRomJob) this.first;
                Object lock = this.second;
                SuspendOwner drainer = (SuspendOwner) this.third;
                int i = this.index;
                ym6 completedCount = (ym6) this.fourth;
                String message = ((ScraperProgress) o).label;
                int progress;
                int total;
                // Sum and total are read under the shared lock so they match each other; for
                // example index 4 plus completedCount.i 7 gives 11, and with totalCount 10 the
                // reported progress is clamped to 10.
                synchronized (lock) {
                    progress = i + completedCount.i;
                    total = drainer.totalCount;
                    if (progress > total) {
                        progress = total;
                    }
                }
                // The update runs outside the lock, using the values captured inside it.
                drainer.updateProgress(progress, total, message, job.rom.title, job.tabLabel, true);
                return gq8.a;
            }
        }
    }

    /**
     * Argument order differs from the fields: index comes first and kind second.
     */
    public BlockFunction(int index, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
        this.fourth = fourth;
    }
}
