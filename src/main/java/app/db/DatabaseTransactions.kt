package app.db

import android.database.sqlite.SQLiteDatabase

/**
 * 基于Kotlin方法的块代码编程，简化事务的操作。
 * 推荐使用排它事务。
 */
inline fun <T> SQLiteDatabase.runInTransaction(exclusive:Boolean=true,body: (SQLiteDatabase) -> T) : T{
    if (exclusive) beginTransaction() else beginTransactionNonExclusive();
    try{
       val result: T = body(this);
       // This runs only if body returns normally. An exception skips it, so endTransaction rolls
       // the work back and the exception propagates.
       setTransactionSuccessful();
       return result;
    }finally {
        endTransaction();
    }
}
