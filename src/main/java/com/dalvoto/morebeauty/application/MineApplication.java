/*
 * Application subclass that starts the app's SDKs when the process launches and then holds
 * app-wide state. onCreate publishes the static instance and a main-thread Handler, then sets up
 * screen scaling, the trade SDK, analytics and sharing, the image cache folder and push
 * registration. PUSH_TYPE is static state shared by the push code: the fallback paths reset it to
 * 0 before registering through MiPushClient, and setPushToken uploads nothing while it is 0. The
 * remaining methods wrap SharedPreferences keys for the login token and menstrual-cycle settings,
 * and build greenDAO sessions whose tables are migrated on a schema upgrade.
 */
package com.dalvoto.morebeauty.application;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.coloros.mcssdk.PushManager;
import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.callback.PushCallback;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.huawei.android.hms.agent.HMSAgent;
import com.telvirex.library.utils.Utils;
import com.altato.core.base.Application;
import com.altato.core.util.DisplayUtil;
import com.altato.net.AccountNetUtil;
import com.altato.net.help.HomeHelper;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.database.CalendarBeanDao;
import com.dalvoto.morebeauty.database.DailyTrafficBeanDao;
import com.dalvoto.morebeauty.database.DailyTrafficOutBeanDao;
import com.dalvoto.morebeauty.database.DailyTrafficTotalBeanDao;
import com.dalvoto.morebeauty.database.DaoMaster;
import com.dalvoto.morebeauty.database.DaoSession;
import com.dalvoto.morebeauty.database.DateBeanDao;
import com.dalvoto.morebeauty.database.PeriodBeanDao;
import com.dalvoto.morebeauty.database.PersonalRstBeanDao;
import com.dalvoto.morebeauty.database.ProductDbBeanDao;
import com.dalvoto.morebeauty.database.RecorderBeanDao;
import com.dalvoto.morebeauty.database.RecorderOutBeanDao;
import com.dalvoto.morebeauty.database.RecorderTotalBeanDao;
import com.dalvoto.morebeauty.database.SaveMenstrualPeriodBeanDao;
import com.dalvoto.morebeauty.database.SimplePhysiologicalDataBeanDao;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.mine.share.ShareUtil;
import com.dalvoto.morebeauty.util.ImageUtils;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

@SuppressLint("LongLogTag")
public class MineApplication extends Application {

    /**
     * Set at the start of onCreate, so getInstance returns null before the application object has
     * been created.
     */
    private static MineApplication instance;
    /**
     * Built in onCreate, which runs on the main thread, so posts through getHandlerInstance run on
     * the main looper.
     */
    private static Handler handler;
    public static final String TAG = "com.dalvoto.morebeauty";
    /**
     * Sent along with the push token by setPushToken; both push fallback paths reset it to 0, and
     * a 0 blocks the upload.
     */
    public static int PUSH_TYPE = 0;
    /**
     * App key handed to UMConfigure.init together with the channel read at startup.
     */
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    /**
     * App id and key used by every MiPushClient.registerPush call, in initMiPush and in
     * reInitPush.
     */
    public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";

    /**
     * Key and secret set on PushManager before the support check and passed again to register.
     */
    public static  final  String OPPO_PUSH_APP_KEY = "YOUR_OPPO_PUSH_APP_KEY";
    public static  final  String OPPO_PUSH_SECRET = "YOUR_OPPO_PUSH_SECRET";


