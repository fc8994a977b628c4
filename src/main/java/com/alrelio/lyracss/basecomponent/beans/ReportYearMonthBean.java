/*
 * Observable report row for one month or year, holding its time, cost and income totals and an id.
 * The totals are returned rounded to two decimals. Color, playing state and icon state are
 * MutableLiveData, updated through postValue. updateReportYearMonthBean copies another bean's data
 * into this one and clears both state flags.
 */
package com.alrelio.lyracss.basecomponent.beans;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import common.BindingIds;

import com.alrelio.lyracss.basecomponent.R;

import java.util.Date;

public class ReportYearMonthBean extends ReportBaseBean {

    private long id;
    private Date time;
    private float totalCost;
    private float totalIncoming;
    /**
     * Starts at a drawable resource id; setColor posts the new id.
     */
    private MutableLiveData<Integer> color = new MutableLiveData<>(R.drawable.account_bg1);
    private MutableLiveData<Boolean> currentPlaying = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> currentIcon = new MutableLiveData<>(false);
    private boolean ifMonth = true;

    public ReportYearMonthBean(REPORTTYPE reporttype, Date month, long id, float cost, float incoming, boolean ifMonth) {
        super(reporttype);
        setTime(month);
        setTotalCost(cost);
        setTotalIncoming(incoming);
        setIfMonth(ifMonth);
        // A boolean literal selects the boolean overload, which posts to the LiveData created at
        // field initialisation.
        setCurrentPlaying(false);
        setCurrentIcon(false);
        setId(id);
    }

    @Bindable
    public Date getTime() {
        return time;
    }

    // rounded to two decimals
    @Bindable
    public float getTotalCost() {
        // Rounds half up through an int. For example, 3.14159 becomes 314.159, then 314, then
        // 3.14. Because Math.round(float) clamps to the int range, a hundredfold total beyond that
        // range comes back capped.
        return (float) Math.round(totalCost * 100)/100;
    }

    @Bindable
    public float getTotalIncoming() {
        return (float) Math.round(totalIncoming * 100) /100;
    }

    public long getId(){
        return id;
    }

    public void setId(long id){
        this.id = id;
    }

    public boolean isIfMonth() {
        return ifMonth;
    }

    public void setIfMonth(boolean ifMonth) {
        this.ifMonth = ifMonth;
    }

    public MutableLiveData<Integer> getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color.postValue(color);
    }

    /**
     * Replaces the LiveData object itself, so observers attached to the old instance stop
     * receiving updates.
     */
    public void setCurrentIcon(MutableLiveData<Boolean> currentIcon) {
        this.currentIcon = currentIcon;
    }

    public void setCurrentPlaying(MutableLiveData<Boolean> currentPlaying) {
        this.currentPlaying = currentPlaying;
    }
    /**
     * Returns the same object as getCurrentPlaying.
     */
    public MutableLiveData<Boolean> isCurrentPlaying() {
        return currentPlaying;
    }
    public MutableLiveData<Boolean> getCurrentIcon() {
        return currentIcon;
    }

    public MutableLiveData<Boolean> getCurrentPlaying() {
        return currentPlaying;
    }

    public void setCurrentPlaying(boolean currentPlaying) {
        this.currentPlaying.postValue(currentPlaying);
    }

    public void setCurrentIcon(Boolean currentIcon) {
        // postValue applies the value later on the main thread, so a read made right after the
        // call can still see the previous value.
        this.currentIcon.postValue(currentIcon);
    }

    public void setTime(Date month) {
        this.time = month;
        notifyPropertyChanged(BindingIds.time);
    }

    public void setTotalCost(float cost) {
        this.totalCost = cost;
        notifyPropertyChanged(BindingIds.totalCost);
    }

    public void setTotalIncoming(float incoming) {
        this.totalIncoming = incoming;
        notifyPropertyChanged(BindingIds.totalIncoming);
    }

    /**
     * Reads the totals through the rounding getters, so the copied cost and income are already
     * rounded. The state flags are reset rather than copied, and color is left unchanged.
     */
    public void updateReportYearMonthBean(ReportYearMonthBean bean){
        REPORTTYPE reporttype = bean.getType();
        Date month = bean.getTime();
        long id = bean.getId();
        float cost = bean.getTotalCost();
        float incoming = bean.getTotalIncoming();
        // Read as a field, since the getter isIfMonth returns the same value.
        boolean ifMonth = bean.ifMonth;
        setType(reporttype);
        setTime(month);
        setTotalCost(cost);
        setTotalIncoming(incoming);
        setIfMonth(ifMonth);
        setCurrentPlaying(false);
        setCurrentIcon(false);
        setId(id);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same MutableLiveData
        // instances and Date with this bean.
        return super.clone();
    }

    public static void platformAdjust(int i) {}
}
