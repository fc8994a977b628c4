/*
 * Shows reminder rows in a swipeable list. The list is kept as a snapshot that is replaced through
 * DiffUtil. Deleting a reminder clears its alarm, its stored note and its image file. submitList
 * and appendReminders build a new list, diff it against the old one and send the changes to a
 * given callback or to the adapter itself; both are synchronized on the adapter. Each bind wires a
 * tap to open ReminderRecordActivity, a long-press to a popup menu whose delete item leads to
 * deleteReminder, and the bottom panel to a direct delete. A shared LiveData carries the last
 * opened row, and every other observing row closes its swipe when that row opens.
 */
package com.alrelio.lyracss.note.adapter

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.alrelio.lyracss.basecomponent.BaseApplication
import com.alrelio.lyracss.basecomponent.adapters.MyBaseAdapter
import com.alrelio.lyracss.basecomponent.adapters.MyViewHolder
import com.alrelio.lyracss.note.R
import com.alrelio.lyracss.note.beans.ReminderBean
import com.alrelio.lyracss.note.databinding.ItemRecyclerViewHorizontialBinding
import com.alrelio.lyracss.note.view.ReminderFragment
import com.alrelio.lyracss.note.view.ReminderRecordActivity
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel
import com.alrelio.lyracss.sqlite.entity.EntityNote
import com.daimajia.swipe.SwipeLayout
import reminder.ReminderAlarmManager
import app.finance.AlarmScheduler
import database.NoteRepository
import app.theme.ThemeViewModel
import app.permission.ToastUtil as ToastHelper
import app.core.ThreadManager
import binding.BindingIds
import java.io.File
import java.util.ArrayList
import java.util.Date

