/*
 * Immutable value holding six label strings, with equality, hashing and text built field by field
 * in the same order: rom, console, app, collection, folder, category.
 */
package unnamed;

public final class HomeGlobalSearchLabels {
    public final String rom;
    public final String console;
    public final String app;
    public final String collection;
    public final String folder;
    public final String category;

    public HomeGlobalSearchLabels(String rom, String console, String app, String collection, String folder, String category) {
        this.rom = rom;
        this.console = console;
        this.app = app;
        this.collection = collection;
        this.folder = folder;
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeGlobalSearchLabels)) {
            return false;
        }
        HomeGlobalSearchLabels homeGlobalSearchLabels = (HomeGlobalSearchLabels) obj;
        // Calls equals on each of this object's fields, so a null field here throws
        // NullPointerException, while a null field only in obj yields false.
        return this.rom.equals(homeGlobalSearchLabels.rom) && this.console.equals(homeGlobalSearchLabels.console) && this.app.equals(homeGlobalSearchLabels.app) && this.collection.equals(homeGlobalSearchLabels.collection) && this.folder.equals(homeGlobalSearchLabels.folder) && this.category.equals(homeGlobalSearchLabels.category);
    }

    @Override
    public final int hashCode() {
        // Starts from rom's hash times 31 and folds in console, app, collection and folder through
        // hashStep with multiplier 31; category's hash is added to the result outside hashStep.
        int hash = DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(this.rom.hashCode() * 31, 31, this.console), 31, this.app), 31, this.collection), 31, this.folder);
        return this.category.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The text reads HomeGlobalSearchLabels(rom=..., console=..., ..., category=...) and is
        // assembled by three helper calls on one builder.
        StringBuilder builder = DataClassSupport.newBuilder("HomeGlobalSearchLabels(rom=", this.rom, ", console=", this.console, ", app=");
        DataClassSupport.appendFields(builder, this.app, ", collection=", this.collection, ", folder=");
        return StringBuilderEnds.appendFieldsAndClose(builder, this.folder, ", category=", this.category, ")");
    }
}
