package com.alrelio.lyracss.xiaoyurem

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alrelio.lyracss.xiaoyurem.databinding.ActivitySpashBinding

/**
 * The launcher: shows the app's name and opens the main screen, handing on what a pinned shortcut
 * carries (name, shortcutindex, id, isShortcut).
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySpashBinding.inflate(layoutInflater).root)
        val main = Intent(this, MainActivity::class.java)
        intent.extras?.let { main.putExtras(it) }
        startActivity(main)
        finish()
    }
}
