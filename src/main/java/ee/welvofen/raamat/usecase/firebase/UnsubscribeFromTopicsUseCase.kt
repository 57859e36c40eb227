/*
 * Removes the "book" and "new_book" topic subscriptions. These names must match
 * SubscribeToTopicsUseCase, or a topic stays subscribed.
 */
package ee.welvofen.raamat.usecase.firebase

import com.google.firebase.messaging.FirebaseMessaging
import dagger.Reusable
import javax.inject.Inject

@Reusable
class UnsubscribeFromTopicsUseCase @Inject constructor(
    private val firebaseMessaging: FirebaseMessaging
) {

    operator fun invoke() {
        firebaseMessaging.unsubscribeFromTopic("book")
        firebaseMessaging.unsubscribeFromTopic("new_book")
    }
}
