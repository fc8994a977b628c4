/*
 * Shares theme, event and toolbar setup among activities through lifecycle callbacks. onCreate
 * starts observing the status bar color and registers with EventBus, and onDestroy removes that
 * registration. onPostCreate runs after the subclass's onCreate has set the content, so the
 * toolbar can be found there.
 */
package com.alrelio.lyracss.basecomponent.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.theme.ThemeViewModel
import com.alrelio.lyracss.basecomponent.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * Base of the app's activities: the status bar follows the theme, subscribers on EventBus are
 * registered while the activity lives, and a toolbar with id my_toolbar_main is handed to
 * initToolbar once the content is set.
 */
abstract class BaseCompatActivity : AppCompatActivity() {

    abstract fun initToolbar(toolbar: Toolbar, flag: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // observe(this) ties the observer to this activity's lifecycle; a null color leaves the
        // status bar unchanged.
        ThemeViewModel.getInstance().statusBarColor.observe(this) { color ->
            if (color != null) window.statusBarColor = color
        }
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            // this activity has no @Subscribe method
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.my_toolbar_main)?.let { initToolbar(it, true) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because registration in onCreate may have thrown and left the
        // activity unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
