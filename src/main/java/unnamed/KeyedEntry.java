package unnamed;

public interface KeyedEntry extends Transformer {

	/**
	 * Returns the key stored in this holder.
	 *
	 * @return the key
	 */
	ExceptionHandlerContext getKey();

}
