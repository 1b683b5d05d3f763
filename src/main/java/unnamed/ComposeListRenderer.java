/*
 * Composable callback that stores twenty arguments for a simple list. On each invocation it hands
 * them to SimpleListComposable.drawSimpleList along with the composition context. The first
 * seventeen fields go through untouched in declaration order. The eighteenth and nineteenth are
 * normalized integer flag words, and the twentieth is passed raw.
 */
package unnamed;

import java.util.List;

public final class ComposeListRenderer implements Invokable {
    public final List first;
    public final boolean second;
    public final boolean third;
    public final UnitCallback fourth;
    public final HazeBlurState fifth;
    public final Action sixth;
    public final Step seventh;
    public final float eighth;
    public final float ninth;
    public final boolean tenth;
    public final Float eleventh;
    public final int twelfth;
    public final List thirteenth;
    public final Dimension fourteenth;
    public final float fifteenth;
    public final float sixteenth;
    public final String seventeenth;
    public final int eighteenth;
    
    public final int nineteenth;
    public final int twentieth;

    public ComposeListRenderer(
    	final List first,
    	final boolean second,
    	final boolean third,
    	final UnitCallback fourth,
    	final HazeBlurState fifth,
    	final Action sixth,
    	final Step seventh,
    	final float eighth,
    	final float ninth,
    	final boolean tenth,
    	final Float eleventh,
    	final int twelfth,
    	final List thirteenth,
    	final Dimension fourteenth,
    	final float fifteenth,
    	final float sixteenth,
    	final String seventeenth,
    	final int eighteenth,
    	final int nineteenth,
    	final int twentieth
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
        this.seventeenth = seventeenth;
        this.eighteenth = eighteenth;
        this.nineteenth = nineteenth;
        this.twentieth = twentieth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A composer that is not a ComposeContext fails with ClassCastException. changed must be a
        // non-null Integer, but its value is never read.
        ComposeContext context = (ComposeContext) composer;
        ((Integer) changed).getClass();
        // Bit 0 of eighteenth is set before normalizing: an eighteenth of 0 is normalized as 1,
        // while 5 stays 5.
        int flags = ConstantsHelper.normalize(this.eighteenth | 1);
        int flags2 = ConstantsHelper.normalize(this.nineteenth);
        // Several fields share a type: two Lists, several floats, three booleans and three ints.
        // The positional order here and in the constructor has to stay aligned by hand, because a
        // swap still compiles.
        SimpleListComposable.drawSimpleList(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.fourteenth, this.fifteenth, this.sixteenth, this.seventeenth, context, flags, flags2, this.twentieth);
        return UnitValue.INSTANCE;
    }
}
