/*
 * Base activity that inflates a view binding in onCreate and sets its root as the content view;
 * subclasses may use binding and context only after calling super.onCreate.
 */
package com.solneto.xbqsdk.component.activity

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.util.viewbinding.ViewBindingUtil

@Keep
open class VBActivity<T : ViewBinding> : AppCompatActivity() {

    lateinit var context: Context
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = ViewBindingUtil.inflateForActivity(this, layoutInflater)
        setContentView(binding.root)
    }

}
