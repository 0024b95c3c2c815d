package app.storage;

import D7.N_2;

import android.database.Cursor;

import app.account.ui.MixedStringHandler;

import app.entity.UserCollabo;

import app.entity.UserDocomo;

import app.entity.UserEntity;

import app.entity.UserWithDetails;

import app.login.DocomoRelationLoaderTask;

import app.model2.UserType;

import app.measurement.UserQueryCallable;

import java.time.OffsetDateTime;
import java.util.Set;

/**
 * Data access for the user table and its two one-to-one detail tables. Every write runs inside its
 * own transaction, opened by c and closed by j in a finally block, so a thrown insert or delete
 * never leaves a transaction open.
 */
public final class UserDaoImpl implements UserDao {
    public final B2.j __db;
    public final CollaboTableDeleteStatement __preparedStmtOfDeleteCollabo;
    public final DocomoTableDeleteStatement __preparedStmtOfDeleteDocomoTable;
    public final UserTableDeleteStatement __preparedStmtOfDeleteUser;
    public final CollaboTableInsertAdapter __insertAdapterOfUserCollaboEntity;
    public final DocomoTableInsertAdapter __insertAdapterOfUserDocomoEntity;
    public final UserTableInsertAdapter __insertAdapterOfUserEntity;

    public UserDaoImpl(B2.j appDatabase) {
        this.__db = appDatabase;
        this.__insertAdapterOfUserEntity = new UserTableInsertAdapter(appDatabase);
        this.__insertAdapterOfUserCollaboEntity = new CollaboTableInsertAdapter(appDatabase);
        this.__insertAdapterOfUserDocomoEntity = new DocomoTableInsertAdapter(appDatabase);
        this.__preparedStmtOfDeleteUser = new UserTableDeleteStatement(appDatabase);
        this.__preparedStmtOfDeleteCollabo = new CollaboTableDeleteStatement(appDatabase);
        this.__preparedStmtOfDeleteDocomoTable = new DocomoTableDeleteStatement(appDatabase);
    }

