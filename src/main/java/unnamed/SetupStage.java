/*
 * Lists seven setup stages in order, from Idle to Done, plus Error.
 */
package unnamed;

public enum SetupStage {
    Idle,
    Bootstrapping,
    IndexingRoms,
    SyncingEsDe,
    PreparingFolders,
    Done,
    Error;
}
