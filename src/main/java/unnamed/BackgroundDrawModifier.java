/*
 * Draws a node's background from the first usable a03 style, where usable means its a() returns
 * true. The order is the node's own P, then D.e, then C.e, then a fallback built from qz2.f(node).
 * With opacity below 1 it draws through a layer taken from a provider, otherwise straight into the
 * scope.
 */
package unnamed;

public final class BackgroundDrawModifier implements l00 {
    public final oz2 node;

    public BackgroundDrawModifier(oz2 node) {
        this.node = node;
    }

    @Override
    public final void a(pq4 scope) {
        fr4 key = qz2.a;
        oz2 node = this.node;
        a03 style = node.P;
        if (!style.a()) {
            style = null;
        }
        if (style == null) {
            style = node.D.e;
            if (!style.a()) {
                style = null;
            }
            if (style == null) {
                style = node.C.e;
            }
        }
        if (!style.a()) {
            style = null;
        }
        // When no style on the node is usable, ys0.C0 of the fallback is used, and a null there
        // ends the method without drawing.
        if (style == null) {
            style = (a03) ys0.C0(qz2.f(node));
            if (style != null) {
                fj0 brush = style.c;
                float radius = qz2.d(node);
                if (Float.isNaN(radius)) {
                    radius = 0.0F;
                }
                if (brush == null) {
                    if (Float.isNaN(radius)) {
                        fz3 defaults = lz2.a;
                        radius = 20.0F;
                    }
                    long color = style.a;
                    // Scales et0.d(color) by radius/72 + 1 and caps the result at 1; radius 36
                    // with a value of 0.5 gives 0.5 × 1.5 = 0.75.
                    float factor = et0.d(color) * (radius / 72.0F + 1.0F);
                    long adjusted = et0.b(factor > 1.0F ? 1.0F : factor, color);
                    int mode = style.b;
                    style = new a03(adjusted, mode, brush);
                }
            } else {
                style = null;
            }
            if (style == null) {
                return;
            }
        }
        float opacity = node.Q;
        if (opacity < 1.0F) {
            dw2 layerProvider = (dw2) s19.C(node, nz0.g);
            ew2 layer = layerProvider.c();
            try {
                layer.getClass();
                layer.h(opacity);
                a02.s0(scope, layer, new qs0(28, style, this));
                em2.u(scope, layer);
            } finally {
                // The layer goes back to the provider even if drawing throws.
                layerProvider.a(layer);
            }
            return;
        }
        nw4 mask = node.M;
        nw4 maskOrNull = mask == null ? null : mask;
        // Passes 0L and scope.d() together with the node's M mask, which may be null.
        s19.I(scope, style, node, 0L, scope.d(), maskOrNull);
    }
}
