/*
 * Displays a web page named by the "url" extra in a WebView, under a toolbar whose title comes
 * from the page type in the "pagetype" extra. The "pagetype" code is mapped through
 * PageType.fromCode, and unknown or missing codes fall back to HELP. The help tips view is shown
 * only for the HELP type. The toolbar is set up by this class itself, not by the base class hook.
 */
package com.alrelio.lyracss.xiaoyurem

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.alrelio.lyracss.basecomponent.view.BaseCompatActivity
import com.alrelio.lyracss.xiaoyurem.databinding.ActivityHelpBinding
import util.StringUtils
import app.theme.ThemeViewModel

class HelpActivity : BaseCompatActivity() {
    private var url:String? = null
    lateinit var pageType:PageType
    lateinit var mBinding: ActivityHelpBinding
    enum class PageType(val code: Int, val title: String) {
        HELP(1, "帮助和反馈"),
        PRIVATE(2, "隐私政策"),
        USERAGREEMENT(3, "用户协议");
        companion object {
            /**
             * Maps a code back to its type; for example 2 gives PRIVATE, while 7 or 0 gives HELP.
             */
            fun fromCode(code: Int): PageType {
                return when (code) {
                    1 -> HELP
                    2 -> PRIVATE
                    3 -> USERAGREEMENT
                    else -> HELP
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_help)
        mBinding.setViewModel(ThemeViewModel.getInstance())
        val intent: Intent = intent
        url = intent.getStringExtra("url")
        pageType = PageType.fromCode(intent.getIntExtra("pagetype", PageType.HELP.code))
        // With a null or empty url the WebView loads nothing and the tips view keeps its layout
        // visibility.
        if (!StringUtils.isEmpty(url)) {
            val webview = findViewById<WebView>(R.id.wv_help)
            webview.loadUrl(url!!)
            val tips = findViewById<TextView>(R.id.tips)
            tips.visibility = if (pageType === PageType.HELP) View.VISIBLE else View.GONE
        }
        val toolbar = findViewById<Toolbar>(R.id.my_toolbar_main)
        // Must run after pageType is assigned above, since setToolbar reads that lateinit property
        // for the title.
        setToolbar(toolbar)
    }

    /**
     * Left empty so the base setup adds nothing; setToolbar in onCreate configures the toolbar
     * instead.
     */
    override fun initToolbar(toolbar: Toolbar, showNavigation: Boolean) {
        //加载自己的toolbar
    }

    /**
     * Configures the Toolbar widget directly, without making it the support action bar; the back
     * arrow just finishes the activity.
     */
    private fun setToolbar(toolbar: Toolbar) {
        toolbar.visibility = View.VISIBLE
        //设置标题
        toolbar.title = pageType.title
        //设置左侧
        toolbar.setNavigationIcon(com.alrelio.lyracss.asr.engine.R.drawable.ic_arrow_back_black_24dp)
        //设置标题颜色
        toolbar.setTitleTextColor(Color.BLACK)
        //创建左侧监听事件
        toolbar.setNavigationOnClickListener{ finish() }
    }
}
