/*
 * Declares f, onFirstFrameRendered and i(bw8), plus a shared oa6 constant h.
 */
package unnamed;

public interface aw8 {
    oa6 h = new oa6(21);

    void f();

    void onFirstFrameRendered();

    void i(bw8 input);
}
