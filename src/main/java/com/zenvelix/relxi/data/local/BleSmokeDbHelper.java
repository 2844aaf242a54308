/*
 * Static helpers over the greenDAO table of smoke records, each reaching the DAO through the
 * AppCore singleton's DaoSession. Records are batch-inserted and batch-deleted in transactions, or
 * deleted by id cutoff. Reads return all rows, a capped batch, a row count, or rows whose
 * SmokeTime is after a start point taken from DateHelper (today, week, month). Today's durations
 * can also be summed with DecimalUtils.
 */
package com.zenvelix.relxi.data.local;

import com.zenvelix.relxi.data.db.BleSmokeDbEntity;
import com.zenvelix.relxi.data.db.BleSmokeDbEntityDao;

import java.util.List;

import unnamed.AppCore;
import unnamed.DateHelper;
import unnamed.DecimalUtils;

public class BleSmokeDbHelper {

    /**
     * Private constructor: the class only holds static methods.
     */
    private BleSmokeDbHelper() {
    }

    /**
     * insertInTx writes the whole list in one transaction.
     */
    public static void saveSmokeData(List<BleSmokeDbEntity> smokeDbEntities) {
        AppCore.getInstance().getDaoSession().getBleSmokeDbEntityDao().insertInTx(smokeDbEntities);
    }

    public static void deleteSmokeData(List<BleSmokeDbEntity> smokeDbEntities) {
        AppCore.getInstance().getDaoSession().getBleSmokeDbEntityDao().deleteInTx(smokeDbEntities);
    }

    /**
     * Deletes every row whose id is less than or equal to lastId, so passing the id of the last
     * uploaded row removes it and all older ones. Because the delete does not detach entities,
     * objects already loaded into the DAO's identity scope stay cached after their rows are gone.
     */
    public static void deleteSmokeDataByLastId(long lastId) {
        AppCore.getInstance().getDaoSession().getBleSmokeDbEntityDao().queryBuilder()
                .where(BleSmokeDbEntityDao.Properties.Id.le(lastId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static List<BleSmokeDbEntity> getSmokeData() {
        return AppCore.getInstance().getDaoSession().getBleSmokeDbEntityDao().loadAll();
    }

    /**
     * Keeps only rows whose SmokeTime compares greater than the fixed "2000-01-01 00:00:00" bound.
     * Rows at or before that value are excluded.
     */
    public static List<BleSmokeDbEntity> getFilterSmokeData() {
        return AppCore.getInstance().getDaoSession().getBleSmokeDbEntityDao().queryBuilder()
                .where(BleSmokeDbEntityDao.Properties.SmokeTime.gt("2000-01-01 00:00:00"))
                .list();
    }

    /**
     * Returns at most 1000 rows. No ordering is set, so which rows come back is left to the
     * database.
     */
    public static List<BleSmokeDbEntity> getSmokeDataLimit() {
        return AppCore.getInstance().getDaoSession().queryBuilder(BleSmokeDbEntity.class)
                .limit(1000)
                .build()
                .list();
    }

    public static long getSmokeCount() {
        return AppCore.getInstance().getDaoSession().getBleSmokeDbEntityDao().queryBuilder().count();
    }


    /**
     * Rows strictly after the value DateHelper gives for today. getWeekSmokeData and
     * getMonthSmokeData apply the same filter with other start points.
     */
    public static List<BleSmokeDbEntity> getTodaySmokeData() {
        return AppCore.getInstance().getDaoSession().getBleSmokeDbEntityDao().queryBuilder()
                .where(BleSmokeDbEntityDao.Properties.SmokeTime.gt(DateHelper.getTodayDate()))
                .list();
    }

    /**
     * Starts from "0" and folds each of today's durations into the running string with
     * DecimalUtils.addFormatted. Returns "0" when there are no rows today.
     */
    public static String getTodaySmokeDuration() {
        String smokeDuration = "0";
        List<BleSmokeDbEntity> smokeDbEntityDaoList = AppCore.getInstance().getDaoSession().getBleSmokeDbEntityDao().queryBuilder()
                .where(BleSmokeDbEntityDao.Properties.SmokeTime.gt(DateHelper.getTodayDate()))
                .list();
        if (smokeDbEntityDaoList != null && smokeDbEntityDaoList.size() > 0) {
            for (BleSmokeDbEntity entity : smokeDbEntityDaoList) {
                smokeDuration = DecimalUtils.addFormatted(smokeDuration, entity.getSmokeDuration());
            }
        }
        return smokeDuration;
    }

    public static List<BleSmokeDbEntity> getWeekSmokeData() {
        return AppCore.getInstance().getDaoSession().getBleSmokeDbEntityDao().queryBuilder()
                .where(BleSmokeDbEntityDao.Properties.SmokeTime.gt(DateHelper.getWeekStartDate()))
                .list();
    }

    public static List<BleSmokeDbEntity> getMonthSmokeData() {
        return AppCore.getInstance().getDaoSession().getBleSmokeDbEntityDao().queryBuilder()
                .where(BleSmokeDbEntityDao.Properties.SmokeTime.gt(DateHelper.getCurrentMonth()))
                .list();
    }
}
