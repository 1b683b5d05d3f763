/*
 * Collects vector paths into a tree of groups and turns the tree into one ConfigSpec2 image
 * description. The constructor resolves its defaults from a bit mask and seeds a stack that holds
 * only an empty root group. addPath appends a path to whichever group is on top of the stack.
 * build folds every group above the root into its parent as a Container, wraps the root the same
 * way and marks the builder as used. After build has finished, both addPath and build throw, so
 * each instance yields one result.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageVectorBuilder {
    public final float defaultHeight;
    public final float defaultWidth;
    /**
     * The last element is the group that receives new paths. Index 0 is the root, which build
     * never pops because its loop stops at size 1.
     */
    public final ArrayList groupStack;
    /**
     * Set only at the end of build. Both addPath and build check it before doing anything.
     */
    public boolean built;
    public final String name;
    public final ImageVectorGroup root;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final float viewportWidth;
    public final float viewportHeight;

    // Bits of defaults select the default name (0x1), tint colour (0x20) and blend mode (0x40).
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        // Each selected bit replaces the matching argument with a default. For example, defaults =
        // 0x21 swaps in a default name and ColorPalette.DEFAULT_TINT but keeps the caller's blend
        // mode.
        long resolvedTint = (defaults & 0x20) != 0 ? ColorPalette.DEFAULT_TINT : tintColor;
        String resolvedName = (defaults & 1) != 0 ? "" : name;
        int resolvedBlendMode = (defaults & 0x40) != 0 ? 5 : tintBlendMode;
        this.name = resolvedName;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = resolvedTint;
        this.tintBlendMode = resolvedBlendMode;
        this.autoMirror = autoMirror;
        this.groupStack = new ArrayList();
        // The root group starts with a null name, a null clip path and zero transform values. It
        // is also pushed onto the stack, so the first addPath has a target.
        ImageVectorGroup imageVectorGroup = new ImageVectorGroup(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 1023);
        this.root = imageVectorGroup;
        this.groupStack.add(imageVectorGroup);
    }

    /**
     * Adds the path to the group on top of the stack, not always to the root. Only the path data,
     * fill type and fill come from the caller; the other path attributes are fixed here.
     */
    public static void addPath(ImageVectorBuilder imageVectorBuilder, ArrayList pathData, int fillType, SolidColorBrush fill) {
        if (imageVectorBuilder.built) {
            ThrowHelpers.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        ArrayList arrayList2 = imageVectorBuilder.groupStack;
        ((ImageVectorGroup) arrayList2.get(arrayList2.size() - 1)).children
                .add(new VectorPathEntry("", pathData, fillType, fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 1.0F, 0.0F));
    }

    /**
     * Converts the open group stack into immutable Containers, then builds ConfigSpec2 from the
     * root's Container and the resolved builder fields.
     */
    public final ConfigSpec2 build() {
        if (this.built) {
            ThrowHelpers.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // Closes every open group into its parent until only the root is left.
        while (this.groupStack.size() > 1) {
            if (this.built) {
                ThrowHelpers.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
            ArrayList arrayList = this.groupStack;
            // The group is popped first, so the new last element is its parent. With the stack
            // [root, A, B], B is added to A, and then A, now holding B, is added to root.
            ImageVectorGroup imageVectorGroup = (ImageVectorGroup) arrayList.remove(arrayList.size() - 1);
            ((ImageVectorGroup) arrayList.get(arrayList.size() - 1)).children.add(new Container(imageVectorGroup.name, imageVectorGroup.rotation, imageVectorGroup.pivotX, imageVectorGroup.pivotY, imageVectorGroup.scaleX, imageVectorGroup.scaleY, imageVectorGroup.translateX, imageVectorGroup.translateY, imageVectorGroup.clipPathData, imageVectorGroup.children));
        }
        int i = ConfigSpec2.VERSION;
        String str = this.name;
        ConfigSpec2 configSpec2 = new ConfigSpec2(str, this.defaultWidth, this.defaultHeight, this.viewportWidth, this.viewportHeight, new Container(this.root.name, this.root.rotation, this.root.pivotX, this.root.pivotY, this.root.scaleX, this.root.scaleY, this.root.translateX, this.root.translateY, this.root.clipPathData, this.root.children), this.tintColor, this.tintBlendMode, this.autoMirror);
        // Set only after ConfigSpec2 is built. Any later addPath or build throws the single-use
        // error.
        this.built = true;
        return configSpec2;
    }
}
