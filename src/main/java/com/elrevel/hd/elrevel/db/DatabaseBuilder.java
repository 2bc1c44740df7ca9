/*
 * Function object that DB passes to LazyKt.lazy: invoke builds the Room database stored under the
 * name MediaDB with the version 1 to 2 migration, and uses DB.app as its context, so it must run
 * only after that field is set.
 */
package com.elrevel.hd.elrevel.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DatabaseBuilder extends Lambda<DB> implements Function0<DB> {
    public static final DatabaseBuilder INSTANCE = new DatabaseBuilder();

    @Override
    public final DB invoke() {
        RoomDatabase.Builder<DB> builder = Room
                .databaseBuilder(
                        DB.app,
                        DB.class,
                        "MediaDB"
                )
                .addMigrations(DB.migration1to2);
        return builder.build();
    }

    public DatabaseBuilder() {
        // Arity 0, matching Function0.
        super(0);
    }
}
