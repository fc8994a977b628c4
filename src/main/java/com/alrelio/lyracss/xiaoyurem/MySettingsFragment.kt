/*
 * Hosts the app's settings screen. An outer fragment supplies a toolbar and embeds a preference
 * fragment that reacts to changes in shared preferences. Changes to the engine, sort, theme or
 * font-size options are passed to singletons such as EngineController and ThemeViewModel, while
 * the backup list starts one of two chained jobs. Backup reads seven tables from NoteRepository
 * one after another into a shared BackupData holder, then writes it as JSON to a timestamped .txt
 * file. Restore parses such a file back into that holder and inserts the tables in a fixed order,
 * each step starting the next only from its completion callback.
 */
package com.alrelio.lyracss.xiaoyurem

import app.core.AnalyticsReporter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.preference.ListPreference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.alrelio.lyracss.asr.engine.R
import com.alrelio.lyracss.basecomponent.BaseApplication
import com.alrelio.lyracss.basecomponent.beans.BasePreferenceSettingBean
import com.alrelio.lyracss.basecomponent.beans.RecoveryFinishedEvent
import com.alrelio.lyracss.basecomponent.view.BaseCompatActivity
import com.alrelio.lyracss.basecomponent.view.BaseFragment
import com.alrelio.lyracss.sqlite.entity.EntityAccount
import com.alrelio.lyracss.sqlite.entity.EntityBook
import com.alrelio.lyracss.sqlite.entity.EntityHistory
import com.alrelio.lyracss.sqlite.entity.EntityNote
import com.alrelio.lyracss.sqlite.entity.EntityNotepad
import com.alrelio.lyracss.sqlite.entity.EntityPayBranch
import com.alrelio.lyracss.sqlite.entity.EntityPayCategory
import com.alrelio.lyracss.xiaoyurem.databinding.SettingsFagmentBinding
import com.google.gson.reflect.TypeToken
import database.NoteRepository
import engine.EngineController
import json.GsonHelper
import rxpermissions.PermissionHelper
import app.theme.ThemeViewModel
import utils.BackupFileHelper
import app.resource.ColorResolver
import utils.FilePathHelper
import app.core.DebugLogger as LogHelper
import dialog.PermissionDialogBuilder
import app.permission.ToastUtil as ToastHelper
import java.io.File
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Outer screen: a toolbar plus a container into which onCreateView places a fresh
 * SettingsFragment.
 */
class MySettingsFragment : BaseFragment() {
    lateinit var binding: SettingsFagmentBinding
    /**
     * Read only in setupToolbar, which runs from onCreateView. False by default, which hands the
     * toolbar to the host activity.
     */
    private var toolbarVisible: Boolean = false
    /**
     * Preference screen. It listens to its SharedPreferences only between onResume and onPause,
     * and it owns the backup and restore chains together with their shared backupData.
     */
    class SettingsFragment : PreferenceFragmentCompat(),OnSharedPreferenceChangeListener {
        /**
         * Scratch reference reused in onCreatePreferences, first for the engine list and then for
         * the theme list. After that call it holds the theme preference.
         */
        private var listPreference: ListPreference? = null

        /**
         * Plain holder for the seven tables. It is what gets serialized to and parsed from the
         * backup file. Any list may be null, which the restore steps treat as nothing to insert.
         */
        class BackupData {
            private var accounts: List<EntityAccount>? = null
            private var books: List<EntityBook>? = null
            private var histories: List<EntityHistory>? = null
            private var notepads: List<EntityNotepad>? = null
            private var notes: List<EntityNote>? = null
            private var payBranches: List<EntityPayBranch>? = null
            private var categories: List<EntityPayCategory>? = null
            fun getAccounts(): List<EntityAccount>? {
                return accounts
            }

            fun setAccounts(accounts: List<EntityAccount>?) {
                this.accounts = accounts
            }

            fun getBooks(): List<EntityBook>? {
                return books
            }

            fun setBooks(books: List<EntityBook>?) {
                this.books = books
            }

            fun getHistories(): List<EntityHistory>? {
                return histories
            }

            fun setHistories(histories: List<EntityHistory>?) {
                this.histories = histories
            }

            fun getNotepads(): List<EntityNotepad>? {
                return notepads
            }

            fun setNotepads(notepads: List<EntityNotepad>?) {
                this.notepads = notepads
            }

            fun getNotes(): List<EntityNote>? {
                return notes
            }

            fun setNotes(notes: List<EntityNote>?) {
                this.notes = notes
            }