class ReminderAdapter(private val fragment: ReminderFragment, reminderList: List<ReminderBean>) :
    MyBaseAdapter() {
    private var reminders: List<ReminderBean> = reminderList

    /**
     * Holds the bean whose row last swiped open. Each bound row's observer compares against it to
     * decide whether to close itself.
     */
    private val swipeEvents = MutableLiveData<ReminderBean>()

    fun handleMenuItem(item: MenuItem, position: Int) {
        // A long-press position can be past the end after rows were deleted. The index error is
        // caught, and the menu action is then dropped.
        val bean: ReminderBean = try {
            reminders[position]
        } catch (e: Exception) {
            return
        }

        if (item.itemId == R.id.delete) {
            deleteReminder(bean)
        }
    }

    fun deleteReminder(bean: ReminderBean) {
        // A requestId of -1 skips alarm removal; any other value is cancelled through
        // AlarmScheduler.
        if (bean.requestId != -1L) {
            AlarmScheduler.delete(bean.requestId)
        }

        // The stored note is deleted first. The list, the parent screen and the image file change
        // only in the success callback; a failure shows a toast and leaves them all as they were.
        NoteRepository.deleteById(bean.getmId())
            .subscribe({
                //更新数据，减去删掉的
                val news = reminders.filter { it.getmId() != bean.getmId() }
                // Example: with ids 1, 2 and 3 and a bean whose id is 2, the list becomes 1 and 3,
                // and submitList diffs that against the old list.
                submitList(news)

                //更新父界面list状态
                if (fragment.getActivity() !=null) fragment.mFragBinding.emptyHint.visibility = View.GONE
                // Queued through ThreadManager's executeSingle, this reloads the fragment's
                // selection and passes the size of the fragment's adapter list at the moment it
                // runs.
                ThreadManager.getInstance().executeSingle {
                    fragment.loadNotesForSelection(fragment.pageType, null, null, null, fragment.mReminderAdapter.reminders.size);
                }
                //删除图片文件
                bean.summary?.let {
                    if (it.isBlank()) {
                        return@let
                    }
                    val file = File(bean.summary!!)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }, {
                ToastHelper.show(BaseApplication.mContext.getString(R.string.s_delete_fail), Toast.LENGTH_SHORT)
            })
    }

    override fun getViewType(i: Int): Int {
        return R.layout.item_recycler_view_horizontial
    }

    /**
     * Copies the input, so later changes to the caller's list don't alter the snapshot. It diffs
     * the old list against the copy, then swaps the snapshot before dispatching, so the receiver
     * sees the new size. Synchronization with appendReminders keeps two updates from diffing
     * against the same old list.
     */
    @Synchronized
    fun submitList(newdatas: List<ReminderBean>, callback: ListUpdateCallback? = null) {
        val newReminders: MutableList<ReminderBean> = ArrayList<ReminderBean>()
        newReminders.addAll(newdatas)

        val result = DiffUtil.calculateDiff(MyDiffCalback(reminders, newReminders))
        reminders = newReminders

        if (callback != null) {
            result.dispatchUpdatesTo(callback)
        } else {
            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * mode 0 replaces the list with newdatas; any other mode keeps the current items and adds
     * newdatas after them. Example: with current [A, B] and newdatas [C], mode 1 gives [A, B, C]
     * and mode 0 gives [C]. The diff and dispatch then work as in submitList.
     */
    @Synchronized
    fun appendReminders(newdatas: List<ReminderBean>, callback: ListUpdateCallback?, mode: Int) {
        val newReminders: MutableList<ReminderBean> = ArrayList<ReminderBean>()
        if (mode != 0) {
            newReminders.addAll(reminders)
        }
        newReminders.addAll(newdatas)

        val result = DiffUtil.calculateDiff(MyDiffCalback(reminders, newReminders))
        reminders = newReminders

        if (callback != null) {
            result.dispatchUpdatesTo(callback)
        } else {
            result.dispatchUpdatesTo(this)
        }
    }

    public fun getReminders(): List<ReminderBean> {
        return reminders
    }

    override fun getItem(i: Int): Any? {
        return reminders[i]
    }


    /**
     * Rows are reused across beans, so every bind sets the click, swipe and observer wiring again
     * for the bean at i.
     */
    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        holder.binding.setVariable(BindingIds.themeViewModel, ThemeViewModel.getInstance())
        holder.binding.setVariable(BindingIds.reminderBean, reminders[i])
        val binding: ViewDataBinding = holder.binding
        val itemBinding = binding as ItemRecyclerViewHorizontialBinding
        val bean = reminders[i]
        val swipeLayout = holder.itemView.findViewById<SwipeLayout>(R.id.swipelayout)
        // The bottom_wrapper panel stays under the surface and is revealed by dragging from the
        // left edge.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.itemView.findViewById<LinearLayout>(R.id.bottom_wrapper))
        // A tap opens the record screen in MODIFY mode with the bean's fields. The title must be
        // non-null, and a null content is sent as an empty string.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_item).setOnClickListener {
            val id = bean.getmId()
            val pid= bean.getGroupId()
            val title = bean.getTitle()
            val content = bean.getContent()
            val image = bean.getSummary()
            val updateTime = bean.getEndDate()
            val checked = bean.isChecked()
            val pinned = bean.isPinned()
            val priority = bean.getPriority()
            val requestId = bean.getRequestId()
            openReminderRecord(
                id,
                pid,
                title!!,
                content?:"",
                image,
                updateTime,
                checked,
                pinned,
                priority,
                requestId,
                NRBaseViewModel.RecordAction.MODIFY
            )
        }
        holder.itemView.findViewById<LinearLayout>(R.id.bottom_wrapper).setOnClickListener {
            deleteReminder(bean)

        }
        holder.itemView.findViewById<LinearLayout>(R.id.ll_item).setOnLongClickListener {
            // Passes the row's position at the long-press; rows below a removed one keep their
            // bind-time position. handleMenuItem ignores one that is now out of range.
            showPopupMenu(it, holder.bindingAdapterPosition)
            true
        }
        // This is posted so the widths are read after layout. A title wider than 75% of ll_title
        // stretches with weight 1 and zero width to fill the row; otherwise it wraps its content.
        // Example: in a 400px row the limit is 300px, so a 320px title stretches.
        holder.itemView.findViewById<TextView>(R.id.title).post(Runnable {
            if (holder.itemView.findViewById<TextView>(R.id.title).width > holder.itemView.findViewById<LinearLayout>(
                    R.id.ll_title
                ).width * 0.75
            ) {
                // 设置TextView的宽度为"match_parent"
                var params: LinearLayout.LayoutParams =
                    holder.itemView.findViewById<TextView>(R.id.title).layoutParams as LinearLayout.LayoutParams
                params.weight = 1.0f
                params.width = 0
                holder.itemView.findViewById<TextView>(R.id.title).layoutParams = params
            } else {
                // 设置TextView的宽度为"wrap_content"
                var params: LinearLayout.LayoutParams =
                    holder.itemView.findViewById<TextView>(R.id.title)?.layoutParams as LinearLayout.LayoutParams
                params.weight = 0.0f
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT
                holder.itemView.findViewById<TextView>(R.id.title).layoutParams = params
            }
        })
        // Runs the row's pending binding first, so the text read is this bean's content.
        binding.executePendingBindings()
        // The content line is hidden when its bound text is null, empty or whitespace.
        holder.itemView.findViewById<TextView>(R.id.content).visibility =
            if (holder.itemView.findViewById<TextView>(R.id.content).text.isNullOrBlank()) View.GONE else View.VISIBLE


        // With priority 2, tvStatus2 shows unless the end date has passed; in that case iv_image
        // is activated and tvStatus1 shows instead. With priority 1, tvStatus shows and iv_image
        // is inactive. Any other value leaves these views as the recycled row had them.
        val priority = bean.getPriority()
        if (priority == 2) {
            holder.itemView.findViewById<ImageView>(R.id.iv_image).isActivated = false
            holder.itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvStatus1).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvStatus2).visibility = View.VISIBLE
            if (bean.getEndDate() != null) {
                val end = bean.getEndDate()
                val now = Date()
                if ((end?.time ?: 0L) < now.time) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_image).isActivated = true
                    holder.itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tvStatus1).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvStatus2).visibility = View.GONE
                }
            }
        } else {
            if (priority == 1) {
                holder.itemView.findViewById<ImageView>(R.id.iv_image).isActivated = false
                holder.itemView.findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvStatus1).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvStatus2).visibility = View.GONE
            }
        }

        // The icon reacts only while it is activated. It loads the note, sets its status to 1 and
        // saves it, and only after the save succeeds does the bean's priority become 1 and the row
        // rebind.
        itemBinding.imageViewIcon.setOnClickListener(View.OnClickListener { v: View? ->
            if (itemBinding.imageViewIcon.isActivated) {
                val noteId = bean.getmId()

                // 查询笔记
                NoteRepository.findById(noteId)
                    .subscribe({ note: EntityNote ->
                        note.status = 1

                        // 更新状态
                        NoteRepository.update(note)
                            .subscribe({ result: Int? -> // 更新成功后，更新UI
                                bean.setPriority(1)
                                // This uses the holder's current position, which can differ from i
                                // if rows moved while the database calls ran.
                                notifyItemChanged(holder.bindingAdapterPosition)
                            }, { e: Throwable? -> // 出错时处理
                                ToastHelper.show("更新状态失败", Toast.LENGTH_SHORT)
                                e!!.printStackTrace()
                            })
                    }, { e: Throwable? -> // 处理查询错误
                        ToastHelper.show("更新状态失败", Toast.LENGTH_SHORT)
                        e!!.printStackTrace()
                    })
            }
        })

        // What the row held for the bean it showed before no longer acts on it.
        (swipeLayout.tag as? Pair<*, *>)?.let { (listener, observer) ->
            swipeLayout.removeSwipeListener(listener as SwipeLayout.SwipeListener?)
            @Suppress("UNCHECKED_CAST")
            swipeEvents.removeObserver(observer as Observer<ReminderBean>)
        }

        // A listener the bean kept from an earlier bind is removed from this layout and dropped.
        // The new one is then built around this bind's bean.
        if (bean.listener != null) {
            swipeLayout.removeSwipeListener(bean.listener)
            bean.listener = null
        }
        if (bean.listener == null) {
            bean.listener = object : SwipeLayout.SwipeListener {
                private var opening = false
                private var closing = false

                override fun onStartOpen(layout: SwipeLayout?) {
                }

                override fun onOpen(layout: SwipeLayout?) {
                    // 通知其他条目收起
                    swipeEvents.postValue(bean)
                    opening = true;
                }

                override fun onStartClose(layout: SwipeLayout?) {
                }

                override fun onClose(layout: SwipeLayout?) {
                    closing = true;
                }

                override fun onUpdate(layout: SwipeLayout?, leftViewOffset: Int, topViewOffset: Int) {
                }

                // Finishes the swipe in whichever direction onOpen or onClose flagged, with opening winning
                // if both are set, then clears that flag.
                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
                    if (opening) {
                        layout?.open(true)

                        opening=false;
                    } else if (closing) {
                        layout?.close(true)

                        closing=false;
                    }
                }

            }
            swipeLayout.addSwipeListener(bean.listener)
        }


        // The observer gets the same replacement: the old one stops receiving swipe events before
        // a new one, tied to this swipeLayout, is registered.
        if (bean.observer !=null) {
            swipeEvents.removeObserver(bean.observer)
            bean.observer = null
        }
        if (bean.observer == null){
            // 其他条目滑开时收起当前条目
            bean.observer = Observer { activeItem ->
                if (activeItem != bean) {
                    swipeLayout.close(true)
                }
            }
            // The fragment is the lifecycle owner, so LiveData drops this observer when the
            // fragment is destroyed. postValue delivers the value on the main thread.
            swipeEvents.observe(fragment, bean.observer!!)
        }
        // The next bind of this holder detaches this pair first, whichever bean that bind shows.
        swipeLayout.tag = Pair(bean.listener, bean.observer)
    }

    override fun getItemCount(): Int {
        return reminders.size
    }

    /**
     * position is fixed when the menu is built, not when an item is chosen.
     */
    fun showPopupMenu(view: View, position: Int) {
        val popupMenu = PopupMenu(fragment.findFragmentActivity(view.context), view)
        val menu = popupMenu.menu
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.menu_noteitem, menu)
        popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
            handleMenuItem(
                item,
                position
            )
            // Returning false reports the click as not consumed.
            false
        }
        )
        popupMenu.show()
    }



    fun openReminderRecord(
        id: Long,
        pid: Long,
        title: String,
        content: String,
        image: String?,
        updateTime: Date?,
        checked: Boolean,
        pinned: Boolean,
        priority: Int,
        requestId: Long,
        action: NRBaseViewModel.RecordAction
    ) {
        // fragment.context must be non-null here, or the !! throws.
        val activity = fragment.findFragmentActivity(fragment.context!!)
        val intent = Intent(activity, ReminderRecordActivity::class.java)

        // The end date reaches the next screen through the ReminderAlarmManager singleton, not as
        // an intent extra.
        ReminderAlarmManager.getInstance().setDate(updateTime)

        intent.putExtra("id", id)
        intent.putExtra("pid", pid)
        intent.putExtra("title", title)
        intent.putExtra("content", content)
        // The action is sent by its ordinal, so the receiving screen depends on the declaration
        // order of RecordAction.
        intent.putExtra("type", action.ordinal)
        // checked goes out as alarm, pinned as agenda, requestId as agendaID and priority as
        // status.
        intent.putExtra("alarm", checked)
        intent.putExtra("agenda", pinned)
        intent.putExtra("agendaID", requestId)
        intent.putExtra("status", priority)
        // imagepath is added only when the bean has a summary.
        if (image != null) {
            intent.putExtra("imagepath", image)
        }
        // The result comes back to the fragment's onActivityResult with request code 999.
        fragment.startActivityForResult(intent, 999)
    }

}
