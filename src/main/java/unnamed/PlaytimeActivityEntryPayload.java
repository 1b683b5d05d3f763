/*
 * Immutable value for one playtime-activity entry. It holds an id and two text labels, duration
 * and last-played times as raw longs, a ROM flag, optional icon and hero asset refs and keys, a
 * list of background asset keys, artwork options, and an optional package name and launch target.
 * equals, hashCode and toString all cover the fourteen fields in declaration order, so two
 * payloads are equal only when every field matches. entryId, title, durationLabel,
 * backgroundAssetKeys and artworkOptions are dereferenced directly in equals, so they must be
 * non-null. The other object fields may be null.
 */
package unnamed;

import java.util.List;

public final class PlaytimeActivityEntryPayload {
    public final String entryId;
    public final String title;
    public final String durationLabel;
    /**
     * durationMs and lastPlayedAtMs are compared with == and hashed through StringFormat.mixLong.
     * durationLabel is a separate string that equals checks on its own.
     */
    public final long durationMs;
    public final long lastPlayedAtMs;
    public final boolean isRom;
    /**
     * The four asset fields may each be null. equals uses KotlinSupport.areEqual for them,
     * hashCode counts null as 0, and toString prints "null".
     */
    public final BrowserAssetRef iconAssetRef;
    public final BrowserAssetRef heroAssetRef;
    public final BrowserAssetKey iconAssetKey;
    public final BrowserAssetKey heroAssetKey;
    /**
     * Compared with List.equals, so the same keys in a different order make payloads unequal.
     */
    public final List backgroundAssetKeys;
    public final ItemDefaults artworkOptions;
    /**
     * appPackageName and launchTarget are nullable and compared null-aware, like the asset fields.
     */
    public final String appPackageName;
    public final LaunchTarget launchTarget;

    public PlaytimeActivityEntryPayload(String str, String str2, String str3, long j, long j2, boolean z, BrowserAssetRef browserAssetRef, BrowserAssetRef browserAssetRef2, BrowserAssetKey browserAssetKey, BrowserAssetKey browserAssetKey2, List list, ItemDefaults itemDefaults, String str4, LaunchTarget launchTarget) {
        this.entryId = str;
        this.title = str2;
        this.durationLabel = str3;
        this.durationMs = j;
        this.lastPlayedAtMs = j2;
        this.isRom = z;
        this.iconAssetRef = browserAssetRef;
        this.heroAssetRef = browserAssetRef2;
        this.iconAssetKey = browserAssetKey;
        this.heroAssetKey = browserAssetKey2;
        this.backgroundAssetKeys = list;
        this.artworkOptions = itemDefaults;
        this.appPackageName = str4;
        this.launchTarget = launchTarget;
    }

    public final List getBackgroundAssetKeys() {
        return this.backgroundAssetKeys;
    }

    public final BrowserAssetKey getHeroAssetKey() {
        return this.heroAssetKey;
    }

