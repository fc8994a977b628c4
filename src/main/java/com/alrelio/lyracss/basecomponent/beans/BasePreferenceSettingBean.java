/*
 * Lazily created shared holder of three preference settings. Each setting is copied from the
 * AdFlags singleton when the holder is first built, so later AdFlags changes don't reach it. Only
 * the last-calculation-result flag is observable, as LiveData; the other two are plain fields with
 * no change notification.
 */
package com.alrelio.lyracss.basecomponent.beans;

import androidx.lifecycle.MutableLiveData;

import flags.AdFlags;

public class BasePreferenceSettingBean {
    private static BasePreferenceSettingBean instance;

    private boolean enableSort = AdFlags.getInstance().enableSort;
    private MutableLiveData<Boolean> enablelastcalcresult = new MutableLiveData<>(AdFlags.getInstance().enableLastCalcResult);
    private int levelForScaleUnit = AdFlags.getInstance().levelForScaleUnit;

    /**
     * The first call builds the instance and seeds it from AdFlags; every later call returns that
     * same object.
     */
    public static BasePreferenceSettingBean getInstance(){
        if(instance == null){
            instance = new BasePreferenceSettingBean();
        }
        return instance;
    }

    public boolean isEnableSort() {
        return enableSort;
    }

    public void setEnableSort(boolean enableSort) {
        this.enableSort = enableSort;
    }

    public MutableLiveData<Boolean> getEnablelastcalcresult() {
        return enablelastcalcresult;
    }

    public void setEnablelastcalcresult(boolean enablelastcalcresult) {
        // postValue delivers on the main thread later, so getValue called right after this may
        // still return the old value.
        this.enablelastcalcresult.postValue(enablelastcalcresult);
    }

    public int getLevelForScaleUnit() {
        return levelForScaleUnit;
    }

    public void setLevelForScaleUnit(int levelForScaleUnit) {
        this.levelForScaleUnit = levelForScaleUnit;
    }

    public static void platformAdjust(int i) {}
}
