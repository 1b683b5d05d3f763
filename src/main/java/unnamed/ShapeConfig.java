/*
 * A single ks2 callback class whose id picks a branch of q. The branches cover composable UI slots
 * that draw icons, text or nothing, direction-based offset math, file-name builders and a
 * list-join step. Composable branches take a ky0 composer and an int changed mask, and they emit
 * content only when composer.U(changed & 1, (changed & 3) != 2) is true, calling composer.X()
 * otherwise. Non-composable branches return their computed value, while composable ones return the
 * gq8.a unit. Two branches keep their built vector icons in static fields, so each path is built
 * only on first use.
 */
package unnamed;

import com.calnovik.R;

import java.util.ArrayList;

public final class ShapeConfig implements ks2 {
   // Selects which lambda body q() runs.
   public final int id;

   public ShapeConfig(int id) {
      this.id = id;
   }

   @Override
   public final Object q(Object first, Object second) {
      int id = this.id;
      rd5 modifier = rd5.b;
      gq8 unit = gq8.a;

      switch(id) {
         case 0: {
            ky0 composer = (ky0)first;
            int changed = (Integer)second;
            // The flag pair comes from changed; for example, changed = 2 gives U(0, false) and
            // changed = 3 gives U(1, true).
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               h58.a(ys7.c, null, ((du0)composer.j(fu0.a)).n, 0L, 0.0F, 0.0F, null, FocusRingIcons.surfaceContent, composer, 12582918, 122);
            } else {
               composer.X();
            }
            return unit;
         }
         case 1:
            // Always returns true, whatever the arguments.
            return Boolean.TRUE;
         case 2: {
            int size = (Integer)first;
            // For Ltr the factor is 1 - 1 = 0, so the result is 0; any other direction gives 2 *
            // size / 2, so size 101 yields 101.
            return Math.round((1.0F + ((wp4)second == wp4.Ltr ? -1.0F : 1.0F)) * (size / 2.0F));
         }
         case 3: {
            int size = (Integer)first;
            // Direction-free variant that always returns half the size through Math.round; 101
            // gives 50.5, which rounds to 51.
            return Math.round((1.0F + 0.0F) * ((size - 0) / 2.0F));
         }
         case 4:
            return unit;
         case 5: {
            String name = (String)first;
            String ext = (String)second;
            // Cases 5 to 13 build file names from a base name and an extension; for example, name
            // cover with ext png gives cover_custombackground.png here.
            return name + "_custombackground." + ext;
         }
         case 6: {
            String name = (String)first;
            String ext = (String)second;
            return name + "_hero." + ext;
         }
         case 7: {
            String name = (String)first;
            String ext = (String)second;
            // The dark variants put the dark_ prefix before the name, giving for example
            // dark_cover_custom.png.
            return "dark_" + name + "_custom." + ext;
         }
         case 8: {
            String name = (String)first;
            String ext = (String)second;
            return name + "_custom." + ext;
         }
         case 9: {
            String name = (String)first;
            String ext = (String)second;
            return name + "_icon." + ext;
         }
         case 10: {
            String name = (String)first;
            String ext = (String)second;
            return "dark_" + name + "." + ext;
         }
         case 11: {
            String name = (String)first;
            String ext = (String)second;
            return name + "." + ext;
         }
         case 12: {
            String name = (String)first;
            String ext = (String)second;
            return name + "_customtitle." + ext;
         }
         case 13: {
            String name = (String)first;
            String ext = (String)second;
            return name + "_title." + ext;
         }
         case 14:
            return unit;
         case 15:
            // Ignores first and returns the FocusRingIcons key for second.
            return FocusRingIcons.itemKey(second);
         case 16: {
            String joined = (String)first;
            KeyedEntry entry = (KeyedEntry)second;
            // Fold step for joining entries: an empty accumulator yields the entry alone,
            // otherwise a comma and a space are inserted, so folding A and then B over "" gives A,
            // B.
            return joined.length() == 0 ? entry.toString() : joined + ", " + entry;
         }
         case 17:
         case 18:
         case 20:
         case 23:
         case 24: {
            ky0 composer = (ky0)first;
            int changed = (Integer)second;
            // These ids emit nothing; they only run the U check and call X when it fails.
            if (!composer.U(changed & 1, (changed & 3) != 2)) {
               composer.X();
            }
            return unit;
         }
         case 19: {
            ky0 composer = (ky0)first;
            int changed = (Integer)second;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               // Draws the jb.S() icon with ys7.k(modifier, 19.0F) and the save-preset string as
               // its description, tinted by the q color of the du0 read through fu0.a.
               k34.a(jb.S(), r28.j(R.string.color_preset_save, composer), ys7.k(modifier, 19.0F), ((du0)composer.j(fu0.a)).q, composer, 384, 0);
            } else {
               composer.X();
            }
            return unit;
         }
         case 21: {
            ky0 composer = (ky0)first;
            int changed = (Integer)second;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               n94 closeIcon = zz1.l0;
               // zz1.l0 is static, so the icon built on the first call is shared by every later
               // call and every instance.
               if (closeIcon == null) {
                  // Build and cache the close icon once.
                  m94 builder = new m94("Outlined.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = au8.a;
                  ov7 fill = new ov7(et0.b);
                  // The path points outline a cross inside the 24 by 24 viewport, symmetric about
                  // the point 12, 12.
                  bh path = qv7.z(19.0F, 6.41F, 17.59F, 5.0F);
                  path.x(12.0F, 10.59F);
                  path.x(6.41F, 5.0F);
                  path.x(5.0F, 6.41F);
                  path.x(10.59F, 12.0F);
                  path.x(5.0F, 17.59F);
                  path.x(6.41F, 19.0F);
                  path.x(12.0F, 13.41F);
                  path.x(17.59F, 19.0F);
                  path.x(19.0F, 17.59F);
                  f33.z(path, 13.41F, 12.0F, 19.0F, 6.41F);
                  m94.a(builder, path.j, 0, fill);
                  closeIcon = builder.b();
                  zz1.l0 = closeIcon;
               }

               String description = r28.j(R.string.iisu_dialog_close, composer);
               long tint = ((du0)composer.j(fu0.a)).q;
               k34.a(closeIcon, description, ys7.k(modifier, 18.0F), tint, composer, 384, 0);
            } else {
               composer.X();
            }
            return unit;
         }
         case 22: {
            ky0 composer = (ky0)first;
            int changed = (Integer)second;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               // Builds a layout node in a fixed order: h0 first, then k(factory) when composer.S
               // is set or q0 otherwise, then the five q28 writes of measure policy, locals, key
               // hash, h and modifier, then the child, and finally p(true). Cases 25 and 26 repeat
               // this sequence with a different child.
               a75 measurePolicy = c20.d(wj0.o, false);
               // Long.hashCode folds the composer's 64-bit T value into an int by XORing its high
               // and low halves.
               int keyHash = Long.hashCode(composer.T);
               w26 locals = composer.l();
               ud5 materialized = xb7.M(composer, modifier);
               mz0 factory = ay0.b;
               composer.h0();
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.q0();
               }

