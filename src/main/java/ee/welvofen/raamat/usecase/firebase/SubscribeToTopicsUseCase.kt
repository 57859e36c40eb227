/*
 * Subscribes Firebase Messaging to the "book" and "new_book" push topics, which
 * UnsubscribeFromTopicsUseCase removes again.
 */
package ee.welvofen.raamat.usecase.firebase

import com.google.firebase.messaging.FirebaseMessaging
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SubscribeToTopicsUseCase @Inject constructor(
    private val firebaseMessaging: FirebaseMessaging
) {

    operator fun invoke() {
        firebaseMessaging.subscribeToTopic("book")
        firebaseMessaging.subscribeToTopic("new_book")
    }
}
