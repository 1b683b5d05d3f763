/*
 * Output target that reports whether it is open and accepts plain text or batches of SinkItem
 * values.
 */
package unnamed;

public interface Sink {
	public boolean isOpen();

	public void write(String msg);

	public void submit(SinkItem... values);
}
