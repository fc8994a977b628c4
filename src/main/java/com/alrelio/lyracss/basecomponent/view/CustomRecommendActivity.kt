/*
 * Settings screen with one button that toggles the "IfRecommend" value in AppConfig. The button
 * shows an on or off icon at its right edge. onCreate loads both icons before wiring the click
 * listener and showing the stored state. Each click writes the negated value, then reads it back
 * to pick the icon.
 */
package com.alrelio.lyracss.basecomponent.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.alrelio.lyracss.basecomponent.R
import app.core.AppConfig

class CustomRecommendActivity : BaseCompatActivity() {
    /**
     * Assigned only in initIcon; any use before it runs throws an uninitialized-property error.
     */
    lateinit  var ic_toggle_off:Drawable
    lateinit  var ic_toggle_on:Drawable
    private fun initIcon() {
        // Bounds are set here because setCompoundDrawables draws using the drawable's own bounds,
        // and without them the icon would have no size. The !! throws if the resource cannot be
        // loaded.
        ic_toggle_off = ResourcesCompat.getDrawable(resources, R.drawable.ic_toggle_off, null)!!
        ic_toggle_off.setBounds(0,0,ic_toggle_off.minimumWidth,ic_toggle_off.minimumHeight)

        ic_toggle_on = ResourcesCompat.getDrawable(resources, R.drawable.ic_toggle_on, null)!!
        ic_toggle_on.setBounds(0,0,ic_toggle_on.minimumWidth,ic_toggle_on.minimumHeight)
    }
    override fun initToolbar(toolbar: Toolbar, showNavigation: Boolean) {
        // This screen sets up no toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_recommend)
        initIcon()
        findViewById<Button>(R.id.btn_setIfRecommend).setOnClickListener { view ->
            AppConfig.getInstance().setIfRecommend(!AppConfig.getInstance().getIfRecommend())
            val show = AppConfig.getInstance().getIfRecommend()
            if(show) {
                findViewById<Button>(R.id.btn_setIfRecommend).setCompoundDrawables(null,null,ic_toggle_on,null)
            }else{
                findViewById<Button>(R.id.btn_setIfRecommend).setCompoundDrawables(null,null,ic_toggle_off,null)
            }
        }

        // Shows the saved state on open, before any click.
        if(AppConfig.getInstance().getIfRecommend()) {
            findViewById<Button>(R.id.btn_setIfRecommend).setCompoundDrawables(null,null,ic_toggle_on,null)
        }else{
            findViewById<Button>(R.id.btn_setIfRecommend).setCompoundDrawables(null,null,ic_toggle_off,null)
        }

        findViewById<LinearLayout>(R.id.back_button_layout).setOnClickListener { view: View? -> finish() }
        // The title is set from a literal string rather than a string resource.
        findViewById<TextView>(R.id.tv_title).text = "个性化推荐管理"
    }
}
