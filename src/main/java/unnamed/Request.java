/*
 * Describes one ROM download to queue. It carries the ROM and its keys, the places to write it (a
 * destination file, optional storage-access tree URIs and a library root path), the source URL,
 * optional expected size and checksums, credentials, and an optional deferred launch. Equality,
 * hashing and toString follow a value-class pattern over all sixteen fields. The text form is
 * labelled "QueueItem".
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public final class Request {
    public final String romKey;
    public final String taskKey;
    public final RomItem rom;
    public final String consoleFolder;
    public final File destinationFile;
    public final Uri safConsoleTreeUri;
    public final Uri libraryRootTreeUri;
    public final String libraryRootPath;
    public final String sourceUrl;
    public final Long expectedSize;
    public final String expectedSha256;
    public final String expectedSha1;
    public final String expectedMd5;
    public final String username;
    public final String password;
    public final DeferredLaunch autoLaunchDeferred;

    public Request(String romKey, String taskKey, RomItem rom, String consoleFolder, File destinationFile, Uri safConsoleTreeUri, Uri libraryRootTreeUri, String libraryRootPath, String sourceUrl, Long expectedSize, String expectedSha256, String expectedSha1, String expectedMd5, String username, String password, DeferredLaunch autoLaunchDeferred) {
        // Only consoleFolder and sourceUrl are checked for null here. romKey, taskKey, rom,
        // destinationFile, username and password are called directly in equals and hashCode, so a
        // null there throws in those calls.
        consoleFolder.getClass();
        sourceUrl.getClass();
        this.romKey = romKey;
        this.taskKey = taskKey;
        this.rom = rom;
        this.consoleFolder = consoleFolder;
        this.destinationFile = destinationFile;
        this.safConsoleTreeUri = safConsoleTreeUri;
        this.libraryRootTreeUri = libraryRootTreeUri;
        this.libraryRootPath = libraryRootPath;
        this.sourceUrl = sourceUrl;
        this.expectedSize = expectedSize;
        this.expectedSha256 = expectedSha256;
        this.expectedSha1 = expectedSha1;
        this.expectedMd5 = expectedMd5;
        this.username = username;
        this.password = password;
        this.autoLaunchDeferred = autoLaunchDeferred;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof Request)) {
            return false;
        }
        // Fields compared with areEqual may be null on both sides and still match. The others are
        // compared with their own equals method.
        if(!this.romKey.equals(((Request)object0).romKey) || !this.taskKey.equals(((Request)object0).taskKey) || !this.rom.equals(((Request)object0).rom) || !ObjectEquality.areEqual(this.consoleFolder, ((Request)object0).consoleFolder) || !this.destinationFile.equals(((Request)object0).destinationFile) || !ObjectEquality.areEqual(this.safConsoleTreeUri, ((Request)object0).safConsoleTreeUri) || !ObjectEquality.areEqual(this.libraryRootTreeUri, ((Request)object0).libraryRootTreeUri) || !ObjectEquality.areEqual(this.libraryRootPath, ((Request)object0).libraryRootPath) || !ObjectEquality.areEqual(this.sourceUrl, ((Request)object0).sourceUrl) || !ObjectEquality.areEqual(this.expectedSize, ((Request)object0).expectedSize) || !ObjectEquality.areEqual(this.expectedSha256, ((Request)object0).expectedSha256) || !ObjectEquality.areEqual(this.expectedSha1, ((Request)object0).expectedSha1) || !ObjectEquality.areEqual(this.expectedMd5, ((Request)object0).expectedMd5)) {
            return false;
        }
        return this.username.equals(((Request)object0).username) && this.password.equals(((Request)object0).password) && ObjectEquality.areEqual(this.autoLaunchDeferred, ((Request)object0).autoLaunchDeferred);
    }

    @Override
    public final int hashCode() {
        // Hash chain over romKey, taskKey, rom, consoleFolder and destinationFile, each step
        // multiplying by 31 (0x1F). The nullable fields below add 0 when null, so a request with
        // no URIs, size or checksums differs only through the multiply steps.
        int result = (this.destinationFile.hashCode() + DataClassHelpers.combineHash((this.rom.hashCode() + DataClassHelpers.combineHash(this.romKey.hashCode() * 0x1F, 0x1F, this.taskKey)) * 0x1F, 0x1F, this.consoleFolder)) * 0x1F;
        int md5Hash = 0;
        Uri consoleTreeUri = this.safConsoleTreeUri;
        int withConsoleTree = (result + (consoleTreeUri == null ? 0 : consoleTreeUri.hashCode())) * 0x1F;
        Uri rootTreeUri = this.libraryRootTreeUri;
        int withRootTree = (withConsoleTree + (rootTreeUri == null ? 0 : rootTreeUri.hashCode())) * 0x1F;
        String rootPath = this.libraryRootPath;
        int withSourceUrl = DataClassHelpers.combineHash((withRootTree + (rootPath == null ? 0 : rootPath.hashCode())) * 0x1F, 0x1F, this.sourceUrl);
        Long size = this.expectedSize;
        int withSize = (withSourceUrl + (size == null ? 0 : size.hashCode())) * 0x1F;
        String sha256 = this.expectedSha256;
        int withSha256 = (withSize + (sha256 == null ? 0 : sha256.hashCode())) * 0x1F;
        String sha1 = this.expectedSha1;
        int withSha1 = (withSha256 + (sha1 == null ? 0 : sha1.hashCode())) * 0x1F;
        String md5 = this.expectedMd5;
        if(md5 != null) {
            md5Hash = md5.hashCode();
        }
        // Username and then password are folded in after the MD5 term. The deferred launch is
        // added last without a further multiply.
        int withCredentials = DataClassHelpers.combineHash(DataClassHelpers.combineHash((withSha1 + md5Hash) * 0x1F, 0x1F, this.username), 0x1F, this.password);
        DeferredLaunch deferredLaunch = this.autoLaunchDeferred;
        return withCredentials + (deferredLaunch == null ? 0 : deferredLaunch.hashCode());
    }

    @Override
    public final String toString() {
        // The label is "QueueItem(", not the class name, so log output shows that name.
        StringBuilder builder = DataClassHelpers.builderOf("QueueItem(romKey=", this.romKey, ", taskKey=", this.taskKey, ", rom=");
        builder.append(this.rom);
        builder.append(", consoleFolder=");
        builder.append(this.consoleFolder);
        builder.append(", destinationFile=");
        builder.append(this.destinationFile);
        builder.append(", safConsoleTreeUri=");
        builder.append(this.safConsoleTreeUri);
        builder.append(", libraryRootTreeUri=");
        builder.append(this.libraryRootTreeUri);
        builder.append(", libraryRootPath=");
        builder.append(this.libraryRootPath);
        builder.append(", sourceUrl=");
        builder.append(this.sourceUrl);
        builder.append(", expectedSize=");
        builder.append(this.expectedSize);
        builder.append(", expectedSha256=");
        // appendFields adds a value, then the next label, then its value, then the trailing label.
        // This keeps the checksum and credential fields in declaration order.
        DataClassHelpers.appendFields(builder, this.expectedSha256, ", expectedSha1=", this.expectedSha1, ", expectedMd5=");
        DataClassHelpers.appendFields(builder, this.expectedMd5, ", username=", this.username, ", password=");
        builder.append(this.password);
        builder.append(", autoLaunchDeferred=");
        builder.append(this.autoLaunchDeferred);
        builder.append(")");
        return builder.toString();
    }
}
