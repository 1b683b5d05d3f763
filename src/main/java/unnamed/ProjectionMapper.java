/*
 * Single mapping function whose behavior is fixed by kind at construction; map switches on kind to
 * cast the item and then project or format it. Kinds 0 to 2, 10 and 11 build diagnostic strings
 * from span and placement records. Kinds 3 and 4 test and summarize widget requests, 5 to 7 derive
 * ROM identifiers and summaries, 8 to 23 pick single fields, and the rest only check their
 * argument. Every case calls getClass on the cast item, so a null argument throws
 * NullPointerException at once.
 */
package unnamed;

import java.util.Map;

public final class ProjectionMapper implements Function1 {
    /**
     * Selects the projection. Any value outside 0 to 28 falls to the default case, which expects a
     * CallbackArgument.
     */
    public final int kind;

    public ProjectionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object map(Object item) {
        String nullIfBlank;
        switch (kind) {
            case 0:
                // Produces label:stableKey=span, where the span text comes from
                // Diagnostics.formatSpan on columns and rows.
                SpanSummary span = (SpanSummary) item;
                span.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append(span.label);
                sb.append(':');
                sb.append(ScreenFactory.buildStableKey(span.key));
                sb.append('=');
                sb.append(Diagnostics.formatSpan(span.columns, span.rows));
                return sb.toString();
            case 1:
                String join;
                PlacementEntry mapped = (PlacementEntry) item;
                mapped.getClass();
                String component1 = mapped.label;
                String component2 = mapped.key;
                int component3 = mapped.columns;
                int component4 = mapped.rows;
                KeyedItem2 component5 = mapped.stats;
                component2.getClass();
                // Passes the label, a colon, and key@stats:span to StringBuilderUtils.join, with
                // the key run through buildStableKey.
                join = StringBuilderUtils.join(component1, ":", ScreenFactory.buildStableKey(component2) + "@" + Diagnostics.describeStats(component5) + ":" + Diagnostics.formatSpan(component3, component4));
                return join;
            case 2:
                ValidationResult placement = (ValidationResult) item;
                placement.getClass();
                // The current dimensions are boxed Integers, so they can be null and are checked
                // before unboxing.
                Integer currentColumns = placement.currentColumns;
                Integer currentRows = placement.currentRows;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(placement.label);
                stringBuilder.append(':');
                stringBuilder.append(ScreenFactory.buildStableKey(placement.key));
                stringBuilder.append(" saved=");
                stringBuilder.append(Diagnostics.formatSpan(placement.columns, placement.rows));
                stringBuilder.append('@');
                stringBuilder.append(Diagnostics.describeStats(placement.stats));
                stringBuilder.append(" current=");
                // If either current dimension is null, the current part reads missing and
                // currentStats is not described. Otherwise it follows the same span@stats layout
                // as the saved part.
                if (currentColumns == null || currentRows == null) {
                    stringBuilder.append("missing");
                } else {
                    stringBuilder.append(Diagnostics.formatSpan(currentColumns.intValue(), currentRows.intValue()));
                    stringBuilder.append('@');
                    stringBuilder.append(Diagnostics.describeStats(placement.currentStats));
                }
                stringBuilder.append(" action=");
                stringBuilder.append(placement.action);
                return stringBuilder.toString();
            case 3:
                WidgetRequest widgetRequest = (WidgetRequest) item;
                widgetRequest.getClass();
                // Returns true for requests whose component type is anything other than widget.
                return Boolean.valueOf(!ComponentUtils.componentType(widgetRequest.component).equals("widget"));
            case 4:
                WidgetRequest widgetRequest2 = (WidgetRequest) item;
                widgetRequest2.getClass();
                String component = widgetRequest2.component;
                String componentType = ComponentUtils.componentType(component);
                // Each dimension passes through MathUtil.clamp with bounds 1 and 3 before the
                // SpanSummary is built from the component and its type.
                int mappedColumns = MathUtil.clamp(widgetRequest2.columns, 1, 3);
                int mappedRows = MathUtil.clamp(widgetRequest2.rows, 1, 3);
                return new SpanSummary(mappedColumns, mappedRows, component, componentType);
            case 5:
                String id = (String) item;
                id.getClass();
                String trimmed = StringUtils2.prependIfMissing("rom-", id);
                // The result is null when prependIfMissing left the id unchanged or produced a
                // blank string; otherwise it is the prefixed id.
                trimmed = (trimmed.equals(id) || StringUtils2.isBlank(trimmed)) ? null : trimmed;
                return trimmed;
            case 6:
                RomItem rom = (RomItem) item;
                rom.getClass();
                return rom.id;
            case 7:
                RomItem mappedRom = (RomItem) item;
                mappedRom.getClass();
                String id2 = mappedRom.id;
                String tabId = mappedRom.tabId;
                String platformId = mappedRom.platformId;
                String originalName = mappedRom.originalName;
                long size = mappedRom.sizeBytes;
                // Negative sizes are recorded as 0.
                if (size < 0) {
                    size = 0;
                }
                String hash = mappedRom.quickHash;
                // quickHash is trimmed, and a null or blank hash becomes null in the summary.
                String stripped =
                        hash != null && (nullIfBlank = StringUtils2.trim(hash).toString()) != null && !StringUtils2.isBlank(nullIfBlank) ? nullIfBlank : null;
                return new RomSummary(size, id2, tabId, platformId, originalName, stripped);
            case 8:
                // Kinds 8 to 21 each return one field of a KeyedItem2 (first, second or third),
                // and several kinds share the same field.
                KeyedItem2 keyedItem = (KeyedItem2) item;
                keyedItem.getClass();
                return keyedItem.second;
            case 9:
                KeyedItem2 keyedItem2 = (KeyedItem2) item;
                keyedItem2.getClass();
                return keyedItem2.third;
            case 10:
                Map.Entry entry = (Map.Entry) item;
                entry.getClass();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // Both the key and the value go through buildStableKey and are joined with an
                // arrow between them.
                return StringBuilderUtils.join(ScreenFactory.buildStableKey(key), "->", ScreenFactory.buildStableKey(value));
            case 11:
                GridSlot slot = (GridSlot) item;
                slot.getClass();
                // Builds label:span:index/count; for example, index 2 with count 5 ends in 2/5.
                return slot.label + ":" + Diagnostics.formatSpan(slot.columns, slot.rows) + ":" + slot.index + "/" + slot.count;
            case 12:
                KeyedItem2 keyedItem3 = (KeyedItem2) item;
                keyedItem3.getClass();
                return keyedItem3.third;
            case 13:
                String text = (String) item;
                text.getClass();
                return text;
            case 14:
                KeyedItem2 keyedItem4 = (KeyedItem2) item;
                keyedItem4.getClass();
                return keyedItem4.third;
            case 15:
                KeyedItem2 keyedItem5 = (KeyedItem2) item;
                keyedItem5.getClass();
                return keyedItem5.second;
            case 16:
                KeyedItem2 keyedItem6 = (KeyedItem2) item;
                keyedItem6.getClass();
                return keyedItem6.first;
            case 17:
                KeyedItem2 keyedItem7 = (KeyedItem2) item;
                keyedItem7.getClass();
                return keyedItem7.second;
            case 18:
                KeyedItem2 keyedItem8 = (KeyedItem2) item;
                keyedItem8.getClass();
                return keyedItem8.first;
            case 19:
                KeyedItem2 keyedItem9 = (KeyedItem2) item;
                keyedItem9.getClass();
                return keyedItem9.third;
            case 20:
                KeyedItem2 keyedItem10 = (KeyedItem2) item;
                keyedItem10.getClass();
                return keyedItem10.second;
            case 21:
                KeyedItem2 keyedItem11 = (KeyedItem2) item;
                keyedItem11.getClass();
                return keyedItem11.first;
            case 22:
                // Kinds 22 and 23 return the pair's second or first element cast to Comparable,
                // which throws ClassCastException if the element is not Comparable.
                ValuePair pair = (ValuePair) item;
                pair.getClass();
                return (Comparable) pair.second;
            case 23:
                ValuePair pair2 = (ValuePair) item;
                pair2.getClass();
                return (Comparable) pair2.first;
            case 24:
                ((CallbackArgument) item).getClass();
                return Unit.INSTANCE;
            case 25:
                ((Boolean) item).getClass();
                return Unit.INSTANCE;
            case 26:
                ((CallbackArgument) item).getClass();
                return 12;
            case 27:
                ((CallbackArgument) item).getClass();
                return Unit.INSTANCE;
            case 28:
                ((CallbackArgument) item).getClass();
                return Unit.INSTANCE;
            default:
                ((CallbackArgument) item).getClass();
                return Unit.INSTANCE;
        }
    }
}
