/*
 * Stores and reads text drafts in a local database through DatabaseManager's DAO session, reusing
 * the first row found for a type instead of adding another. saveDraft updates or inserts that row
 * and stamps its create time. getDraftType picks the newest draft by createTime and returns its
 * type only when that draft's content is not empty. getDraftWithType returns one type's content.
 * When no DAO session exists, saveDraft does nothing and the readers return -1 or an empty string.
 */
package com.zenvelix.social.data.local;

import android.text.TextUtils;

import com.zenvelix.social.data.db.DraftEntity;
import com.zenvelix.social.data.db.DraftEntityDao;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.DatabaseManager;
import com.blankj.utilcode.util.LogUtils;
import unnamed.UserManager;

/**
 * 本地数据库
 */
public class AccountDbHelper {
    /**
     * Private, so the class is only used through its static methods.
     */
    private AccountDbHelper() {}

    /**
     * 保存草稿
     */
    public static void saveDraft(int type, String content,long createTime) {
        // With no database session the draft is dropped without any error.
        if (null == DatabaseManager.getInstance().getDaoSession()) {
            return;
        }
        //根据type 条件查询本地数据库中是否已经存在,有就修改,没有就插入
        List<DraftEntity> list = DatabaseManager.getInstance().getDaoSession().getDraftEntityDao()
                .queryBuilder().where(DraftEntityDao.Properties.Type.eq(type)).list();
        DraftEntity draftEntity;
        // If several rows share the type, only the first row the query returns is updated.
        if (list != null && list.size() > 0) {
            draftEntity = list.get(0);
        } else {
            draftEntity = new DraftEntity();
            draftEntity.setType(type);
        }
        draftEntity.setContent(content);
        // Overwriting the time on every save makes getDraftType treat this type as the most
        // recent.
        draftEntity.setCreateTime(createTime);
        // insertOrReplace writes the row and replaces any row with the same key; the returned row
        // id is only logged.
        long insertOrReplace = DatabaseManager.getInstance().getDaoSession().getDraftEntityDao().insertOrReplace(draftEntity);
        LogUtils.d("TAG---",content,"------",insertOrReplace);
    }

    /**
     * 获取草稿类型
     */
    public static int getDraftType(){
        // A logged-out user gets -1 before the database is read, even when drafts exist.
        if(!UserManager.getInstance().isLogin()){
            return -1;
        }
        if (null == DatabaseManager.getInstance().getDaoSession()) {
            return -1;
        }
        List<DraftEntity> list = DatabaseManager.getInstance().getDaoSession().getDraftEntityDao()
                .queryBuilder().list();
        if(list != null && list.size() > 0){
            if(list.size() > 1){
                // A single row needs no sorting, so sorting runs only when there are two or more.
                sortWithCreateTime(list);
            }
            // Only the newest draft is checked. Drafts of type 1 at time 200 with empty content
            // and type 2 at time 100 with text give -1, not 2.
            if(!TextUtils.isEmpty(list.get(0).getContent())){
                return list.get(0).getType();
            }
        }
        return -1;
    }

    // 按创建时间倒序，最新的草稿排在最前
    private static void sortWithCreateTime(List<DraftEntity> list) {
        Collections.sort(list, new Comparator<DraftEntity>() {
            @Override
            public int compare(DraftEntity draftEntity, DraftEntity t1) {
                // Comparing t1 before draftEntity gives descending order; times 100 and 300 sort
                // as 300, then 100.
                return Long.compare(t1.getCreateTime(), draftEntity.getCreateTime());
            }
        });
    }

    /**
     * 获取指定类型的草稿
     */
    public static String getDraftWithType(int type){
        if (null == DatabaseManager.getInstance().getDaoSession()) {
            return "";
        }
        List<DraftEntity> list = DatabaseManager.getInstance().getDaoSession().getDraftEntityDao()
                .queryBuilder().where(DraftEntityDao.Properties.Type.eq(type)).list();
        // Returns the first matching row's content, which may itself be null or empty.
        if(list != null && list.size() > 0){
            return list.get(0).getContent();
        }
        return "";
    }
}
