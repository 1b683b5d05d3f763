/*
 * A model item exposing its configuration, its item type and a span count.
 */
package unnamed;

public interface ModelItem {


    ModelConfig getConfig();

    default int getSpanCount() {
        // Implementers that do not override this report a span of 0.
        return 0;
    }

    ItemType type();
}
