/*
 * Refreshes a pooled node with new position data only when the supplied timestamp is newer than
 * the node's last update.
 */
package unnamed;

public final class NodeUpdater {
    public final NodePool pool;
    public float[] cachedValues;
    public long cachedLength;
    public long lastFrame;
    public long lastSequence;
    public long lastTime;
    public UpdatableNode target;

    public NodeUpdater() {
        NodePool defaultPool = NodePools.defaultPool;
        this.pool = new NodePool();
        this.lastTime = -1L;
        this.lastFrame = 0L;
        this.lastSequence = 0L;
    }

    public final void update(UpdatableNode nodeFromPool, long j, long j2, float[] fArr, long j3) {
        // Long.MIN_VALUE means the node was never updated
        if (j3 - nodeFromPool.lastUpdate > 0 || nodeFromPool.lastUpdate == Long.MIN_VALUE) {
            nodeFromPool.lastUpdate = j3;
            nodeFromPool.refresh(nodeFromPool.localPosition, nodeFromPool.localSize, j, j2, fArr);
        }
    }
}
