package com.solneto.xbqsdk.core.ui.account

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solneto.xbqsdk.databinding.XbqActivityLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.CommonApi

/**
 * SDK login screen: page 0 is the login tab, page 1 the register tab. It ends with RESULT_OK once
 * a tab has signed the user in.
 */
@AndroidEntryPoint
class XbqLoginActivity : Hilt_XbqLoginActivity<XbqActivityLoginBinding>() {
    @Inject
    lateinit var commonApi: CommonApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) XbqLoginFragment() else XbqRegisterFragment()
        }
    }
}
