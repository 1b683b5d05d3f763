/*
 * Three environments, App, Emulator and Game, with no data.
 */
package unnamed;

public enum RunEnvironment {
    App,
    Emulator,
    Game;

    RunEnvironment() {
    }
}
