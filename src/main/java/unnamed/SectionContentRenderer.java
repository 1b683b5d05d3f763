/*
 * Callback that fills a vt4 list scope with notification section items and returns gq8.a. For kind
 * 0 it takes one ExpandedNotificationStackState and adds a header and a summary, both keyed by its
 * package name, then one item per notification. For other kinds it takes a List, adds a
 * "system_header" item, then one item per entry. notificationStackRenderEntry must match the kind,
 * or the cast fails.
 */
package unnamed;

import java.util.List;

public final class SectionContentRenderer implements wr2 {
    public final int kind; // 0 = detail stack, otherwise system section
    public final Object notificationStackRenderEntry;
    public final boolean isHidePrivateNotifications;
    public final Action onCommandClick;
    public final lh5 callbackState;
    public final FocusSourceType isOs;
    public final int paddingValues;
    public final wr2 modifier;

    public SectionContentRenderer(Object notificationStackRenderEntry, boolean isHidePrivateNotifications, Action onCommandClick, lh5 callbackState, FocusSourceType isOs, int paddingValues, wr2 modifier, int i) {
        this.kind = i;
        this.notificationStackRenderEntry = notificationStackRenderEntry;
        this.isHidePrivateNotifications = isHidePrivateNotifications;
        this.onCommandClick = onCommandClick;
        this.callbackState = callbackState;
        this.isOs = isOs;
        this.paddingValues = paddingValues;
        this.modifier = modifier;
    }

    @Override
    public final Object b(Object obj) {
        int i = this.kind;
        gq8 unit = gq8.a;
        switch (i){
            default: {
                // The per-item key, content type and content are all built over the same entries
                // list, and count is its size at the time b runs.
                List entries = (List) this.notificationStackRenderEntry;
                vt4 scope = (vt4) obj;
                // getClass throws if the scope is null, before anything is added.
                scope.getClass();
                HeaderRowContent header = new HeaderRowContent(this.isHidePrivateNotifications, this.onCommandClick, this.callbackState, 1);
                // The fixed key means there is one system header per scope.
                vt4.h0(scope, "system_header", new uw0(header, true, 1629484523), 2);
                DispatchFunction2 getContentType = new DispatchFunction2(4);
                int count = entries.size();
                ItemKeyFunction key = new ItemKeyFunction(24, getContentType, entries);
                ItemTypeFunction contentType = new ItemTypeFunction(16, entries);
                ChatListContent itemContent = new ChatListContent(entries, this.isOs, this.paddingValues, this.modifier, 1);
                scope.i0(count, key, contentType, new uw0(itemContent, true, 2039820996));
                break;
            }
            case 0: {
                ExpandedNotificationStackState includeSeen = (ExpandedNotificationStackState)this.notificationStackRenderEntry;
                vt4 scope = (vt4)obj;
                scope.getClass();
                // The package prefix keeps keys distinct between packages: package com.example
                // gives detail_header_com.example and detail_summary_com.example.
                String headerKey = "detail_header_".concat(includeSeen.packageName);
                SettingsRowContent headerContent = new SettingsRowContent(includeSeen, this.isHidePrivateNotifications, this.onCommandClick, this.callbackState);
                vt4.h0(scope, headerKey, new uw0(headerContent, true, -48551518), 2);
                String summaryKey = "detail_summary_".concat(includeSeen.packageName);
                // The summary gets the same isOs, paddingValues and modifier as the list items
                // below.
                SummaryContent summaryContent = new SummaryContent(includeSeen, this.isOs, this.paddingValues, this.modifier);
                vt4.h0(scope, summaryKey, new uw0(summaryContent, true, 1075608409), 2);
                List notifications = includeSeen.notifications;
                DispatchFunction2 getContentType = new DispatchFunction2(3);
                int count = notifications.size();
                ItemKeyFunction key = new ItemKeyFunction(23, getContentType, notifications);
                ItemTypeFunction contentType = new ItemTypeFunction(15, notifications);
                // The last argument 0 matches this kind; the other branch passes 1, with its own
                // key and type functions.
                ChatListContent itemContent = new ChatListContent(notifications, this.isOs, this.paddingValues, this.modifier, 0);
                scope.i0(count, key, contentType, new uw0(itemContent, true, 2039820996));
            }
        }

        return unit;
    }
}
