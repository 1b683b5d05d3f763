/*
 * Abstract layer that also reads an int size from the buffer, starting at end minus length.
 */
package unnamed;

public abstract class BoundedLayer extends LayerBase
{
	public final int size;

	public BoundedLayer( ResourceBuffer buffer, int end, int length )
	{
		super( buffer, end, length );
		size = ( int ) ComposeStateKt.readSize( buffer, end - length, length );
	}
}
