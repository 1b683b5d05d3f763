/*
 * Handles SoundPool load completions for one manager. A successful load is recorded, and a sample
 * that was waiting to play is played at once if the manager is enabled and active and its volume
 * is above zero.
 */
package unnamed;

import android.media.SoundPool;

public final class SoundPoolLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPoolManager manager;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        boolean playNow;
        SoundPoolManager soundPoolManager = this.manager;
        synchronized (soundPoolManager) {
            // Completions from any SoundPool other than the manager's current one are ignored.
            if (soundPool != soundPoolManager.soundPool) {
                return;
            }
            playNow = false;
            if (status == 0) {
                soundPoolManager.loadedIds.add(Integer.valueOf(sampleId));
            }
            // The id is removed from pendingIds inside the lock, so a pending sample plays at most
            // once. A failed load leaves it pending, and playback itself runs after the lock is
            // released.
            if (status == 0 && soundPoolManager.pendingIds.remove(Integer.valueOf(sampleId))) {
                playNow = true;
            }
        }
        if (playNow && soundPoolManager.enabled) {
            float volume = soundPoolManager.volume;
            if (volume > 0.0f && soundPoolManager.active) {
                soundPool.play(sampleId, volume, volume, 1, 0, 1.0f);
            }
        }
    }

    public SoundPoolLoadListener(SoundPoolManager soundPoolManager) {
        this.manager = soundPoolManager;
    }
}
