/*
 * Converts between stored sync records and server user-book payloads, and combines a book's stored
 * favourite, completed, category and permission data into a UserBook state. Deleted server entries
 * are dropped before mapping, and canOpen depends on the book type and the user's permission.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.book.BookCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.CompleteBookEntity
import ee.welvofen.raamat.data.local.entity.user.PermissionEntity
import ee.welvofen.raamat.data.local.entity.userbook.CompletedBookEntity
import ee.welvofen.raamat.data.local.entity.userbook.FavoriteBookEntity
import ee.welvofen.raamat.data.local.entity.userbook.SyncEntity
import ee.welvofen.raamat.data.remote.dto.book.BookRequestDto
import ee.welvofen.raamat.data.remote.dto.book.UserBookRequestDto
import ee.welvofen.raamat.data.remote.dto.book.UserBookResponseDto
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.model.UserBook

internal fun SyncEntity.toUserBookRequestDto() = UserBookRequestDto(
    book = BookRequestDto(isbn),
    timestamp = timestamp,
    deleted = isDeleted,
)

internal fun UserBookResponseDto.toSyncEntity(userId: String) = SyncEntity(
    userId = userId,
    isbn = book.isbn,
    timestamp = timestamp,
    isDeleted = deleted,
)

/**
 * Entries with deleted set are dropped, so the result holds only entries not marked deleted.
 */
internal fun List<UserBookResponseDto>.toSyncEntities(userId: String) =
    filter { !it.deleted }.map { it.toSyncEntity(userId) }

/**
 * favorite and completed count only by presence: any non-null row makes its flag true.
 */
internal fun UserBook(
    openBookDownloadState: DownloadState?,
    favorite: FavoriteBookEntity?,
    completed: CompletedBookEntity?,
    book: CompleteBookEntity?,
    permission: PermissionEntity,
    freeBookCategory: BookCategoryEntity?,
): UserBook {
    // A null book counts as not an audiobook.
    val isAudiobook = book
        ?.toModel()
        ?.type == Book.Type.AUDIOBOOK

    val permissionModel = permission.toModel()
    // Audiobooks need the full permission, other books any readable permission
    val isFreeBook = (isAudiobook && permissionModel == Profile.Permission.Full) ||
            (!isAudiobook && permissionModel.canRead) ||
            freeBookCategory != null

    return UserBook(
        openBookDownloadState = openBookDownloadState,
        isFavorite = favorite != null,
        isCompleted = completed != null,
        canOpen = isFreeBook,
    )
}
