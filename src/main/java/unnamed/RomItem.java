/*
 * Immutable record of one ROM entry covering identity strings, file location and size, launch
 * command and route, per-source metadata, and a block of remote fields with ids, hashes and asset
 * URLs. The full constructor checks five identity strings and stores everything; the bit-masked
 * constructor fills defaults before delegating to it, and copy$default rebuilds an existing item
 * with some fields swapped. equals compares all 38 fields, hashCode folds them in the same order
 * with a factor of 31, and toString prints each as name=value.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class RomItem {

    /**
     * Required, and never changed by copy$default; equals checks it first and hashCode starts from
     * it.
     */
    public final String id;
    public final String tabId;
    public final String platformId;
    public final String displayName;
    public final String baseName;
    /**
     * assetRelativePath, assetBaseName and originalName have no copy$default bit, so a copy always
     * keeps the source's values.
     */
    public final String assetRelativePath;
    public final String assetBaseName;
    public final String originalName;
    public final Uri romUri;
    public final Uri directoryUri;
    /**
     * sizeBytes and lastModified are primitives, compared with != in equals and folded in with
     * combineLongHash rather than hashCode.
     */
    public final long sizeBytes;
    public final long lastModified;
    public final String quickHash;
    public final String emulatorName;
    public final String commandLabel;
    public final String command;
    /**
     * Compared by reference in equals and hashed with no null check, so hashCode needs it
     * non-null.
     */
    public final RouteType routeType;
    /**
     * Nullable; copy$default always carries it over, and a null adds 0 to the hash.
     */
    public final Integer discNumber;
    public final List packages;
    public final ScreenScraperMetadata screenScraperMetadata;
    public final TheGamesDbMetadata theGamesDbMetadata;
    public final RomSteamGridDbMetadata steamGridDbMetadata;
    public final EsDeMetadata esDeMetadata;
    public final String remoteProvider;
    public final String remoteRomId;
    public final String remotePlatformId;
    public final String remoteFileId;
    public final String remoteFileName;
    public final Long remoteSize;
    public final String remoteSha256;
    public final String remoteSha1;
    public final String remoteMd5;
    public final String remoteDownloadUrl;
    public final String remoteIconUrl;
    public final String remoteTitleUrl;
    public final String remoteHeroUrl;
    public final String remoteSlideUrl;
    public final Long remoteRetroAchievementsGameId;

    /**
     * Rebuilds an item with selected fields replaced. A set bit keeps the source's value and a
     * clear bit takes the argument, and each bit sits at its field's full-constructor position
     * counted from 0: tabId is bit 1, baseName bit 4, packages bit 18, esDeMetadata bit 22. id,
     * the asset names, sizes, quickHash, discNumber and every remote field have no bit and are
     * always copied.
     */
    public static RomItem copy$default(
        RomItem romItem,
        String str, String str2, String str3, String str4,
        Uri uri, Uri uri2, String str5, String str6, String str7,
        RouteType routeType, List list,
        ScreenScraperMetadata screenScraperMetadata,
        TheGamesDbMetadata theGamesDbMetadata,
        RomSteamGridDbMetadata romSteamGridDbMetadata,
        EsDeMetadata esDeMetadata,
        int i) {
        // Example: with i = ~0x10 only bit 4 is clear, so the copy takes str4 as baseName and
        // keeps every other field; a clear bit paired with a null identity argument reaches the
        // full constructor's check.
        return new RomItem(
            romItem.id,
            (i & 2) != 0 ? romItem.tabId : str,
            (i & 4) != 0 ? romItem.platformId : str2,
            (i & 8) != 0 ? romItem.displayName : str3,
            (i & 0x10) != 0 ? romItem.baseName : str4,
            romItem.assetRelativePath,
            romItem.assetBaseName,
            romItem.originalName,
            (i & 0x100) != 0 ? romItem.romUri : uri,
            (i & 0x200) != 0 ? romItem.directoryUri : uri2,
            romItem.sizeBytes,
            romItem.lastModified,
            romItem.quickHash,
            (i & 0x2000) != 0 ? romItem.emulatorName : str5,
            (i & 0x4000) != 0 ? romItem.commandLabel : str6,
            (i & 0x8000) != 0 ? romItem.command : str7,
            (i & 0x10000) != 0 ? romItem.routeType : routeType,
            romItem.discNumber,
            (i & 0x40000) != 0 ? romItem.packages : list,
            (i & 0x80000) != 0 ? romItem.screenScraperMetadata : screenScraperMetadata,
            (i & 0x100000) != 0 ? romItem.theGamesDbMetadata : theGamesDbMetadata,
            (i & 0x200000) != 0 ? romItem.steamGridDbMetadata : romSteamGridDbMetadata,
            (i & 0x400000) != 0 ? romItem.esDeMetadata : esDeMetadata,
            romItem.remoteProvider,
            romItem.remoteRomId,
            romItem.remotePlatformId,
            romItem.remoteFileId,
            romItem.remoteFileName,
            romItem.remoteSize,
            romItem.remoteSha256,
            romItem.remoteSha1,
            romItem.remoteMd5,
            romItem.remoteDownloadUrl,
            romItem.remoteIconUrl,
            romItem.remoteTitleUrl,
            romItem.remoteHeroUrl,
            romItem.remoteSlideUrl,
            romItem.remoteRetroAchievementsGameId
        );
    }

    /**
     * Bits set in {@code i} and {@code i2} make the matching trailing arguments fall back to
     * their defaults; the remote provider defaults to "romm".
     */
    public RomItem(String str, String str2, String str3, String str4, String str5, String str6,
                   String str7, String str8, Uri uri, Uri uri2, long j, long j2, String str9,
                   String str10, String str11, String str12, RouteType routeType, Integer num,
                   List list, String str13, String str14, String str15, String str16, Long l,
                   String str17, String str18, String str19, String str20, String str21,
                   String str22, String str23, Long l2, int i, int i2) {
        // Bit n of i, or bit n - 32 of i2, marks full-constructor parameter n counted from 0, and
        // a marked parameter gets its default instead of the argument. Example: i = 0x40000 marks
        // bit 18, packages, which becomes EMPTY_LIST; 0x1000000 marks bit 24, remoteRomId, which
        // becomes null even if str13 is non-null. The four metadata fields and remoteSha256 are
        // always null here, and the provider is "romm" unless bit 0x800000 is set, which makes it
        // null. Bit 0x80000000 is the int sign bit, and & still isolates it.
        this(str, str2, str3, str4, str5, str6, str7, str8, uri, uri2, j, j2, str9, str10, str11, str12,
            routeType, num,
            (i & 0x40000) != 0 ? EmptyCollections.EMPTY_LIST : list,
            null, null, null, null,
            (i & 0x800000) != 0 ? null : "romm",
            (i & 0x1000000) != 0 ? null : str13,
            (i & 0x2000000) != 0 ? null : str14,
            (i & 0x4000000) != 0 ? null : str15,
            (i & 0x8000000) != 0 ? null : str16,
            (i & 0x10000000) != 0 ? null : l,
            null,
            (i & 0x40000000) != 0 ? null : str17,
            (i & 0x80000000) != 0 ? null : str18,
            (i2 & 1) != 0 ? null : str19,
            (i2 & 2) != 0 ? null : str20,
            (i2 & 4) != 0 ? null : str21,
            (i2 & 8) != 0 ? null : str22,
            (i2 & 0x10) != 0 ? null : str23,
            (i2 & 0x20) != 0 ? null : l2);
    }

    /**
     * Stores each argument as passed; apart from the five checked strings any field may arrive
     * null, including romUri, directoryUri and routeType.
     */
    public RomItem(String id, String tabId, String platformId, String displayName, String baseName,
                   String assetRelativePath, String assetBaseName, String originalName, Uri romUri,
                   Uri directoryUri, long sizeBytes, long lastModified, String quickHash,
                   String emulatorName, String commandLabel, String command, RouteType routeType,
                   Integer discNumber, List packages, ScreenScraperMetadata screenScraperMetadata,
                   TheGamesDbMetadata theGamesDbMetadata, RomSteamGridDbMetadata steamGridDbMetadata,
                   EsDeMetadata esDeMetadata, String remoteProvider, String remoteRomId,
                   String remotePlatformId, String remoteFileId, String remoteFileName, Long remoteSize,
                   String remoteSha256, String remoteSha1, String remoteMd5, String remoteDownloadUrl,
                   String remoteIconUrl, String remoteTitleUrl, String remoteHeroUrl,
                   String remoteSlideUrl, Long remoteRetroAchievementsGameId) {
        // copy$default and the bit-masked constructor both end here, so this check covers items
        // from all three construction paths.
        CommonUtils.checkNotNull(id, tabId, platformId, displayName, baseName);
        this.id = id;
        this.tabId = tabId;
        this.platformId = platformId;
        this.displayName = displayName;
        this.baseName = baseName;
        this.assetRelativePath = assetRelativePath;
        this.assetBaseName = assetBaseName;
        this.originalName = originalName;
        this.romUri = romUri;
        this.directoryUri = directoryUri;
        this.sizeBytes = sizeBytes;
        this.lastModified = lastModified;
        this.quickHash = quickHash;
        this.emulatorName = emulatorName;
        this.commandLabel = commandLabel;
        this.command = command;
        this.routeType = routeType;
        this.discNumber = discNumber;
        this.packages = packages;
        this.screenScraperMetadata = screenScraperMetadata;
        this.theGamesDbMetadata = theGamesDbMetadata;
        this.steamGridDbMetadata = steamGridDbMetadata;
        this.esDeMetadata = esDeMetadata;
        this.remoteProvider = remoteProvider;
        this.remoteRomId = remoteRomId;
        this.remotePlatformId = remotePlatformId;
        this.remoteFileId = remoteFileId;
        this.remoteFileName = remoteFileName;
        this.remoteSize = remoteSize;
        this.remoteSha256 = remoteSha256;
        this.remoteSha1 = remoteSha1;
        this.remoteMd5 = remoteMd5;
        this.remoteDownloadUrl = remoteDownloadUrl;
        this.remoteIconUrl = remoteIconUrl;
        this.remoteTitleUrl = remoteTitleUrl;
        this.remoteHeroUrl = remoteHeroUrl;
        this.remoteSlideUrl = remoteSlideUrl;
        this.remoteRetroAchievementsGameId = remoteRetroAchievementsGameId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTabId() {
        return this.tabId;
    }

    public final String getPlatformId() {
        return this.platformId;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getBaseName() {
        return this.baseName;
    }

    public final String getAssetRelativePath() {
        return this.assetRelativePath;
    }

    public final String getAssetBaseName() {
        return this.assetBaseName;
    }

    public final String getOriginalName() {
        return this.originalName;
    }

    public final Uri getRomUri() {
        return this.romUri;
    }

    public final Uri getDirectoryUri() {
        return this.directoryUri;
    }

    public final String getEmulatorName() {
        return this.emulatorName;
    }

    public final String getCommandLabel() {
        return this.commandLabel;
    }

    public final String getCommand() {
        return this.command;
    }

    public final RouteType getRouteType() {
        return this.routeType;
    }

    public final Integer getDiscNumber() {
        return this.discNumber;
    }

    /**
     * Returns the stored list itself, which is EMPTY_LIST for items built by the bit-masked
     * constructor with bit 0x40000 set.
     */
    public final List getPackages() {
        return this.packages;
    }

    public final String getRemoteProvider() {
        return this.remoteProvider;
    }

    public final String getRemoteIconUrl() {
        return this.remoteIconUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RomItem)) {
            return false;
        }
        RomItem outer = (RomItem) obj;
        // Compares all 38 fields in declaration order and returns false at the first mismatch,
        // starting with id.
        if (!Equality.areEqual(this.id, outer.id)) {
            return false;
        }
        if (!Equality.areEqual(this.tabId, outer.tabId)) {
            return false;
        }
        if (!Equality.areEqual(this.platformId, outer.platformId)) {
            return false;
        }
        if (!Equality.areEqual(this.displayName, outer.displayName)) {
            return false;
        }
        if (!Equality.areEqual(this.baseName, outer.baseName)) {
            return false;
        }
        if (!Equality.areEqual(this.assetRelativePath, outer.assetRelativePath)) {
            return false;
        }
        if (!Equality.areEqual(this.assetBaseName, outer.assetBaseName)) {
            return false;
        }
        if (!Equality.areEqual(this.originalName, outer.originalName)) {
            return false;
        }
        if (!Equality.areEqual(this.romUri, outer.romUri)) {
            return false;
        }
        if (!Equality.areEqual(this.directoryUri, outer.directoryUri)) {
            return false;
        }
        if (this.sizeBytes != outer.sizeBytes) {
            return false;
        }
        if (this.lastModified != outer.lastModified) {
            return false;
        }
        if (!Equality.areEqual(this.quickHash, outer.quickHash)) {
            return false;
        }
        if (!Equality.areEqual(this.emulatorName, outer.emulatorName)) {
            return false;
        }
        if (!Equality.areEqual(this.commandLabel, outer.commandLabel)) {
            return false;
        }
        if (!Equality.areEqual(this.command, outer.command)) {
            return false;
        }
        // routeType is compared by reference, so two items match only when they hold the same
        // RouteType instance.
        if (this.routeType != outer.routeType) {
            return false;
        }
        if (!Equality.areEqual(this.discNumber, outer.discNumber)) {
            return false;
        }
        if (!Equality.areEqual(this.packages, outer.packages)) {
            return false;
        }
        if (!Equality.areEqual(this.screenScraperMetadata, outer.screenScraperMetadata)) {
            return false;
        }
        if (!Equality.areEqual(this.theGamesDbMetadata, outer.theGamesDbMetadata)) {
            return false;
        }
        if (!Equality.areEqual(this.steamGridDbMetadata, outer.steamGridDbMetadata)) {
            return false;
        }
        if (!Equality.areEqual(this.esDeMetadata, outer.esDeMetadata)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteProvider, outer.remoteProvider)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteRomId, outer.remoteRomId)) {
            return false;
        }
        if (!Equality.areEqual(this.remotePlatformId, outer.remotePlatformId)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteFileId, outer.remoteFileId)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteFileName, outer.remoteFileName)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteSize, outer.remoteSize)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteSha256, outer.remoteSha256)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteSha1, outer.remoteSha1)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteMd5, outer.remoteMd5)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteDownloadUrl, outer.remoteDownloadUrl)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteIconUrl, outer.remoteIconUrl)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteTitleUrl, outer.remoteTitleUrl)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteHeroUrl, outer.remoteHeroUrl)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteSlideUrl, outer.remoteSlideUrl)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteRetroAchievementsGameId, outer.remoteRetroAchievementsGameId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step follows h = (h + fieldHash) * 31, with the multiply folded into the helper
        // calls; for example, if h is 2 and quickHash is null, the next value is (2 + 0) * 31 =
        // 62.
        int hashCode = this.id.hashCode() * 31;
        int hashCode2 = HashCombiner.combineHash(
            HashCombiner.combineHash(
                HashCombiner.combineHash(
                    HashCombiner.combineHash(
                        HashCombiner.combineHash(
                            HashCombiner.combineHash(
                                HashCombiner.combineHash(hashCode, 31, this.tabId),
                                31, this.platformId),
                            31, this.displayName),
                        31, this.baseName),
                    31, this.assetRelativePath),
                31, this.assetBaseName),
            31, this.originalName);
        // romUri and directoryUri are hashed with no null check, so hashCode needs them non-null
        // although equals and the constructor accept null; from quickHash on, a null field
        // contributes 0.
        int hashCode6 = (this.romUri.hashCode() + hashCode2) * 31;
        int hashCode7 = (this.directoryUri.hashCode() + hashCode6) * 31;
        // sizeBytes is folded first and lastModified second, keeping field order.
        int d = StringFormat.combineLongHash(this.lastModified, StringFormat.combineLongHash(this.sizeBytes, hashCode7, 31), 31);
        String str = this.quickHash;
        int hashCode8 = (d + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.emulatorName;
        int hashCode9 = (hashCode8 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.commandLabel;
        int hashCode10 = (hashCode9 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.command;
        // routeType is hashed unguarded as well, so it too must be non-null here.
        int hashCode11 = (this.routeType.hashCode() + ((hashCode10 + (str4 == null ? 0 : str4.hashCode())) * 31)) * 31;
        Integer num = this.discNumber;
        // packages is folded through combineObjectHash with the running value and the factor 31.
        int e = HashCombiner.combineObjectHash(this.packages,
            (hashCode11 + (num == null ? 0 : num.hashCode())) * 31, 31);
        ScreenScraperMetadata screenScraper = this.screenScraperMetadata;
        int hashCode12 = (e + (screenScraper == null ? 0 : screenScraper.hashCode())) * 31;
        TheGamesDbMetadata theGamesDb = this.theGamesDbMetadata;
        int hashCode13 = (hashCode12 + (theGamesDb == null ? 0 : theGamesDb.hashCode())) * 31;
        RomSteamGridDbMetadata steamGridDb = this.steamGridDbMetadata;
        int hashCode14 = (hashCode13 + (steamGridDb == null ? 0 : steamGridDb.hashCode())) * 31;
        EsDeMetadata esDe = this.esDeMetadata;
        int hashCode15 = (hashCode14 + (esDe == null ? 0 : esDe.hashCode())) * 31;
        String str5 = this.remoteProvider;
        int hashCode16 = (hashCode15 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.remoteRomId;
        int hashCode17 = (hashCode16 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.remotePlatformId;
        int hashCode18 = (hashCode17 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.remoteFileId;
        int hashCode19 = (hashCode18 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.remoteFileName;
        int hashCode20 = (hashCode19 + (str9 == null ? 0 : str9.hashCode())) * 31;
        Long l = this.remoteSize;
        int hashCode21 = (hashCode20 + (l == null ? 0 : l.hashCode())) * 31;
        String str10 = this.remoteSha256;
        int hashCode22 = (hashCode21 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.remoteSha1;
        int hashCode23 = (hashCode22 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.remoteMd5;
        int hashCode24 = (hashCode23 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.remoteDownloadUrl;
        int hashCode25 = (hashCode24 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.remoteIconUrl;
        int hashCode26 = (hashCode25 + (str14 == null ? 0 : str14.hashCode())) * 31;
        String str15 = this.remoteTitleUrl;
        int hashCode27 = (hashCode26 + (str15 == null ? 0 : str15.hashCode())) * 31;
        String str16 = this.remoteHeroUrl;
        int hashCode28 = (hashCode27 + (str16 == null ? 0 : str16.hashCode())) * 31;
        String str17 = this.remoteSlideUrl;
        int hashCode29 = (hashCode28 + (str17 == null ? 0 : str17.hashCode())) * 31;
        Long l2 = this.remoteRetroAchievementsGameId;
        // The last field is added without a final multiply: if the running value is 62 and
        // remoteRetroAchievementsGameId is null, the result is 62.
        return hashCode29 + (l2 != null ? l2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Reads every field into locals, then writes them in declaration order as name=value
        // pairs.
        String id = this.id;
        String tabId = this.tabId;
        String platformId = this.platformId;
        String displayName = this.displayName;
        String baseName = this.baseName;
        String assetRelativePath = this.assetRelativePath;
        String assetBaseName = this.assetBaseName;
        String originalName = this.originalName;
        Uri romUri = this.romUri;
        Uri directoryUri = this.directoryUri;
        long j = this.sizeBytes;
        long j2 = this.lastModified;
        String str = this.quickHash;
        String str2 = this.emulatorName;
        String str3 = this.commandLabel;
        String str4 = this.command;
        RouteType routeType = this.routeType;
        Integer discNumber = this.discNumber;
        List list = this.packages;
        ScreenScraperMetadata screenScraper = this.screenScraperMetadata;
        TheGamesDbMetadata theGamesDb = this.theGamesDbMetadata;
        RomSteamGridDbMetadata steamGridDb = this.steamGridDbMetadata;
        EsDeMetadata esDe = this.esDeMetadata;
        String str5 = this.remoteProvider;
        String str6 = this.remoteRomId;
        String str7 = this.remotePlatformId;
        String str8 = this.remoteFileId;
        String str9 = this.remoteFileName;
        Long l = this.remoteSize;
        String str10 = this.remoteSha256;
        String str11 = this.remoteSha1;
        String str12 = this.remoteMd5;
        String str13 = this.remoteDownloadUrl;
        String str14 = this.remoteIconUrl;
        String str15 = this.remoteTitleUrl;
        String str16 = this.remoteHeroUrl;
        String str17 = this.remoteSlideUrl;
        Long l2 = this.remoteRetroAchievementsGameId;
        // Labels are passed to the helpers ahead of the value that follows them, so a call that
        // ends with a label is followed by the append of that label's value.
        StringBuilder builder = HashCombiner.newBuilder("RomItem(id=", id, ", tabId=", tabId, ", platformId=");
        HashCombiner.appendFields(builder, platformId, ", displayName=", displayName, ", baseName=");
        HashCombiner.appendFields(builder, baseName, ", assetRelativePath=", assetRelativePath, ", assetBaseName=");
        HashCombiner.appendFields(builder, assetBaseName, ", originalName=", originalName, ", romUri=");
        builder.append(romUri);
        builder.append(", directoryUri=");
        builder.append(directoryUri);
        builder.append(", sizeBytes=");
        builder.append(j);
        StringBuilderUtils.appendLong(j2, ", lastModified=", ", quickHash=", builder);
        HashCombiner.appendFields(builder, str, ", emulatorName=", str2, ", commandLabel=");
        HashCombiner.appendFields(builder, str3, ", command=", str4, ", routeType=");
        builder.append(routeType);
        builder.append(", discNumber=");
        builder.append(discNumber);
        builder.append(", packages=");
        builder.append(list);
        builder.append(", screenScraperMetadata=");
        builder.append(screenScraper);
        builder.append(", theGamesDbMetadata=");
        builder.append(theGamesDb);
        builder.append(", steamGridDbMetadata=");
        builder.append(steamGridDb);
        builder.append(", esDeMetadata=");
        builder.append(esDe);
        builder.append(", remoteProvider=");
        builder.append(str5);
        builder.append(", remoteRomId=");
        HashCombiner.appendFields(builder, str6, ", remotePlatformId=", str7, ", remoteFileId=");
        HashCombiner.appendFields(builder, str8, ", remoteFileName=", str9, ", remoteSize=");
        // Remote hashes and URLs are printed in full, the same as the local fields.
        builder.append(l);
        builder.append(", remoteSha256=");
        builder.append(str10);
        builder.append(", remoteSha1=");
        HashCombiner.appendFields(builder, str11, ", remoteMd5=", str12, ", remoteDownloadUrl=");
        HashCombiner.appendFields(builder, str13, ", remoteIconUrl=", str14, ", remoteTitleUrl=");
        HashCombiner.appendFields(builder, str15, ", remoteHeroUrl=", str16, ", remoteSlideUrl=");
        builder.append(str17);
        builder.append(", remoteRetroAchievementsGameId=");
        builder.append(l2);
        // Closes the parenthesis opened by "RomItem(" in the first helper call.
        builder.append(")");
        return builder.toString();
    }
}
