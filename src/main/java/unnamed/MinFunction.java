/*
 * Shared two-argument function object, MIN, whose invoke returns the smaller of two integers, with
 * descriptive metadata passed to the base.
 */
package unnamed;

public final class MinFunction extends FunctionReferenceBase2 implements Invokable {
	public static final MinFunction MIN = new MinFunction(2, ComposeRenderer2.class, "min", "min(II)I", 1);
	
	public MinFunction(int type, Class klass, String name, String sig, int p5)
	{
		super(type,klass,name,sig,p5);
	}
	
	@Override
	public Object invoke(Object one, Object two)
	{
		// Any Number is narrowed with intValue, so invoke(3L, 7.9) compares 3 with 7 and returns
		// 3.
		int left = ((Number)one).intValue();
		int right = ((Number)two).intValue();
		return Integer.valueOf(Math.min(left, right));
	}
	
}
