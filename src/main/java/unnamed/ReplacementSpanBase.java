/*
 * Abstract base over Android's ReplacementSpan that adds no members.
 */
package unnamed;

import android.text.style.ReplacementSpan;

public abstract class ReplacementSpanBase extends ReplacementSpan {}
