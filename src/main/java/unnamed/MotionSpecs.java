/*
 * Six SpringSpec constants built once at class load. They differ only in their first two
 * arguments: 0.9 for the bouncy ones and 1.0 otherwise, then a value from 300 to 3800. The
 * instance field is a single shared object.
 */
package unnamed;

/**
 * Shared spring presets.
 */
public final class MotionSpecs
{
	public static final SpringSpec bouncySpring = Modifiers.spring( 0.9F, 700.0F, 4, null );
	public static final SpringSpec defaultSpring = Modifiers.spring( 1.0F, 800.0F, 4, null );
	public static final SpringSpec fastSpring = Modifiers.spring( 1.0F, 3800.0F, 4, null );
	public static final MotionSpecs instance = new MotionSpecs();
	public static final SpringSpec quickBouncySpring = Modifiers.spring( 0.9F, 1400.0F, 4, null );
	public static final SpringSpec quickSpring = Modifiers.spring( 1.0F, 1600.0F, 4, null );
	public static final SpringSpec slowBouncySpring = Modifiers.spring( 0.9F, 300.0F, 4, null );


}
