/*
 * Wraps one greenrobot EventBus built with event inheritance off, so subscribers receive only
 * events of the exact posted class; subscribing twice is ignored.
 */
package ee.welvofen.raamat.utils.eventbus

import org.greenrobot.eventbus.EventBus

object Bus {

    @Volatile
    private var instance: org.greenrobot.eventbus.EventBus = createInstance()

    fun post(event: Any) = instance.post(event)

    fun subscribe(subscriber: Any) {
        if (!instance.isRegistered(subscriber)) instance.register(subscriber)
    }

    fun unsubscribe(subscriber: Any) = instance.unregister(subscriber)

    private fun createInstance(): org.greenrobot.eventbus.EventBus =
            EventBus.builder().eventInheritance(false).build()
}
