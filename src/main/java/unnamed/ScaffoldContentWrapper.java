/*
 * Composable-style lambda that emits one layout node with the default box alignment and the no-op
 * modifier, then runs the wrapped content inside that node. Every value of kind runs the same
 * steps; the switch only holds four copies. The second argument is an int mask that
 * composer.shouldExecute inspects. If execution goes ahead, a node is created or reused, and its
 * measure policy, local map, key hash and modifier are updated around the content call. If not,
 * the composer skips to the end of the group.
 */
package unnamed;

public final class ScaffoldContentWrapper implements Invokable {
    public final int kind;
    public final Invokable content;

    public ScaffoldContentWrapper(int kind, Invokable content) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * obj must be a NodeComposer and obj2 a Number; any other types throw ClassCastException at
     * the casts.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        ModifierNoOp modifierNoOp = ModifierNoOp.INSTANCE;
        switch (kind) {
            case 0: {
                NodeComposer composer = (NodeComposer) obj;
                int b = ((Number) obj2).intValue();
                // shouldExecute receives bit 0 of the mask and whether the low two bits differ
                // from 2. A mask of 2 passes (0, false), while masks of 1 and 3 both pass (1,
                // true).
                if (composer.shouldExecute(b & 1, (b & 3) != 2)) {
                    LayoutPolicy alignment = BoxPolicies.measurePolicyFor(AlignmentDefaults.defaultAlignment, false);
                    // The composite key hash, the local map and the materialized modifier are all
                    // read from the composer before the node is opened.
                    int compositeKeyHash = ValueUtils.currentCompositeKeyHash(composer);
                    LocalValueMap localMap = composer.currentLocalMap();
                    Step modifier = ComposeStateKt.materializeModifier(composer, modifierNoOp);
                    ComposeRoot.COMPANION.getClass();
                    ComposeNodeFactory factory = ComposeNodeKeys.factory;
                    // The node opened here is closed by endNode after content has run, so anything
                    // content emits is nested between the two calls.
                    composer.startReusableNode();
                    // While inserting, a fresh node is built through the factory; otherwise the
                    // node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy and the local map go through updateNode on every
                    // execution of this branch.
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setMeasurePolicy, alignment);
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setLocalMap, localMap);
                    ComposeNodeSlot slot = ComposeNodeKeys.setCompositeKeyHash;
                    // The key hash is applied only when inserting or when the remembered value
                    // differs from the current hash, so an unchanged hash triggers no write.
                    if (composer.inserting || !BaseState.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        StringBuilderUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, slot);
                    }
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setModifier, modifier);
                    // Content is always invoked with mask 0, whatever mask this lambda received.
                    content.invoke(composer, 0);
                    composer.endNode(true);
                } else {
                    // A declined execution calls skipToGroupEnd instead of emitting the node.
                    composer.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            }
            // Same steps as kind 0; only the local variable names differ.
            case 1: {
                NodeComposer composer = (NodeComposer) obj;
                int b = ((Number) obj2).intValue();
                if (composer.shouldExecute(b & 1, (b & 3) != 2)) {
                    LayoutPolicy alignment2 = BoxPolicies.measurePolicyFor(AlignmentDefaults.defaultAlignment, false);
                    int compositeKeyHash2 = ValueUtils.currentCompositeKeyHash(composer);
                    LocalValueMap localMap2 = composer.currentLocalMap();
                    Step modifier2 = ComposeStateKt.materializeModifier(composer, modifierNoOp);
                    ComposeRoot.COMPANION.getClass();
                    ComposeNodeFactory factory2 = ComposeNodeKeys.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setMeasurePolicy, alignment2);
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setLocalMap, localMap2);
                    ComposeNodeSlot slot2 = ComposeNodeKeys.setCompositeKeyHash;
                    if (composer.inserting || !BaseState.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                        StringBuilderUtils.applyKeyHash(compositeKeyHash2, composer, compositeKeyHash2, slot2);
                    }
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setModifier, modifier2);
                    content.invoke(composer, 0);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            }
            // Same steps as kind 0; only the local variable names differ.
            case 2: {
                NodeComposer composer = (NodeComposer) obj;
                int b = ((Number) obj2).intValue();
                if (composer.shouldExecute(b & 1, (b & 3) != 2)) {
                    LayoutPolicy alignment3 = BoxPolicies.measurePolicyFor(AlignmentDefaults.defaultAlignment, false);
                    int compositeKeyHash3 = ValueUtils.currentCompositeKeyHash(composer);
                    LocalValueMap localMap3 = composer.currentLocalMap();
                    Step modifier3 = ComposeStateKt.materializeModifier(composer, modifierNoOp);
                    ComposeRoot.COMPANION.getClass();
                    ComposeNodeFactory factory3 = ComposeNodeKeys.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory3);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setMeasurePolicy, alignment3);
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setLocalMap, localMap3);
                    ComposeNodeSlot slot3 = ComposeNodeKeys.setCompositeKeyHash;
                    if (composer.inserting || !BaseState.areEqual(composer.rememberedValue(), compositeKeyHash3)) {
                        StringBuilderUtils.applyKeyHash(compositeKeyHash3, composer, compositeKeyHash3, slot3);
                    }
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setModifier, modifier3);
                    content.invoke(composer, 0);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            }
            // Covers every kind above 2 as well as negative kinds, with the same steps as kind 0.
            default: {
                NodeComposer composer = (NodeComposer) obj;
                int b = ((Number) obj2).intValue();
                if (composer.shouldExecute(b & 1, (b & 3) != 2)) {
                    LayoutPolicy alignment4 = BoxPolicies.measurePolicyFor(AlignmentDefaults.defaultAlignment, false);
                    int compositeKeyHash4 = ValueUtils.currentCompositeKeyHash(composer);
                    LocalValueMap localMap4 = composer.currentLocalMap();
                    Step modifier4 = ComposeStateKt.materializeModifier(composer, modifierNoOp);
                    ComposeRoot.COMPANION.getClass();
                    ComposeNodeFactory factory4 = ComposeNodeKeys.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory4);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setMeasurePolicy, alignment4);
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setLocalMap, localMap4);
                    ComposeNodeSlot slot4 = ComposeNodeKeys.setCompositeKeyHash;
                    if (composer.inserting || !BaseState.areEqual(composer.rememberedValue(), compositeKeyHash4)) {
                        StringBuilderUtils.applyKeyHash(compositeKeyHash4, composer, compositeKeyHash4, slot4);
                    }
                    ComposerKt2.updateNode(composer, ComposeNodeKeys.setModifier, modifier4);
                    content.invoke(composer, 0);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
