/*
 * Casts each value from ownerProducer to ViewModelStoreOwner, and throws if that value is null or
 * of another type.
 */
package ee.welvofen.raamat.ui.reader

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
