/*
 * Holds a fixed, ordered table of four integer resource identifiers.
 */
package app.resources;

public abstract class ResourceIdTable {
	public static final int[] resourceIds = { 
			2130903256,
			2130903257,
			2130903258,
			2130903259
		};

	}
