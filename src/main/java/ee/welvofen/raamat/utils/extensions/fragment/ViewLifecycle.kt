package ee.welvofen.raamat.utils.extensions.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A value that lives as long as the fragment's view: made by [onCreate] from the view (on first
 * read, or as soon as the view is seen when not [isLazy]) and dropped, after [onDestroy], when the
 * view is destroyed.
 */
class ViewLifecycle<T>(
    private val fragment: Fragment,
    private val onCreate: (View) -> T,
    private val onDestroy: ((T) -> Unit?)?,
    isLazy: Boolean,
) : ReadOnlyProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    value?.let { onDestroy?.invoke(it) }
                    value = null
                }
            }) ?: return@observe
            if (!isLazy) get()
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = get()

    private fun get(): T = value ?: onCreate(fragment.requireView()).also { value = it }
}
