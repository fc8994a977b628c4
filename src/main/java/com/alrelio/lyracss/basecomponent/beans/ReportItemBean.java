/*
 * Observable report row for a single entry. It holds ids, category, balance type, icon, title,
 * content, amount, currency, time and a free-form extra object, plus display flags and a swipe
 * listener and observer. Setters of bindable properties call notifyPropertyChanged with BindingIds
 * ids, so bound views refresh. The other setters only store the value. equals compares the row's
 * contents so that changed rows can be detected, while hashCode depends on mId alone.
 */
package com.alrelio.lyracss.basecomponent.beans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.lifecycle.Observer;

import balance.BalanceType;

import common.BindingIds;

import com.daimajia.swipe.SwipeLayout;

import currency.CurrencyType;

import java.util.Objects;

import java.util.Date;

public class ReportItemBean extends ReportBaseBean {
    /**
     * Only mId feeds hashCode, so it should not change while the bean is a key in a hash-based
     * collection.
     */
    private long mId;
    private long eId;
    /**
     * tId is not compared in equals, so two beans that differ only here are equal.
     */
    private long tId;
    
    @NonNull
    private Category.EntryIconCategory itemcategory;
    @Nullable
    private BalanceType balancetype;
    @Nullable
    private String icon;
    @Nullable
    private String title;
    @Nullable
    private String content;
    private float value;
    @Nullable
    private CurrencyType currency;
    @Nullable
    private Date timeStamp;
    /**
     * Compared in equals through Objects.equals, so the stored object's own equals decides.
     */
    private Object accessary;
    /**
     * The constructor does not set this or isShowTitleBar, so a new bean shows the split line and
     * hides the title bar.
     */
    private boolean isShowSplitLine = true;

    private boolean isShowTitleBar = false;
    /**
     * Neither the listener nor the observer takes part in equals.
     */
    private SwipeLayout.SwipeListener listener;
    private Observer<ReportItemBean> observer;

    /**
     * Goes through the setters, so the bindable ones also send property-change notifications. No
     * callbacks are registered yet, so those calls only store the values.
     */
    public ReportItemBean(REPORTTYPE type, long mId, long eId, long tId, @NonNull Category.EntryIconCategory itemcategory, @Nullable BalanceType balancetype, @Nullable String icon,
                          @Nullable String title, @Nullable String content, float value, @Nullable CurrencyType currency,
                          @Nullable Date timeStamp, Object accessary) {
        super(type);
        setBalancetype(balancetype);
        setmId(mId);
        seteId(eId);
        settId(tId);
        setItemcategory(itemcategory);

        setIcon(icon);
        setTitle(title);
        setContent(content);
        setValue(value);
        setCurrency(currency);
        setTimeStamp(timeStamp);
        setAccessary(accessary);
    }

    /**
     * Compares every field except tId, listener and observer. Float.compare makes NaN equal to NaN
     * and keeps 0.0 and -0.0 apart.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportItemBean)) {
            return false;
        }
        ReportItemBean other = (ReportItemBean) obj;
        if (this.mId != other.mId) {
            return false;
        } else if (this.eId != other.eId) {
            return false;
        } else if (!(Float.compare(other.value, this.value) == 0)) {
            return false;
        } else if (this.isShowSplitLine != other.isShowSplitLine) {
            return false;
        } else if (this.isShowTitleBar != other.isShowTitleBar) {
            return false;
        } else if (this.itemcategory != other.itemcategory) {
            return false;
        } else if (this.balancetype != other.balancetype) {
            return false;
        } else if (!Objects.equals(this.icon, other.icon)) {
            return false;
        } else if (!Objects.equals(this.title, other.title)) {
            return false;
        } else if (!Objects.equals(this.content, other.content)) {
            return false;
        } else if (this.currency != other.currency) {
            return false;
        } else if (!Objects.equals(this.timeStamp, other.timeStamp)) {
            return false;
        } else if (!Objects.equals(this.accessary, other.accessary)) {
            return false;
        }

        return true;

    }

    @Override
    public int hashCode() {
        // Equal beans always share mId, so this agrees with equals. Beans with the same mId but
        // different contents share a hash.
        return Long.valueOf(mId).hashCode();
    }

    @NonNull
    public long getmId() {
        return mId;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

    public long geteId() {
        return eId;
    }

    public void seteId(long eId) {
        this.eId = eId;
    }

    public long gettId() {
        return tId;
    }

    public void settId(long tId) {
        this.tId = tId;
    }

    @Nullable
    @Bindable
    public BalanceType getBalancetype() {
        return balancetype;
    }

    public void setBalancetype(@Nullable BalanceType balancetype) {
        this.balancetype = balancetype;
        // Each bindable setter passes its own BindingIds id so that only views bound to that
        // property refresh.
        notifyPropertyChanged(BindingIds.balancetype);
    }

    @Nullable
    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setIcon(@Nullable String icon) {
        this.icon = icon;
        notifyPropertyChanged(BindingIds.icon);
    }

    @Nullable
    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        notifyPropertyChanged(BindingIds.title);
    }

    @Nullable
    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(@Nullable String content) {
        this.content = content;
        notifyPropertyChanged(BindingIds.content);
    }

    @Bindable
    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        notifyPropertyChanged(BindingIds.value);
    }

    @NonNull
    public CurrencyType getCurrency() {
        return currency;
    }

    public void setCurrency(@NonNull CurrencyType currency) {
        // No change notification is sent, so bound views show a new currency only after a rebind;
        // the same holds for timeStamp, itemcategory and accessary.
        this.currency = currency;
    }

    @Nullable
    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(@Nullable Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    @NonNull
    public Category.EntryIconCategory getItemcategory() {
        return itemcategory;
    }

    public void setItemcategory(@NonNull Category.EntryIconCategory itemcategory) {
        this.itemcategory = itemcategory;
    }

    public Object getAccessary() {
        return accessary;
    }

    public void setAccessary(@Nullable Object accessary) {
        this.accessary = accessary;
    }

    @Bindable
    public boolean isShowSplitLine() {
        return isShowSplitLine;
    }

    public void setShowSplitLine(boolean showSplitLine) {
        this.isShowSplitLine = showSplitLine;
        // Equality depends on this flag, so toggling it makes the row compare unequal to its
        // earlier copy.
        notifyPropertyChanged(BindingIds.showSplitLine);
    }

    public SwipeLayout.SwipeListener getListener() {
        return listener;
    }

    public void setListener(SwipeLayout.SwipeListener listener) {
        this.listener = listener;
    }

    @Bindable
    public boolean isShowTitleBar() {
        return isShowTitleBar;
    }

    public void setShowTitleBar(boolean isShowTitleBar) {
        this.isShowTitleBar = isShowTitleBar;
        notifyPropertyChanged(BindingIds.showTitleBar);
    }

    public Observer<ReportItemBean> getObserver() {
        return observer;
    }

    public void setObserver(Observer<ReportItemBean> observer) {
        // Stored only; this class never calls it.
        this.observer = observer;
    }

    public static void platformAdjust(int i) {}
}