    public final BrowserAssetKey getIconAssetKey() {
        return this.iconAssetKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlaytimeActivityEntryPayload) {
                PlaytimeActivityEntryPayload playtimeActivityEntryPayload = (PlaytimeActivityEntryPayload) obj;
                // Primitive fields are compared with ==. Nullable fields go through
                // KotlinSupport.areEqual. The non-null fields call equals on this side, so a null
                // there throws NullPointerException instead of returning false.
                if (this.entryId.equals(playtimeActivityEntryPayload.entryId) && this.title.equals(playtimeActivityEntryPayload.title) && this.durationLabel.equals(playtimeActivityEntryPayload.durationLabel) && this.durationMs == playtimeActivityEntryPayload.durationMs && this.lastPlayedAtMs == playtimeActivityEntryPayload.lastPlayedAtMs && this.isRom == playtimeActivityEntryPayload.isRom && KotlinSupport.areEqual(this.iconAssetRef, playtimeActivityEntryPayload.iconAssetRef) && KotlinSupport.areEqual(this.heroAssetRef, playtimeActivityEntryPayload.heroAssetRef) && KotlinSupport.areEqual(this.iconAssetKey, playtimeActivityEntryPayload.iconAssetKey) && KotlinSupport.areEqual(this.heroAssetKey, playtimeActivityEntryPayload.heroAssetKey) && this.backgroundAssetKeys.equals(playtimeActivityEntryPayload.backgroundAssetKeys) && this.artworkOptions.equals(playtimeActivityEntryPayload.artworkOptions) && KotlinSupport.areEqual(this.appPackageName, playtimeActivityEntryPayload.appPackageName) && KotlinSupport.areEqual(this.launchTarget, playtimeActivityEntryPayload.launchTarget)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from entryId times 31 and then mixes in title and durationLabel. Each later step
        // adds the next field's hash and multiplies by 31.
        int hashCode = HashCombiner.mixString(HashCombiner.mixString(this.entryId.hashCode() * 31, 31, this.title), 31, this.durationLabel);
        int hashCode2 = StringFormat.mixLong(this.durationMs, hashCode, 31);
        int hashCode3 = HashCombiner.mixBoolean(StringFormat.mixLong(this.lastPlayedAtMs, hashCode2, 31), 31, this.isRom);
        int i = 0;
        BrowserAssetRef browserAssetRef = this.iconAssetRef;
        // A null field adds 0. For example, with iconAssetRef null, hashCode4 is simply hashCode3
        // times 31.
        int hashCode4 = (hashCode3 + (browserAssetRef == null ? 0 : browserAssetRef.hashCode())) * 31;
        BrowserAssetRef browserAssetRef2 = this.heroAssetRef;
        int hashCode5 = (hashCode4 + (browserAssetRef2 == null ? 0 : browserAssetRef2.hashCode())) * 31;
        BrowserAssetKey browserAssetKey = this.iconAssetKey;
        int hashCode6 = (hashCode5 + (browserAssetKey == null ? 0 : browserAssetKey.hashCode())) * 31;
        BrowserAssetKey browserAssetKey2 = this.heroAssetKey;
        int hashCode7 = (hashCode6 + (browserAssetKey2 == null ? 0 : browserAssetKey2.hashCode())) * 31;
        // The background keys are mixed through HashCombiner.mixList with the same multiplier 31.
        // artworkOptions is then added and must be non-null here too.
        int e = HashCombiner.mixList(this.backgroundAssetKeys, hashCode7, 31);
        int hashCode8 = (this.artworkOptions.hashCode() + e) * 31;
        String str = this.appPackageName;
        int hashCode9 = (hashCode8 + (str == null ? 0 : str.hashCode())) * 31;
        LaunchTarget launchTarget = this.launchTarget;
        // launchTarget is added last with no multiply after it, which ends the fold.
        if (launchTarget != null) {
            i = launchTarget.hashCode();
        }
        return hashCode9 + i;
    }

    @Override
    public final String toString() {
        // builderOf starts the text with entryId and title. appendStringAndLong then adds
        // durationLabel and durationMs, and appendLongBetween adds lastPlayedAtMs, so the field
        // order matches the constructor.
        StringBuilder p = HashCombiner.builderOf("PlaytimeActivityEntryPayload(entryId=", this.entryId, ", title=", this.title, ", durationLabel=");
        StringUtils.appendStringAndLong(this.durationMs, this.durationLabel, ", durationMs=", p);
        StringBuilderUtils.appendLongBetween(this.lastPlayedAtMs, ", lastPlayedAtMs=", ", isRom=", p);
        // The remaining fields use StringBuilder.append(Object), so null references print as
        // "null".
        p.append(this.isRom);
        p.append(", iconAssetRef=");
        p.append(this.iconAssetRef);
        p.append(", heroAssetRef=");
        p.append(this.heroAssetRef);
        p.append(", iconAssetKey=");
        p.append(this.iconAssetKey);
        p.append(", heroAssetKey=");
        p.append(this.heroAssetKey);
        p.append(", backgroundAssetKeys=");
        p.append(this.backgroundAssetKeys);
        p.append(", artworkOptions=");
        p.append(this.artworkOptions);
        p.append(", appPackageName=");
        p.append(this.appPackageName);
        p.append(", launchTarget=");
        p.append(this.launchTarget);
        p.append(")");
        return p.toString();
    }
}
