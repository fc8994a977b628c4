/*
 * Copies every launch extra onto the main screen's intent and records in AdFlags which page that
 * screen should open. It then starts the main screen and finishes, so going back from the main
 * screen does not return here.
 */
package com.alrelio.lyracss.xiaoyurem

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alrelio.lyracss.xiaoyurem.databinding.ActivitySpashBinding
import flags.AdFlags

/**
 * The launcher: shows the app's name and opens the main screen, handing on what a pinned shortcut
 * carries (name, shortcutindex, id, isShortcut). A shortcut's index (1 notes, 2 reminders) becomes
 * the pending home page; a normal start keeps the default page.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySpashBinding.inflate(layoutInflater).root)
        val main = Intent(this, MainActivity::class.java)
        intent.extras?.let { main.putExtras(it) }
        AdFlags.getInstance().pendingFragment = if (intent.getBooleanExtra("isShortcut", false))
            // The index is 1-based: shortcutindex 2 picks values()[1], and a shortcut with no
            // index defaults to 1, which picks values()[0].
            AdFlags.FragmentType.values()[intent.getIntExtra("shortcutindex", 1) - 1] else AdFlags.FragmentType.NONE
        startActivity(main)
        finish()
    }
}
