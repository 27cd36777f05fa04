/*
 * Creates the SQLite table of per-address mail rejection counters (delete count, show count, last
 * delete time) and rebuilds it on a schema upgrade; subclasses supply the rest of the helper's
 * behaviour.
 */
package com.tencent.qqmail.model.qmdomain

import android.content.Context
import com.tencent.moai.database.sqlite.SQLiteDatabase
import unnamed.BaseDatabaseHelper

abstract class BaseMailRejectionSQLiteHelper(
        context: Context, name: String,
        factory: SQLiteDatabase.CursorFactory?, version: Int) : BaseDatabaseHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        // email is the primary key, so the table holds at most one row per address.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + MailRejectionTable + "(email VARCHAR, deleteCount INTEGER, showCount INTEGER, deleteLastTime INTEGER, PRIMARY KEY(email))")
    }

    public override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The table is dropped and created again on every upgrade
        db.execSQL("DROP TABLE IF EXISTS $MailRejectionTable")
        // Same schema as onCreate, so any stored counters are lost on upgrade.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + MailRejectionTable + "(email VARCHAR, deleteCount INTEGER, showCount INTEGER, deleteLastTime INTEGER, PRIMARY KEY(email))")
    }

    companion object {
        const val MailRejectionTable: String = "MailRejectionTable"
    }
}
