/*
 * Collects notification settings on a platform Notification template and a few lists, then build()
 * copies them onto a Notification.Builder for the given service and channel. build() maps template
 * flags to builder options, adds people, and merges the car extension bundle into extras. It
 * clears legacy sound and light settings when a channel id is present, and applies silent mode
 * last. The template field is reused between builds and is changed by silent mode.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationBuilder {
    public final ArrayList actions = new ArrayList();
    public final boolean allowContextualActions;
    public Bundle extras;
    public final boolean showWhen;
    public final Notification notification;
    public final Service service;
    public final String channelId;
    public final ArrayList people;
    public boolean silent;
    public final ArrayList secondaryActions;
    public final ArrayList carActions;
    public CharSequence contentTitle;
    public CharSequence contentText;

    /**
     * Caps text at 5120 characters: a 6000-character string yields its first 5120, shorter text
     * comes back unchanged, and null stays null.
     */
    public static CharSequence truncateText(String text) {
        CharSequence str = text;
        if (text == null) {
            str = null;
        } else {
            if (text.length() > 5120) {
                str = text.subSequence(0, 5120);
            }
        }
        return str;
    }

    public NotificationBuilder(Service service, String string) {
        this.secondaryActions = new ArrayList();
        this.carActions = new ArrayList();
        this.showWhen = true;
        this.notification = new Notification();
        this.service = service;
        this.channelId = string;
        // The timestamp is taken at construction, not at build(). audioStreamType -1 is the
        // platform's default stream value.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.people = new ArrayList();
        this.allowContextualActions = true;
    }

    public final Notification build() {
        new ArrayList();
        Bundle bundle = new Bundle();
        Notification.Builder builder = new Notification.Builder(this.service, this.channelId);
        Notification notification = this.notification;
        // Flag bits 2, 8 and 0x10 of the template select ongoing, only-alert-once and auto-cancel.
        // Bit 0x80 feeds the high-priority argument of setFullScreenIntent, with a null intent.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults).setContentTitle(this.contentTitle).setContentText(this.contentText).setContentInfo((CharSequence) null).setContentIntent(null).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 0x80) != 0).setNumber(0).setProgress(0, 0, false);
        builder.setLargeIcon((Icon) null);

        builder.setSubText(null).setUsesChronometer(false).setPriority(0);
        Iterator iterator = this.actions.iterator();
        if (!iterator.hasNext()) {
            // extras are copied into the local bundle here, before the car section below may add
            // to extras.
            if (this.extras != null) {
                bundle.putAll(this.extras);
            }
            builder.setShowWhen(this.showWhen);
            builder.setLocalOnly(false);
            builder.setGroup(null);
            builder.setSortKey(null);
            builder.setGroupSummary(false);
            builder.setCategory(null);
            builder.setColor(0);
            builder.setVisibility(0);
            builder.setPublicVersion(null);
            builder.setSound(notification.sound, notification.audioAttributes);
            // Each entry in people must be a String, since it is cast before addPerson.
            if (this.people != null && !this.people.isEmpty()) {
                iterator = this.people.iterator();
                while (iterator.hasNext()) {
                    builder.addPerson((String) iterator.next());
                }
            }
            if (!this.carActions.isEmpty()) {
                if (this.extras == null) {
                    this.extras = new Bundle();
                }
                // An existing car extension bundle in extras is reused and a copy of it is made.
                // Both get the invisible_actions entry, and the copy goes into the local bundle.
                Bundle bundle2 = this.extras.getBundle("android.car.EXTENSIONS");
                if (bundle2 == null) {
                    bundle2 = new Bundle();
                }
                Bundle carExtensions = new Bundle(bundle2);
                Bundle bundle3 = new Bundle();
                if (this.carActions.size() > 0) {
                    Integer.toString(0);
                    if (this.carActions.get(0) == null) {
                        new Bundle();
                        throw null;
                    }
                    ThrowingStub.throwClassCast();
                    return null;
                }
                bundle2.putBundle("invisible_actions", bundle3);
                carExtensions.putBundle("invisible_actions", bundle3);
                if (this.extras == null) {
                    this.extras = new Bundle();
                }
                // Written back so that the setExtras call below carries the car extensions.
                this.extras.putBundle("android.car.EXTENSIONS", bundle2);
                bundle.putBundle("android.car.EXTENSIONS", carExtensions);
            }
            builder.setExtras(this.extras);
            builder.setRemoteInputHistory((CharSequence[]) null);
            builder.setBadgeIconType(0);
            builder.setSettingsText(null);
            builder.setShortcutId(null);
            builder.setTimeoutAfter(0L);
            builder.setGroupAlertBehavior(0);
            // With a non-empty channel id, the sound, defaults, lights and vibration set above are
            // cleared from the builder, leaving them to the channel.
            if (!TextUtils.isEmpty(this.channelId)) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
            iterator = this.secondaryActions.iterator();
            if (!iterator.hasNext()) {
                builder.setAllowSystemGeneratedContextualActions(this.allowContextualActions);
                builder.setBubbleMetadata(null);
                if (this.silent) {
                    builder.setVibrate(null);
                    builder.setSound(null);
                    // clears the default sound and vibrate bits
                    notification.defaults &= -4;
                    // The mask is written into the shared template, so the bits stay cleared on
                    // later builds. For example, defaults 7 becomes 4.
                    builder.setDefaults(notification.defaults);
                    // isEmpty(null) is always true, so a silent notification is always put in the
                    // "silent" group.
                    if (TextUtils.isEmpty(null)) {
                        builder.setGroup("silent");
                    }
                    // Alert behavior 1 lets only the group summary alert, so the silent children
                    // stay quiet.
                    builder.setGroupAlertBehavior(1);
                }
                return builder.build();
            }
            iterator.next().getClass();
            ThrowingStub.throwClassCast();
            return null;
        }
        iterator.next().getClass();
        ThrowingStub.throwClassCast();
        return null;
    }
}
