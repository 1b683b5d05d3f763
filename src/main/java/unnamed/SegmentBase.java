package unnamed;

/**
 * Shared base for layout modifiers.
 */
public abstract class SegmentBase implements LayoutModifier {
}
