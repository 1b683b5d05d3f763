/*
 * Composable lambda that draws a small frame-rate panel: a padded box holds a pill surface, which
 * holds a column of three text lines read from an FpsStats state. Both nodes are emitted by the
 * same sequence: start, create or reuse, then set measure policy, composition locals, key hash,
 * attach callback and modifier. The two nodes are closed with endNode in reverse order. When the
 * composer reports nothing to execute, the whole group is skipped.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class FpsOverlay implements Invokable {
    public final boolean visible;
    public final MutableState statsState;
    public final long timeNanos;

    public FpsOverlay(boolean visible, long timeNanos, MutableState statsState) {
        this.visible = visible;
        this.timeNanos = timeNanos;
        this.statsState = statsState;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Runs unless the low two bits of changed equal 2; the low bit is passed separately.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ModifierNoOp modifier = ModifierNoOp.INSTANCE;
            Step paddedModifier = PaddingModifiers.padding(modifier, 8.0f);
            a75 boxPolicy = BoxMeasurePolicy.create(AlignmentDefaults.boxAlignment, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Step materialized = xb7.M(composer, paddedModifier);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = ComposeNodeKeys.constructor;
            composer.startNode();
            // While inserting, a new node is created; otherwise the existing node is kept and its
            // reuse is disabled.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.disableReusing();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = ComposeNodeKeys.setLocals;
            ComposeUpdater.set(composer, setLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeKeys.setKeyHash;
            ComposeUpdater.update(composer, keyHashValue, setKeyHash);
            NodeCallback attachNode = ComposeNodeKeys.attachNode;
            ComposeUpdater.apply(composer, attachNode);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            ComposeUpdater.set(composer, setModifier, materialized);
            CornerShape cornerShape = DpUtils.dpSize(8.0f);
            // visible and the 8-unit corner shape go to the surface call, and its result gets
            // symmetric padding of 8 and 5.
            Step surfaceModifier = PaddingModifiers.symmetricPadding(SurfaceShape.surface(modifier, this.visible, cornerShape, null, SurfaceStyle.Pill, 0.0f, 0.0f, 1.0f, null, false, null, 0.0f, 0.0f, null, null,
                    composer, 14376966, 48, 129924), 8.0f, 5.0f);
            RowState columnPolicy = mu0.a(ToggleKt.verticalArrangement, AlignmentDefaults.columnAlignment, composer, 0);
            int keyHash2 = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            Step materialized2 = xb7.M(composer, surfaceModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.disableReusing();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeUpdater.set(composer, setLocals, localMap2);
            NodeUpdates.updateKeyHash(keyHash2, composer, setKeyHash, composer, attachNode);
            ComposeUpdater.set(composer, setModifier, materialized2);
            ObservedValue stats = this.statsState;
            FpsStats fpsStats = (FpsStats) stats.getValue();
            fpsStats.getClass();
            // Locale.US fixes the decimal point whatever the device locale; e.g. fps 59.94 and avg
            // 58.21 give "FPS 59.9  AVG 58.2".
            String str = String.format(Locale.US, "FPS %.1f  AVG %.1f", Arrays.copyOf(new Object[]{fpsStats.fps, fpsStats.avg}, 2));
            long j = this.timeNanos;
            ScreenFactory.label(str, j, composer, 0);
            FpsStats fpsStats2 = (FpsStats) stats.getValue();
            fpsStats2.getClass();
            ScreenFactory.label(String.format(Locale.US, "P95 %.1f  P99 %.1f", Arrays.copyOf(new Object[]{fpsStats2.p95, fpsStats2.p99}, 2)), j, composer, 0);
            FpsStats fpsStats3 = (FpsStats) stats.getValue();
            fpsStats3.getClass();
            // %% prints a literal percent and %d needs an integral jankCount; e.g. 12.4 and 3 give
            // ">16 12%  >33 3".
            ScreenFactory.label(String.format(Locale.US, ">16 %.0f%%  >33 %d", Arrays.copyOf(new Object[]{fpsStats3.jankPercent, fpsStats3.jankCount}, 2)), j, composer, 0);
            // The first endNode closes the column, the second the outer box.
            composer.endNode(true);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
