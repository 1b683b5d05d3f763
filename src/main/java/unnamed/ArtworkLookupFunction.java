/*
 * Looks up game artwork files in a list of platform directories, and also holds a few unrelated
 * callbacks, all behind one five-argument method t whose branch is picked by the constructor's
 * variant. Most artwork branches cast p1 to p5 as a context, a directory list, a title, an
 * extension and a platform string, and call getClass so that a null argument throws
 * NullPointerException early. The branches that expand the title with LocaleVariants.variants then
 * probe each directory through DirectoryIndex.scan and PlatformIconLoader. The other branches
 * forward a render call, start a text-processing activity, or only check their arguments.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance is bound to one variant, and the caller must pass to t the argument types that
 * variant expects. Wrong kinds fail with ClassCastException at the casts.
 */
public final class ArtworkLookupFunction implements ns2 {
   /**
    * Fixed at construction. Values 0 to 13 pick their own branch, and any other value falls to the
    * default icon.<suffix> search.
    */
   public final int variant;

   public ArtworkLookupFunction(int variant) {
      this.variant = variant;
   }

   /**
    * Artwork branches return a wrapper or list whose File may be null, or whose list may be empty,
    * when nothing matches. The callback branches return gq8.a.
    */
   @Override
   public final Object t(Object p1, Object p2, Object p3, Object p4, Object p5) {
      // Holds the first match in branch 0, branch 13 and the default branch. It starts null, so
      // those branches wrap null when no candidate qualifies.
      Object finalResult = null;
      switch (variant) {
         case 0: {
            Context context = (Context)p1;
            java.util.List platformDirs = (java.util.List)p2;
            String gameTitle = (String)p3;
            String extension = (String)p4;
            String platform = (String)p5;

            // The getClass calls exist only to throw on null. The platform argument is neither
            // checked nor read in this branch.
            context.getClass();
            platformDirs.getClass();
            gameTitle.getClass();
            extension.getClass();

            // The elements of the gf2 chain built over platformDirs are treated as File below.
            // Iteration stops at the first regular file, so no further elements are pulled from
            // me2.
            IndexedIterable searchDirsIterable = new IndexedIterable(1, platformDirs);
            ElementMapper canonicalizeMap = new ElementMapper(16);
            gf2 canonicalizedTitles = new gf2(
                    searchDirsIterable,
                    canonicalizeMap,
                    al7.p
            );

            me2 iterator = new me2(canonicalizedTitles);
            while (iterator.hasNext()) {
               Object element = iterator.next();
               // isFile rejects directories and missing paths, so a directory carrying a candidate
               // name is skipped.
               if (((File)element).isFile()) {
                  finalResult = element;
                  break;
               }
            }

            // Null when no element was a regular file, and FileResult receives it as is.
            File firstCover = (File)finalResult;
            return new FileResult(firstCover);
         }

         case 1: {
            f98 modifier = (f98)p1;
            u88 shape = (u88)p2;
            ur2 action = (ur2)p3;
            ky0 composer = (ky0)p4;
            int changed = (Integer)p5;

            int i = changed;
            // Mask 6 (values 2 and 4) holds the modifier state. When both bits are clear, the
            // composer is asked, using h instead of f when bit 8 is set, and 4 or 2 is stored.
            // Shape uses 16 or 32 (mask 48, selector 64), and action uses 128 or 256 (mask 384)
            // and always uses h. Example: changed = 0, f(modifier) true, f(shape) false and
            // h(action) false give i = 4 | 16 | 128 = 148.
            if ((changed & 6) == 0) {
               i = changed | (((changed & 8) == 0 ? composer.f(modifier) : composer.h(modifier)) ? 4 : 2);
            }

            if ((changed & 48) == 0) {
               i |= ((changed & 64) == 0 ? composer.f(shape) : composer.h(shape)) ? 32 : 16;
            }

            if ((changed & 384) == 0) {
               i |= composer.h(action) ? 256 : 128;
            }

            // 1171 is 1024+128+16+2+1, and the second argument is false only when those bits equal
            // 1170, meaning value 1 is clear and the other four are set. For i = 148 the masked
            // value is 144, so the argument is true. When U returns true, render receives i &
            // 1022, which drops value 1 and everything from 1024 up (148 stays 148). Otherwise
            // composer.X runs instead of render.
            if (composer.U(i & 1, (i & 1171) != 1170)) {
               ContentComposables.render(modifier, shape, action, composer, i & 1022);
            } else {
               composer.X();
            }

            return gq8.a;
         }

         case 2: {
            f98 modifier = (f98)p1;
            u88 shape = (u88)p2;
            ur2 action = (ur2)p3;
            ky0 composer = (ky0)p4;
            int changed = (Integer)p5;

            int i = changed;
            // Uses the same bit encoding and the same render call as branch 1, so the worked
            // values there apply unchanged.
            if ((changed & 6) == 0) {
               i = changed | (((changed & 8) == 0 ? composer.f(modifier) : composer.h(modifier)) ? 4 : 2);
            }

            if ((changed & 48) == 0) {
               i |= ((changed & 64) == 0 ? composer.f(shape) : composer.h(shape)) ? 32 : 16;
            }

            if ((changed & 384) == 0) {
               i |= composer.h(action) ? 256 : 128;
            }

            if (composer.U(i & 1, (i & 1171) != 1170)) {
               ContentComposables.render(modifier, shape, action, composer, i & 1022);
            } else {
               composer.X();
            }

            return gq8.a;
         }

         // Branches 3 to 6 only cast their arguments and null-check one or two of them. The
         // unboxing casts throw NullPointerException on null and ClassCastException on a wrong
         // type, and then gq8.a is returned with nothing else done.
         case 3: {
            String toolbarTitle = (String)p1;
            ((Integer)p2).intValue();
            ((Integer)p3).intValue();
            java.util.List currentDir = (java.util.List)p4;
            boolean isDrawerOpen = (Boolean)p5;

            toolbarTitle.getClass();
            currentDir.getClass();

            return gq8.a;
         }

         case 4: {
            String toolbarTitle = (String)p1;
            Registry toolbarColors = (Registry)p2;
            ((Integer)p3).intValue();
            ((Integer)p4).intValue();
            boolean showUpButton = (Boolean)p5;

            toolbarTitle.getClass();
            toolbarColors.getClass();

            return gq8.a;
         }

         case 5: {
            cd3 item = (cd3)p1;
            ((Integer)p2).intValue();
            ((Integer)p3).intValue();
            String importTitle = (String)p4;
            wr2 importLogic = (wr2)p5;

            item.getClass();
            importLogic.getClass();

            return gq8.a;
         }

         case 6: {
            String gameTitle = (String)p1;
            ((Integer)p2).intValue();
            ((Integer)p3).intValue();
            Float minValue = (Float)p4;
            Float maxValue = (Float)p5;

            gameTitle.getClass();

            return gq8.a;
         }

         case 7: {
            Context context = (Context)p1;
            java.util.List platformDirs = (java.util.List)p2;
            String gameTitle = (String)p3;
            String extension = (String)p4;
            String platform = (String)p5;

            context.getClass();
            platformDirs.getClass();
            gameTitle.getClass();
            extension.getClass();

            // variants is the ordered list of base names tried for the title. Each lookup below
            // appends a suffix such as _list or _title, then an extension taken in
            // IMAGE_EXTENSIONS order.
            java.util.List variants = LocaleVariants.variants(gameTitle, extension);
            java.util.List imageExtensions = PlatformIconLoader.IMAGE_EXTENSIONS;

            ArrayList coverFiles = new ArrayList();
            // The same coverFiles list and ItemsHolder(0) go to every collectListIcons pass, so
            // results build up in call order. The holder is read back afterwards as the generated
            // icon.
            ItemsHolder defaultIconHolder = new ItemsHolder(0);

            // The result of ye4.p against "dark" decides whether filters 25 and 18 run; without it
            // only filters 16, 17 and 19 contribute. Pass order matters because later
            // deduplication keeps the first occurrence, so a file found by filter 25 keeps its
            // early slot.
            boolean isDarkMode = ye4.p(platform, "dark");
            if (isDarkMode) {
               PlatformIconLoader.collectListIcons(platformDirs, variants, imageExtensions, coverFiles, defaultIconHolder,
                                    new IconFilter(25));
            }
            PlatformIconLoader.collectListIcons(platformDirs, variants, imageExtensions, coverFiles, defaultIconHolder,
                                 new IconFilter(16));
            PlatformIconLoader.collectListIcons(platformDirs, variants, imageExtensions, coverFiles, defaultIconHolder,
                                 new IconFilter(17));
            if (isDarkMode) {
               PlatformIconLoader.collectListIcons(platformDirs, variants, imageExtensions, coverFiles, defaultIconHolder,
                                    new IconFilter(18));
            }
            PlatformIconLoader.collectListIcons(platformDirs, variants, imageExtensions, coverFiles, defaultIconHolder,
                                 new IconFilter(19));

            // First match wins: directories, then name variants, then image extensions
            File iconList = null;
            // The loop nesting sets precedence. For dirs [A, B], variants [V1, V2] and extensions
            // [png, jpg], the probes run A/V1_list.png, A/V1_list.jpg, A/V2_list.png,
            // A/V2_list.jpg, and only then B. Any hit in A beats every file in B.
            // DirectoryIndex.scan runs again for each directory in each of the following searches.
            outer:
            for (File dir : (List<File>) platformDirs) {
               if (iconList != null) {
                  break;
               }
               Map dirIndex = DirectoryIndex.scan(dir);
               for (String variant : (List<String>) variants) {
                  if (iconList != null) {
                     break outer;
                  }
                  for (String imageExtension : (List<String>) imageExtensions) {
                     File coverIcon = PlatformIconLoader.findFile(dir, dirIndex, variant + "_list." + imageExtension);
                     if (coverIcon != null) {
                        iconList = coverIcon;
                        break outer;
                     }
                  }
               }
            }

            // Uses the same precedence for the selected list icon. It is searched independently,
            // so it may come from a different directory or variant than iconList.
            File hasIconListSelected = null;
            outer:
            for (File dir : (List<File>) platformDirs) {
               if (hasIconListSelected != null) {
                  break;
               }
               Map dirIndex = DirectoryIndex.scan(dir);
               for (String variant : (List<String>) variants) {
                  if (hasIconListSelected != null) {
                     break outer;
                  }
                  for (String imageExtension : (List<String>) imageExtensions) {
                     File coverSelected = PlatformIconLoader.findFile(dir, dirIndex, variant + "_list_selected." + imageExtension);
                     if (coverSelected != null) {
                        hasIconListSelected = coverSelected;
                        break outer;
                     }
                  }
               }
            }

            File iconCustomTitle = null;
            outer:
            for (File dir : (List<File>) platformDirs) {
               if (iconCustomTitle != null) {
                  break;
               }
               Map dirIndex = DirectoryIndex.scan(dir);
               for (String variant : (List<String>) variants) {
                  if (iconCustomTitle != null) {
                     break outer;
                  }
                  for (String imageExtension : (List<String>) imageExtensions) {
                     // For each extension, the flat variant_customtitle.ext is tried before
                     // findInSubdirectory with the variant and customtitle.ext. So a nested png
                     // beats a flat jpg when png comes first in IMAGE_EXTENSIONS.
                     File titleFile = PlatformIconLoader.findFile(dir, dirIndex, variant + "_customtitle." + imageExtension);
                     if (titleFile != null) {
                        iconCustomTitle = titleFile;
                        break outer;
                     }
                     File nestedCustomTitle = PlatformIconLoader.findInSubdirectory(dir, dirIndex, variant, "customtitle." + imageExtension);
                     if (nestedCustomTitle != null) {
                        iconCustomTitle = nestedCustomTitle;
                        break outer;
                     }
                  }
               }
            }
            // The plain _title search runs only when no custom title was found in any directory. A
            // custom title in a later directory therefore still beats a plain title in the first.
            if (iconCustomTitle == null) {
               // No custom title image found, fall back to a plain title image
               outer3:
               for (File dir : (List<File>) platformDirs) {
                  if (iconCustomTitle != null) {
                     break;
                  }
                  Map dirIndex = DirectoryIndex.scan(dir);
                  for (String variant : (List<String>) variants) {
                     if (iconCustomTitle != null) {
                        break outer3;
                     }
                     for (String imageExtension : (List<String>) imageExtensions) {
                        File titleFile = PlatformIconLoader.findFile(dir, dirIndex, variant + "_title." + imageExtension);
                        if (titleFile != null) {
                           iconCustomTitle = titleFile;
                           break outer3;
                        }
                        File nestedTitle = PlatformIconLoader.findInSubdirectory(dir, dirIndex, variant, "title." + imageExtension);
                        if (nestedTitle != null) {
                           iconCustomTitle = nestedTitle;
                           break outer3;
                        }
                     }
                  }
               }
            }

            // Null when no pass stored a generated icon in the holder.
            File generatedIcon = (File)defaultIconHolder.value;
            Set<String> seenCover = new HashSet<>();
            List<File> uniqueIcons = new ArrayList<>();

            for (Object coverObject : coverFiles) {
               File file = (File)coverObject;
               // HashSet.add returns false for an absolute path already seen, so the first
               // occurrence keeps its position. getAbsolutePath does not resolve .. segments or
               // symlinks, so such aliases of one file are not merged.
               if (seenCover.add(file.getAbsolutePath())) {
                  uniqueIcons.add(file);
               }
            }

            // The last slot receives v62.i on every call of this branch.
            return new IconSetResult(
                    generatedIcon,
                    uniqueIcons,
                    iconList,
                    hasIconListSelected,
                    iconCustomTitle,
                    v62.i
            );
         }

         case 8: {
            Context context = (Context)p1;
            java.util.List platformDirs = (java.util.List)p2;
            String gameTitle = (String)p3;
            String extension = (String)p4;
            String platform = (String)p5;

            context.getClass();
            platformDirs.getClass();
            gameTitle.getClass();
            extension.getClass();

            java.util.List variants = LocaleVariants.variants(gameTitle, extension);
            java.util.List imageExtensions = PlatformIconLoader.IMAGE_EXTENSIONS;

            ArrayList coverFiles = new ArrayList();
            ItemsHolder defaultIconHolder = new ItemsHolder(0);

            // Uses the same pass layout as branch 7, but with collectTileIcons and filters 20 to
            // 24, where 20 and 23 run only when ye4.p matches "dark". No list or title lookups
            // follow, so only the generated icon and the deduplicated tiles are returned.
            boolean isDarkMode = ye4.p(platform, "dark");
            if (isDarkMode) {
               PlatformIconLoader.collectTileIcons(platformDirs, variants, imageExtensions, coverFiles, defaultIconHolder,
                                    new IconFilter(20));
            }
            PlatformIconLoader.collectTileIcons(platformDirs, variants, imageExtensions, coverFiles, defaultIconHolder,
                                 new IconFilter(21));
            PlatformIconLoader.collectTileIcons(platformDirs, variants, imageExtensions, coverFiles, defaultIconHolder,
                                 new IconFilter(22));
            if (isDarkMode) {
               PlatformIconLoader.collectTileIcons(platformDirs, variants, imageExtensions, coverFiles, defaultIconHolder,
                                    new IconFilter(23));
            }
            PlatformIconLoader.collectTileIcons(platformDirs, variants, imageExtensions, coverFiles, defaultIconHolder,
                                 new IconFilter(24));

            File generatedIcon = (File)defaultIconHolder.value;
            Set<String> seenCover = new HashSet<>();
            List<File> uniqueIcons = new ArrayList<>();

            for (Object coverObject : coverFiles) {
               File file = (File)coverObject;
               if (seenCover.add(file.getAbsolutePath())) {
                  uniqueIcons.add(file);
               }
            }

            return new PlatformIconAssets(
                    generatedIcon,
                    uniqueIcons
            );
         }

         case 9: {
            Context context = (Context)p1;
            java.util.List platformDirs = (java.util.List)p2;
            String gameTitle = (String)p3;
            String extension = (String)p4;
            String platform = (String)p5;

            context.getClass();
            platformDirs.getClass();
            gameTitle.getClass();
            extension.getClass();

            java.util.List variants = LocaleVariants.variants(gameTitle, extension);
            java.util.List imageExtensions = PlatformIconLoader.IMAGE_EXTENSIONS;

            // Nothing stops at the first hit here. Every existing custombackground, hero and
            // numbered hero file in every directory, variant and extension is appended, in that
            // nesting order.
            ix4 resultList = u39.A();

            for (File dir : (List<File>) platformDirs) {
               Map dirIndex = DirectoryIndex.scan(dir);
               for (String variant : (List<String>) variants) {
                  for (String imageExtension : (List<String>) imageExtensions) {
                     File file = PlatformIconLoader.findFile(dir, dirIndex, variant + "_custombackground." + imageExtension);
                     if (file != null) {
                        resultList.add(file);
                     }
                  }
                  for (String imageExtension : (List<String>) imageExtensions) {
                     File file = PlatformIconLoader.findFile(dir, dirIndex, variant + "_hero." + imageExtension);
                     if (file != null) {
                        resultList.add(file);
                     }
                  }
                  // Numbered hero images 1 to 12
                  int counter = 1;
                  // The flag is set only after heroVariant 12 has been probed. The body therefore
                  // runs exactly twelve times, with counter post-incremented from 1, for example
                  // Foo_hero_1.png through Foo_hero_12.png per extension.
                  for (boolean foundVariant = false; !foundVariant; ) {
                     int heroVariant = counter++;
                     for (String imageExtension : (List<String>) imageExtensions) {
                        File file = PlatformIconLoader.findFile(dir, dirIndex, variant + "_hero_" + heroVariant + "." + imageExtension);
                        if (file != null) {
                           resultList.add(file);
                        }
                     }
                     if (heroVariant == 12) {
                        foundVariant = true;
                     }
                  }
               }
            }
            // u39.p is applied to the collected list before the absolute-path deduplication, which
            // keeps the first occurrence of each path.
            ix4 coversSet = u39.p(resultList);

            Set<String> seenCover = new HashSet<>();
            List<File> uniqueIcons = new ArrayList<>();

            for (Object coverObject : coversSet) {
               File file = (File)coverObject;
               if (seenCover.add(file.getAbsolutePath())) {
                  uniqueIcons.add(file);
               }
            }

            // The deduplicated files are passed to ys0.U0 along with zh4.o built from KeySelector
            // 21 and 22. That call's result is returned unchanged.
            return ys0.U0(uniqueIcons, zh4.o(new KeySelector(21), new KeySelector(22)));
         }

         case 10: {
            Context context = (Context)p1;
            java.util.List platformDirs = (java.util.List)p2;
            String gameTitle = (String)p3;
            String extension = (String)p4;
            String platform = (String)p5;

            context.getClass();
            platformDirs.getClass();
            gameTitle.getClass();
            extension.getClass();

            java.util.List variants = LocaleVariants.variants(gameTitle, extension);
            java.util.List imageExtensions = PlatformIconLoader.IMAGE_EXTENSIONS;

            // This is a first-match search with the extension loop outside the three name kinds.
            // For extensions [png, jpg] the order is Foo_custombackground.png, Foo_hero.png, the
            // numbered Foo_hero_N.png files, and only then Foo_custombackground.jpg. So a png hero
            // beats a jpg custom background.
            File cover = null;
            outerLoop:
            for (File dir : (List<File>) platformDirs) {
               Map dirIndex = DirectoryIndex.scan(dir);
               for (String variant : (List<String>) variants) {
                  for (String imageExtension : (List<String>) imageExtensions) {
                     File bgFile = PlatformIconLoader.findFile(dir, dirIndex, variant + "_custombackground." + imageExtension);
                     if (bgFile != null) {
                        cover = bgFile;
                        break outerLoop;
                     }
                     File customiconFile = PlatformIconLoader.findFile(dir, dirIndex, variant + "_hero." + imageExtension);
                     if (customiconFile != null) {
                        cover = customiconFile;
                        break outerLoop;
                     }
                     File gridFile;
                     // A fresh sd4(1, 12, 1) iterator is made for each extension, and its k flag
                     // is checked before each nextInt. The do-while ends either when k is false,
                     // which forces gridFile to null, or at the first existing numbered file.
                     Iterator heroIterator = new sd4(1, 12, 1).iterator();
                     do {
                        if (!((rd4) heroIterator).k) {
                           gridFile = null;
                           break;
                        }
                        gridFile = PlatformIconLoader.findFile(dir, dirIndex, variant + "_hero_" + ((kd4) heroIterator).nextInt() + "." + imageExtension);
                     } while (gridFile == null);
                     if (gridFile != null) {
                        cover = gridFile;
                        break outerLoop;
                     }
                  }
               }
            }
            // A hit is wrapped by u39.P; without one, v62.i is returned.
            return cover != null ? u39.P(cover) : v62.i;
         }

         case 11: {
            Context context = (Context)p1;
            ResolveInfo resolveInfo = (ResolveInfo)p2;
            boolean isReadOnly = (Boolean)p3;
            CharSequence text = (CharSequence)p4;
            jc8 selection = (jc8)p5;

            // The start and end come from jc8.f and jc8.e of selection.a. subSequence throws
            // IndexOutOfBoundsException if they fall outside text or if end is before start.
            CharSequence selectedText = text.subSequence(jc8.f(selection.a), jc8.e(selection.a));
            // PROCESS_TEXT with type text/plain is the platform text-processing action. The
            // read-only extra tells the receiving activity whether it may return replacement text.
            Intent intent = (new Intent()).setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", isReadOnly);
            ActivityInfo ai = resolveInfo.activityInfo;
            // setClassName makes the intent explicit, so it goes straight to the resolved
            // activity.
            intent = intent.setClassName(ai.packageName, ai.name);
            intent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText.toString());
            context.startActivity(intent);

            return gq8.a;
         }

         case 12: {
            Context context = (Context)p1;
            java.util.List platformDirs = (java.util.List)p2;
            String gameTitle = (String)p3;
            String extension = (String)p4;
            String platform = (String)p5;

            context.getClass();
            platformDirs.getClass();
            gameTitle.getClass();
            extension.getClass();

            // Element 0 of u28.g0's result must convert through b38.F to a non-null Long, and
            // element 1 is the variant. Both ys0.D0 results are null-checked before use.
            java.util.List matchResult = u28.g0(gameTitle, new char[]{}, 0, 6);
            String localItemId = (String)ys0.D0(0, matchResult);
            Long itemId = localItemId != null? b38.F(localItemId): null;

            String variant = (String)ys0.D0(1, matchResult);
            File banner = null;

            // A null id, a null variant, or a variant for which u28.T is true skips the search and
            // yields CoverResult(null). For id 42 and variant x, each directory is probed for
            // 42/x.png, and the first existing file wins.
            if (itemId != null && variant != null && !u28.T(variant)) {
               Iterator dirIterator2 = platformDirs.iterator();
               while (dirIterator2.hasNext()) {
                  File dir = (File)dirIterator2.next();
                  File file = new File(dir, itemId + "/" + variant + ".png");
                  if (!file.exists()) {
                     file = null;
                  }
                  if (file != null) {
                     banner = file;
                     break;
                  }
               }
            }
            return new CoverResult(banner);
         }

         case 13: {
            Context context = (Context)p1;
            java.util.List platformDirs = (java.util.List)p2;
            String gameTitle = (String)p3;
            String extension = (String)p4;
            String platform = (String)p5;

            context.getClass();
            platformDirs.getClass();
            gameTitle.getClass();
            extension.getClass();

            java.util.List matchResult = u28.g0(gameTitle, new char[]{}, 0, 6);
            String localItemId = (String)ys0.D0(0, matchResult);
            Long itemId = localItemId != null? b38.F(localItemId): null;

            if (itemId != null) {
               long longItemId = (long)itemId;
               String variant = (String)ys0.D0(1, matchResult);
               if (variant == null) {
                  return new BadgeResult(null);
               }

               // zs0.d0's value is only the initial capacity. One candidate per directory, such as
               // 42/Badge/x.png, is built before any existence check, and the first existing one
               // in directory order is returned.
               ArrayList<File> candidateFiles = new ArrayList<>(zs0.d0(platformDirs, 10));
               Iterator dirIterator = platformDirs.iterator();
               while (dirIterator.hasNext()) {
                  File dir = (File)dirIterator.next();
                  File candidate = new File(dir, longItemId + "/Badge/" + variant + ".png");
                  candidateFiles.add(candidate);
               }

               Iterator fileIterator = candidateFiles.iterator();
               while (fileIterator.hasNext()) {
                  Object obj = fileIterator.next();
                  File candidate = (File)obj;
                  if (candidate.exists()) {
                     finalResult = obj;
                     break;
                  }
               }

               File candidateFile = (File)finalResult;
               return new BadgeResult(candidateFile);
            }

            // Reached when b38.F yields null or element 0 is absent.
            return new BadgeResult(null);
         }

         default: {
            Context context = (Context)p1;
            java.util.List platformDirs = (java.util.List)p2;
            String gameTitle = (String)p3;
            String extension = (String)p4;
            String platform = (String)p5;

            context.getClass();
            platformDirs.getClass();
            gameTitle.getClass();
            extension.getClass();

            // Candidates are icon.<suffix> for every suffix in IconSuffixes.VALUES within every
            // directory, joined with CommonUtils.concat2. dt0.i0 receives them with candidates,
            // and the loop below picks the first existing entry in candidates' order.
            ArrayList<File> candidates = new ArrayList<>();
            for (File dir : (List<File>) platformDirs) {
               Iterable VALUES = IconSuffixes.VALUES;
               ArrayList<File> files = new ArrayList<>(zs0.d0(VALUES, 10));
               for (String suffix : (Iterable<String>)VALUES) {
                  files.add(new File(dir, CommonUtils.concat2("icon.", suffix)));
               }
               dt0.i0(candidates, files);
            }

            Iterator iterator = candidates.iterator();
            while (iterator.hasNext()) {
               Object element = iterator.next();
               if (((File)element).exists()) {
                  finalResult = element;
                  break;
               }
            }

            File icon = (File)finalResult;
            // icon is null when no candidate exists, and the title is passed along regardless.
            return new DefaultIcon(icon, gameTitle);
         }
      }
   }
}
