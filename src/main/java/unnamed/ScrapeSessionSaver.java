/*
 * Persists one scrape commit session and its metadata patches, then reports totals. z first
 * upserts the session row and saves the removed targets, then for each patch resolves a tab id,
 * merges it with any patch already stored under the same session and stable rom key, and upserts
 * the merged patch. It then counts the session's stored targets and patches, rewrites the session
 * row with status, time and the counted target total, and places a ScrapeSessionUpsertResult in
 * the ByteStream it was given. Each write sits between c and j on its database, with n reached
 * only when the write returns normally.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

public final class ScrapeSessionSaver extends m58 implements UnitCallback {
    /**
     * Saved through saveTargets only when the list is non-empty.
     */
    public final ArrayList $removedTargets;
    /**
     * Receives the result only as the last step of z, so its value is left untouched if any
     * earlier query or write throws.
     */
    public final ByteStream $result;
    public final ScrapeCommitSession $session;
    /**
     * Rom id to tab id; a rom missing here is looked up in scrape_session_targets instead.
     */
    public final Map $tabIdsByRom;
    public final SuspendDispatcher2 $this_withWriteScope;

    public ScrapeSessionSaver(SuspendDispatcher2 database, ScrapeCommitSession scrapeCommitSession, ArrayList arrayList, ByteStream byteStream, Map map, p91 continuation) {
        super(1, continuation);
        this.$this_withWriteScope = database;
        this.$session = scrapeCommitSession;
        this.$removedTargets = arrayList;
        this.$result = byteStream;
        this.$tabIdsByRom = map;
    }

    /**
     * Each call builds a new saver bound to the given continuation and runs its body at once; z's
     * return value is dropped and unit is always returned.
     */
    @Override
    public final Object invoke(Object obj) {
        p91 continuation = (p91) obj;
        ByteStream result = this.$result;
        Map tabIdsByRom = this.$tabIdsByRom;
        ScrapeSessionSaver saver = new ScrapeSessionSaver(this.$this_withWriteScope, this.$session, this.$removedTargets, result, tabIdsByRom, continuation);
        gq8 unit = gq8.a;
        saver.z(unit);
        return unit;
    }

    @Override
    public final Object z(Object obj) {
        kl2.R(obj);
        ScrapeSessionDao sessionDao = this.$this_withWriteScope.sessionDao;
        ScrapeCommitSession scrapeCommitSession = this.$session;
        scrapeCommitSession.getClass();
        // The commit's updatedAt stamps both the patch entities and the final session update.
        long updatedAt = scrapeCommitSession.updatedAt;
        String sessionId = scrapeCommitSession.sessionId;
        String entitySessionId = scrapeCommitSession.sessionId;
        ScrapeSessionStatus status = scrapeCommitSession.status;
        // Lowercasing with Locale.ROOT keeps the stored status name independent of the device
        // locale.
        String statusName = status.name().toLowerCase(Locale.ROOT);
        statusName.getClass();
        long entityUpdatedAt = scrapeCommitSession.updatedAt;
        int targetCount = scrapeCommitSession.targetCount;
        // Written with the commit's own targetCount; the final update replaces it with the number
        // of target rows actually stored for the session.
        ScrapeSessionEntity sessionEntity = new ScrapeSessionEntity(targetCount, entityUpdatedAt, entitySessionId, statusName);
        ScrapeSessionDaoImpl dao = (ScrapeSessionDaoImpl) sessionDao;
        r47 database = dao.database;
        database.b();
        database.c();
        try {
            dao.sessionAdapter.v(sessionEntity);
            database.n();
        } finally {
            database.j();
        }
        ArrayList removedTargets = this.$removedTargets;
        // With no removed targets this step is skipped entirely.
        if (!removedTargets.isEmpty()) {
            ScrapeSessionDaoImpl targetsDao = (ScrapeSessionDaoImpl) sessionDao;
            r47 targetsDatabase = targetsDao.database;
            targetsDatabase.c();
            try {
                ScrapeSessionDaoImpl.saveTargets(targetsDao, removedTargets);
                targetsDatabase.n();
            } finally {
                targetsDatabase.j();
            }
        }
        Map tabIdsByRom = this.$tabIdsByRom;
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        Iterator it = scrapeCommitSession.metadataPatches.iterator();
        int patchCount;
        while (true) {
            boolean hasNext = it.hasNext();
            // patchCount is reset on each pass and left at 0 after the loop, which is the value
            // reported if the patch count query returns no row.
            patchCount = 0;
            if (!hasNext) {
                break;
            }
            RomMetadataPatch patch = (RomMetadataPatch) it.next();
            String romId = patch.romId;
            String tabId = (String) tabIdsByRom.get(romId);
            if (tabId == null) {
                // Fall back to the tab already stored for this rom in the session
                ScrapeSessionDaoImpl tabDao = (ScrapeSessionDaoImpl) sessionDao;
                tabDao.getClass();
                s47 tabQuery = s47.e(2,
                        "\n        SELECT tabId FROM scrape_session_targets\n        WHERE sessionId = ? AND romId = ? AND tabId IS NOT NULL\n        LIMIT 1\n        ");
                tabQuery.h(1, sessionId);
                tabQuery.h(2, romId);
                r47 tabDatabase = tabDao.database;
                tabDatabase.b();
                Cursor tabCursor = tabDatabase.l(tabQuery);
                try {
                    // Both a missing row and a NULL tabId leave tabId null.
                    if (tabCursor.moveToFirst() && !tabCursor.isNull(0)) {
                        tabId = tabCursor.getString(0);
                    } else {
                        tabId = null;
                    }
                } finally {
                    tabCursor.close();
                    tabQuery.i();
                }
                // A patch whose rom has a tab neither in the map nor in the stored targets is
                // skipped, and its rom id is not reported.
                if (tabId == null) {
                    continue;
                }
            }
            // This first conversion serves to obtain the stable rom key; if it yields null the
            // patch is skipped.
            MetadataPatchEntity patchEntity = MetadataPatches.toEntity(patch, sessionId, tabId, updatedAt);
            if (patchEntity != null) {
                String stableRomKey = patchEntity.stableRomKey;
                ScrapeSessionDaoImpl patchDao = (ScrapeSessionDaoImpl) sessionDao;
                patchDao.getClass();
                s47 patchQuery = s47.e(2,
                        "\n        SELECT * FROM scrape_session_metadata_patches\n        WHERE sessionId = ? AND stableRomKey = ?\n        LIMIT 1\n        ");
                patchQuery.h(1, sessionId);
                patchQuery.h(2, stableRomKey);
                r47 patchDatabase = patchDao.database;
                patchDatabase.b();
                Cursor cursor = patchDatabase.l(patchQuery);
                MetadataPatchEntity existingEntity;
                try {
                    int sessionIdIndex = xb7.G(cursor, "sessionId");
                    int stableRomKeyIndex = xb7.G(cursor, "stableRomKey");
                    int romIdIndex = xb7.G(cursor, "romId");
                    int tabIdIndex = xb7.G(cursor, "tabId");
                    int patchJsonIndex = xb7.G(cursor, "patchJson");
                    int updatedAtIndex = xb7.G(cursor, "updatedAtMs");
                    if (cursor.moveToFirst()) {
                        String string = cursor.getString(sessionIdIndex);
                        String string2 = cursor.getString(stableRomKeyIndex);
                        String string3 = cursor.getString(romIdIndex);
                        String string4 = cursor.getString(tabIdIndex);
                        String string5 = cursor.getString(patchJsonIndex);
                        long storedUpdatedAt = cursor.getLong(updatedAtIndex);
                        // MetadataPatchEntity takes updatedAt first, then the five strings in the
                        // order they were read.
                        existingEntity = new MetadataPatchEntity(storedUpdatedAt, string, string2, string3, string4, string5);
                    } else {
                        existingEntity = null;
                    }
                } finally {
                    cursor.close();
                    patchQuery.i();
                }
                RomMetadataPatch storedPatch;
                if (existingEntity != null) {
                    storedPatch = MetadataPatches.toPatch(existingEntity);
                } else {
                    storedPatch = null;
                }
                if (storedPatch != null) {
                    // The stored patch is the receiver and the incoming one the argument of
                    // mergeWith; with no stored row the incoming patch is written as it is.
                    patch = storedPatch.mergeWith(patch);
                }
                // Converted again so the merged patch is what gets stored; a null result skips the
                // upsert and the rom id is not reported.
                MetadataPatchEntity mergedEntity = MetadataPatches.toEntity(patch, sessionId, tabId, updatedAt);
                if (mergedEntity != null) {
                    ScrapeSessionDaoImpl upsertDao = (ScrapeSessionDaoImpl) sessionDao;
                    r47 upsertDatabase = upsertDao.database;
                    upsertDatabase.b();
                    upsertDatabase.c();
                    try {
                        upsertDao.patchAdapter.v(mergedEntity);
                        upsertDatabase.n();
                    } finally {
                        upsertDatabase.j();
                    }
                    // Added only after the upsert; the LinkedHashSet keeps first-seen order and
                    // holds a rom once even if several of its patches were written.
                    linkedHashSet.add(romId);
                }
            }
        }
        ScrapeSessionDaoImpl targetCountDao = (ScrapeSessionDaoImpl) sessionDao;
        targetCountDao.getClass();
        // Counts every stored target of the session, not only those in this commit: with 5 rows
        // stored and targetCount 3 in the commit, targetTotal becomes 5.
        s47 targetCountQuery = s47.e(1, "SELECT COUNT(*) FROM scrape_session_targets WHERE sessionId = ?");
        targetCountQuery.h(1, sessionId);
        r47 targetCountDatabase = targetCountDao.database;
        targetCountDatabase.b();
        Cursor targetCursor = targetCountDatabase.l(targetCountQuery);
        int targetTotal;
        try {
            if (targetCursor.moveToFirst()) {
                targetTotal = targetCursor.getInt(0);
            } else {
                // An empty cursor counts as zero targets.
                targetTotal = 0;
            }
        } finally {
            targetCursor.close();
            targetCountQuery.i();
        }
        ScrapeSessionDaoImpl patchCountDao = (ScrapeSessionDaoImpl) sessionDao;
        patchCountDao.getClass();
        s47 patchCountQuery = s47.e(1, "SELECT COUNT(*) FROM scrape_session_metadata_patches WHERE sessionId = ?");
        patchCountQuery.h(1, sessionId);
        r47 patchCountDatabase = patchCountDao.database;
        patchCountDatabase.b();
        Cursor patchCursor = patchCountDatabase.l(patchCountQuery);
        try {
            if (patchCursor.moveToFirst()) {
                patchCount = patchCursor.getInt(0);
            }
        } finally {
            patchCursor.close();
            patchCountQuery.i();
        }
        String updatedStatusName = status.name().toLowerCase(Locale.ROOT);
        updatedStatusName.getClass();
        ScrapeSessionDaoImpl updateDao = (ScrapeSessionDaoImpl) sessionDao;
        r47 updateDatabase = updateDao.database;
        updateDatabase.b();
        // Parameters bound: 1 status name, 2 updatedAt, 3 targetTotal, 4 sessionId; m takes the
        // value before the index, while h takes the index first.
        fr7 updateStatement = updateDao.updateStatusStatement;
        kn2 boundStatement = updateStatement.a();
        boundStatement.h(1, updatedStatusName);
        boundStatement.m(updatedAt, 2);
        boundStatement.m(targetTotal, 3);
        boundStatement.h(4, sessionId);
        try {
            updateDatabase.c();
            try {
                boundStatement.d();
                updateDatabase.n();
            } finally {
                updateDatabase.j();
            }
        } finally {
            // The bound statement is passed back to updateStatement.n in an outer finally, so this
            // runs whether or not the update throws.
            updateStatement.n(boundStatement);
        }
        // Totals come from the two counts just read, and the set holds the rom ids whose merged
        // patch was upserted during this call.
        ScrapeSessionUpsertResult upsertResult = new ScrapeSessionUpsertResult(targetTotal, patchCount, linkedHashSet);
        this.$result.value = upsertResult;
        return gq8.a;
    }
}
