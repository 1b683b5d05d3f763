/*
 * Interface constant: one ClipDataBuilderApi31 built with argument 11 when the interface is
 * initialized, shared by every user.
 */
package unnamed;

public interface SharedConfigHolder {

    static final ClipDataBuilderApi31 defaultConfig = new ClipDataBuilderApi31(11);
}
