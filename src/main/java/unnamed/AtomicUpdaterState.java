/*
 * Implements the atomic operations declared by ListUtils on StateHolder and Node objects, using
 * field updaters. The constructor takes five AtomicReferenceFieldUpdater instances, one per field.
 * Each method hands its work to the matching updater. Fields U and V are swapped for fixed
 * sentinels, the thread and next-link fields of a Node get ordered lazy writes, and fields U, V
 * and W are changed through compare-and-set loops.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterState extends ListUtils {
    public final AtomicReferenceFieldUpdater writerS;
    public final AtomicReferenceFieldUpdater writerT;
    public final AtomicReferenceFieldUpdater writerU;
    public final AtomicReferenceFieldUpdater writerV;
    public final AtomicReferenceFieldUpdater writerW;

    /**
     * The updaters are stored in argument order as S, T, U, V, W, so callers must pass them in
     * that order. The methods use S to write a Thread into a Node, T to write a Node into a Node,
     * and U, V and W on a StateHolder.
     */
    public AtomicUpdaterState(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.writerS = atomicReferenceFieldUpdater;
        this.writerT = atomicReferenceFieldUpdater2;
        this.writerU = atomicReferenceFieldUpdater3;
        this.writerV = atomicReferenceFieldUpdater4;
        this.writerW = atomicReferenceFieldUpdater5;
    }

    @Override
    public final Completion getAndSetV(StateHolder stateHolder) {
        // Atomically replaces field V with Completion.DEFAULT and returns the value it held just
        // before, cast to Completion.
        return (Completion) this.writerV.getAndSet(stateHolder, Completion.DEFAULT);
    }

    @Override
    public final Node getAndSetU(StateHolder stateHolder) {
        // Same swap pattern as getAndSetV, leaving Node.EMPTY in field U and returning the
        // previous node.
        return (Node) this.writerU.getAndSet(stateHolder, Node.EMPTY);
    }

    @Override
    public final void lazySetNext(Node node, Node node2) {
        // lazySet is an ordered store without a full volatile write, so other threads may briefly
        // still read the previous link.
        this.writerT.lazySet(node, node2);
    }

    @Override
    public final void lazySetThread(Node node, Thread thread) {
        this.writerS.lazySet(node, thread);
    }

    @Override
    public final boolean casV(StateHolder stateHolder, Completion completion, Completion completion2) {
        // Repeats only while the field still holds the expected reference, compared by identity.
        // Returns false as soon as any other value is seen, and true once the swap succeeds.
        while (!this.writerV.compareAndSet(stateHolder, completion, completion2)) {
            if (this.writerV.get(stateHolder) != completion) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casW(StateHolder stateHolder, Object obj, Object obj2) {
        while (!this.writerW.compareAndSet(stateHolder, obj, obj2)) {
            if (this.writerW.get(stateHolder) != obj) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casU(StateHolder stateHolder, Node node, Node node2) {
        while (!this.writerU.compareAndSet(stateHolder, node, node2)) {
            if (this.writerU.get(stateHolder) != node) {
                return false;
            }
        }
        return true;
    }
}
