/*
 * Runs one of many unrelated actions, picked by an integer kind, against a payload whose expected
 * type depends on that kind. Kinds 0 to 28 each have a branch; any other value falls to the
 * default branch. Most branches are small, such as lookups, unregistrations, resets or
 * delegations. Kind 7 is a full bitmap decode: a bounds-only pass, an EXIF orientation read for
 * some formats, a choice of config, sample size and density scaling, the real decode, and a flip
 * or rotation redraw. Every Throwable, checked ones included, leaves through sneakyThrow
 * unwrapped.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import java.util.AbstractCollection;
import java.util.EnumMap;

public final class SwitchingAction implements ActionCallback {
    /**
     * Kind selects the branch in call(). If the payload does not have the type that branch casts
     * to, a ClassCastException is thrown, which then propagates unchanged.
     */
    public final int kind;
    public final Object payload;

    public SwitchingAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // Wrapping the whole switch lets the decode branch throw the checked exceptions it reads
        // from the tracking source, with no throws clause on call().
        try {
            int n = this.kind;
            Unit unit = Unit.INSTANCE;
            Object it = this.payload;
            switch (n) {
                case 0:
                    // Kind 0 resolves the scraper component from the context of the service host's
                    // owner and returns that component's repository.
                    return ((ScraperComponent) ScopedComponents.fromContext(
                            (Context) ((ServiceHost) it).owner.context, ScraperComponent.class))
                            .scraperMetadataRepository();
                case 1: {
                    // Kind 1 works like kind 0 but takes the context straight from the holder and
                    // asks a different component type for its repository.
                    Context context = (Context) ((ContextHolder) it).context;
                    return ((ScraperMetadataComponent) ScopedComponents.fromContext(context,
                            ScraperMetadataComponent.class)).scraperMetadataRepository();
                }
                case 2:
                    SettingsIcons.refresh((Refreshable) it);
                    return unit;
                case 3:
                    return ((ValueProvider) it).invoke();
                case 4:
                    // An enum constant can be compared by reference. The result is boxed to a
                    // Boolean that is true only for Grid.
                    return (BrowserLayoutState) it == BrowserLayoutState.Grid;
                case 5: {
                    BackgroundVideoController controller = (BackgroundVideoController) it;
                    controller.publishState();
                    controller.startPlayback();
                    return unit;
                }
                case 6:
                    // Kinds 6 and 8 return the payload itself; the cast only checks its type.
                    return (Constant) it;
                case 7: {
                    // Kind 7 decodes an image into a DecodeResult, or returns null when
                    // BitmapFactory yields no bitmap.
                    BitmapDecoder decoder = (BitmapDecoder) it;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    ImageOptions imageOptions = decoder.imageOptions;
                    SourceBuffer bufferedSource = ((FileSystemHandle) decoder.source).getBufferedSource();
                    // Every BitmapFactory pass reads through trackingSource. Its error field is
                    // checked after each pass and rethrown, so a source failure during a pass
                    // surfaces as that exception and not as a silent bad result.
                    TrackingSource trackingSource = new TrackingSource(bufferedSource);
                    BufferingSource source = new BufferingSource(trackingSource);
                    // Read only the image bounds first, from a peeked copy of the source.
                    options.inJustDecodeBounds = true;
                    PeekSource boundsPeek = new PeekSource(source);
                    BufferingSource boundsSource = new BufferingSource(boundsPeek);
                    // With inJustDecodeBounds set, this call allocates no pixels; it only fills
                    // outWidth, outHeight, outMimeType and outConfig in options.
                    BitmapFactory.decodeStream(new InputAdapter(boundsSource, 1), null, options);
                    Exception boundsError = (Exception) trackingSource.error;
                    if (boundsError != null) {
                        throw boundsError;
                    }
                    // Must be cleared before the final decode, or that decode would also return no
                    // bitmap.
                    options.inJustDecodeBounds = false;
                    Paint defaultPaint = Paints.DEFAULT;
                    String outMimeType = options.outMimeType;
                    ExifOrientation orientation;
                    // EXIF orientation is read only for these four MIME types. Every other type,
                    // or an unknown one, gets the default orientation.
                    if (outMimeType != null && (outMimeType.equals("image/jpeg")
                            || outMimeType.equals("image/webp") || outMimeType.equals("image/heic")
                            || outMimeType.equals("image/heif"))) {
                        boolean debug = ExifReader.DEBUG;
                        PeekSource exifPeek = new PeekSource(source);
                        BufferingSource exifSource = new BufferingSource(exifPeek);
                        InputAdapter exifInput = new InputAdapter(exifSource, 1);
                        ExifInputStream exifStream = new ExifInputStream(exifInput);
                        ExifReader exifReader = new ExifReader(exifStream);
                        ExifAttribute attribute = exifReader.getAttribute("Orientation");
                        int orientationValue;
                        // A missing Orientation tag, or one whose value fails to parse as a
                        // number, falls back to 1, which counts as not mirrored.
                        if (attribute != null) {
                            try {
                                orientationValue = attribute.getIntValue(exifReader.byteOrder);
                            } catch (NumberFormatException e) {
                                orientationValue = 1;
                            }
                        } else {
                            orientationValue = 1;
                        }
                        // EXIF orientations 2, 4, 5 and 7 are mirrored.
                        boolean mirrored = orientationValue == 2 || orientationValue == 7
                                || orientationValue == 4 || orientationValue == 5;
                        // Rotation comes from the reader as a whole. Mirroring is taken from the
                        // raw tag value above.
                        int degrees = exifReader.getRotationDegrees();
                        orientation = new ExifOrientation(degrees, mirrored);
                    } else {
                        orientation = ExifOrientation.DEFAULT;
                    }
                    int rotation = orientation.rotation;
                    boolean flipped = orientation.flipped;
                    // Checked again because the EXIF peek read through the same tracking source.
                    Exception exifError = (Exception) trackingSource.error;
                    if (exifError != null) {
                        throw exifError;
                    }
                    options.inMutable = false;
                    ColorSpace colorSpace = DecoderOptions.colorSpaceOf(imageOptions);
                    Context context = imageOptions.context;
                    // The preferred color space is set only when the image options supply one;
                    // otherwise the decoder default stays.
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = (ColorSpace) Extras.getOption(imageOptions,
                                DecoderOptions.COLOR_SPACE);
                    }
                    options.inPremultiplied = (Boolean) Extras.getOption(imageOptions, DecoderOptions.PREMULTIPLIED);
                    Bitmap.Config config = (Bitmap.Config) Extras.getOption(imageOptions, DecoderOptions.CONFIG);
                    // A flipped or rotated image is later redrawn through a software Canvas, so a
                    // null or hardware config is replaced with ARGB_8888.
                    if ((flipped || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 drops alpha. It is chosen only when allowed, when the config is
                    // ARGB_8888, and when the bounds pass reported JPEG, which carries no alpha.
                    if ((Boolean) Extras.getOption(imageOptions, DecoderOptions.ALLOW_RGB565)
                            && config == Bitmap.Config.ARGB_8888
                            && MainState.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config outConfig = options.outConfig;
                    Bitmap.Config halfFloat = Bitmap.Config.RGBA_F16;
                    // If the bounds pass reported the image's own config as RGBA_F16, half float
                    // is kept unless HARDWARE was requested.
                    options.inPreferredConfig = outConfig == halfFloat && config != Bitmap.Config.HARDWARE
                            ? halfFloat
                            : config;
                    int outWidth = options.outWidth;
                    int outHeight;
                    // Scaling is computed only when the bounds pass gave positive dimensions.
                    // Otherwise the image decodes at full size with no scaling.
                    if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                        int srcWidth;
                        int srcHeight;
                        // For 90 or 270 degrees, width and height are swapped so they match the
                        // displayed orientation. For example, a 4000x3000 image rotated 90 is
                        // treated as 3000x4000.
                        if (rotation != 90 && rotation != 270) {
                            srcWidth = outWidth;
                            srcHeight = outHeight;
                        } else {
                            srcWidth = outHeight;
                            srcHeight = outWidth;
                        }
                        TargetSize size = imageOptions.size;
                        ScaleMode scale = imageOptions.scale;
                        // Destination width and height are packed into the high and low halves.
                        long dstSize = SettingsIcons.computeSampleSizes(srcWidth, srcHeight, size, scale,
                                (TargetSize) Extras.getOption(imageOptions, SizeOptions.MAX_SIZE));
                        // The high 32 bits hold the target width and the low 32 bits hold the
                        // target height.
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 0xffffffffL);
                        // highestOneBit rounds each ratio down to a power of two. With a 4000x3000
                        // source and a 1000x1000 target, 4000/1000=4 gives 4, and 3000/1000=3
                        // gives 2. A target larger than the source gives a ratio of 0, which
                        // becomes 0 and is later clamped to 1.
                        int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                        int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                        int ordinal = scale.ordinal();
                        int sampleSize;
                        // Ordinal 0 takes the smaller sample, which keeps both decoded sides at
                        // least as large as the target. Ordinal 1 takes the larger. Any other
                        // ordinal reports an unmatched branch and returns null. In the example
                        // above, ordinal 0 picks 2.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                CoroutineErrors.noWhenBranchMatched();
                                return null;
                            }
                            sampleSize = Math.max(widthSample, heightSample);
                        } else {
                            sampleSize = Math.min(widthSample, heightSample);
                        }
                        // Keeps the sample at least 1, since a zero from highestOneBit means no
                        // subsampling.
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;
                        double sampled = sampleSize;
                        // These are the scale ratios left over after subsampling. In the example,
                        // a sample of 2 gives a 2000x1500 bitmap, so the ratios are 1000/2000=0.5
                        // and 1000/1500≈0.667. Ordinal 0 then takes the max, 0.667, which yields
                        // about 1333x1000.
                        double widthRatio = dstWidth / (srcWidth / sampled);
                        double heightRatio = dstHeight / (srcHeight / sampled);
                        int scaleOrdinal = scale.ordinal();
                        double scaleFactor;
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                CoroutineErrors.noWhenBranchMatched();
                                return null;
                            }
                            scaleFactor = Math.min(widthRatio, heightRatio);
                        } else {
                            scaleFactor = Math.max(widthRatio, heightRatio);
                        }
                        // With inexact precision the decoder never upscales; any factor above 1 is
                        // capped at 1.
                        if (imageOptions.precision == Precision.INEXACT && scaleFactor > 1.0) {
                            scaleFactor = 1.0;
                        }
                        boolean unscaled;
                        // Only an exact factor of 1.0 counts as unscaled. Any other value turns on
                        // density scaling.
                        if (scaleFactor == 1.0) {
                            unscaled = true;
                        } else {
                            unscaled = false;
                        }
                        options.inScaled = !unscaled;
                        if (!unscaled) {
                            if (scaleFactor > 1.0) {
                                // BitmapFactory scales by inTargetDensity/inDensity. Fixing one
                                // side at Integer.MAX_VALUE and deriving the other keeps the ratio
                                // precise and inside int range. For example, a factor of 2.0 gives
                                // inDensity ≈ 1073741824 against MAX_VALUE, and a factor of 0.667
                                // gives inTargetDensity ≈ 1432e6 against MAX_VALUE.
                                options.inDensity = MathUtils.roundToInt(2.147483647E09 / scaleFactor);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = MathUtils.roundToInt(2.147483647E09 * scaleFactor);
                            }
                        }
                    } else {
                        // With no usable bounds, the decode falls back to full resolution and no
                        // density scaling.
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    Bitmap bitmap;
                    try {
                        // This decode reads the main buffered source itself, not a peek, so it
                        // consumes the stream from its first byte.
                        bitmap = BitmapFactory.decodeStream(new InputAdapter(source, 1), null, options);
                    } catch (Throwable e) {
                        // If decoding throws, the source is closed by closeFinally as the
                        // throwable propagates.
                        try {
                            throw e;
                        } finally {
                            CoroutineLauncher.closeFinally(source, e);
                        }
                    }
                    // On success the source is closed here, before its error field is checked.
                    source.close();
                    Exception decodeError = (Exception) trackingSource.error;
                    if (decodeError != null) {
                        throw decodeError;
                    }
                    DecodeResult result;
                    if (bitmap != null) {
                        // Density scaling leaves the bitmap tagged with the odd target density.
                        // Resetting it to the display density keeps BitmapDrawable from rescaling
                        // it again.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (flipped || rotation > 0) {
                            // The matrix flips around the center, then rotates around the center,
                            // then shifts the mapped bounds back to the origin. For a 200x100
                            // bitmap rotated 90, the bounds map to left 50 and top -50, so the
                            // translate is (-50, 50). That yields a 100x200 result.
                            Matrix matrix = new Matrix();
                            float centerX = bitmap.getWidth() / 2.0F;
                            float centerY = bitmap.getHeight() / 2.0F;
                            if (flipped) {
                                matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation, centerX, centerY);
                            }
                            float bitmapWidth = bitmap.getWidth();
                            float bitmapHeight = bitmap.getHeight();
                            RectF bounds = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
                            matrix.mapRect(bounds);
                            float left = bounds.left;
                            if (left != 0.0F || bounds.top != 0.0F) {
                                matrix.postTranslate(-left, -bounds.top);
                            }
                            Bitmap transformed;
                            // The output swaps width and height for 90 or 270 degrees. A null
                            // config from getConfig falls back to ARGB_8888.
                            if (rotation != 90 && rotation != 270) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(width, height,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            } else {
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(height, width,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            }
                            new Canvas(transformed).drawBitmap(bitmap, matrix, Paints.DEFAULT);
                            // The source bitmap is recycled once drawn, and only the transformed
                            // copy is kept.
                            bitmap.recycle();
                            bitmap = transformed;
                        }
                        Resources resources = context.getResources();
                        DecodedImage image = DrawableUtils.toDecodedImage(new BitmapDrawable(resources, bitmap));
                        // Marks the result as sampled when it was subsampled or density-scaled;
                        // the density case includes upscaling.
                        boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                        result = new DecodeResult(image, isSampled);
                    } else {
                        // A null bitmap is logged and gives a null result rather than an
                        // exception.
                        CoroutineErrors.logError("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        result = null;
                    }
                    return result;
                }
                case 8:
                    return (StateValue) it;
                case 9: {
                    BrowserStateHandler handler = (BrowserStateHandler) it;
                    // Kinds 9, 10 and 11 each remove the payload from a different shared
                    // HandlerRegistry collection.
                    HandlerRegistry.messageHandlers.remove(handler);
                    return unit;
                }
                case 10: {
                    BrowserStateHandler handler = (BrowserStateHandler) it;
                    HandlerRegistry.pendingMessageHandlers.remove(handler);
                    return unit;
                }
                case 11: {
                    DispatchFunction3 listener = (DispatchFunction3) it;
                    HandlerRegistry.messageListeners.remove(listener);
                    return unit;
                }
                case 12: {
                    AnimatedView view = (AnimatedView) it;
                    // A redraw is posted only when one is pending, none is already posted, and the
                    // view is attached and shown. Setting redrawPosted before posting stops
                    // repeated calls from posting twice.
                    if (view.pendingRedraw && !view.redrawPosted && view.isAttachedToWindow() && view.isShown()) {
                        view.redrawPosted = true;
                        view.postOnAnimation(view.redrawRunnable);
                    }
                    return unit;
                }
                case 13: {
                    ImageData imageData = (ImageData) it;
                    // The image data is handed to the main handler rather than processed on the
                    // calling thread.
                    LifecycleObserverRegistry2.mainHandler.post(new ObjectRunnable(5, imageData));
                    return unit;
                }
                case 14: {
                    FrameScheduler scheduler = (FrameScheduler) it;
                    // Kind 14 resets the scheduler. It bumps both counters, empties the queues and
                    // callback collections, zeroes the three counts, calls fastForward, clears
                    // scheduled and completed, and restarts only when it was running.
                    scheduler.generation++;
                    scheduler.epoch++;
                    scheduler.pendingFrames.clear();
                    scheduler.pendingTasks.clear();
                    scheduler.frameCallbacks.clear();
                    scheduler.idleCallbacks.clear();
                    SchedulerState state = scheduler.state;
                    // state, its entries and extraTasks may be null and are skipped when so.
                    if (state != null) {
                        EnumMap entries = state.entries;
                        if (entries != null) {
                            entries.clear();
                        }
                    }
                    AbstractCollection extraTasks = scheduler.extraTasks;
                    if (extraTasks != null) {
                        extraTasks.clear();
                    }
                    scheduler.frameCount = 0;
                    scheduler.dropCount = 0;
                    scheduler.skipCount = 0;
                    scheduler.fastForward();
                    scheduler.scheduled.clear();
                    scheduler.completed.clear();
                    if (scheduler.running) {
                        scheduler.restart(true);
                    }
                    return unit;
                }
                case 15: {
                    ModifierNode node = (NodeOwner) it;
                    // Starts a NodeCoroutineBlock in the node's own coroutine scope; this call
                    // only launches the work.
                    CoroutineLauncher.launch(node.getCoroutineScope(), null, null,
                            new NodeCoroutineBlock(node, null, 1), 3);
                    return unit;
                }
                case 16:
                    // Each call returns a new iterator over the payload.
                    return ((Iterable) it).iterator();
                case 17: {
                    ActionCallback callback = ((Subscription) it).callback;
                    // The callback is optional. True is returned whether or not it ran.
                    if (callback != null) {
                        callback.call();
                    }
                    return Boolean.TRUE;
                }
                case 18:
                    return ListUtils.unwrap((CopyResult) it);
                case 19: {
                    HistoryConfig history = (HistoryConfig) it;
                    // Drops the last entry of the history and reports true.
                    history.remove(history.size() - 1);
                    return Boolean.TRUE;
                }
                case 20:
                    return ((LayoutAccess) it).getLayout();
                case 21: {
                    ScrollTarget target = (ScrollTarget) it;
                    // The new offset state starts at 0 for the given target.
                    return new ScrollOffsetState(target, 0.0F);
                }
                case 22:
                    ((ClosableHandle) it).close();
                    return unit;
                case 23: {
                    DrawableRefs drawableRefs = (DrawableRefs) it;
                    // Wraps the drawable refs in a dispatcher using mode 1.
                    return new DrawableCallbackDispatcher(1, drawableRefs);
                }
                case 24: {
                    ActionPair pair = (ActionPair) it;
                    // Runs first, then second. If first throws, second does not run.
                    pair.first.call();
                    pair.second.call();
                    return unit;
                }
                case 25: {
                    DialogHolder holder = (DialogHolder) it;
                    // The dialog is dismissed if present. Then all three references are cleared so
                    // the holder keeps nothing alive.
                    Dialog dialog = holder.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    holder.dialog = null;
                    holder.contentView = null;
                    holder.owner = null;
                    return unit;
                }
                case 26: {
                    ListenerSource listenerSource = (ListenerSource) it;
                    return new ListenerWrapper(listenerSource);
                }
                case 27: {
                    ResourcePool pool = (ResourcePool) it;
                    // A job runs only while the pool has pages. With no pages, any job is
                    // cancelled and dropped. Otherwise a new job starts only when none exists or
                    // the current one is inactive, which avoids running two at once.
                    boolean empty = pool.state.pages.isEmpty();
                    AsyncJob pendingJob = pool.pendingJob;
                    if (empty) {
                        if (pendingJob != null) {
                            pendingJob.cancel(null);
                        }
                        pool.pendingJob = null;
                    } else if (pendingJob == null || !pendingJob.isActive()) {
                        pool.pendingJob = pool.startJob();
                    }
                    return unit;
                }
                case 28: {
                    HomeActiveTaskDetailDialogCallbacks callbacks = (HomeActiveTaskDetailDialogCallbacks) it;
                    // The hidden check must return a Boolean or the cast fails. Exactly one of the
                    // two follow-up callbacks runs.
                    if ((Boolean) callbacks.isHomeDialogMenuHidden.call()) {
                        callbacks.dismissContextMenu.call();
                    } else {
                        callbacks.closeNewDialogs.call();
                    }
                    return unit;
                }
                default: {
                    // Every kind outside 0 to 28 lands here and returns the overlay's visibility
                    // value as it is, which may be null.
                    Boolean value = (Boolean) ((SurfaceStateProvider) it).owner.overlay.visibilityState().getValue();
                    return value;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked exception, is rethrown unwrapped. The throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime. T is inferred as an unchecked type at the call site,
        // so the compiler accepts throwing a checked exception without a declaration.
        throw (T) thrown;
    }
}
