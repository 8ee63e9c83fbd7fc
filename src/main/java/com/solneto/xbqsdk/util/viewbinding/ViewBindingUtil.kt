/*
 * Both entry points resolve the binding class on each call through bindingClass. They then invoke
 * the matching inflate overload by reflection and cast the result to T unchecked.
 */
package com.solneto.xbqsdk.util.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the first ViewBinding type argument found on the owner's class or
 * its superclasses, through the binding's static inflate method.
 */
object ViewBindingUtil {

    @JvmStatic
    fun <T : ViewBinding> inflateForActivity(owner: Any, inflater: LayoutInflater): T =
        bindingClass(owner).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as T

    @JvmStatic
    fun <T : ViewBinding> inflateForFragment(owner: Any, inflater: LayoutInflater, container: ViewGroup?): T =
        bindingClass(owner).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as T

    /**
     * Walks from the owner's own class up through its superclasses. The first parameterized
     * superclass with a ViewBinding Class argument wins, and type variables are skipped because
     * they are not a Class.
     */
    private fun bindingClass(owner: Any): Class<*> {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments.firstOrNull {
                    it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                }?.let { return it as Class<*> }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass.name}")
    }
}
