/*
 * Empty generic class whose type parameter must be a ViewBinding.
 */
package unnamed

import androidx.viewbinding.ViewBinding

class ViewBindingHolder<VB : ViewBinding>
