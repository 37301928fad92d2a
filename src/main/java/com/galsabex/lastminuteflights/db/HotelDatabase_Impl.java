/*
 * Room database implementation that sets up the SQLite open helper, change tracking for dest_table
 * and a lazily created DestDao. createOpenHelper wraps an OpenHelperCallback in a RoomOpenHelper
 * and passes the built configuration to the factory taken from the DatabaseConfiguration. _destDao
 * is created once under the instance lock and reused by later getDestDao calls.
 */
package com.galsabex.lastminuteflights.db;

import android.content.Context;

import androidx.annotation.NonNull;

import callback.OpenHelperCallback;

import dao.DestDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HotelDatabase_Impl extends HotelDatabase {
    public static final int DEFAULT_ID;
    public volatile DestDao _destDao;

    static {
        DEFAULT_ID = 0;
    }

    @NonNull
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables or views, so dest_table is the only
        // table watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dest_table");
    }


    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new OpenHelperCallback(this, 1, 1), "32528a79ca404141be5f860a7cc02979", "5afc5f482946ac4df97849b73ff101e5");
        final Context _context = config.context;
        // Fails before any helper is built if the configuration carries no context.
        Intrinsics.checkNotNullParameter(_context, "context");
        // A null config.name gives an in-memory database. The file stays out of the
        // no-backup directory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openCallback).build();
        // The factory in the configuration picks the concrete helper; the database is not opened
        // here.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final List getAutoMigrations(@NonNull Map autoMigrationSpecs) {
        // No automatic migrations are declared, and a new empty list is returned on each call.
        return new ArrayList<>();
    }

    @Override
    @NonNull
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // DestDao is registered with an empty list, so it requires no type converters.
        _typeConvertersMap.put(DestDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final DestDao getDestDao() {
        // Double-checked locking: the volatile field makes a DAO built by one thread visible to
        // the others. The second null check inside synchronized stops two threads that both saw
        // null from building two instances.
        if (_destDao != null) {
            return _destDao;
        } else {
            synchronized(this) {
                if(_destDao == null) {
                    _destDao = new DestDao(this);
                }
                return _destDao;
            }
        }
    }
}
