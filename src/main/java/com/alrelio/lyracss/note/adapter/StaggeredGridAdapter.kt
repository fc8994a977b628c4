/*
 * Supplies note cards to a RecyclerView grid: each bound card gets a cached random label height, a
 * date icon tint that cycles by position, a tap that opens the note editor and a long-press menu
 * that can delete the note. The list is replaced or extended through DiffUtil, with change events
 * sent either to this adapter or to a caller's ListUpdateCallback. noteBeans is read by position
 * in getItem, getItemCount and onMenuAction. itemHeights uses the same positions, so after an
 * insert or removal a card takes the height cached for its new position.
 */
package com.alrelio.lyracss.note.adapter

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import binding.BindingIds
import model.NoteBean
import reminder.ReminderAlarmManager
import com.alrelio.lyracss.basecomponent.BaseApplication
import com.alrelio.lyracss.basecomponent.adapters.MyBaseAdapter
import com.alrelio.lyracss.note.R
import com.alrelio.lyracss.note.databinding.ItemRecyclerViewVerticalBinding
import com.alrelio.lyracss.note.view.NewNoteRecordActivity
import com.alrelio.lyracss.note.view.NoteFragment
import com.alrelio.lyracss.note.viewmodel.NRBaseViewModel.RecordAction
import app.theme.ThemeViewModel
import database.NoteRepository
import java.io.File
import java.util.ArrayList
import java.util.Date
import app.resource.ColorResolver
import app.permission.ToastUtil as ToastHelper
import util.StringUtils

class StaggeredGridAdapter(val fragment: NoteFragment, var noteBeans: MutableList<NoteBean>) : MyBaseAdapter() {
    /**
     * Label heights by adapter position, filled in onBindViewHolder. replaceData, appendData and
     * clearData leave it untouched.
     */
    private val itemHeights: MutableList<Int> = ArrayList()

