/*
 * Tells DiffUtil how two lists differ: an item counts as the same item when the hash codes at the
 * two positions match, and as unchanged when equals holds. A null list counts as empty, and both
 * checks return false for an empty list or an out-of-range position instead of throwing.
 */
package com.alrelio.lyracss.note.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class MyDiffCalback<T> extends DiffUtil.Callback {

    public List<T> oldList;
    public List<T> newList;

    public MyDiffCalback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * 老数据的长度
     */
    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    /**
     * 新数据的长度
     */
    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    /**
     * 进行新老数据的对比,判断两个对象是否相同,方法返回true则代码item内容是否相同
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean result = false;

        if (oldItemPosition < getOldListSize() && newItemPosition < getNewListSize()) {
            if (oldList.size() == 0 || newList.size() == 0)
                result = false;
            else if (oldItemPosition < oldList.size() && newItemPosition < newList.size()) {
                // Where hashCode covers every field, as ReminderBean's does, an edited item no
                // longer matches, so DiffUtil reports it as removed and inserted rather than
                // changed.
                if (oldList.get(oldItemPosition).hashCode() == newList.get(newItemPosition).hashCode())
                    result = true;
            }
        }

        return result;
    }

    /**
     * areItemsTheSame方法的返回值为true,才会执行当前方法
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean result = false;

        if (oldItemPosition < getOldListSize() && newItemPosition < getNewListSize()) {
            if (oldList.size() == 0 || newList.size() == 0)
                result = false;
            else if (oldItemPosition < oldList.size() && newItemPosition < newList.size()) {
                if (oldList.get(oldItemPosition).equals(newList.get(newItemPosition)))
                    result = true;
            }
        }
        return result;
    }

}
