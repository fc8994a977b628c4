/*
 * Lets the user edit the list of notepad categories. Stored notepads with id above 500 are loaded
 * into notepadList and shown through EditNotepadAdapter, new names are added through a dialog, and
 * removals are queued in notepadDeleteList. Saving first checks for repeated names, then deletes
 * the queued entries, then writes every remaining entry. Only after those succeed is the list
 * copied into NRInfoBean's shared notepads and the page finished with RESULT_OK. setPageVisible
 * has to follow each change to notepadList so the adapter and the empty hint stay in step.
 */
package com.alrelio.lyracss.note.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeViewModel
import com.alrelio.lyracss.basecomponent.view.BaseCompatActivity
import com.alrelio.lyracss.note.R
import com.alrelio.lyracss.note.adapter.EditNotepadAdapter
import com.alrelio.lyracss.note.beans.NRInfoBean
import com.alrelio.lyracss.note.databinding.ActEditNotepadBinding
import com.alrelio.lyracss.note.databinding.AlertdialogCommonBinding
import com.alrelio.lyracss.note.viewmodel.EditNotepadViewModel
import com.alrelio.lyracss.sqlite.entity.EntityNotepad
import database.NoteRepository
import dialog.PermissionDialogBuilder
import app.permission.ToastUtil as ToastHelper
import tracking.ClickTracker

class EditNotePadListActivity : BaseCompatActivity() {

    private val TAG = "NewCategoryActivity"
    lateinit var mBinding: ActEditNotepadBinding
    private lateinit var viewModel: EditNotepadViewModel