            fun getPayBranches(): List<EntityPayBranch>? {
                return payBranches
            }

            fun setPayBranches(payBranches: List<EntityPayBranch>?) {
                this.payBranches = payBranches
            }

            fun getCategories(): List<EntityPayCategory>? {
                return categories
            }

            fun setCategories(categories: List<EntityPayCategory>?) {
                this.categories = categories
            }
        }

        /**
         * Shared between the two chains. The fetch steps fill it one list at a time and
         * exportBackup serializes it. A successful file parse replaces the whole object before the
         * restore steps read from it.
         */
        private var backupData = BackupData()
        /**
         * Registered in the property initializer, during fragment construction, because the
         * Activity Result API only accepts registrations before the fragment is started. A null
         * uri means the user backed out, and nothing happens.
         */
        private val filePickerLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(
                ActivityResultContracts.GetContent()
            ) { uri ->
                if (uri != null) {
                    // A uri that cannot be turned into a file path, or whose path does not end in
                    // .txt, is rejected with the same toast as a parse failure.
                    val path = FilePathHelper.getPath(context, uri)
                    if (path != null && path.endsWith(".txt")) {
                        val jsonText = BackupFileHelper.getInstance().read(path)
                        try {
                            // TypeToken captures the generic type for Gson. A file that parses to
                            // null leaves the current backupData in place and starts no restore.
                            val type: Type = object : TypeToken<BackupData?>() {}.type
                            val data: BackupData? = GsonHelper.getInstance().fromJson(jsonText, type)
                            if (data != null) {
                                backupData = data
                                // Restore order: pay branches, books, pay categories, accounts,
                                // notepads, notes and finally histories, which ends with the
                                // completion toast.
                                restorePayBranches()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastHelper.show("请选择正确的备份文件", Toast.LENGTH_SHORT)
                        }
                    } else{
                        ToastHelper.show("请选择正确的备份文件", Toast.LENGTH_SHORT)
                    }
                }
            }

        /**
         * Fourth restore step; a null list skips straight to notepads. The next step runs from the
         * completion callback, which does not fire after an error. So a failed insert is reported
         * to AnalyticsReporter and the remaining tables are not restored.
         */
        private fun restoreAccounts(){
            val accounts = backupData.getAccounts()
            if(accounts != null)
                NoteRepository.insertAccounts(*accounts.toTypedArray()).subscribe(
                    { result -> LogHelper.info("result", result.toString() + "") },
                    { throwable ->
                        AnalyticsReporter.getInstance().reportThrowable(throwable)
                    },
                    { restoreNotepads() })
            else restoreNotepads()
        }

        /**
         * Second restore step, after pay branches. A null book list skips straight to pay
         * categories.
         */
        private fun restoreBooks(){
            val books = backupData.getBooks()
            if(books != null)
                NoteRepository.insertBooks(*books.toTypedArray()).subscribe(
                    { result -> LogHelper.info("result", result.toString() + "") },
                    { throwable ->
                        AnalyticsReporter.getInstance().reportThrowable(throwable)
                    },
                    { restorePayCategories() })
            else restorePayCategories()
        }

        /**
         * Last restore step. Whether or not histories were present, it ends by showing the finish
         * toast and posting RecoveryFinishedEvent for listeners elsewhere.
         */
        private fun restoreHistories(){
            val histories = backupData.getHistories()
            if(histories != null)
                NoteRepository.insertHistories(*histories.toTypedArray()).subscribe(
                    { result -> LogHelper.info("result", result.toString() + "") },
                    { throwable ->
                        AnalyticsReporter.getInstance().reportThrowable(throwable)
                    },
                    {
                        ToastHelper.show("完成恢复", Toast.LENGTH_LONG)
                        RecoveryFinishedEvent.postPostAlertIconEvent()
                    })
            else{
                ToastHelper.show("完成恢复", Toast.LENGTH_LONG)
                RecoveryFinishedEvent.postPostAlertIconEvent()
            }
        }

        /**
         * Fifth step: notepads are inserted before notes, and histories follow.
         */
        private fun restoreNotepads(){
            val notepads = backupData.getNotepads()
            if(notepads != null)
                NoteRepository.insertNotepads(*notepads.toTypedArray()).subscribe(
                    { result -> LogHelper.info("result", result.toString() + "") },
                    { throwable ->
                        AnalyticsReporter.getInstance().reportThrowable(throwable)
                    },
                    {
                        restoreNotes()
                    })
            else restoreNotes()

        }

        /**
         * Third step, between books and accounts.
         */
        private fun restorePayCategories(){
            val categories = backupData.getCategories()
            if(categories != null)
                NoteRepository.insertPayCategories(*categories.toTypedArray()).subscribe(
                    { result -> LogHelper.info("result", result.toString() + "") },
                    { throwable ->
                        AnalyticsReporter.getInstance().reportThrowable(throwable)
                    },
                    { restoreAccounts() })
            else
                restoreAccounts()
        }

        /**
         * Sixth step; hands over to restoreHistories.
         */
        private fun restoreNotes(){
            val notes = backupData.getNotes()
            if(notes != null)
                NoteRepository.insertNotes(*notes.toTypedArray()).subscribe(
                    { result -> LogHelper.info("result", result.toString() + "") },
                    { throwable ->
                        AnalyticsReporter.getInstance().reportThrowable(throwable)
                    },
                    { restoreHistories() })
            else restoreHistories()
        }

        // First step of the restore chain; each table starts the next one when it is done
        private fun restorePayBranches(){
            // A null list means the backup had no pay branches, and the chain still continues with
            // books.
            val payBranches = backupData.getPayBranches()
            if(payBranches != null)
                NoteRepository.insertPayBranches(*payBranches.toTypedArray()).subscribe(
                    { result -> LogHelper.info("result", result.toString() + "") },
                    { throwable ->
                        AnalyticsReporter.getInstance().reportThrowable(throwable)
                    },
                    { restoreBooks() })
            else
                restoreBooks()
        }
        /**
         * Backup step four. The full order is notepads, categories, books, accounts, notes, pay
         * branches, histories, then export. The error callback is empty and the next step runs
         * only on completion, so a failed query stops the backup and no file is written.
         */
        private fun fetchAccounts() {
            NoteRepository.getAllAccounts()
                .subscribe(
                    { accounts: List<EntityAccount> -> backupData.setAccounts(accounts) },
                    {},
                    {
                        fetchNotes()
                    }
                )
        }

        /**
         * Step three; stores the books, then moves to accounts.
         */
        private fun fetchBooks() {
            NoteRepository.getAllBooks()
                .subscribe(
                    { books: List<EntityBook> -> backupData.setBooks(books) },
                    {},
                    {
                        fetchAccounts()
                    }
                )
        }

        /**
         * Last query; its completion triggers exportBackup. A list that a query never emits keeps
         * whatever value backupData held before, possibly from an earlier restore.
         */
        private fun fetchHistories() {
            NoteRepository.getAllHistories()
                .subscribe(
                    { histories: List<EntityHistory> -> backupData.setHistories(histories) },
                    {},
                    {
                        exportBackup()
                    }
                )
        }

        /**
         * Step two, after notepads.
         */
        private fun fetchCategories() {
            NoteRepository.getAllPayCategories()
                .subscribe(
                    { categories: List<EntityPayCategory> -> backupData.setCategories(categories) },
                    {},
                    {
                        fetchBooks()
                    }
                )
        }

        // First step of the backup chain; each table starts the next one when it is done
        private fun fetchNotepads() {
            // Called only after the write permission is granted.
            NoteRepository.getAllNotepads()
                .subscribe(
                    { notepads: List<EntityNotepad> -> backupData.setNotepads(notepads) },
                    {},
                    {
                        fetchCategories()
                    }
                )
        }

        private fun fetchNotes() {
            NoteRepository.getAllNotes()
                .subscribe(
                    { notes: List<EntityNote> -> backupData.setNotes(notes) },
                    {},
                    {
                        fetchPayBranches()
                    }
                )
        }

        /**
         * Step six: pay branches, then histories.
         */
        private fun fetchPayBranches() {
            NoteRepository.getAllPayBranches()
                .subscribe(
                    { payBranches: List<EntityPayBranch> -> backupData.setPayBranches(payBranches) },
                    {},
                    {
                        fetchHistories()
                    }
                )
        }

        /**
         * Serializes the filled backupData and writes it to a folder under documents on external
         * storage. On success it offers to share the file; otherwise it shows a failure toast.
         */
        private fun exportBackup() {
            // The yyyyMMdd_HHmmss pattern makes names unique only to the second, so two exports
            // within the same second target the same file name.
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
            val fileName = "小语备忘录备份_" + sdf.format(Date()) + ".txt"
            val exportFile = File(
                Environment.getExternalStorageDirectory().toString() + "/documents/小语备忘录", fileName
            )
            if (BackupFileHelper.getInstance()
                    .write(
                        exportFile.absolutePath,
                        GsonHelper.getInstance().toJson(backupData),
                        false
                    )
            ) {
                val builder = PermissionDialogBuilder()
                // Only the positive button has an action: it shares exportFile through
                // BackupFileHelper. The message repeats the path so the user can find the file.
                builder.show(
                    requireContext(),
                    "保存成功啦！\n文件保存位置:\n存储器根目录/documents/小语备忘录/$fileName\n您是否需要分享备份文件?",
                    "不分享", null, "分享"
                ) { BackupFileHelper.getInstance().share(this, exportFile, "分享小语备忘录备份文件") }
            } else {
                ToastHelper.show("系统不支持，备份失败", Toast.LENGTH_LONG)
            }
        }


        /**
         * Entry point for a backup, called from the preference listener. The chain starts only if
         * the storage write permission is granted.
         */
        private fun requestExportPermission() {
            val permissionHelper = PermissionHelper(this)
            permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted: Boolean ->
                    if (granted) {
                        fetchNotepads()
                    } else {
                        ToastHelper.show("小主，没有写文件权限，请授予!", Toast.LENGTH_SHORT)
                    }
                }
        }
        /**
         * Entry point for a restore. After permission is granted, a dialog shows where backups are
         * saved, and its confirm button opens the picker.
         */
        private fun requestImportPermission() {
            val permissionHelper = PermissionHelper(this)
            permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted: Boolean ->
                    if (granted) {
                        val dialogBuilder = PermissionDialogBuilder()
                        //点击确定，启动文件选择器
                        dialogBuilder.show(
                            requireContext(),
                            "备份文件的保存位置：\n" + "存储器根目录/documents/小语备忘录",
                            "取消",
                            null,
                            "选择备份文件") { this.launchFilePicker() }

                    } else {
                        ToastHelper.show("小主，没有读取文件权限，请授予!", Toast.LENGTH_SHORT)
                    }
                }
        }

