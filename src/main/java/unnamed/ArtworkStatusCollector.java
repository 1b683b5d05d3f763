/*
 * A coroutine block that turns a list of BrowserAssetKey into one CopyResult pair per key, kept in
 * list order. Variant 0 pairs each key with an ArtworkStatus worked out through the scheduler's
 * icon resolver. Variant 1 pairs each key with a Boolean telling whether an animated widget image
 * file exists. invoke builds a fresh instance through create and runs invokeSuspend on it at once.
 * Neither body contains a suspension point, so all keys are handled in one step.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public final class ArtworkStatusCollector extends SuspendBlock implements Invokable {
   public final int variant;
   public final ArrayList assetKeys;
   public final FrameScheduler scheduler;

   public ArtworkStatusCollector(ArrayList assetKeys, FrameScheduler scheduler, CoroutineContinuation continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.assetKeys = assetKeys;
      this.scheduler = scheduler;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      CoroutineContinuation next = (CoroutineContinuation)continuation;
      switch(variant) {
      case 0:
         // Both branches do the same thing; the variant itself is carried by the instance that
         // create returns.
         return ((ArtworkStatusCollector)create(next, scope)).invokeSuspend(unit);
      default:
         return ((ArtworkStatusCollector)create(next, scope)).invokeSuspend(unit);
      }
   }

   @Override
   public final CoroutineContinuation create(CoroutineContinuation continuation, Object value) {
      int variant = this.variant;
      FrameScheduler scheduler = this.scheduler;
      ArrayList assetKeys = this.assetKeys;
      switch(variant) {
      case 0:
         return new ArtworkStatusCollector(assetKeys, scheduler, continuation, 0);
      default:
         return new ArtworkStatusCollector(assetKeys, scheduler, continuation, 1);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int variant = this.variant;
      FrameScheduler scheduler = this.scheduler;
      ArrayList assetKeys = this.assetKeys;
      switch(variant) {
      case 0: {
         ResultChecks.throwOnFailure(result);
         // The list is presized to the number of keys, since exactly one result is added per key.
         ArrayList statuses = new ArrayList<>(CollectionsUtil.collectionSizeOrDefault(assetKeys, 10));
         for (BrowserAssetKey key : (ArrayList<BrowserAssetKey>)assetKeys) {
            IconFileResolver resolver = scheduler.iconResolver;
            String source = key.source;
            ArtworkStatus status;
            ResolvedIcon icon;
            if (StringPrefixes.startsWith(source, "rom:", false)) {
               // The ROM path is the second piece of the source split on ':', and a missing piece
               // becomes an empty string. A blank path falls through to ordinary icon resolution
               // below.
               String romPath = (String)ListAccess.getOrNull(1, StringUtils.split(source, new char[]{':'}, 3, 2));
               if (romPath == null) {
                  romPath = "";
               }

               if (!StringUtils.isBlank(romPath)) {
                  // A ROM that is neither referenced nor installed yet has not been indexed.
                  if (!RomAssetUtils.isRomReference(romPath) && !RomAssetUtils.isInstalledRom(resolver.context, romPath)) {
                     status = ArtworkStatus.PendingIndex;
                  } else {
                     icon = resolver.resolveIcon(key);
                     // A null icon gives Missing, animated icon data gives Animated, and anything
                     // else gives Static. The same rule is repeated in the two branches below.
                     status = icon == null ? ArtworkStatus.Missing : ComposeHelpers.isAnimated(icon.data) ? ArtworkStatus.Animated : ArtworkStatus.Static;
                  }
               } else {
                  icon = resolver.resolveIcon(key);
                  status = icon == null ? ArtworkStatus.Missing : ComposeHelpers.isAnimated(icon.data) ? ArtworkStatus.Animated : ArtworkStatus.Static;
               }
            } else {
               icon = resolver.resolveIcon(key);
               status = icon == null ? ArtworkStatus.Missing : ComposeHelpers.isAnimated(icon.data) ? ArtworkStatus.Animated : ArtworkStatus.Static;
            }

            statuses.add(new CopyResult(key, status));
         }

         return statuses;
      }
      default: {
         ResultChecks.throwOnFailure(result);
         ArrayList statuses = new ArrayList<>(CollectionsUtil.collectionSizeOrDefault(assetKeys, 10));
         for (BrowserAssetKey key : (ArrayList<BrowserAssetKey>)assetKeys) {
            Context context = scheduler.context;
            boolean animatedImage;
            File file;
            // The result is true only when the key supports widget images, a file is found under
            // "home-image-widget:" plus the source, and that file is animated. The && chain skips
            // the file lookup for keys that don't support widget images.
            if (AssetKeyChecks.supportsWidgetImage(key) && (file = ImageFileStore.find(context, StringUtils.concat("home-image-widget:", key.source))) != null && ComposeHelpers.isAnimated(file)) {
               animatedImage = true;
            } else {
               animatedImage = false;
            }

            Boolean boxed = animatedImage;
            // Unlike variant 0, the second half of each pair here is a boxed Boolean, so callers
            // must cast according to the variant.
            statuses.add(new CopyResult(key, boxed));
         }

         return statuses;
      }
      }
   }
}
