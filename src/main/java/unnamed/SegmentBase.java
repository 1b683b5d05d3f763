/*
 * Abstract base with no members that makes each subclass a layout modifier.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutModifier;

public abstract class SegmentBase implements LayoutModifier {
}
