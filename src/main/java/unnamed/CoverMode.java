/*
 * Declares four enum constants: Fit, CoverCrop, AnimatedCoverCrop and EditorFullAspect.
 */
package unnamed;

public enum CoverMode {
    Fit,
    CoverCrop,
    AnimatedCoverCrop,
    EditorFullAspect
}