        /**
         * Any file type can be picked; the .txt check happens in the launcher callback.
         */
        private fun launchFilePicker() {
            // 启动文件选择器
            filePickerLauncher.launch("*/*")
        }
        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)

        }
        /**
         * Loads the preference XML and normalizes three lists before the user sees them.
         */
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
            val backupPreference: ListPreference? =
                findPreference(getString(R.string.enableQ))
            // Forces the backup list to index 2 each time the screen is built, the same index the
            // listener resets it to after starting a job.
            backupPreference?.setValueIndex(2)
            listPreference = findPreference(getString(R.string.engine_switch))
            // ListPreference.getEntry is null when the stored value matches no entry, for example
            // when nothing has been saved yet. In that case the first engine is selected;
            // otherwise the summary shows the current entry.
            if (listPreference?.entry == null) {
                listPreference?.setValueIndex(0)
            } else {
                listPreference?.setSummary(listPreference?.entry)
            }
            // Same handling for the theme list, whose default index is ThemeMode.NIGHT.ordinal, so
            // the list order and the enum order have to match.
            listPreference = findPreference(getString(R.string.theme_switch))
            if (listPreference?.entry == null) {
                listPreference?.setValueIndex(ThemeViewModel.ThemeMode.NIGHT.ordinal)
            } else {
                listPreference?.setSummary(listPreference?.entry)
            }
            val categoryPreference = findPreference<PreferenceCategory>(getString(R.string.titleTest))
            // Hides the category under titleTest for that build channel; a missing category is
            // ignored.
            if(BaseApplication.isGplayCnChannel && categoryPreference!=null){
                categoryPreference.isVisible = false
            }

        }

        /**
         * Paired with onResume, so the listener is registered only while the screen is in the
         * foreground.
         */
        override fun onPause() {
            super.onPause()
            preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        }

        override fun onResume() {
            super.onResume()
            preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences?,
            key: String?
        ) {
            // Changes can still arrive while the fragment is detached, and getString below needs
            // an attached fragment.
            if(!isAdded) return
            if (key == getString(R.string.engine_switch)) {
                // The value is parsed as an integer engine id. The fallback string applies only
                // when the key has no stored value.
                val string = sharedPreferences!!.getString(key, "9527")
                val engine = if(string == null) null else Integer.valueOf(string)
                if (engine != null) {
                    EngineController.getInstance().setEngine(engine)
                }
                val preference: ListPreference? = findPreference(key!!)
                preference?.setSummary(preference.entry)
            } else if (key == getString(R.string.enableSort)) {
                val enableSort = sharedPreferences!!.getBoolean(key, true)
                BasePreferenceSettingBean.getInstance().setEnableSort(enableSort)
                // Sets RESULT_OK on the hosting activity, so its caller receives a positive result
                // when it finishes.
                activity?.setResult(Activity.RESULT_OK)
            } else if (key == getString(R.string.enableQ)) {
                // "666" starts a backup, any other choice except "668" starts a restore; the list is then reset
                val backupResult = sharedPreferences!!.getString(key, "668")
                if (backupResult != "668") {
                    if (backupResult == "666") {
                        requestExportPermission()
                    } else {
                        requestImportPermission()
                    }
                    // setValueIndex stores a new value, which fires this listener again for the
                    // same key. That re-entry acts only if the new value is anything other than
                    // "668".
                    val backupPreference: ListPreference? =
                        findPreference(getString(R.string.enableQ))
                    backupPreference?.setValueIndex(2)
                }
            } else if (key == getString(R.string.theme_switch)) {
                // Parsed as an index into ThemeMode.values(); for example, the default string is
                // NIGHT.ordinal, which maps back to NIGHT. An out-of-range index throws inside the
                // try and is reported instead of propagating.
                val theme = sharedPreferences!!.getString(key, ThemeViewModel.ThemeMode.NIGHT.ordinal.toString())
                val mode = if(theme == null) null else Integer.valueOf(theme)
                if (mode != null) {
                    try {
                        ThemeViewModel.getInstance().setThemeMode(ThemeViewModel.ThemeMode.values()[mode])
                    } catch (ex: Exception) {
                        AnalyticsReporter.getInstance().reportException(ex)
                    }
                }
                // The summary is refreshed even when the mode could not be applied, so it always
                // shows the stored entry.
                val preference: ListPreference? = findPreference(key!!)
                preference?.setSummary(preference.entry)
                activity?.setResult(Activity.RESULT_OK)
            } else if (key == getString(R.string.fontresizeswitch)) {
                // The default of 1 is used only if no value is stored yet. The value goes to
                // EngineController unchanged.
                val fontsize = sharedPreferences!!.getInt(key, 1)
                LogHelper.debug("fontresizeswitch", "fontresizeswitch-->$fontsize")
                EngineController.getInstance().setFontSize(fontsize)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * binding.lifecycleOwner must be set before setupToolbar, which uses it to observe the theme
     * colour.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsFagmentBinding.inflate(layoutInflater,container,false)
        binding.viewModel = ThemeViewModel.getInstance()
        binding.lifecycleOwner = viewLifecycleOwner
        // A new SettingsFragment replaces the container's content on every view creation.
        childFragmentManager.beginTransaction()
            .replace(R.id.settings, SettingsFragment())
            .commit()
        setupToolbar(binding.myToolbarMain)
        return binding.root
    }

    /**
     * Two modes. When toolbarVisible is true, the fragment drives the toolbar itself, and back
     * navigation finishes the activity. Otherwise a BaseCompatActivity host installs the toolbar
     * as its action bar. In both modes the pureBlack colour from ThemeViewModel recolours the
     * title, and in the first mode the navigation icon too.
     */
    fun setupToolbar(toolbar: Toolbar){
        if(toolbarVisible){
            toolbar.visibility = View.VISIBLE
            toolbar.title = "App设置"
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            toolbar.setNavigationOnClickListener {
                activity?.finish()
            }
            val title = ThemeViewModel.getInstance().pureBlack
            // Each emitted colour re-tints the current navigation icon, so the icon follows theme
            // changes for as long as the view lifecycle lasts.
            title.observe(binding.lifecycleOwner!!) { tb ->
                val icon = ColorResolver.getInstance()
                    .tint(binding.myToolbarMain.getNavigationIcon(), ColorStateList.valueOf(tb))
                toolbar.navigationIcon = icon
                toolbar.setTitleTextColor(tb)
            }
        }else{
            toolbar.title = "App设置"
            // A host that is not a BaseCompatActivity gets only the title and no colour observer.
            if(activity is BaseCompatActivity) {
                (activity as BaseCompatActivity).initToolbar(toolbar, !isHidden)
                (activity as BaseCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(true)
                val title = ThemeViewModel.getInstance().pureBlack
                // integer!! requires pureBlack to emit a non-null colour.
                title.observe(binding.lifecycleOwner!!) { integer: Int? ->
                    toolbar.setTitleTextColor(
                        ColorStateList.valueOf(
                            integer!!
                        )
                    )
                }
            }
        }
    }

    /**
     * Must be called before onCreateView to have any effect.
     */
    fun setToolbarVisible(visible:Boolean){
        toolbarVisible = visible
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