    /**
     * Working copy of the editable notepads. This same list object is handed to the adapter and is
     * what saving writes back.
     */
    private val notepadList = mutableListOf<EntityNotepad>()
    /**
     * Entries queued for removal. They are deleted from storage only when the user saves.
     */
    private val notepadDeleteList = mutableListOf<EntityNotepad>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_edit_notepad)
        viewModel = ViewModelProvider(this)[EditNotepadViewModel::class.java]
        mBinding.viewModel = viewModel
        mBinding.setState(ThemeViewModel.getInstance())
        mBinding.lifecycleOwner = this
        viewModel.attach(this)

        mBinding.titleText.text = "编辑分类"
        notepadList.clear()

        // Only notepads with id above 500 enter the editable list. Both the success and the
        // completion callbacks build the list and refresh the page, so it is displayed whichever
        // one fires. On error only a toast appears, and no adapter is set.
        NoteRepository.getAllNotepads().subscribe({
            it.forEach { notepad ->
                if (notepad.id > 500) {
                    notepadList.add(notepad)
                }
            }
            initRecyclerView(notepadList)
            setPageVisible()
        }, {
            ToastHelper.show("数据库读写错误", 0)
        }, {
            initRecyclerView(notepadList)
            setPageVisible()
        })

    }

    /**
     * Each call creates a new layout manager and a new adapter over the given list.
     */
    private fun initRecyclerView(list: MutableList<EntityNotepad>) {
        mBinding.recyclerView.let { rv ->
            rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val adapter = EditNotepadAdapter(this, list)
            rv.adapter = adapter
        }
    }

    /**
     * Builds and shows the themed input dialog for a new category name, limited to 8 ems.
     */
    private fun insertBook(){
        val builder = AlertDialog.Builder(this)
        val inflate = LayoutInflater.from(this)
        val alertdialogCommonBinding = AlertdialogCommonBinding.inflate(inflate)
        val root: View = alertdialogCommonBinding.root
        alertdialogCommonBinding.state = ThemeViewModel.getInstance()
        alertdialogCommonBinding.setLifecycleOwner(this)
        builder.setView(root)
        val dialog: AlertDialog = builder.create()
        root.findViewById<EditText>(R.id.et_input).hint = "请输入标签名称，请不要重名"
        root.findViewById<EditText>(R.id.et_input).setMaxEms(8)
        root.findViewById<TextView>(R.id.tv_title).text = "新建标签"
        root.findViewById<android.widget.Button>(R.id.posBtn).setOnClickListener {
            val text = root.findViewById<EditText>(R.id.et_input).text.toString()
            // Empty names and names exactly equal to an existing entry are refused with a notice.
            // Otherwise a new entity with NoteRepository's next id is appended locally and reaches
            // storage only on save.
            if(text.isNotEmpty()){
                notepadList.find { it.name == text }.let {
                    if(it==null){
                        val entity = EntityNotepad(NoteRepository.nextId(),false , text,"")
                        notepadList.add(entity)
                        setPageVisible()
                    }
                    else{
                        AlertDialog.Builder(this).setTitle("提示").setMessage("添加失败，标签名称不能重名").setPositiveButton("确定",null).create().show()
                    }
                }
            }
            else{
                AlertDialog.Builder(this).setTitle("提示").setMessage("添加失败，标签名称不能为空").setPositiveButton("确定",null).create().show()
            }
            // The input dialog closes in every case, including after a refusal, so the user has to
            // open it again to retry.
            ClickTracker.hideSoftInput(root.findViewById<EditText>(R.id.et_input))
            dialog.dismiss()
        }
        root.findViewById<android.widget.Button>(R.id.negBtn).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The override is empty, so no toolbar setup happens for this page.
     */
    override fun initToolbar(toolbar: Toolbar, isActionBar: Boolean) {
    }

    /**
     * Call this after any change to notepadList. It refreshes the adapter and shows emptyHint
     * instead of the list when the list is empty.
     */
    private fun setPageVisible(){
        mBinding.recyclerView.adapter?.notifyDataSetChanged()
        if(notepadList.size == 0){
            mBinding.emptyHint.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.GONE
        }
        else{
            mBinding.emptyHint.visibility = View.GONE
            mBinding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Detaches the view model before the base teardown, mirroring the attach in onCreate.
        viewModel.detach()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun onClickNew(view: View) {

            insertBook()
    }

    /**
     * Queues the bean for deletion at save time and refreshes the page.
     */
    fun deleteItem(bean: EntityNotepad) {
        notepadDeleteList.add(bean)
        setPageVisible()
    }

    /**
     * A null resultCode skips setResult, and a null notepads argument leaves NRInfoBean's shared
     * list as it was. Otherwise the shared list is replaced with the given contents. The keyboard
     * is hidden before the page finishes.
     */
    fun finishpage(resultCode : Int?, notepads : List<EntityNotepad>?= null) {
            notepads?.let{
                NRInfoBean.getInstance().notepads.let { stored ->
                    stored.clear()
                    stored.addAll(it)
                }
            }
            ClickTracker.hideSoftInput(mBinding.root)
            resultCode?.let{
                setResult(resultCode)
            }
            finish()

    }

    fun onClickQuite(view: View) {

            val dialog = PermissionDialogBuilder()
            // Cancelling does nothing. Confirming leaves without saving.
            dialog.showConfirmDialog(this, "是否退出不保存呢？", "取消", {

            }, "确定") {
               // No list is passed, so the shared notepads keep their previous contents.
               finishpage(RESULT_CANCELED)
            }
    }

    fun onClickSaveEdit(view: View) {
        var hasDuplicate = false
        // Each name is compared with every entry, itself included, so a count above 1 means a
        // repeat. For names [a, b, a], the first "a" counts 2. A true hasDuplicate therefore blocks
        // saving.
        for (i in notepadList) {
            var size = 0
            for (j in notepadList) {
                if (j.name == i.name) {
                    size++
                }
            }
            if (size > 1) {
                hasDuplicate = true
                break
            }
        }

        // A repeated name blocks the whole save, including the queued deletions.
        if(hasDuplicate){
            PermissionDialogBuilder().showAlertDialog(this, "请修改名字重复的分类后尝试保存", "确定",null)
        } else {
            // The upsert starts only after the deletion succeeds. If deletion fails, the user can
            // move the queued entries back into notepadList and clear the queue. If they decline,
            // the queue stays, so the next save tries the deletion again.
            if (notepadDeleteList.size > 0) {
                NoteRepository.deleteNotepads(*notepadDeleteList.toTypedArray()).subscribe({
                    upsertEntities(notepadList)
                }, {
                    PermissionDialogBuilder().showAlertDialog(
                        this,
                        "删除分类失败, 请检查删除的分类是否被使用?",
                        "确定",
                        {
                            PermissionDialogBuilder().showConfirmDialog(
                                this,
                                "是否恢复被删除的分类？",
                                "不恢复",
                                null,
                                "恢复"
                            ) {
                                notepadList.addAll(notepadDeleteList)
                                notepadDeleteList.clear()
                                mBinding.recyclerView.adapter?.notifyDataSetChanged()
                                setPageVisible()
                            }
                        }
                    )
                })
            } else {
                upsertEntities(notepadList)
            }
        }
    }

    /**
     * With an empty list no storage call is made, and the page finishes with RESULT_OK and that
     * empty list, which empties the shared notepads. If the update fails, the page stays open with
     * an alert.
     */
    private fun upsertEntities(list : MutableList<EntityNotepad>) {
        if (list.size > 0) {
                NoteRepository.updateNotepads(*list.toTypedArray()).subscribe({
                    finishpage(RESULT_OK, list)
                }, {
                    val dialog = PermissionDialogBuilder()
                    dialog.showAlertDialog(
                        this,
                        "更新条目失败",
                        "确定",
                        null
                    )
                })

        } else {
            finishpage(RESULT_OK, list)
        }
    }

}
