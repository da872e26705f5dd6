/*
 * Builds one greenDAO session over a single database for thirteen entity types. For each type it
 * copies the shared DAO configuration, gives the copy an identity scope of the requested kind,
 * builds the DAO on that copy and registers the DAO under its entity class. The config copies are
 * kept so clear() can empty every identity scope later, and the DAOs are kept for the typed
 * getters. The constructor works in a fixed order: configs first, then DAOs, then registration.
 */
package com.dalvoto.morebeauty.database;

import com.dalvoto.morebeauty.calendar.bean.CalendarBean;
import com.dalvoto.morebeauty.calendar.bean.DateBean;
import com.dalvoto.morebeauty.calendar.bean.SaveMenstrualPeriodBean;
import com.dalvoto.morebeauty.home.fragment.account.db.ProductDbBean;
import com.dalvoto.morebeauty.home.fragment.menstruation.bean.SimplePhysiologicalDataBean;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalRstBean;
import com.dalvoto.morebeauty.home.fragment.period.bean.PeriodBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficOutBean;
import com.dalvoto.morebeauty.recorder.bean.DailyTrafficTotalBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderOutBean;
import com.dalvoto.morebeauty.recorder.bean.RecorderTotalBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs, one for each entity table; they own this session's
     * identity scopes and are kept so clear() can reach them after construction.
     */
    private final DaoConfig calendarBeanDaoConfig;
    private final DaoConfig dateBeanDaoConfig;
    private final DaoConfig saveMenstrualPeriodBeanDaoConfig;
    private final DaoConfig productDbBeanDaoConfig;
    private final DaoConfig simplePhysiologicalDataBeanDaoConfig;
    private final DaoConfig personalRstBeanDaoConfig;
    private final DaoConfig periodBeanDaoConfig;
    private final DaoConfig dailyTrafficBeanDaoConfig;
    private final DaoConfig dailyTrafficOutBeanDaoConfig;
    private final DaoConfig dailyTrafficTotalBeanDaoConfig;
    private final DaoConfig recorderBeanDaoConfig;
    private final DaoConfig recorderOutBeanDaoConfig;
    private final DaoConfig recorderTotalBeanDaoConfig;

    /**
     * One DAO per entity, each bound to its config copy above and to this session; these are the
     * instances the getters return and the base session registers.
     */
    private final CalendarBeanDao calendarBeanDao;
    private final DateBeanDao dateBeanDao;
    private final SaveMenstrualPeriodBeanDao saveMenstrualPeriodBeanDao;
    private final ProductDbBeanDao productDbBeanDao;
    private final SimplePhysiologicalDataBeanDao simplePhysiologicalDataBeanDao;
    private final PersonalRstBeanDao personalRstBeanDao;
    private final PeriodBeanDao periodBeanDao;
    private final DailyTrafficBeanDao dailyTrafficBeanDao;
    private final DailyTrafficOutBeanDao dailyTrafficOutBeanDao;
    private final DailyTrafficTotalBeanDao dailyTrafficTotalBeanDao;
    private final RecorderBeanDao recorderBeanDao;
    private final RecorderOutBeanDao recorderOutBeanDao;
    private final RecorderTotalBeanDao recorderTotalBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the thirteen DAO classes read below; a missing
     * entry makes get return null, and the clone call then throws NullPointerException before any
     * DAO exists. type picks the identity scope kind, for example IdentityScopeType.Session caches
     * loaded entities and None caches nothing, and it is applied alike to every table.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session for its own operations, such as running work
        // inside a transaction.
        super(db);

        // Cloning gives this session its own config, so the identity scope set up on the next line
        // is not shared with other sessions made from the same map; the same clone-then-init pair
        // repeats for every table below.
        calendarBeanDaoConfig = daoConfigMap.get(CalendarBeanDao.class).clone();
        calendarBeanDaoConfig.initIdentityScope(type);

        dateBeanDaoConfig = daoConfigMap.get(DateBeanDao.class).clone();
        dateBeanDaoConfig.initIdentityScope(type);

        saveMenstrualPeriodBeanDaoConfig = daoConfigMap.get(SaveMenstrualPeriodBeanDao.class).clone();
        saveMenstrualPeriodBeanDaoConfig.initIdentityScope(type);

        productDbBeanDaoConfig = daoConfigMap.get(ProductDbBeanDao.class).clone();
        productDbBeanDaoConfig.initIdentityScope(type);

        simplePhysiologicalDataBeanDaoConfig = daoConfigMap.get(SimplePhysiologicalDataBeanDao.class).clone();
        simplePhysiologicalDataBeanDaoConfig.initIdentityScope(type);

        personalRstBeanDaoConfig = daoConfigMap.get(PersonalRstBeanDao.class).clone();
        personalRstBeanDaoConfig.initIdentityScope(type);

        periodBeanDaoConfig = daoConfigMap.get(PeriodBeanDao.class).clone();
        periodBeanDaoConfig.initIdentityScope(type);

        dailyTrafficBeanDaoConfig = daoConfigMap.get(DailyTrafficBeanDao.class).clone();
        dailyTrafficBeanDaoConfig.initIdentityScope(type);

        dailyTrafficOutBeanDaoConfig = daoConfigMap.get(DailyTrafficOutBeanDao.class).clone();
        dailyTrafficOutBeanDaoConfig.initIdentityScope(type);

        dailyTrafficTotalBeanDaoConfig = daoConfigMap.get(DailyTrafficTotalBeanDao.class).clone();
        dailyTrafficTotalBeanDaoConfig.initIdentityScope(type);

        recorderBeanDaoConfig = daoConfigMap.get(RecorderBeanDao.class).clone();
        recorderBeanDaoConfig.initIdentityScope(type);

        recorderOutBeanDaoConfig = daoConfigMap.get(RecorderOutBeanDao.class).clone();
        recorderOutBeanDaoConfig.initIdentityScope(type);

        recorderTotalBeanDaoConfig = daoConfigMap.get(RecorderTotalBeanDao.class).clone();
        recorderTotalBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because a greenDAO DAO takes the
        // identity scope from its config when constructed; building one earlier would leave it
        // without the scope chosen by type.
        calendarBeanDao = new CalendarBeanDao(calendarBeanDaoConfig, this);
        dateBeanDao = new DateBeanDao(dateBeanDaoConfig, this);
        saveMenstrualPeriodBeanDao = new SaveMenstrualPeriodBeanDao(saveMenstrualPeriodBeanDaoConfig, this);
        productDbBeanDao = new ProductDbBeanDao(productDbBeanDaoConfig, this);
        simplePhysiologicalDataBeanDao = new SimplePhysiologicalDataBeanDao(simplePhysiologicalDataBeanDaoConfig, this);
        personalRstBeanDao = new PersonalRstBeanDao(personalRstBeanDaoConfig, this);
        periodBeanDao = new PeriodBeanDao(periodBeanDaoConfig, this);
        dailyTrafficBeanDao = new DailyTrafficBeanDao(dailyTrafficBeanDaoConfig, this);
        dailyTrafficOutBeanDao = new DailyTrafficOutBeanDao(dailyTrafficOutBeanDaoConfig, this);
        dailyTrafficTotalBeanDao = new DailyTrafficTotalBeanDao(dailyTrafficTotalBeanDaoConfig, this);
        recorderBeanDao = new RecorderBeanDao(recorderBeanDaoConfig, this);
        recorderOutBeanDao = new RecorderOutBeanDao(recorderOutBeanDaoConfig, this);
        recorderTotalBeanDao = new RecorderTotalBeanDao(recorderTotalBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so the base session's generic methods,
        // such as insert or load given an entity or its class, find the right DAO; an entity class
        // not registered here has no DAO in this session.
        registerDao(CalendarBean.class, calendarBeanDao);
        registerDao(DateBean.class, dateBeanDao);
        registerDao(SaveMenstrualPeriodBean.class, saveMenstrualPeriodBeanDao);
        registerDao(ProductDbBean.class, productDbBeanDao);
        registerDao(SimplePhysiologicalDataBean.class, simplePhysiologicalDataBeanDao);
        registerDao(PersonalRstBean.class, personalRstBeanDao);
        registerDao(PeriodBean.class, periodBeanDao);
        registerDao(DailyTrafficBean.class, dailyTrafficBeanDao);
        registerDao(DailyTrafficOutBean.class, dailyTrafficOutBeanDao);
        registerDao(DailyTrafficTotalBean.class, dailyTrafficTotalBeanDao);
        registerDao(RecorderBean.class, recorderBeanDao);
        registerDao(RecorderOutBean.class, recorderOutBeanDao);
        registerDao(RecorderTotalBean.class, recorderTotalBeanDao);
    }
    
    /**
     * Empties the identity scope of every table, so later loads read rows from the database
     * instead of returning cached objects; with scope type None nothing is cached, and this has no
     * visible effect.
     */
    public void clear() {
        calendarBeanDaoConfig.clearIdentityScope();
        dateBeanDaoConfig.clearIdentityScope();
        saveMenstrualPeriodBeanDaoConfig.clearIdentityScope();
        productDbBeanDaoConfig.clearIdentityScope();
        simplePhysiologicalDataBeanDaoConfig.clearIdentityScope();
        personalRstBeanDaoConfig.clearIdentityScope();
        periodBeanDaoConfig.clearIdentityScope();
        dailyTrafficBeanDaoConfig.clearIdentityScope();
        dailyTrafficOutBeanDaoConfig.clearIdentityScope();
        dailyTrafficTotalBeanDaoConfig.clearIdentityScope();
        recorderBeanDaoConfig.clearIdentityScope();
        recorderOutBeanDaoConfig.clearIdentityScope();
        recorderTotalBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same DAO instance on every call; it lives as long as this session and shares its
     * identity scope.
     */
    public CalendarBeanDao getCalendarBeanDao() {
        return calendarBeanDao;
    }

    public DateBeanDao getDateBeanDao() {
        return dateBeanDao;
    }

    public SaveMenstrualPeriodBeanDao getSaveMenstrualPeriodBeanDao() {
        return saveMenstrualPeriodBeanDao;
    }

    public ProductDbBeanDao getProductDbBeanDao() {
        return productDbBeanDao;
    }

    public SimplePhysiologicalDataBeanDao getSimplePhysiologicalDataBeanDao() {
        return simplePhysiologicalDataBeanDao;
    }

    public PersonalRstBeanDao getPersonalRstBeanDao() {
        return personalRstBeanDao;
    }

    public PeriodBeanDao getPeriodBeanDao() {
        return periodBeanDao;
    }

    /**
     * The three daily traffic DAOs and the three recorder DAOs are separate tables with separate
     * scopes; nothing in this session links their rows.
     */
    public DailyTrafficBeanDao getDailyTrafficBeanDao() {
        return dailyTrafficBeanDao;
    }

    public DailyTrafficOutBeanDao getDailyTrafficOutBeanDao() {
        return dailyTrafficOutBeanDao;
    }

    public DailyTrafficTotalBeanDao getDailyTrafficTotalBeanDao() {
        return dailyTrafficTotalBeanDao;
    }

    public RecorderBeanDao getRecorderBeanDao() {
        return recorderBeanDao;
    }

    public RecorderOutBeanDao getRecorderOutBeanDao() {
        return recorderOutBeanDao;
    }

    public RecorderTotalBeanDao getRecorderTotalBeanDao() {
        return recorderTotalBeanDao;
    }

}
