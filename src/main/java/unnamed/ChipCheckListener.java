/*
 * Relays check changes to the listener currently stored on the given chip, doing nothing while
 * none is set.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Read on every event rather than cached, so a listener set on the chip later is still
        // reached.
        CompoundButton.OnCheckedChangeListener listener = this.chip.q;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
