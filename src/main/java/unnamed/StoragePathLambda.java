/*
 * One callback class with two behaviors, selected by index, both tied to an OkioStorage. Case 0
 * runs the storage's producePath task, requires the result to be absolute, and returns it reparsed
 * as a path. Any other index removes the storage's path string from the shared activePaths set
 * while holding the class-wide lock, then returns Unit.
 */
package unnamed;

public final class StoragePathLambda extends LambdaBase implements Action {
    public final int index;
    public final OkioStorage storage;

    public StoragePathLambda(OkioStorage okioStorage, int index) {
        super(0);
        this.index = index;
        this.storage = okioStorage;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                SwitchTask producePath = this.storage.producePath;
                OkioPath newPath = (OkioPath) producePath.run();
                // indexOfRoot returns -1 for a path without a root, which is treated as a relative
                // path and reported through failWith along with the producer and the path it
                // returned.
                if (PathHelper.indexOfRoot(newPath) != -1) {
                    // The path string is parsed again with the flag true before being returned.
                    return PathParser.toPath(newPath.file.pathString(), true);
                }
                PreconditionHelper.failWith("OkioStorage requires absolute paths, but did not get an absolute path from producePath = ",
                        producePath, ", instead got ", newPath);
                return null;
            default:
                LockHandle lock = OkioStorage.lock;
                OkioStorage okioStorage = this.storage;
                // The shared lock guards activePaths, so removals cannot interleave with other
                // code that synchronizes on the same lock.
                synchronized (lock) {
                    OkioStorage.activePaths.remove(((OkioPath) okioStorage.pathLazy.getValue()).file.pathString());
                }
                return Unit.INSTANCE;
        }
    }
}
