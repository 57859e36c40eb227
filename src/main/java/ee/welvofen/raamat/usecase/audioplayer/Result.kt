/*
 * These are the two outcomes the pre-cache flow emits.
 */
package ee.welvofen.raamat.usecase.audioplayer

sealed class Result {
    data object Success : Result()
    data object Failure : Result()
}
