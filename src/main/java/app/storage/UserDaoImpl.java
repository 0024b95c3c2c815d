/*
 * Implements the user DAO on Room: three insert adapters and three reusable delete statements, one
 * of each per table, are built once in the constructor and reused by the write methods. Reads load
 * the first user_table row and attach its matching rows from the two detail tables, which are
 * looked up by niftyId with one IN query per table. getUser does this synchronously inside a
 * transaction. observeUsers hands the same query to UserQueryCallable and wraps it in a Flow that
 * Room re-runs when any of the three tables changes. The relationship helpers fill ArrayMaps keyed
 * by niftyId that the caller has already seeded with null values.
 */
package app.storage;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import dbutil.DbConverters;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.entity.UserCollaboEntity;

import app.entity.UserDocomoEntity;

import app.entity.UserEntity;

import app.entity.UserWithDetails;

import app.model.UserType;

import app.measurement.UserQueryCallable;

import java.time.OffsetDateTime;
import java.util.Set;

/**
 * Data access for the user table and its two one-to-one detail tables. Every write runs inside its
 * own transaction, opened by beginTransaction and closed by endTransaction in a finally block, so a thrown insert or delete
 * never leaves a transaction open.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * Database that every adapter and statement below is created against, and on which every
     * transaction in this class is opened.
     */
    public final RoomDatabase __db;
    /**
     * Reusable delete statements; each is acquired before one execution and released afterwards,
     * so the compiled statement can be shared across calls.
     */
    public final CollaboTableDeleteStatement __preparedStmtOfDeleteCollabo;
    public final DocomoTableDeleteStatement __preparedStmtOfDeleteDocomoTable;
    public final UserTableDeleteStatement __preparedStmtOfDeleteUser;
    /**
     * Insertion adapters that bind one entity and run that table's INSERT OR REPLACE.
     */
    public final CollaboTableInsertAdapter __insertAdapterOfUserCollaboEntity;
    public final DocomoTableInsertAdapter __insertAdapterOfUserDocomoEntity;
    public final UserTableInsertAdapter __insertAdapterOfUserEntity;

    /**
     * All six helpers receive the same database, so their writes join the transactions the methods
     * below open on __db.
     */
    public UserDaoImpl(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertAdapterOfUserEntity = new UserTableInsertAdapter(appDatabase);
        this.__insertAdapterOfUserCollaboEntity = new CollaboTableInsertAdapter(appDatabase);
        this.__insertAdapterOfUserDocomoEntity = new DocomoTableInsertAdapter(appDatabase);
        this.__preparedStmtOfDeleteUser = new UserTableDeleteStatement(appDatabase);
        this.__preparedStmtOfDeleteCollabo = new CollaboTableDeleteStatement(appDatabase);
        this.__preparedStmtOfDeleteDocomoTable = new DocomoTableDeleteStatement(appDatabase);
    }

    /**
     * Inserts or replaces the user row in its own transaction; an exception from the adapter
     * reaches the caller after endTransaction has rolled the write back.
     */
    @Override
    public final void insertUser(UserEntity userEntity) {
        // assertNotSuspendingTransaction is called before the transaction begins in every method here, so it runs ahead of any
        // statement work.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfUserEntity.insert(userEntity);
            // setTransactionSuccessful comes after the write succeeds; if the adapter throws, endTransaction runs without it.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same transactional pattern as insertUser, writing one row through the collabo adapter.
     */
    @Override
    public final void insertCollabo(UserCollaboEntity userCollabo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfUserCollaboEntity.insert(userCollabo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same transactional pattern as insertUser, writing one row through the two-column detail
     * adapter.
     */
    @Override
    public final void insertDocomo(UserDocomoEntity userDocomo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfUserDocomoEntity.insert(userDocomo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Empties user_table. The statement is acquired before the transaction and released in the
     * outer finally, so it goes back for reuse even when beginTransaction or the delete throws.
     */
    @Override
    public final void deleteUser() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteUser.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // The affected-row count is discarded, so deleting from an already empty table is
                // not an error.
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteUser.release(statement);
        }
    }

    /**
     * Same acquire, transaction and release nesting as deleteUser, emptying user_collabo_table.
     */
    @Override
    public final void deleteCollabo() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteCollabo.acquire();
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteCollabo.release(statement);
        }
    }

    /**
     * Same acquire, transaction and release nesting as deleteUser, emptying user_docomo_table.
     */
    @Override
    public final void deleteDocomoTable() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteDocomoTable.acquire();
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteDocomoTable.release(statement);
        }
    }

    /**
     * Returns the first user_table row with its detail rows attached, or null when the table is
     * empty. The user query and both relation queries run inside one transaction, so they are
     * handled as a single unit.
     */
    @Override
    public final UserWithDetails getUser() {
        // The pooled query takes zero bind arguments and must be handed back, which the inner
        // finally does with release.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM user_table LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        UserWithDetails userWithDetails = null;
        try {
            Cursor cursor = DBUtil.query(this.__db, sqlQuery, true);
            try {
                // Columns are found by name, so the mapping does not depend on the column order of
                // SELECT *; a missing column throws instead of returning -1.
                int niftyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "niftyId");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                // Keys are niftyId values, each seeded with null; a fetch helper replaces a value
                // only when it finds a detail row, so a user without one keeps null.
                ArrayMap<String, UserCollaboEntity> collaboMap = new ArrayMap<>();
                ArrayMap<String, UserDocomoEntity> docomoMap = new ArrayMap<>();
                // Collect the keys first, then load both relations in bulk.
                while (cursor.moveToNext()) {
                    // With LIMIT 1 this loop adds at most one key to each map; a repeated niftyId
                    // would only overwrite the same null entry.
                    collaboMap.put(cursor.getString(niftyIdIndex), null);
                    docomoMap.put(cursor.getString(niftyIdIndex), null);
                }
                // Rewinds the cursor after the key scan so that moveToFirst below can read the row
                // again once the relations are loaded.
                cursor.moveToPosition(-1);
                __fetchRelationshipuserCollaboTable(collaboMap);
                __fetchRelationshipuserDocomoTable(docomoMap);
                // An empty user_table skips this block, so userWithDetails stays null while the
                // transaction is still marked successful.
                if (cursor.moveToFirst()) {
                    String niftyId = cursor.getString(niftyIdIndex);
                    String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    // valueOf throws IllegalArgumentException for a stored name that matches no
                    // UserType constant, so an unknown type string fails before the null check.
                    UserType userType = typeName != null ? UserType.valueOf(typeName) : null;
                    if (userType == null) {
                        throw new IllegalStateException("Expected NON-NULL 'app.model.UserType', but it was NULL.");
                    }
                    // createdAt is stored as text and parsed by DbConverters; a NULL column
                    // reaches the converter as null, and a null result is rejected below.
                    OffsetDateTime createdAt = DbConverters.toOffsetDateTime(!cursor.isNull(createdAtIndex) ? cursor.getString(createdAtIndex) : null);
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    UserEntity userEntity = new UserEntity(niftyId, userType, createdAt);
                    // Either detail may be null when its table has no row with this niftyId.
                    UserCollaboEntity userCollabo = collaboMap.get(cursor.getString(niftyIdIndex));
                    UserDocomoEntity userDocomo = docomoMap.get(cursor.getString(niftyIdIndex));
                    userWithDetails = new UserWithDetails(userEntity, userCollabo, userDocomo);
                }
                // setTransactionSuccessful is reached only after the row maps cleanly; a thrown mapping error skips it.
                this.__db.setTransactionSuccessful();
            } finally {
                cursor.close();
                sqlQuery.release();
            }
        } finally {
            // Runs even when mapping throws; without the success flag the read transaction is
            // rolled back and the exception propagates.
            this.__db.endTransaction();
        }
        return userWithDetails;
    }

    /**
     * Returns a Flow whose value UserQueryCallable recomputes each time any listed table is
     * invalidated; the true flag makes Room run each query in a transaction, as getUser does.
     */
    @Override
    public final Flow observeUsers() {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM user_table LIMIT 1", 0);
        // Both detail tables are listed because the result embeds their rows, so a change to a
        // detail row alone also makes the Flow emit again.
        String[] tables = {"user_collabo_table", "user_docomo_table", "user_table"};
        UserQueryCallable callable = new UserQueryCallable(this, 1, sqlQuery);
        return CoroutinesRoom.createFlow(this.__db, true, tables, callable);
    }

    /**
     * Fills arrayMap, whose keys are niftyIds, with the matching collabo rows; keys without a row
     * keep their current value. With no keys it returns at once.
     */
    public final void __fetchRelationshipuserCollaboTable(ArrayMap<String, UserCollaboEntity> arrayMap) {
        Set<String> keys = arrayMap.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for a single query: load them in chunks.
        if (arrayMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchArrayMap(arrayMap, false, map -> { __fetchRelationshipuserCollaboTable(map); return kotlin.Unit.INSTANCE; });
            return;
        }
        // One ? placeholder is added per key, so three keys give IN (?,?,?), and every niftyId is
        // bound as a parameter instead of being written into the SQL.
        StringBuilder builder = new StringBuilder("SELECT `niftyId`,`opened`,`openedAt` FROM `user_collabo_table` WHERE `niftyId` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        // SQLite bind indexes start at 1.
        int i = 1;
        for (String key : keys) {
            sqlQuery.bindString(i, key);
            i++;
        }
        Cursor cursor = DBUtil.query(this.__db, sqlQuery, false);
        try {
            // getColumnIndex returns -1 rather than throwing; in that case no rows can be matched
            // and the map is left as it was seeded, with the cursor still closed by finally.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "niftyId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(columnIndex);
                // Only keys the caller asked for are filled; if several rows share one key, the
                // last one read wins.
                if (arrayMap.containsKey(key)) {
                    // Positions 0, 1 and 2 follow the explicit SELECT list above, so that list and
                    // these indexes must change together.
                    String niftyId = cursor.getString(0);
                    boolean opened = cursor.getInt(1) != 0;
                    // A NULL openedAt is passed to the converter as null, and its result is stored
                    // on the entity unchecked.
                    OffsetDateTime openedAt = DbConverters.toOffsetDateTime(cursor.isNull(2) ? null : cursor.getString(2));
                    arrayMap.put(key, new UserCollaboEntity(niftyId, opened, openedAt));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same steps as the collabo helper, for the two-column detail table, with no timestamp to
     * convert.
     */
    public final void __fetchRelationshipuserDocomoTable(ArrayMap<String, UserDocomoEntity> arrayMap) {
        Set<String> keys = arrayMap.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for a single query: load them in chunks.
        if (arrayMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchArrayMap(arrayMap, false, map -> { __fetchRelationshipuserDocomoTable(map); return kotlin.Unit.INSTANCE; });
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `niftyId`,`opened` FROM `user_docomo_table` WHERE `niftyId` IN (");
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int i = 1;
        for (String key : keys) {
            sqlQuery.bindString(i, key);
            i++;
        }
        Cursor cursor = DBUtil.query(this.__db, sqlQuery, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "niftyId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(columnIndex);
                if (arrayMap.containsKey(key)) {
                    // Positions 0 and 1 follow the SELECT list niftyId, opened.
                    String niftyId = cursor.getString(0);
                    boolean opened = cursor.getInt(1) != 0;
                    arrayMap.put(key, new UserDocomoEntity(niftyId, opened));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
