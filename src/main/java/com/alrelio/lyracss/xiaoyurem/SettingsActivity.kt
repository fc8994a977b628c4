package com.alrelio.lyracss.xiaoyurem

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alrelio.lyracss.basecomponent.view.BaseCompatActivity

class SettingsActivity:BaseCompatActivity() {

    override fun initToolbar(toolbar: Toolbar, showNavigation:Boolean) {
        // The toolbar becomes this activity's action bar.
        setSupportActionBar(toolbar)
        // The action bar takes over the navigation click, so the back arrow is set again after it.
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_toolbar)
        val settingsFragment = MySettingsFragment()
        // Set before the fragment is committed.
        settingsFragment.setToolbarVisible(true)
        // Runs on every onCreate, so a restored fragment is replaced by a new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flSettings, settingsFragment)
            .commit()
    }
}
