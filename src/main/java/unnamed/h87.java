/*
 * Nine operations on untyped targets and nt2 values, including writing to a55 and reading from dq0
 * with ic2.
 */
package unnamed;

import java.io.IOException;

public interface h87 {
	void a(Object target, Object source);

	void b(Object target);

	boolean c(Object target);

	void d(Object target, a55 output);

	boolean e(nt2 first, nt2 second);

	int f(nt2 target);

	int g(nt2 target);

	void h(Object target, dq0 input, ic2 extensions) throws IOException;

	nt2 i();
}
