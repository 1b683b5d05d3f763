/*
 * Builds lookup tables that map enum ordinals to switch case numbers counted from 1, catching
 * NoSuchFieldError so that a missing constant leaves its slot at zero; only the three-entry table
 * is published in the shared field.
 */
package unnamed;

public abstract class EnumSwitchMaps {
	public static final int[] $SwitchMap$unnamed$za8;
	
	static {
		int[] binaryMapping = new int[BinaryMode.values().length];
		try {
			binaryMapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			binaryMapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		int[] ternaryMapping = new int[TernaryMode.values().length];
		try {
			ternaryMapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ternaryMapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ternaryMapping[2] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$unnamed$za8 = ternaryMapping;
	}
}
