/*
 * Home screen that greets the user in the title bar and opens a chat page from each of eight
 * buttons. The greeting includes the stored user name only while UserSession reports a valid
 * token. Each button passes ChatActivity.start a fixed key, then two display labels.
 */
package com.valvolio.chatgpt.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.valvolio.chatgpt.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MainMenuClickListener
import unnamed.UserSession
import unnamed.onClick

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // With a valid token but no login data, the elvis gives an empty name, so the title is
        // just the plain greeting, the same as the logged-out case.
        if (UserSession.isTokenValid()) {
            binding.titlebar.title =
                "你好" + (UserSession.getLoginData()?.userName ?: "");
        } else {
            binding.titlebar.title = "你好";
        }
        binding.titlebar.setOnMenuItemClickListener(MainMenuClickListener.listener);
        // Every button below follows the same argument order: key first, then the longer label,
        // then the short one.
        binding.btnBaishitong.onClick {
            ChatActivity.start("everything", "AI百事通", "百事通")
        }

        binding.btnFanyi.onClick {
            ChatActivity.start("translate", "AI翻译", "翻译官")
        }

        binding.btnJiehuo.onClick {
            ChatActivity.start("jiehuo", "AI解惑", "解惑")
        }

        binding.btnXuanji.onClick {
            ChatActivity.start("xuanji ", "AI玄机", "玄机")
        }
        binding.btnZuojia.onClick {
            ChatActivity.start("zuojia", "AI作家", "作家")
        }

        binding.btnChushi.onClick {
            ChatActivity.start("chushi", "AI厨师", "厨师")
        }

        binding.btnShiren.onClick {
            ChatActivity.start("shiren", "AI诗人", "诗人")
        }

        binding.btnBiancheng.onClick {
            ChatActivity.start("programming", "AI编程", "编程")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