    inner class MyViewHolder protected constructor(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Diffs the old list against a private copy of newdatas, then swaps noteBeans before
     * dispatching, so rebinds caused by the notifications read the new list. A non-null callback
     * receives the updates instead of this adapter, so it must forward them itself if rows are to
     * change.
     */
    @Synchronized
    fun replaceData(newdatas: List<NoteBean>, callback: ListUpdateCallback? = null) {
        val alldatas: MutableList<NoteBean> = ArrayList()
        alldatas.addAll(newdatas)
        val diffResult = DiffUtil.calculateDiff(MyDiffCalback(noteBeans, alldatas))
        this.noteBeans = alldatas
        if(callback!=null){
            diffResult.dispatchUpdatesTo(callback)
        }else{
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Starts the editor for result with request code 999. The date is not put in the intent but in
     * the ReminderAlarmManager singleton before launch. The action travels as an ordinal, so
     * reordering RecordAction changes what the receiver sees.
     */
    fun openNoteRecord(
        Id: Long,
        Pid: Long,
        Title: String?,
        Content: String?,
        ImagePath: String?,
        Date: Date,
        OPType: RecordAction
    ) {
        // Throws if the fragment has no context, for example when it is detached.
        val activity: FragmentActivity = fragment.findFragmentActivity(fragment.context!!)
        val intent = Intent(activity, NewNoteRecordActivity::class.java)
        ReminderAlarmManager.getInstance().setDate(Date)
        intent.putExtra("id", Id)
        intent.putExtra("pid", Pid)
        intent.putExtra("title", Title)
        intent.putExtra("content", Content)
        intent.putExtra("type", OPType.ordinal)
        // The imagepath extra is absent, not null, when the note has no image.
        if (ImagePath != null) {
            intent.putExtra("imagepath", ImagePath)
        }
        fragment.startActivityForResult(intent, 999)
    }

    override fun getViewType(position: Int): Int {
        return R.layout.item_recycler_view_vertical
    }

    override fun onBindViewHolder(holder: com.alrelio.lyracss.basecomponent.adapters.MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.setVariable(BindingIds.colorViewModel, ThemeViewModel.getInstance())
        holder.binding.setVariable(BindingIds.note, getItem(position))
        // Forces the bindings to run now instead of on the next frame, before the label height is
        // adjusted below.
        holder.binding.executePendingBindings()
        val bean = getItem(position)

        // Heights are cached per position so a rebound item keeps its size. Slots are added up to
        // the position bound, which may lie past the end of the cache (a first bind far down the
        // grid). The value lies in 100..399, since Math.random() is in [0, 1) and 300 * 0.999
        // truncates to 299.
        while(itemHeights.size<=position) {
            itemHeights.add((100 + Math.random() * 300).toInt())
        }
        // 设置随机高度
        val params = holder.itemView.findViewById<TextView>(R.id.label).layoutParams
        params.height = itemHeights[position]
        // Reassigning the params, not only changing height, is what makes the view request a new
        // layout.
        holder.itemView.findViewById<TextView>(R.id.label).layoutParams = params
        // Captures the bean of this bind and always opens it in MODIFY mode.
        holder.itemView.setOnClickListener { v: View? ->
            openNoteRecord(bean.id, bean.pid, bean.title, bean.content, bean.imagePath,
                bean.date, RecordAction.MODIFY
            )
        }
        holder.itemView.setOnLongClickListener { v: View ->
            showPopupMenu(v, position)
            // Consumes the long press so the click listener does not also fire.
            true
        }
        // Cycles three tints: position 0 gives dot1, 1 gives dot2, 2 gives dot3, and 3 gives dot1
        // again.
        when (position % 3) {
            1 -> tintCompoundDrawables(
                holder.itemView.findViewById(R.id.date),
                ColorResolver.getInstance().getColor(R.color.dot2)
            )
            0 -> tintCompoundDrawables(
                holder.itemView.findViewById(R.id.date),
                ColorResolver.getInstance().getColor(R.color.dot1)
            )
            else -> tintCompoundDrawables(
                holder.itemView.findViewById(R.id.date),
                ColorResolver.getInstance().getColor(R.color.dot3)
            )
        }
        val binding = holder.binding as ItemRecyclerViewVerticalBinding
        // 监听主题更新
        binding.imageViewIcon.apply {
            // The tag marks an icon that already has an observer, so a recycled view registers
            // only once. The observer follows the fragment's lifecycle and sets the emitted
            // resource id as the icon.
            if (tag == null) {
                val observer = Observer<Int> {
                    this.setImageResource(it)
                    this.scaleType = ImageView.ScaleType.FIT_XY
                }
                // Registration is posted to run later on the view's message queue, not during the
                // bind.
                binding.root.post{
                    ThemeViewModel.getInstance().bngNote.observe(fragment, observer)
                }
                tag = observer
            }
        }
    }

    override fun getItem(position: Int): NoteBean {
        return noteBeans[position]
    }

    override fun getItemCount(): Int {
        return noteBeans.size
    }

    /**
     * The new list holds the current notes followed by newdatas, so existing positions keep their
     * items.
     */
    @Synchronized
    fun appendData(newdatas: List<NoteBean>, callback: ListUpdateCallback? = null) {
        val alldatas: MutableList<NoteBean> = ArrayList()
        alldatas.addAll(this.noteBeans)
        alldatas.addAll(newdatas)
        val diffResult = DiffUtil.calculateDiff(MyDiffCalback(noteBeans, alldatas))
        this.noteBeans = alldatas
        if(callback!=null) {
            diffResult.dispatchUpdatesTo(callback)
        }else{
            diffResult.dispatchUpdatesTo(this)
        }
    }

    private fun showPopupMenu(v: View, position: Int) {
        val activity: FragmentActivity = fragment.findFragmentActivity(v.context)
        val popup = PopupMenu(activity, v)
        val menu = popup.menu
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_noteitem, menu)
        popup.setOnMenuItemClickListener { item: MenuItem ->
            onMenuAction(item, position)
            // Returning false leaves the click unconsumed. The menu handles it in onMenuAction
            // anyway.
            false
        }
        popup.show()
    }

    fun onMenuAction(item: MenuItem, position: Int) {
        // The bean is read before the asynchronous delete, so the image path belongs to the note
        // that was removed.
        val bean = noteBeans[position]
        // Only the delete item is handled. On success the list is reloaded and any image file is
        // removed. On failure a toast is shown.
        if (item.itemId == R.id.delete) {
            NoteRepository.deleteNote(bean.id)
                .subscribe({
                    fragment.refreshNoteList()
                    if (bean.imagePath != null && !StringUtils.isEmpty(
                            bean.imagePath
                        )
                    ) {
                        val file = File(bean.imagePath)
                        if (file.exists()) file.delete()
                    }
                }) { throwable: Throwable? ->
                    ToastHelper.show(
                        BaseApplication.mContext.getString(
                            R.string.s_delete_fail
                        ), Toast.LENGTH_SHORT
                    )
                }
        }
    }

    fun clearData() {
        // Empties the list in place. Until replaceData or appendData swaps in a copy, this is the
        // list the constructor was given, so the caller's list is emptied too.
        noteBeans.clear()
        notifyDataSetChanged()
    }

    fun tintCompoundDrawables(v: TextView, color: Int) {
        // Four slots (start, top, end, bottom) are returned, with null for a missing drawable.
        // SRC_IN fills each drawable's shape with the colour.
        val cds = v.compoundDrawables
        for (cd in cds) {
            if (cd != null) {
                cd.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
