/*
 * Declares an abstract type that adds nothing to SettingsIcons except its own name.
 */
package unnamed;

public abstract class AbstractDescriptor extends SettingsIcons {}
