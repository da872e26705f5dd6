/*
 * Shares one helper that writes entities through any greenDAO DAO passed in, either replacing a
 * table's whole contents with a list or inserting or replacing a single entity. The instance is
 * created lazily with double-checked locking on a volatile field, and it holds no other state.
 */
package com.dalvoto.morebeauty.database;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class AbstractDaoUtil<T> {
    private static volatile AbstractDaoUtil instance;

    public static AbstractDaoUtil getInstance() {
        if (instance == null) {
            synchronized (AbstractDaoUtil.class) {
                if (instance == null) {
                    instance = new AbstractDaoUtil();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void setDatabaseList(AbstractDao dao, List list){
        // Clearing the table first removes any row that is not in the new list.
        dao.deleteAll(); // 删除表记录
        dao.insertOrReplaceInTx(list);
        //解除entity所关联的session
        dao.detachAll();
    }

    @SuppressWarnings("unchecked")
    public void setDatabaseBean(AbstractDao dao, T t){
        dao.insertOrReplace(t);
        //解除entity所关联的session
        dao.detachAll();
    }
}
