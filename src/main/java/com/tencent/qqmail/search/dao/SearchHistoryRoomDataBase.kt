/*
 * Declares a Room database holding SearchKeywordTag rows and keeps one instance of it in the
 * companion, built when the class loads under the name search_history. Callers reach
 * SearchHistoryDao through getSearchHistoryDao on that instance.
 */
package com.tencent.qqmail.search.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tencent.wework.common.utils.WwUtil
import unnamed.QMSchedulers
import unnamed.RoomBuilders
import unnamed.SearchHistoryConverters
import unnamed.SearchHistoryDao
import unnamed.SearchKeywordTag

@Database(entities = [SearchKeywordTag::class], version = 1)
public abstract class SearchHistoryRoomDataBase : RoomDatabase() {
    public abstract fun getSearchHistoryDao(): SearchHistoryDao



    public companion object {
        // Built once, when the class is loaded
        public val instance: SearchHistoryRoomDataBase = RoomBuilders.databaseBuilder(WwUtil.APPLICATION_CONTEXT, SearchHistoryRoomDataBase::class.java, "search_history").apply { g(QMSchedulers.executor); f(SearchHistoryConverters()); e() }.build() as SearchHistoryRoomDataBase

        /**
         * Returns the same object as instance on every call, so no second database is built.
         */
        public fun getDatabase(): SearchHistoryRoomDataBase {
            return instance
        }
    }


}
