/*
 * Captures dashboard layout settings and two viewport states, and on publish turns them into a
 * DashboardInfo snapshot. The snapshot is built on every call, but it is stored in
 * DashboardReporter.latest and reported under the "dashboard" tag only while
 * DebugFlags.isEnabled() is true. Both of those steps happen under DashboardReporter.LOCK, so the
 * stored value and the report stay in step.
 */
package unnamed;

import java.util.List;

public final class DashboardStateReporter implements ActionCallback {
   public final boolean enabled;
   public final List entries;
   public final boolean compact;
   public final boolean external;
   public final boolean large;
   public final boolean minimal;
   public final HomeDashboardModeState start;
   public final HomeDashboardModeState end;
   public final long sizePacked;
   public final float density;
   public final float scale;
   public final MutableState config;

   public DashboardStateReporter(boolean enabled, List entries, boolean compact, boolean external, boolean large, boolean minimal, HomeDashboardModeState start, HomeDashboardModeState end, long sizePacked, float density, float scale, MutableState config) {
      this.enabled = enabled;
      this.entries = entries;
      this.compact = compact;
      this.external = external;
      this.large = large;
      this.minimal = minimal;
      this.start = start;
      this.end = end;
      this.sizePacked = sizePacked;
      this.density = density;
      this.scale = scale;
      this.config = config;
   }

   @Override
   public final Object publish() {
      boolean enabled = this.enabled;
      List entries = this.entries;
      boolean compact = this.compact;
      boolean external = this.external;
      boolean large = this.large;
      boolean minimal = this.minimal;
      HomeDashboardModeState start = this.start;
      HomeDashboardModeState end = this.end;
      long sizePacked = this.sizePacked;
      float density = this.density;
      float scale = this.scale;
      MutableState config = this.config;
      Object lock = DashboardReporter.LOCK;
      ViewportSize startSize;
      ViewportSize endSize;
      // The second flag is true when the dashboard is disabled or has no entries. For the mode
      // label, a non-compact dashboard gives "off". Otherwise external with large gives
      // "external", external with minimal gives "minimal", any other external gives "compact", and
      // non-external gives "large". The changed flag is start.equals(end) negated. Packed sizes
      // hold the width in the high 32 bits and the height in the low 32 bits, so (1920L << 32) |
      // 1080 is formatted from width 1920 and height 1080 with the "x" separator.
      DashboardInfo info = new DashboardInfo(
         enabled,
         !enabled || entries.isEmpty(),
         compact,
         external,
         !compact ? "off" : (external && large ? "external" : (external && minimal ? "minimal" : (external ? "compact" : "large"))),
         minimal,
         large,
         SizeText.format((startSize = start.resolvedQuickAccessViewport).width, startSize.height, "x"),
         SizeText.format((endSize = end.resolvedQuickAccessViewport).width, endSize.height, "x"),
         start.equals(end) ^ true,
         entries.size(),
         SizeText.format((int)(((IntPairB)config.getValue()).d() >> 32), (int)(((IntPairB)config.getValue()).a & 4294967295L), "x"),
         SizeText.format((int)(sizePacked >> 32), (int)(sizePacked & 4294967295L), "x"),
         Dp.d(density),
         Dp.d(scale)
      );
      if (DebugFlags.isEnabled()) {
         Object reportLock = DashboardReporter.LOCK;
         synchronized (reportLock) {
            DashboardReporter.latest = info;
            DashboardReporter.report("dashboard", info.describe(), DashboardReporter.config);
         }
      }

      return Unit.a;
   }
}
