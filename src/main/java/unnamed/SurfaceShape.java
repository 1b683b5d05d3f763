/*
 * Seven surface shape constants, with ordinals 0 to 6 in declaration order.
 */
package unnamed;

public enum SurfaceShape {
   PanelLarge,
   Pill,
   MenuShell,
   OverlayDialog,
   NestedOverlayDialog,
   DetailHud,
   FullscreenBackdrop;
}
