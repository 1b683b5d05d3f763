/*
 * SizedImage placeholder that reports 0 for width and height in every mode and returns w62.i as
 * its metadata. recycle reads the mode but changes no state. The mode is stored at construction
 * and never alters any result shown here.
 */
package unnamed;

import java.util.Map;

public final class PlaceholderLayout implements SizedImage {
    public final int mode;

    public PlaceholderLayout(int mode) {
        this.mode = mode;
    }

    @Override
    public void recycle() {
        int i = this.mode;
    }

    private void onAttach() {
    }

    private void onDetach() {
    }

    @Override
    public Map getMetadata() {
        int i = this.mode;
        return w62.i;
    }

    @Override
    public int getWidth() {
        switch (this.mode) {
            case 0:
            default:
                return 0;
        }
    }

    @Override
    public int getHeight() {
        switch (this.mode) {
            case 0:
            default:
                return 0;
        }
    }
}
