/*
 * Room database implementation that creates, checks and clears six tables and hands out four DAOs.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates the tables with their SQL and
 * compares the layout on disk with expected TableInfo values. On open, the delegate stores the
 * database and starts the invalidation tracker built by createInvalidationTracker. The DAO getters
 * use the instance as their lock and each creates its DAO once, on first call. The same six table
 * names must stay in step across the tracker, create, validate, drop and clear steps.
 */
package com.calralix.nifapp.android.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import android.content.Context;

import app.storage.AppInformationDao;
import app.storage.AppInformationStore;
import app.storage.ReviewRequestStore;
import app.storage.ReviewRequestDao;
import app.storage.UserTokenStore;
import app.storage.UserDao;
import app.storage.UserDaoImpl;
import app.storage.UserTokenDao;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class NifAppDatabase_Impl extends NifAppDatabase {
    /**
     * Volatile, so a thread that sees a non-null DAO on a getter's unlocked fast path also sees it
     * fully constructed; the getters write these fields only under the lock.
     */
    public volatile UserTokenDao tokenDao;
    public volatile UserDaoImpl userDao;
    public volatile AppInformationDao infoDao;
    public volatile ReviewRequestDao reviewDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps stay empty; the six names that follow
        // are the tables whose changes the tracker watches.
        HashMap shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "user_token_table", "user_table", "user_collabo_table", "user_docomo_table",
                "app_information_table", "review_request_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) carries schema version 1; the hash passed after the delegate is the schema
        // identity, which RoomOpenHelper compares with the one stored in room_master_table to
        // detect a changed schema.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run on a database that already holds some of these
                // tables without failing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_token_table` (`niftyId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `accessTokenExpiredAt` TEXT NOT NULL, `refreshTokenExpiredAt` TEXT NOT NULL, PRIMARY KEY(`niftyId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`niftyId` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`niftyId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_collabo_table` (`niftyId` TEXT NOT NULL, `opened` INTEGER NOT NULL, `openedAt` TEXT, PRIMARY KEY(`niftyId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_docomo_table` (`niftyId` TEXT NOT NULL, `opened` INTEGER NOT NULL, PRIMARY KEY(`niftyId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_information_table` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `review_request_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestedAt` TEXT NOT NULL, `isAccepted` INTEGER NOT NULL)");
                // Records the schema identity hash in the row with id 42; it has to match the hash
                // passed to RoomOpenHelper below, or the stored schema is treated as different.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c15a4bde095dde0030c0ac2e6b61ea29')");
            }

            // Compares each expected table layout with the one found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, SQL type, the not-null flag, the position in the
                // primary key (1 for niftyId, 0 for columns outside the key), then the default
                // value and a trailing 1; each must mirror the CREATE statement.
                HashMap<String, TableInfo.Column> tokenColumns = new HashMap<>(5);
                tokenColumns.put("niftyId", new TableInfo.Column("niftyId", "TEXT", true, 1, null, 1));
                tokenColumns.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
                tokenColumns.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
                tokenColumns.put("accessTokenExpiredAt", new TableInfo.Column("accessTokenExpiredAt", "TEXT", true, 0, null, 1));
                tokenColumns.put("refreshTokenExpiredAt", new TableInfo.Column("refreshTokenExpiredAt", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are declared for any of the six tables, so every such
                // set here stays empty.
                HashSet foreignKeys = new HashSet<>(0);
                HashSet indices = new HashSet<>(0);
                TableInfo expectedToken = new TableInfo("user_token_table", tokenColumns, foreignKeys, indices);
                TableInfo foundToken = TableInfo.read(db, "user_token_table");
                // Returns at the first mismatch, so a message names only one table even if several
                // differ; it carries both layouts for diagnosis.
                if (!expectedToken.equals(foundToken)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_token_table(com.calralix.nifapp.android.data.local.models.UserTokenEntity).\n Expected:\n"
                            + expectedToken + "\n Found:\n" + foundToken);
                }
                HashMap<String, TableInfo.Column> userColumns = new HashMap<>(3);
                userColumns.put("niftyId", new TableInfo.Column("niftyId", "TEXT", true, 1, null, 1));
                userColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                userColumns.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                HashSet userForeignKeys = new HashSet<>(0);
                HashSet userIndices = new HashSet<>(0);
                TableInfo expectedUser = new TableInfo("user_table", userColumns, userForeignKeys, userIndices);
                TableInfo foundUser = TableInfo.read(db, "user_table");
                if (!expectedUser.equals(foundUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_table(com.calralix.nifapp.android.data.local.models.UserEntity).\n Expected:\n"
                            + expectedUser + "\n Found:\n" + foundUser);
                }
                HashMap<String, TableInfo.Column> collaboColumns = new HashMap<>(3);
                collaboColumns.put("niftyId", new TableInfo.Column("niftyId", "TEXT", true, 1, null, 1));
                collaboColumns.put("opened", new TableInfo.Column("opened", "INTEGER", true, 0, null, 1));
                // openedAt is the only nullable column, matching its CREATE statement, which omits
                // NOT NULL; a true flag here would make validation fail.
                collaboColumns.put("openedAt", new TableInfo.Column("openedAt", "TEXT", false, 0, null, 1));
                HashSet collaboForeignKeys = new HashSet<>(0);
                HashSet collaboIndices = new HashSet<>(0);
                TableInfo expectedCollabo = new TableInfo("user_collabo_table", collaboColumns, collaboForeignKeys, collaboIndices);
                TableInfo foundCollabo = TableInfo.read(db, "user_collabo_table");
                if (!expectedCollabo.equals(foundCollabo)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_collabo_table(com.calralix.nifapp.android.data.local.models.UserCollaboEntity).\n Expected:\n"
                            + expectedCollabo + "\n Found:\n" + foundCollabo);
                }
                HashMap<String, TableInfo.Column> docomoColumns = new HashMap<>(2);
                docomoColumns.put("niftyId", new TableInfo.Column("niftyId", "TEXT", true, 1, null, 1));
                docomoColumns.put("opened", new TableInfo.Column("opened", "INTEGER", true, 0, null, 1));
                HashSet docomoForeignKeys = new HashSet<>(0);
                HashSet docomoIndices = new HashSet<>(0);
                TableInfo expectedDocomo = new TableInfo("user_docomo_table", docomoColumns, docomoForeignKeys, docomoIndices);
                TableInfo foundDocomo = TableInfo.read(db, "user_docomo_table");
                if (!expectedDocomo.equals(foundDocomo)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_docomo_table(com.calralix.nifapp.android.data.local.models.UserDocomoEntity).\n Expected:\n"
                            + expectedDocomo + "\n Found:\n" + foundDocomo);
                }
                HashMap<String, TableInfo.Column> infoColumns = new HashMap<>(2);
                infoColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                infoColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                HashSet infoForeignKeys = new HashSet<>(0);
                HashSet infoIndices = new HashSet<>(0);
                TableInfo expectedInfo = new TableInfo("app_information_table", infoColumns, infoForeignKeys, infoIndices);
                TableInfo foundInfo = TableInfo.read(db, "app_information_table");
                if (!expectedInfo.equals(foundInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_information_table(com.calralix.nifapp.android.data.local.models.AppInformationEntry).\n Expected:\n"
                            + expectedInfo + "\n Found:\n" + foundInfo);
                }
                HashMap<String, TableInfo.Column> reviewColumns = new HashMap<>(3);
                // The autoincrement id still counts as primary key position 1; AUTOINCREMENT
                // itself has no field in the compared column layout.
                reviewColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                reviewColumns.put("requestedAt", new TableInfo.Column("requestedAt", "TEXT", true, 0, null, 1));
                reviewColumns.put("isAccepted", new TableInfo.Column("isAccepted", "INTEGER", true, 0, null, 1));
                HashSet reviewForeignKeys = new HashSet<>(0);
                HashSet reviewIndices = new HashSet<>(0);
                TableInfo expectedReview = new TableInfo("review_request_table", reviewColumns, reviewForeignKeys, reviewIndices);
                TableInfo foundReview = TableInfo.read(db, "review_request_table");
                if (!expectedReview.equals(foundReview)) {
                    return new RoomOpenHelper.ValidationResult(false, "review_request_table(com.calralix.nifapp.android.data.local.models.ReviewRequestEntry).\n Expected:\n"
                            + expectedReview + "\n Found:\n" + foundReview);
                }
                // Reached only when all six tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the six entity tables in the order they were created; room_master_table is
                // left in place.
                db.execSQL("DROP TABLE IF EXISTS `user_token_table`");
                db.execSQL("DROP TABLE IF EXISTS `user_table`");
                db.execSQL("DROP TABLE IF EXISTS `user_collabo_table`");
                db.execSQL("DROP TABLE IF EXISTS `user_docomo_table`");
                db.execSQL("DROP TABLE IF EXISTS `app_information_table`");
                db.execSQL("DROP TABLE IF EXISTS `review_request_table`");
            }

            // No extra work is needed here; the tables and the hash row are written in
            // createAllTables.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened database for the base class, then sets up the invalidation
                // tracker on it so later writes to the listed tables are observed.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "c15a4bde095dde0030c0ac2e6b61ea29");
        // The context is checked for null before the helper configuration is built; the two false
        // flags turn off the no-backup directory and data loss on recovery.
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false);
        // The factory from the configuration builds the actual SQLite helper, with the
        // RoomOpenHelper as its callback, so create and open events pass through the delegate
        // above.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, since the deletes below run synchronously.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction: if any fails, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls them all back.
            beginTransaction();
            // Deletes rows only; the tables and the room_master_table hash stay, unlike in
            // dropAllTables.
            db.execSQL("DELETE FROM `user_token_table`");
            db.execSQL("DELETE FROM `user_table`");
            db.execSQL("DELETE FROM `user_collabo_table`");
            db.execSQL("DELETE FROM `user_docomo_table`");
            db.execSQL("DELETE FROM `app_information_table`");
            db.execSQL("DELETE FROM `review_request_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations exist for this version-1 schema, so an empty list is returned
        // whatever specs are passed.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so no migration spec classes have to be supplied when the database is built.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to an empty list, meaning none of them needs a type converter.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(UserTokenStore.class, Collections.emptyList());
        map.put(UserDao.class, Collections.emptyList());
        map.put(AppInformationStore.class, Collections.emptyList());
        map.put(ReviewRequestStore.class, Collections.emptyList());
        return map;
    }

    // The DAO getters below create their instance lazily with double-checked locking.
    @Override
    public final AppInformationStore infoDao() {
        // Fast path without the lock once the DAO exists.
        if (this.infoDao != null) {
            return this.infoDao;
        }
        AppInformationDao info;
        synchronized (this) {
            // Checked again under the lock, so two threads that both pass the first check still
            // create only one DAO.
            if (this.infoDao == null) {
                this.infoDao = new AppInformationDao(this);
            }
            info = this.infoDao;
        }
        // Returns the value read under the lock, so every caller gets the single instance stored
        // by whichever thread created it.
        return info;
    }

    @Override
    public final ReviewRequestStore reviewDao() {
        if (this.reviewDao != null) {
            return this.reviewDao;
        }
        ReviewRequestDao review;
        synchronized (this) {
            if (this.reviewDao == null) {
                this.reviewDao = new ReviewRequestDao(this);
            }
            review = this.reviewDao;
        }
        return review;
    }

    @Override
    public final UserDao userDao() {
        // Same pattern for the user DAO; the field is read without the this prefix but is the same
        // volatile field.
        if (userDao != null) {
            return userDao;
        }
        UserDaoImpl user;
        synchronized (this) {
            if (userDao == null) {
                userDao = new UserDaoImpl(this);
            }
            user = userDao;
        }
        return user;
    }

    /**
     * Same pattern for the token DAO: a UserTokenDao is stored and returned as its UserTokenStore
     * type.
     */
    @Override
    public final UserTokenStore tokenDao() {
        if (this.tokenDao != null) {
            return this.tokenDao;
        }
        UserTokenDao token;
        synchronized (this) {
            if (this.tokenDao == null) {
                this.tokenDao = new UserTokenDao(this);
            }
            token = this.tokenDao;
        }
        return token;
    }
}