               q28.o(composer, ay0.f, measurePolicy);
               q28.o(composer, ay0.e, locals);
               q28.m(composer, keyHash, ay0.g);
               q28.n(composer, ay0.h);
               q28.o(composer, ay0.d, materialized);
               // The friends drawable is passed with no description, ys7.k(modifier, 56.0F) and
               // the fixed et0.h tint.
               oz5 painter = xj2.M(R.drawable.friends_icon, 0, composer);
               long tint = et0.h;
               k34.b(painter, null, ys7.k(modifier, 56.0F), tint, composer, 3512);
               composer.p(true);
            } else {
               composer.X();
            }
            return unit;
         }
         case 25: {
            ky0 composer = (ky0)first;
            int changed = (Integer)second;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               a75 measurePolicy = c20.d(wj0.o, false);
               int keyHash = Long.hashCode(composer.T);
               w26 locals = composer.l();
               ud5 materialized = xb7.M(composer, modifier);
               mz0 factory = ay0.b;
               composer.h0();
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.q0();
               }

               q28.o(composer, ay0.f, measurePolicy);
               q28.o(composer, ay0.e, locals);
               q28.m(composer, keyHash, ay0.g);
               q28.n(composer, ay0.h);
               q28.o(composer, ay0.d, materialized);
               long color = et0.d;
               // The child is an of6.a call on ys7.k(modifier, 12.0F) with color et0.d and 1.6F.
               of6.a(ys7.k(modifier, 12.0F), color, 1.6F, 0L, 0, 0.0F, composer, 438, 56);
               composer.p(true);
            } else {
               composer.X();
            }
            return unit;
         }
         case 26: {
            ky0 composer = (ky0)first;
            int changed = (Integer)second;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               a75 measurePolicy = c20.d(wj0.o, false);
               int keyHash = Long.hashCode(composer.T);
               w26 locals = composer.l();
               ud5 materialized = xb7.M(composer, modifier);
               mz0 factory = ay0.b;
               composer.h0();
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.q0();
               }

               q28.o(composer, ay0.f, measurePolicy);
               q28.o(composer, ay0.e, locals);
               q28.m(composer, keyHash, ay0.g);
               q28.n(composer, ay0.h);
               q28.o(composer, ay0.d, materialized);
               long color = et0.d;
               long fontSize = px7.m(13);
               long lineHeight = px7.m(13);
               // The child is the literal text "!" in color et0.d, with px7.m(13) for both font
               // size and line height and ol2.r as the font argument.
               qb8.b("!", null, color, fontSize, ol2.r, null, 0L, new e88(3), lineHeight, 0, false, 0, 0, null, composer, 1597830, 48, 258986);
               composer.p(true);
            } else {
               composer.X();
            }
            return unit;
         }
         case 27: {
            ky0 composer = (ky0)first;
            int changed = (Integer)second;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               n94 removeIcon = sj2.f;
               // As with the close icon, the remove icon is kept in static sj2.f after it is built
               // once.
               if (removeIcon == null) {
                  // Build and cache the remove icon once.
                  m94 builder = new m94("Filled.Remove", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = au8.a;
                  ov7 fill = new ov7(et0.b);
                  ArrayList nodes = new ArrayList<>(32);
                  nodes.add(new m16(19.0F, 13.0F));
                  nodes.add(new k16(5.0F));
                  nodes.add(new y16(-2.0F));
                  nodes.add(new s16(14.0F));
                  nodes.add(new y16(2.0F));
                  nodes.add(i16.c);
                  m94.a(builder, nodes, 0, fill);
                  removeIcon = builder.b();
                  sj2.f = removeIcon;
               }

               k34.a(removeIcon, r28.j(R.string.settings_control_decrease, composer), null, 0L, composer, 0, 12);
            } else {
               composer.X();
            }
            return unit;
         }
         case 28: {
            ky0 composer = (ky0)first;
            int changed = (Integer)second;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               // The increase control reuses the jb.S() icon from the save preset, with a null
               // modifier and a 0L tint.
               k34.a(jb.S(), r28.j(R.string.settings_control_increase, composer), null, 0L, composer, 0, 12);
            } else {
               composer.X();
            }
            return unit;
         }
         default: {
            // Handles every id not listed above, including negative ones, by drawing the uo8.p()
            // icon with the selected-theme description.
            ky0 composer = (ky0)first;
            int changed = (Integer)second;
            if (composer.U(changed & 1, (changed & 3) != 2)) {
               n94 checkIcon = uo8.p();
               String description = r28.j(R.string.context_menu_custom_theme_selected, composer);
               long tint = ((du0)composer.j(fu0.a)).b;
               // zo3.Z(modifier, 5.0F) is applied first and ys7.k(..., 16.0F) wraps it, so the 5
               // step comes before the 16 step in the chain.
               k34.a(checkIcon, description, ys7.k(zo3.Z(modifier, 5.0F), 16.0F), tint, composer, 384, 0);
            } else {
               composer.X();
            }
            return unit;
         }
      }
   }
}
