/*
 * Three constants in ordinal order: Revealed (0), Dimmed (1), HomeRequested (2).
 */
package unnamed;

public enum PanelVisibility {
    Revealed,
    Dimmed,
    HomeRequested;

    PanelVisibility() {
    }
}
