/*
 * Observable model of a reminder: id, group, title, content, summary, start and end dates, done
 * and pinned flags, priority and a request id, plus an attached LiveData observer and swipe
 * listener. Most getters are @Bindable, but only setPriority raises a change notification; the
 * other fields are public and written directly. equals and hashCode both cover all thirteen
 * values, including the observer and listener.
 */
package com.alrelio.lyracss.note.beans;

import bindings.BindingIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.Observer;

import com.daimajia.swipe.SwipeLayout;

import java.util.Objects;

import java.util.Date;

public class ReminderBean extends BaseObservable {

    @NonNull
    public long reminderId;

    @NonNull
    public long groupId;

    @NonNull
    public String title;

    @Nullable
    public String content;

    @Nullable
    public String summary;

    @Nullable
    public Date startDate;

    @Nullable
    public Date endDate;

    /**
     * 是否选中,或者,是否完成
     */
    public boolean checked = false;

    /**
     * 是否置顶
     */
    public boolean pinned = false;


    /**
     * Defaults used by the no-argument constructor: priority 2 and request id -1.
     */
    public int priority = 2;
    public long requestId = -1;
    public Observer<ReminderBean> observer;
    public SwipeLayout.SwipeListener listener;

    public long getRequestId() {
        return requestId;
    }

    @Bindable
    @Nullable
    public String getSummary() {
        return summary;
    }

    @Bindable
    public int getPriority() {
        return priority;
    }
    /**
     * The only setter that notifies; among the fields, only priority changes refresh bound views
     * until something else requests a rebind.
     */
    public void setPriority(int priority) {
        this.priority = priority;
        notifyPropertyChanged(BindingIds.priority);
    }

    public ReminderBean() {
    }

    /**
     * The noteId argument is stored in groupId.
     */
    public ReminderBean(long reminderId, long noteId, @NonNull String title, @Nullable String content, @Nullable String summary, @Nullable Date startDate, @Nullable Date endDate, boolean checked, boolean pinned, int priority, long requestId) {
        this.reminderId = reminderId;
        this.groupId = noteId;
        this.title = title;
        this.content = content;
        this.summary = summary;
        this.startDate = startDate;
        this.endDate = endDate;
        this.checked = checked;
        this.pinned = pinned;
        this.priority = priority;
        this.requestId = requestId;
    }

    /**
     * Observer and listener take part too, so two beans with the same data but different listener
     * instances are unequal unless those types define their own equals. Dates compare by their
     * millisecond time.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReminderBean)) return false;
        ReminderBean other = (ReminderBean) obj;
        return  getmId() == other.getmId() &&
                getGroupId() == other.getGroupId() &&
                isChecked() == other.isChecked() &&
                isPinned() == other.isPinned() &&
                getPriority() == other.getPriority() &&
                getRequestId() == other.getRequestId() &&
                Objects.equals(getTitle(), other.getTitle()) &&
                Objects.equals(getContent(), other.getContent()) &&
                Objects.equals(getSummary(), other.getSummary()) &&
                Objects.equals(getStartDate(), other.getStartDate()) &&
                Objects.equals(getEndDate(), other.getEndDate()) &&
                Objects.equals(getObserver(), other.getObserver()) &&
                Objects.equals(getListener(), other.getListener());
    }

    /**
     * Hashes the same thirteen values that equals compares, so equal beans hash equally. Every
     * field is mutable and changing one moves the hash, so a bean must not be changed while it
     * sits in a hash-based set or serves as a map key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                getmId(),
                getGroupId(),
                getTitle(),
                getContent(),
                getSummary(),
                getStartDate(),
                getEndDate(),
                isChecked(),
                isPinned(),
                getPriority(),
                getRequestId(),
                getObserver(),
                getListener());
    }


    public SwipeLayout.SwipeListener getListener() {
        return listener;
    }

    public void setListener(SwipeLayout.SwipeListener listener) {
        this.listener = listener;
    }

    @Bindable
    @Nullable
    public Date getStartDate() {
        return startDate;
    }

    @Bindable
    @Nullable
    public Date getEndDate() {
        return endDate;
    }

    public long getGroupId() {
        return groupId;
    }
    @Bindable
    public boolean isPinned() {
        return pinned;
    }
    @Bindable
    @Nullable
    public String getContent() {
        return content;
    }

    public Observer<ReminderBean> getObserver() {
        return observer;
    }
    public void setObserver(Observer<ReminderBean> observer) {
        this.observer = observer;
    }

    @Bindable
    @NonNull
    public String getTitle() {
        return title;
    }

    /**
     * Returns reminderId, the id that equals and hashCode use.
     */
    public long getmId() {
        return reminderId;
    }
    @Bindable
    public boolean isChecked() {
        return checked;
    }
}
