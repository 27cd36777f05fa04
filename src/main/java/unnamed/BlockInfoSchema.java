/*
 * Declares greenDAO schema version 1003, which holds a single table for BlockInfoDao, together
 * with the helpers that create and rebuild it. The constructor registers BlockInfoDao, so
 * newSession builds sessions with session identity scope over that registered config. CreateHelper
 * creates the table. UpgradeHelper's upgradeTables drops the table and creates it again, which
 * discards every stored row.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.tencent.wework.apm.model.dao.BlockInfoDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class BlockInfoSchema extends DaoMasterBase {
    public BlockInfoSchema(Database database) {
        // The version 1003 here and the one CreateHelper passes must stay equal.
        super(database, 1003);
        registerDaoClass(BlockInfoDao.class);
    }

    public static void createAllTables(Database database, boolean ifNotExists) {
        BlockInfoDao.createTable(database, ifNotExists);
    }

    public static void dropAllTables(Database database, boolean ifExists) {
        BlockInfoDao.dropTable(database, ifExists);
    }

    public BlockInfoDaoSession newSession() {
        return new BlockInfoDaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public static class UpgradeHelper extends CreateHelper {
        public UpgradeHelper(Context context, String str) {
            super(context, str);
        }

        @Override
        public void upgradeTables(Database database, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true, so the drop does not fail when the table is missing.
            BlockInfoSchema.dropAllTables(database, true);
            createTables(database);
        }
    }

    public static abstract class CreateHelper extends AbstractDatabaseHelper {
        public CreateHelper(Context context, String str) {
            super(context, str, 1003);
        }

        @Override
        public void createTables(Database database) {
            Log.i("greenDAO", "Creating tables for schema version 1003");
            // ifNotExists is false, so the CREATE TABLE has no IF NOT EXISTS guard and relies on
            // the table being absent.
            BlockInfoSchema.createAllTables(database, false);
        }
    }
}
