package com.valvolio.chatgpt.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.xiaoyukeji.chatgpt.R

/**
 * The usage course opened from the chat screen's action sheet: how to ask, page and handle
 * messages.
 */
class NoviceHelpActivity : AppCompatActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, NoviceHelpActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_novice_help)
        findViewById<Toolbar>(R.id.noviceToolbar)!!.setNavigationOnClickListener { finish() }
    }
}