    @Override
    public final void insertUser(UserEntity userEntity) {
        // b is called before the transaction begins in every method here, so it runs ahead of any
        // statement work.
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfUserEntity.f(userEntity);
            // l comes after the write succeeds; if the adapter throws, j runs without it.
            this.__db.l();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public final void insertCollabo(UserCollabo userCollabo) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfUserCollaboEntity.f(userCollabo);
            this.__db.l();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public final void insertDocomo(UserDocomo userDocomo) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfUserDocomoEntity.f(userDocomo);
            this.__db.l();
        } finally {
            this.__db.j();
        }
    }

    @Override
    public final void deleteUser() {
        this.__db.b();
        // The prepared delete statement is acquired outside the transaction and handed back in the
        // outer finally, so it is released even when opening or ending the transaction throws.
        F2.f_2 acquire = this.__preparedStmtOfDeleteUser.a();
        try {
            this.__db.c();
            try {
                acquire.z();
                this.__db.l();
            } finally {
                this.__db.j();
            }
        } finally {
            this.__preparedStmtOfDeleteUser.d(acquire);
        }
    }

    @Override
    public final void deleteCollabo() {
        this.__db.b();
        F2.f_2 acquire = this.__preparedStmtOfDeleteCollabo.a();
        try {
            this.__db.c();
            try {
                acquire.z();
                this.__db.l();
            } finally {
                this.__db.j();
            }
        } finally {
            this.__preparedStmtOfDeleteCollabo.d(acquire);
        }
    }

    @Override
    public final void deleteDocomoTable() {
        this.__db.b();
        F2.f_2 acquire = this.__preparedStmtOfDeleteDocomoTable.a();
        try {
            this.__db.c();
            try {
                acquire.z();
                this.__db.l();
            } finally {
                this.__db.j();
            }
        } finally {
            this.__preparedStmtOfDeleteDocomoTable.d(acquire);
        }
    }

    @Override
    public final UserWithDetails getUser() {
        // Only the first row is read, so at most one user comes back; on an empty table the method
        // returns null.
        B2.l_2 sqlQuery = B2.l_2.f("SELECT * FROM user_table LIMIT 1", 0);
        this.__db.b();
        this.__db.c();
        UserWithDetails userWithDetails = null;
        try {
            Cursor cursor = D2.b_2.a(this.__db, sqlQuery, true);
            try {
                int niftyIdIndex = D2.a_2.b(cursor, "niftyId");
                int typeIndex = D2.a_2.b(cursor, "type");
                int createdAtIndex = D2.a_2.b(cursor, "createdAt");
                // Both maps are keyed by niftyId with null placeholders, and the fetch helpers
                // replace each placeholder with the matching detail row. A user with no collabo or
                // docomo row keeps null for that part.
                r.a_2<String, UserCollabo> collaboMap = new r.a_2<>();
                r.a_2<String, UserDocomo> docomoMap = new r.a_2<>();
                // Collect the keys first, then load both relations in bulk.
                while (cursor.moveToNext()) {
                    collaboMap.put(cursor.getString(niftyIdIndex), null);
                    docomoMap.put(cursor.getString(niftyIdIndex), null);
                }
                // Rewinds the cursor after the key pass so moveToFirst can read the same row
                // again.
                cursor.moveToPosition(-1);
                // Both relations are loaded inside the same transaction as the user row, so the
                // three reads see one consistent state.
                __fetchRelationshipuserCollaboTable(collaboMap);
                __fetchRelationshipuserDocomoTable(docomoMap);
                if (cursor.moveToFirst()) {
                    String niftyId = cursor.getString(niftyIdIndex);
                    String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    // valueOf throws on a stored name that matches no UserType constant, and a
                    // null type is rejected just below, so a bad row fails loudly instead of
                    // yielding a partial user.
                    UserType userType = typeName != null ? UserType.valueOf(typeName) : null;
                    if (userType == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.calralix.nifapp.android.models.UserType', but it was NULL.");
                    }
                    // createdAt is stored as text and parsed back; a null or unparsable result is
                    // rejected the same way as a missing type.
                    OffsetDateTime createdAt = D2.c_2.j(!cursor.isNull(createdAtIndex) ? cursor.getString(createdAtIndex) : null);
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    UserEntity userEntity = new UserEntity(niftyId, userType, createdAt);
                    UserCollabo userCollabo = collaboMap.get(cursor.getString(niftyIdIndex));
                    UserDocomo userDocomo = docomoMap.get(cursor.getString(niftyIdIndex));
                    userWithDetails = new UserWithDetails(userEntity, userCollabo, userDocomo);
                }
                // l is reached only after the row maps cleanly; a thrown mapping error skips it.
                this.__db.l();
            } finally {
                cursor.close();
                sqlQuery.g();
            }
        } finally {
            this.__db.j();
        }
        return userWithDetails;
    }

    @Override
    public final N_2 observeUsers() {
        B2.l_2 sqlQuery = B2.l_2.f("SELECT * FROM user_table LIMIT 1", 0);
        // Emissions are tied to all three tables, so a change to user, collabo or docomo rows
        // re-runs the query.
        String[] strArr = {"user_collabo_table", "user_docomo_table", "user_table"};
        UserQueryCallable callable = new UserQueryCallable(this, 1, sqlQuery);
        return M5.b_2.b(this.__db, true, strArr, callable);
    }

    public final void __fetchRelationshipuserCollaboTable(r.a_2<String, UserCollabo> arrayMap) {
        Set<String> keys = arrayMap.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for a single query: load them in chunks.
        if (arrayMap.size() > 999) {
            A7.v_2.m(arrayMap, new MixedStringHandler(3, this));
            return;
        }
        StringBuilder builder = M2.j.g("SELECT `niftyId`,`opened`,`openedAt` FROM `user_collabo_table` WHERE `niftyId` IN (");
        int size = keys.size();
        // Adds one placeholder per key to the IN list; the bind indexes below start at 1 to match
        // it.
        D2.c_2.b(size, builder);
        B2.l_2 sqlQuery = B2.l_2.f(builder.append(")").toString(), size);
        int i = 1;
        for (String key : keys) {
            sqlQuery.q0(key, i);
            i++;
        }
        Cursor cursor = D2.b_2.a(this.__db, sqlQuery, false);
        try {
            int columnIndex = D2.a_2.a(cursor, "niftyId");
            // With no niftyId column in the result there is nothing to match on, so every
            // placeholder stays null.
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(columnIndex);
                // Only requested keys are filled, so a stray row can't add an entry. Columns 0 to
                // 2 follow the SELECT order.
                if (arrayMap.containsKey(key)) {
                    String niftyId = cursor.getString(0);
                    boolean opened = cursor.getInt(1) != 0;
                    // A null openedAt stays null, unlike createdAt in getUser, because a collabo
                    // may never have been opened.
                    OffsetDateTime openedAt = D2.c_2.j(cursor.isNull(2) ? null : cursor.getString(2));
                    arrayMap.put(key, new UserCollabo(niftyId, opened, openedAt));
                }
            }
        } finally {
            cursor.close();
        }
    }

    public final void __fetchRelationshipuserDocomoTable(r.a_2<String, UserDocomo> arrayMap) {
        Set<String> keys = arrayMap.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Too many keys for a single query: load them in chunks.
        if (arrayMap.size() > 999) {
            A7.v_2.m(arrayMap, new DocomoRelationLoaderTask(1, this));
            return;
        }
        StringBuilder builder = M2.j.g("SELECT `niftyId`,`opened` FROM `user_docomo_table` WHERE `niftyId` IN (");
        int size = keys.size();
        D2.c_2.b(size, builder);
        B2.l_2 sqlQuery = B2.l_2.f(builder.append(")").toString(), size);
        int i = 1;
        for (String key : keys) {
            sqlQuery.q0(key, i);
            i++;
        }
        Cursor cursor = D2.b_2.a(this.__db, sqlQuery, false);
        try {
            int columnIndex = D2.a_2.a(cursor, "niftyId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(columnIndex);
                // Columns 0 and 1 follow the SELECT order of niftyId and opened.
                if (arrayMap.containsKey(key)) {
                    String niftyId = cursor.getString(0);
                    boolean opened = cursor.getInt(1) != 0;
                    arrayMap.put(key, new UserDocomo(niftyId, opened));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
