/*
 * Keeps a single shared registry of app-level ad platform adapters, keyed by platform id.
 * getAllAppPlatId builds the registry by creating one instance of each class registered under
 * "app" and mapping every id in that instance's PLAT_IDS to it, recording ids whose adapter
 * reports isFastApp. setConfigPlatIdApp then marks adapters as configured, and fast ones also go
 * into a second map. It only acts on ids already registered, so getAllAppPlatId must run first.
 * Subclasses supply PLAT_IDS and override the empty hooks such as initAdsSdk, addUnitId and
 * updatePrivacyStates.
 */
package com.jh.adapters;

import android.app.Application;
import android.text.TextUtils;

import com.common.common.BaseActivityHelper;

import registry.AdapterRegistry;
import util.LogUtils;
import app.privacy.PrivacyHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppPlatformManager{
    public static final String DELAY_INIT_KEY = "badplatform_initsdk_delay";

    private static String TAG = "DAUAdsApp";
    /**
     * Empty here; subclasses assign their own ids, and only those ids are read from each reflected
     * instance.
     */
    public int [] PLAT_IDS = new int[0];
    /**
     * Only the singleton's maps are filled; each reflected subclass instance carries its own empty
     * copies.
     */
    private HashMap<Integer, AppPlatformManager> mAllAppList = new HashMap<>();
    private HashMap<AppPlatformManager, String> mAppsMap = new HashMap<>();
    private HashMap<AppPlatformManager, String> mFastAppsMap = new HashMap<>();

    private ArrayList<Integer> FAST_PLAT_IDS = new ArrayList<>();

    public static AppPlatformManager instance ;

    /**
     * Lazy creation with a second null check inside the lock, so racing first callers build one
     * instance.
     */
    public static AppPlatformManager getInstance(){
        if (instance == null){
            synchronized (AppPlatformManager.class){
                if (instance == null){
                    instance = new AppPlatformManager();
                }
            }
        }
        return instance;
    }

    public void getAllAppPlatId(){
        // Each class in the list must be an AppPlatformManager subclass with a public no-argument
        // constructor.
        List<Class> apps = AdapterRegistry.getInstance().getAdapterClass().get("app");
        LogUtils.LogDByDebug(TAG + " getAppPlatId apps : " + apps.size());
        if (apps.size() < 1){
            return;
        }
        for (int i=0; i<apps.size(); i++){
            try {
                // A class that fails to construct or cast is logged and skipped, and the loop
                // continues with the next.
                AppPlatformManager app = (AppPlatformManager) apps.get(i).getConstructor().newInstance();
                for (int j=0; j< app.getPLAT_IDS().length; j++){
                    // An id shared by two classes ends up mapped to whichever class is processed
                    // later.
                    mAllAppList.put(app.getPLAT_IDS()[j], app);

                    if (app.isFastApp()){
                        FAST_PLAT_IDS.add(app.getPLAT_IDS()[j]);
                    }
                }
            } catch (Exception e){
                LogUtils.LogDByDebug(TAG + " getAppPlatId Exception e : " + e.getMessage());
            }
        }

        LogUtils.LogDByDebug(TAG + " mAllAppList : " + mAllAppList);
        LogUtils.LogDByDebug(TAG + " FAST_PLAT_IDS : " + FAST_PLAT_IDS.toString());

    }

    //所有的App
    public HashMap<Integer, AppPlatformManager> getAllApps() {
        return mAllAppList;
    }

    //所有可以启动的App  key app key:unitId 对应用公约其中的unitId
    public HashMap<AppPlatformManager, String> getAppsMap() {
        LogUtils.LogDByDebug(TAG + " mAppsMap : " + mAppsMap.size());
        return mAppsMap;
    }

    /**
     * Snapshot of configured adapters; null keys are dropped.
     */
    public List<AppPlatformManager> getDAUAdsAppList() {
        List<AppPlatformManager> appList = new ArrayList<>();
        for ( AppPlatformManager key : mAppsMap.keySet()) {
            if (key != null) {
                appList.add(key);
            }
        }

        return appList;
    }

    //所有需要提前启动的App  key app key:unitId
    public HashMap<AppPlatformManager, String> getFastAppsMap() {
        LogUtils.LogDByDebug(TAG + " mFastAppsMap : " + mFastAppsMap.size());

        return mFastAppsMap;
    }

    //PLAT_IDS 为对应子类的平台ID
    public int[] getPLAT_IDS() {
        return PLAT_IDS;
    }

    /**
     * 初始化SDK 平台，一般在application中
     */
    public void initAdsSdk(Application application, String configParams) {

    }

    public void updatePrivacyStates() {

    }

    //更新返审组 相应的api
    public void returnAge(){
        // Privacy hooks run only when PrivacyHelper allows it.
        if(PrivacyHelper.canReturnAge()){
            updatePrivacyStates();
        }
    }
    public void setConfigPlatIdApp(int platId, String unitId, int type) {
        // Ids above 10000 are reduced by two digits, e.g. 24201 becomes 242, so they match the ids
        // registered in mAllAppList.
        if (platId > 10000){
            platId = platId/100;
        }
        if (mAllAppList.containsKey(platId)) {
            AppPlatformManager app = mAllAppList.get(platId);
            // Every configured unit id reaches the adapter, even when the adapter is already in
            // mAppsMap.
            app.addUnitId(platId, unitId,type);
            // Only the first unit id seen for an adapter is stored; later calls for it leave both
            // maps unchanged.
            if (!mAppsMap.containsKey(app)) {
                mAppsMap.put( app,unitId);
                if (FAST_PLAT_IDS.contains(platId)){
                    mFastAppsMap.put(app,unitId);
                }
            }
        }
    }

    public void addUnitId(int adPlatId, String adId, int type) {
    }
    public boolean isFastApp() {
        return false;
    }
    public boolean splashInitAdvance(){
        return false;
    }

    /**
     * 获取SDK延迟初始化对应
     */
    public boolean specialDelayInit(String key){
       String result = BaseActivityHelper.getOnlineConfigParams(key);
        // An empty value or "0" means no delay; any other value, e.g. "1", returns true.
        return !(TextUtils.isEmpty(result) || "0".equals(result));
    }

}