    /**
     * Passed to PushManager.register in initOppoPush. Response code 0 stores registerID as the
     * device token and hands it to setPushToken; any other code resets PUSH_TYPE and registers
     * through MiPushClient instead.
     */
    private PushCallback mPushCallback = new PushAdapter() {
        @Override
        public void onRegister(int responseCode, String registerID) {
            //oppo推送的注册回调
            if(responseCode==0){
                Account.savePushDeviceToken(MineApplication.this.getApplicationContext(), registerID);
                setPushToken();
            }else{
                PUSH_TYPE = 0;
                initMiPush();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first, so that getInstance works for code reached from the initialisation
        // below.
        instance = this;
        handler = new Handler();

        AutoLayoutConifg.getInstance().useDeviceSize();
        DisplayUtil.init(this);

        //初始化阿里开发平台
        initAlibaba();
        //初始化友盟
        initUmeng();
        // Called for its side effect: the chosen cache folder is handed to ImageUtils, and the
        // returned path is not used.
        getPath();
        // A policy built from a fresh builder replaces the current VM policy. Any VM checks set
        // earlier in the process no longer apply after this.
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        Utils.init(this);

        // Registration goes ahead only when this is the main process (see shouldInit); the logger
        // is installed in every process.
        initMiPush();

    }

    private void initAlibaba() {
        // asyncInit returns at once; startup does not wait for the result, and both outcomes are
        // only logged.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.e("阿里百川","初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("阿里百川","code:" + code + ",msg:" + msg);
            }
        });
    }

    private void initUmeng() {
        //获取渠道名
        String channel = AnalyticsConfig.getChannel(this);
        // The channel is stored before UMConfigure.init gets it, so network code and analytics see
        // the same channel name.
        AccountNetUtil.saveChannel(this, channel);
        UMConfigure.init(this, UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMShareAPI.get(this);

        ShareUtil.getInstance().init();
        // Uncaught exceptions are also reported through the analytics SDK.
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    /**
     * 初始化oppo推送
     */
    private void initOppoPush() {
        // The key and secret are set whether or not push is supported; only the register call
        // depends on the check.
        boolean support = PushManager.isSupportPush(this);
        PushManager.getInstance().setAppKeySecret(OPPO_PUSH_APP_KEY, OPPO_PUSH_SECRET);
        if (support) {
            try {
                // An exception from register is caught and dropped, so in that case neither the
                // callback nor the MiPush fallback runs.
                PushManager.getInstance().register(this, OPPO_PUSH_APP_KEY, OPPO_PUSH_SECRET, mPushCallback);
            } catch (Exception e) {

            }
        } else {
            PUSH_TYPE = 0;
            initMiPush();
        }
    }

    private void setPushToken() {
        // With PUSH_TYPE 0 nothing is sent; otherwise the token saved by the register callback is
        // uploaded along with the type.
        if (PUSH_TYPE != 0) {
            HomeHelper.setPushToken(Account.getPushDeviceToken(this), PUSH_TYPE);
        }
    }

    /**
     * 初始化华为推送
     */
    private void initHuaWeiPush() {
        HMSAgent.init(this);
    }

    private void initMiPush() {

        if (shouldInit()) {
            MiPushClient.registerPush(this, MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
        }
        // The logger forwards MiPush messages to Log.d under TAG. With a throwable the stack trace
        // is logged too, and setTag is ignored.
        Logger.setLogger(this, new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }
            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }
            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        });
    }

    private boolean shouldInit() {
        // Returns true only when the running-process list holds an entry with this pid whose name
        // equals the package name, which is the main process. A secondary process with a suffixed
        // name, or a null ActivityManager, gives false.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void reInitPush(Context context) {
        // Unlike initMiPush this skips the main-process check and always registers, using the
        // application context of any Context passed in.
        MiPushClient.registerPush(context.getApplicationContext(), MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
    }

    public static MineApplication getInstance() {
        return instance;
    }

    public static Handler getHandlerInstance() {
        return handler;
    }

    /**
     * Picks the image cache folder in three steps: the app cache folder on releases whose version
     * string starts with "4.3", then the first usable external SD card mount, then the app cache
     * folder again. For a mount at /storage/extSdCard the result is
     * /storage/extSdCard/Android/data/<package>/cache/<app_name>/.
     */
    public String getPath() {
        String path = "";
        String subdirectory = "Android" + File.separator + "data" + File.separator
                + this.getPackageName()
                + File.separator + "cache" + File.separator
                + this.getResources().getString(R.string.app_name)
                + File.separator;
        // indexOf equal to 0 means the release string starts with "4.3", so "4.3.1" also takes
        // this branch.
        if (Build.VERSION.RELEASE.indexOf("4.3") == 0) {
            path = getDiskCacheDir();
        }
        if (TextUtils.isEmpty(path)) {
            ArrayList extSDCardList = getExtSDCardPath();
            // The first candidate whose directory exists or can be created wins. If none can, path
            // is cleared, so the fallback below runs.
            for (int i = 0; i < extSDCardList.size(); i++) {
                path = extSDCardList.get(i) + File.separator
                        + subdirectory;
                File dir = new File(path);
                // 创建文件夹
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                if (dir.exists()) {
                    break;
                }
                path = "";
            }
        }
        // Reached when no SD card mount was listed or none of the candidate folders could be
        // created.
        if (TextUtils.isEmpty(path)) {
            path = getDiskCacheDir();
        }
        // The chosen folder is created if it is missing, and a failure here is only printed; the
        // path is still published and returned.
        try {
            File dir = new File(path);
            // 创建文件夹
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ImageUtils is handed the same path that is returned, so both always agree.
        ImageUtils.setPath(path);
        return path;
    }


    /**
     * Runs the shell command "mount" and reads its output line by line. A line containing
     * "extSdCard" is split on single spaces and its second field is taken as the mount point. For
     * "dev /storage/extSdCard vfat rw" that gives /storage/extSdCard, which is kept only if it is
     * a directory. On any failure the entries gathered so far are returned, so the list may be
     * empty.
     */
    private ArrayList getExtSDCardPath() {
        ArrayList sdList = new ArrayList();
        String line;
        Process p = null;
        InputStreamReader isr = null;
        try {
            p = Runtime.getRuntime().exec("mount");
            InputStream is = p.getInputStream();
            isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                if (line.contains("extSdCard")) {
                    String[] arr = line.split(" ");
                    String path = arr[1];
                    File file = new File(path);
                    if (file.isDirectory()) {
                        sdList.add(path);
                    }
                }
            }
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the reader and destroys the process on both the normal and
            // the failing path.
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException ignored) {
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return sdList;
    }

    /**
     * 获取cache路径
     */
    public String getDiskCacheDir() {
        // Uses the external cache folder when storage is mounted and the folder is not null, and
        // otherwise the internal cache folder if it exists. The app name and a separator are then
        // appended, giving for example <cache>/<app_name>/.
        String cachePath = null;
        File externalCache;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && (externalCache = getExternalCacheDir()) != null) {
            cachePath = externalCache.getPath();
        }

        if (cachePath == null) {
            File cache = getCacheDir();
            if (cache != null && cache.exists()) {
                cachePath = cache.getPath();
            }
        }
        return cachePath + File.separator + this.getResources().getString(R.string.app_name) + File.separator;
    }

    //获取token
    public String getToken() {
        // Returns an empty string when no token has been saved.
        return SharedPreferencesUtil.getString(this, "token", "");
    }

    public void setToken(String token) {
        SharedPreferencesUtil.saveString(this, "token", token);
    }

    /**
     * 经期日历
     */
    //初始启动时间
    public void setMenstruationDate(String time) {
        SharedPreferencesUtil.saveString(this, "MenstruationDate", time);
    }

    public String getMenstruationDate() {
        // With nothing saved, this returns today's date formatted by getTime, so a fresh install
        // reports the current day.
        return SharedPreferencesUtil.getString(this, "MenstruationDate", getTime(new Date()));
    }

    //记录历史日期数据用来计算每天的经期情况
    public void setMenstruationBeginIndex(int index) {
        SharedPreferencesUtil.saveInt(this, "MenstruationBeginIndex", index);
    }

    public int getMenstruationBeginIndex() {
        // This index and the end index below both read 0 until a value has been saved.
        return SharedPreferencesUtil.getInt(this, "MenstruationBeginIndex", 0);
    }

    //记录历史日期数据用来计算每天的经期情况
    public void setMenstruationEndIndex(int index) {
        SharedPreferencesUtil.saveInt(this, "MenstruationEndIndex", index);
    }

    public int getMenstruationEndIndex() {
        return SharedPreferencesUtil.getInt(this, "MenstruationEndIndex", 0);
    }

    //经期周期
    public void setMenstruationPeriod(int period) {
        SharedPreferencesUtil.saveInt(this, "MenstruationPeriod", period);
    }

    public int getMenstruationPeriod() {
        return SharedPreferencesUtil.getInt(this, "MenstruationPeriod", 0);
    }

    //经期持续时间
    public void setMenstruationDuration(int duration) {
        SharedPreferencesUtil.saveInt(this, "MenstruationDuration", duration);
    }

    public int getMenstruationDuration() {
        return SharedPreferencesUtil.getInt(this, "MenstruationDuration", 0);
    }

    //手动结束经期
    public void setManualMenstruationDuration(int duration) {
        // Saved under the key FinishMenstruationDuration, so the key, not the method name, must be
        // kept to reach values already stored.
        SharedPreferencesUtil.saveInt(this, "FinishMenstruationDuration", duration);
    }

    public int getManualMenstruationDuration() {
        return SharedPreferencesUtil.getInt(this, "FinishMenstruationDuration", 0);
    }

    //手动结束经期结束时间
    public void setManualMenstruationEndTime(long endTime) {
        // Stored as a long; the getter below returns 0L until a value is written.
        SharedPreferencesUtil.saveLong(this, "FinishMenstruationEndTime", endTime);
    }

    public long getManualMenstruationEndTime() {
        return SharedPreferencesUtil.getLong(this, "FinishMenstruationEndTime", 0L);
    }

    public void setAnimalHeatNo(String animalHeatNo) {
        SharedPreferencesUtil.saveString(this, "AnimalHeatNo", animalHeatNo);
    }

    public String getAnimalHeatNo() {
        // Returns an empty string when nothing has been saved.
        return SharedPreferencesUtil.getString(this, "AnimalHeatNo", "");
    }

    //是否结束了
    public void setMenstruationFinish(boolean f) {
        SharedPreferencesUtil.saveBoolean(this, "MenstruationFinish", f);
    }

    public boolean getMenstruationFinish() {
        // Reads false until setMenstruationFinish(true) has been called.
        return SharedPreferencesUtil.getBoolean(this, "MenstruationFinish", false);
    }

    @SuppressLint("SimpleDateFormat")
    public String getTime(Date date) {
        // A new formatter is built on each call, using the default locale and time zone. It yields
        // a four-digit year, then a two-digit month and day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 获取当前数据库的对象
     **/
    public DaoSession setupDatabase(String dbName) {
        // SQL logging is switched on every time a session is built.
        setDebugMode(true);
        // On a schema version rise the stored records are kept: each table is rebuilt in its new
        // form with its rows.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, dbName, null) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Only the thirteen DAO classes named here are passed to MigrationHelper, so a new
                // entity table must be added to this list to be part of the migration.
                MigrationHelper.migrate(db, CalendarBeanDao.class, DateBeanDao.class, SaveMenstrualPeriodBeanDao.class,
                        ProductDbBeanDao.class, SimplePhysiologicalDataBeanDao.class, PersonalRstBeanDao.class,
                        PeriodBeanDao.class, DailyTrafficBeanDao.class, DailyTrafficOutBeanDao.class,
                        DailyTrafficTotalBeanDao.class, RecorderBeanDao.class, RecorderOutBeanDao.class,
                        RecorderTotalBeanDao.class);
            }
        };
        // Opening the writable database creates the file, or runs onUpgrade above when the stored
        // schema version is lower.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // Each call builds a new helper, DaoMaster and session. clear then empties the new
        // session's entity cache, so the first reads come from the database.
        DaoSession mDaoSession = daoMaster.newSession();
        mDaoSession.clear();
        return mDaoSession;
    }

    public void setDebugMode(boolean debug) {
        //local override for MigrationHelper sql debug
        MigrationHelper.DEBUG = true;

        //provided by greenDao
        QueryBuilder.LOG_SQL = debug;
        QueryBuilder.LOG_VALUES = debug;
    }

    public boolean getOne() {
        // Keyed by the current version name and defaulting to true, so it reads true until false
        // is stored for this version. A new version name is a new key, so it reads true again.
        return SharedPreferencesUtil.getBoolean(this, getVersion(), true);
    }

    public String getVersion() {
        String versionName = "";
        try {
            // If the package lookup fails, the failure is printed and the empty initial value is
            // returned.
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes from the secondary dex files can
        // be loaded once startup begins.
        MultiDex.install(base);
    }

    public static void onEvent(Context context, String id){
        // This and the two overloads below pass the event straight to MobclickAgent: with an id
        // alone, with an id and a label, or with an id and a map of attributes.
        MobclickAgent.onEvent(context, id);
    }

    public static void onEvent(Context context, String id, String label){
        MobclickAgent.onEvent(context, id, label);
    }

    public static void onEvent(Context context, String id, Map<String, String> map){
        MobclickAgent.onEvent(context, id, map);
    }
}
