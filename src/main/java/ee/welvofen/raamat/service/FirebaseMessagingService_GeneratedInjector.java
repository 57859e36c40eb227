/*
 * Declares one hook that fills a given FirebaseMessagingService with its dependencies.
 */
package ee.welvofen.raamat.service;

public interface FirebaseMessagingService_GeneratedInjector {
  void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService);
}
