package ee.welvofen.raamat.utils.extensions.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Gives every fragment it creates the [arguments] of the parent fragment.
 */
class ArgumentsFragmentFactory(private val arguments: Bundle?) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        super.instantiate(classLoader, className).also { it.arguments = arguments }
}
