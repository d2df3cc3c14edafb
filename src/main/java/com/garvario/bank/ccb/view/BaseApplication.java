/*
 * Holds app-wide state for the whole process. On startup it keeps a weak self-reference for static
 * lookup, sets itself as the main thread's crash handler, builds two image loaders, configures a
 * location client and initializes the map SDK. Callers register contexts by activity class in an
 * insertion-ordered map, then fetch a live one for a class or the most recently added live one.
 * Location fixes reach the inner listener, which passes them to one registered callback and saves
 * them as a dash-joined string in preferences. A crash is appended to a daily log on external
 * storage before the default handler gets it.
 */
package com.garvario.bank.ccb.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.garvario.bank.ccb.view.activity.SplashActivity;
import com.garvario.bank.ccb.view.data.CityEntity;
import com.garvario.bank.ccb.view.data.NearByItem;
import com.garvario.bank.ccb.view.data.OtherShop;
import com.garvario.bank.ccb.view.data.Province;
import com.garvario.bank.ccb.view.data.UserInfoItem;
import com.garvario.bank.ccb.view.third.MyLocationData;
import com.garvario.bank.ccb.view.third.OnMyLocationChangedListener;
import com.garvario.bank.ccb.view.utils.BaseActivity;
import com.garvario.bank.ccb.view.utils.DateTimeUtils;
import com.garvario.bank.ccb.view.utils.MainVariables;
import com.garvario.bank.ccb.view.utils.SharePrefenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import net.tsz.afinal.FinalBitmap;

/**
 * 全局唯一的数据对象太用于存储想要全局存储的数据，如果strings
 */
