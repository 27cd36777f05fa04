package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The work task table (WorkTaskRoomDatabase's one entity, version 2) on SQLite, written by hand
 * because the build runs no Room annotation processor: one row a WorkTask, read back in id order.
 */
class WorkTaskSqliteDao(context: Context) :
    SQLiteOpenHelper(context, "work_task.db", null, 2), WorkTaskDao {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS workTask (id INTEGER PRIMARY KEY AUTOINCREMENT, targetId TEXT NOT NULL, " +
                "handlerType TEXT NOT NULL, retryCount INTEGER NOT NULL, retryMaxCount INTEGER NOT NULL, " +
                "type INTEGER NOT NULL, sequenceExecute INTEGER NOT NULL, data TEXT NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS workTask")
        onCreate(db)
    }

    private fun values(task: WorkTask) = ContentValues().apply {
        // id 0 lets SQLite give the next id, as autoGenerate does
        if (task.id != 0L) put("id", task.id)
        put("targetId", task.targetId)
        put("handlerType", task.handlerType)
        put("retryCount", task.retryCount)
        put("retryMaxCount", task.retryMaxCount)
        put("type", task.type)
        put("sequenceExecute", if (task.sequenceExecute) 1 else 0)
        put("data", task.data)
    }

    private fun read(c: Cursor) = WorkTask(
        id = c.getLong(c.getColumnIndexOrThrow("id")),
        targetId = c.getString(c.getColumnIndexOrThrow("targetId")),
        handlerType = c.getString(c.getColumnIndexOrThrow("handlerType")),
        retryCount = c.getInt(c.getColumnIndexOrThrow("retryCount")),
        retryMaxCount = c.getInt(c.getColumnIndexOrThrow("retryMaxCount")),
        type = c.getInt(c.getColumnIndexOrThrow("type")),
        sequenceExecute = c.getInt(c.getColumnIndexOrThrow("sequenceExecute")) != 0,
        data = c.getString(c.getColumnIndexOrThrow("data")),
    )

    override suspend fun insertTasks(vararg tasks: WorkTask): List<Long> =
        tasks.map { writableDatabase.insertWithOnConflict("workTask", null, values(it), SQLiteDatabase.CONFLICT_REPLACE) }

    override fun updateTasks(vararg tasks: WorkTask) {
        tasks.forEach { writableDatabase.update("workTask", values(it), "id = ?", arrayOf(it.id.toString())) }
    }

    override suspend fun getTasksByType(type: Int): List<WorkTask> =
        readableDatabase.query("workTask", null, "type = ?", arrayOf(type.toString()), null, null, "id").use { c ->
            val tasks = ArrayList<WorkTask>()
            while (c.moveToNext()) {
                tasks.add(read(c))
            }
            tasks
        }

    override suspend fun deleteTasks(vararg tasks: WorkTask) {
        tasks.forEach { writableDatabase.delete("workTask", "id = ?", arrayOf(it.id.toString())) }
    }

    override suspend fun deleteTasksByTypeAndTarget(type: Int, targetId: String): Int =
        writableDatabase.delete("workTask", "type = ? and targetId = ?", arrayOf(type.toString(), targetId))
}
