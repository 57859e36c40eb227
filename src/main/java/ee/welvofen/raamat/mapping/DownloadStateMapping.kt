/*
 * Converts between the stored download-state enum and the DownloadState model in both directions.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.userbook.OpenBookEntity
import ee.welvofen.raamat.model.DownloadState

fun OpenBookEntity.DownloadState.toModel(): DownloadState = when (this) {
    OpenBookEntity.DownloadState.IDLE -> DownloadState.Idle
    // A fresh Progress is built with its default arguments, because the enum stores no progress
    // amount.
    OpenBookEntity.DownloadState.PROGRESS -> DownloadState.Progress()
    OpenBookEntity.DownloadState.DONE -> DownloadState.Done
}

fun DownloadState.toEntity(): OpenBookEntity.DownloadState = when (this) {
    DownloadState.Idle -> OpenBookEntity.DownloadState.IDLE
    is DownloadState.Progress -> OpenBookEntity.DownloadState.PROGRESS
    DownloadState.Done -> OpenBookEntity.DownloadState.DONE
}