public class BaseApplication extends FrontiaApplication implements
        Thread.UncaughtExceptionHandler {
    /**
     * Disk cache directory shared by both image loaders built in initAvatarBitmap.
     */
    public static final String CACHE = "/sdcard/longcard/Cache/";// 缓存地址
    public SplashActivity mSplashActivity;
    public Locale locale;
    public String ext;
    public LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    public FinalBitmap mCornerFb = null;
    public FinalBitmap mNormalFb = null;
    public String mLocation;
    public FinalBitmap finalBitmap = null;
    public Handler handler;
    public static boolean isPushStart = false;
    public double mLongitude;
    public double mLatitude;
    /**
     * Filled from display metrics in onCreate and zero until then.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    private Province province;
    private UserInfoItem userInfo;
    private List<OtherShop> otherShopList;
    private CityEntity city;
    private MyLocationData loc;
    private NearByItem nearBy;
    private List<Province> provinceList;
    /**
     * Set once in onCreate and read through get() by getContext.
     */
    private static WeakReference<BaseApplication> instance;

    public String mChannelId = "";
    public String mUserId = "";
    public String mAppId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // 需要注意：该类只是在整个app一开始执行的时候执行一次
        // 如果其他activity想要调用当前的application的话，可以使用之前的application.getApplictaionContext();
        // 或者使用当前的baseApplication.getContext();
        BaseApplication.instance = new WeakReference<BaseApplication>(this);
        // Captured once here; uncaughtException uses it to lowercase Build field names and to
        // report country and language.
        locale = Locale.getDefault();
        // 主线程的崩溃先写日志，再交给默认的异常处理器
        Thread.currentThread().setUncaughtExceptionHandler(this);
        MainVariables.getInstance(); // 先初始化mianvariables
        initAvatarBitmap();
        initLocationSetting();
        // Width and height come from the display metrics current at startup, so they follow the
        // orientation the process started in.
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        SDKInitializer.initialize(this);
    }

    /**
     * 初始化定位设置
     */
    private void initLocationSetting() {
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Scan span is 5000 milliseconds, and the address flag requests the city, address and
        // street values that MyLocationListener reads from each result.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mMyLocationListener = new MyLocationListener();
        // 注册百度定位sdk的定位监听事件
        mLocationClient.registerLocationListener(mMyLocationListener);
    }

    /**
     * Single callback slot: each call to the setter replaces the previous listener, and every
     * accepted fix is sent to whichever one is current.
     */
    private OnMyLocationChangedListener mOnMyLocationChangedListener;

    /**
     * 设置定位数据变化的监听
     */
    public void setOnMyLocationChangedListener(OnMyLocationChangedListener l) {
        mOnMyLocationChangedListener = l;
    }

    /**
     * 初始化图片加载器
     */
    private void initAvatarBitmap() {
        // Five load threads, the shared disk cache, a memory cache of 2 * 1048576 bytes (2 MiB)
        // and display style 1.
        mCornerFb = new FinalBitmap(this);
        mCornerFb.configBitmapLoadThreadSize(5);
        // 设置缓存地址
        mCornerFb.configDiskCachePath(CACHE);
        // 设置缓存大小
        mCornerFb.configMemoryCacheSize(2 * 1048576);
        mCornerFb.configDisplayStyle(1);
        mCornerFb.init();

        // Same thread count and caches as mCornerFb, plus a fallback image for failed loads, a 480
        // x 800 bitmap size cap and display style 0.
        mNormalFb = new FinalBitmap(this);
        mNormalFb.configLoadfailImage(R.drawable.img_default);
        mNormalFb.configBitmapLoadThreadSize(5);
        // 设置缓存地址
        mNormalFb.configDiskCachePath(CACHE);
        // 设置缓存大小
        mNormalFb.configMemoryCacheSize(2 * 1048576);
        mNormalFb.configBitmapMaxWidth(480);
        mNormalFb.configBitmapMaxHeight(800);
        mNormalFb.configDisplayStyle(0);
        mNormalFb.init();
    }

    public static BaseApplication getContext() {
        return instance.get();
    }

    /**
     * Insertion-ordered, so calling put again for a class already present replaces its reference
     * but keeps its original position; getLastContext's "last" therefore means the most recently
     * added class, not the most recently updated one.
     */
    private final LinkedHashMap<Class<? extends BaseActivity>, WeakReference<Context>> contextObjects = new LinkedHashMap<Class<? extends BaseActivity>, WeakReference<Context>>();

    /**
     * Returns null when the class was never registered or its context has been collected, and
     * removes the collected entry on the way.
     */
    public synchronized Context getActiveContext(
            Class<? extends BaseActivity> className) {
        WeakReference<Context> contextRef = contextObjects.get(className);
        Context context;
        if (contextRef == null) {
            context = null;
        } else {
            context = contextRef.get();
            if (context == null) {
                // clean-up a collected reference
                contextObjects.remove(className);
            }
        }
        return context;
    }

    /**
     * The context is held weakly, so this map does not keep a finished activity alive.
     */
    public synchronized void setActiveContext(
            Class<? extends BaseActivity> className, Context context) {
        WeakReference<Context> weakContext = new WeakReference<Context>(context);
        contextObjects.put(className, weakContext);
    }

    /**
     * Walks a snapshot of the keys from newest to oldest, because entries are removed from the map
     * inside the loop and iterating the key set itself would fail. For example, with A then B
     * registered and B collected, B's entry is removed and A's context is returned.
     */
    public synchronized Context getLastContext() {
        ArrayList<Class<? extends BaseActivity>> templList = new ArrayList<Class<? extends BaseActivity>>(
                contextObjects.keySet());
        Class<? extends BaseActivity> t;
        WeakReference<Context> ref;
        Context context;
        ListIterator<Class<? extends BaseActivity>> iter = templList
                .listIterator(templList.size());
        while (iter.hasPrevious()) {
            t = iter.previous();
            ref = contextObjects.get(t);
            if (ref == null) {
                return null;
            }
            context = ref.get();
            if (context != null) {
                return context;
            } else {
                contextObjects.remove(t);
            }
        }

        return null;
    }

    /**
     * Removes the class's entry whether or not its context is still alive.
     */
    public synchronized void resetActiveContext(
            Class<? extends BaseActivity> className) {
        contextObjects.remove(className);
    }

    // //////////////////////////////////////////////////////////////
    // 全局Handler对象
    // //////////////////////////////////////////////////////////////

    public Handler getHandler() {
        return handler;
    }

    // //////////////////////////////////////////////////////////////
    // get set
    // //////////////////////////////////////////////////////////////

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    // 实现BDLocationListener接口，这个接口只有一个方法：onReceiveLocation
    public class MyLocationListener implements BDLocationListener {
        /**
         * Accepts a fix only when its type is network location or one of the codes 61, 65 or 66;
         * any other type is ignored without notifying the callback or saving anything.
         */
        @Override
        // 接收一个百度的异步回调对象
        public void onReceiveLocation(BDLocation location) {
            if (location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == 61
                    || location.getLocType() == 65 || location.getLocType() == 66) {// 成功获取定位结果
                // This local shadows the loc field, so the value returned by getLoc is not changed
                // here.
                MyLocationData loc = new MyLocationData();
                loc.latitude = location.getLatitude();
                loc.longitude = location.getLongitude();
                loc.cityCode = location.getCityCode();
                loc.cityName = location.getCity();
                loc.addrStr = location.getAddrStr();

                loc.street = location.getStreet();

                // 将位置数据发送出去
                mOnMyLocationChangedListener.onMyLocationChanged(loc);
                // Each accepted fix overwrites the saved string in the "longcard" preferences with
                // latitude, longitude, city code, city name, address and street joined by '-'; any
                // null field appears as the text null.
                SharePrefenceUtil shareUtil = new SharePrefenceUtil(
                        BaseApplication.this, "longcard");
                // 存入SharedPreferences，不放到变量里面
                shareUtil.setLocationCityName(loc.latitude + "-" + loc.longitude
                        + "-" + loc.cityCode + "-" + loc.cityName + "-"
                        + loc.addrStr + "-" + loc.street);
            }
        }
    }

    // //////////////////////////////////////////////////////////////
    // 异常处理
    // //////////////////////////////////////////////////////////////

    // 把异常信息写入日志文件，再交给默认的异常处理器
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Builds one log entry and appends it in a single write: a separator when the day's file
        // already exists, then package name, timestamp, version code and version name, then each
        // static Build field as lowercase name=value, then country and language, then the stack
        // trace.
        FileOutputStream fos = null;
        try {
            // One file per day under a longcard folder on external storage, named from the
            // yyyy-MM-dd date, so every crash on the same day goes into the same file.
            File logFileDir = new File(Environment.getExternalStorageDirectory(), "longcard");
            if(!logFileDir.exists()) {
                logFileDir.mkdirs();
            }
            String date = DateTimeUtils.printCalendarByPattern(Calendar.getInstance(),
                    "yyyy-MM-dd");
            File logFile = new File(logFileDir, "err" + date + ".log");

            StringBuilder sb = new StringBuilder();
            if (logFile.exists()) {
                sb.append("\n\n=======================================================\n\n");
            }
            PackageInfo pi = getPackageManager()
                    .getPackageInfo(getPackageName(), 0);

            sb.append(pi.packageName);
            sb.append(" - ");
            sb.append(DateTimeUtils.printCalendarByPattern(
                            DateTimeUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm:ss"));
            sb.append(" - ");
            sb.append(pi.versionCode);
            sb.append(" - ");
            sb.append(pi.versionName);
            sb.append("\n\n");

            // Build exposes its values as static fields, which get(null) reads; an instance field
            // (one a test host adds) has no value to read and is skipped.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field f : fields) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                sb.append(f.getName().toLowerCase(locale));
                sb.append("=");
                sb.append(f.get(null).toString());
                sb.append("\n");
            }
            sb.append("country=").append(locale.getCountry()).append("\n");
            sb.append("language=").append(locale.getLanguage()).append("\n");


            sb.append("\n");
            // Opened in append mode so earlier entries from the same day are kept.
            fos = new FileOutputStream(logFile, true);
            StringWriter errorTrace = new StringWriter();
            ex.printStackTrace(new PrintWriter(errorTrace, true));

            sb.append(errorTrace.toString());
            byte[] buf = sb.toString().getBytes();
            fos.write(buf, 0, buf.length);
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            // Runs in finally, so the process-wide default handler receives the crash even when
            // building or writing the log threw.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, ex);
        }
    }

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public UserInfoItem getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItem userInfo) {
        this.userInfo = userInfo;
    }

    public List<OtherShop> getOtherShopList() {
        return otherShopList;
    }

    public void setOtherShopList(List<OtherShop> otherShopList) {
        this.otherShopList = otherShopList;
    }

    public CityEntity getCity() {
        return city;
    }

    public void setCity(CityEntity city) {
        this.city = city;
    }

    public MyLocationData getLoc() {
        return loc;
    }

    public void setLoc(MyLocationData loc) {
        this.loc = loc;
    }

    public NearByItem getNearBy() {
        return nearBy;
    }

    public void setNearBy(NearByItem nearBy) {
        this.nearBy = nearBy;
    }

    public List<Province> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<Province> provinceList) {
        this.provinceList = provinceList;
    }
}
