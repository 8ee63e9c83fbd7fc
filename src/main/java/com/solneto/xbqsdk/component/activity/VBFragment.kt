/*
 * Base fragment whose onCreateView inflates a view binding into the given container and returns
 * its root; binding is set anew each time the view is created and must not be read before that.
 */
package com.solneto.xbqsdk.component.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.util.viewbinding.ViewBindingUtil

@Keep
open class VBFragment<T : ViewBinding> : Fragment() {

    lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewBindingUtil.inflateForFragment(this, inflater, container)
        return binding.root
    }

}
