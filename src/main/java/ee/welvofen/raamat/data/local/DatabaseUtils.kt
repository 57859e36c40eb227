package ee.welvofen.raamat.data.local

import ee.welvofen.raamat.data.local.entity.book.BookAuthorEntity
import ee.welvofen.raamat.data.local.entity.book.CompleteBookEntity
import ee.welvofen.raamat.data.local.entity.review.ReviewEntity
import ee.welvofen.raamat.data.remote.dto.user.ProfileResponseDto
import ee.welvofen.raamat.mapping.toEntities
import ee.welvofen.raamat.mapping.toEntity
import ee.welvofen.raamat.mapping.toUserEntity

/***
 *  Update BooksList.
 *  Update books if exist.
 *  Insert books if do not exist, otherwise ignore.
 *  Insert authors of the books.
 *  Delete all book-author relations (BooksAuthors table) and insert again to make sure that we have only actual relations.
 */
suspend fun updateListOfBooks(bookDao: BookDao, authorDao: AuthorDao, entities: List<CompleteBookEntity>) {
    // Only the first entry for each ISBN is kept, so authors attached to later duplicates are
    // dropped too.
    val distinctBooks = entities.distinctBy { it.book.isbn }
    val bookList = distinctBooks.map { it.book }
    doSafeDbOperation(bookList) {
        // Updating first and then insert-or-ignore gives an upsert: existing rows take the new
        // values and missing rows are added.
        bookDao.updateBooks(it)
    }
    doSafeDbOperation(bookList) {
        bookDao.insertOrIgnoreBooks(it)
    }
    // The same author can appear under several books, and these entries are not deduplicated.
    val authorEntities = distinctBooks.flatMap { it.authors }
    doSafeDbOperation(authorEntities) {
        authorDao.insertAuthors(it)
    }
    val isbns = bookList.map { it.isbn }
    doSafeDbOperation(isbns) {
        // Old relations for these ISBNs go first so authors no longer listed disappear; this has
        // to run before the relations are inserted again.
        authorDao.deleteBooksAuthors(it)
    }
    val booksAuthors = distinctBooks.flatMap { book ->
        book.authors.map {
            BookAuthorEntity(book.book.isbn, it.id)
        }
    }
    doSafeDbOperation(booksAuthors) {
        authorDao.insertBookAuthors(it)
    }
}

@JvmName("updateListOfBooksOn")
suspend fun BookDao.updateListOfBooks(authorDao: AuthorDao, entities: List<CompleteBookEntity>) =
    updateListOfBooks(this, authorDao, entities)

/**
 * Chunks the entities into sublists of at most 998 elements and passes each sublist to the provided database operation.
 *
 * @param entities The list of entities to process.
 * @param query The suspending function that performs the database operation on each sublist of entities.
 */
suspend fun <T> doSafeDbOperation(entities: List<T>, query: suspend (List<T>) -> Unit) {
    // Each call gets at most 998 elements, in input order; an empty list makes no call at all.
    val chunkList = entities.chunked(998)
    chunkList.forEach { chunk -> query(chunk) }
}


/** Filter method to get a list not containing any elements that match a condition */
fun List<ReviewEntity>.filterOutOfSyncReviews(outOfSyncReviews: List<ReviewEntity>): List<ReviewEntity> {
    // A review is dropped when any out-of-sync review has the same ISBN and user ID; other fields
    // are ignored.
    return this.filterNot { review -> outOfSyncReviews.any { it.isbn == review.isbn && it.userId == review.userId } }
}

suspend fun insertProfile(
    deviceDao: DeviceDao,
    profileDao: ProfileDao,
    userDao: UserDao,
    userId: String,
    response: ProfileResponseDto,
) {
    //Clear profile related tables to make sure only profile that is currently downloaded from server remains
    deviceDao.clearDevices()
    val deviceEntities = response.devices.toEntities(userId)
    deviceDao.insertDevices(deviceEntities)
    profileDao.clearProfiles()
    profileDao.insertProfile(response.toEntity(userId, isSynced = true))
    userDao.insertUser(response.toUserEntity(userId))
}

/**
 * Retrieves the existing profile.
 * If profile not exists, insert new one from server response [ProfileResponseDto]
 *
 * If the profile is already synced with the server:
 * - Clears the existing device data and inserts the new devices from the server response.
 * - Clears the existing profile and inserts the new profile from the server response.
 * - Inserts the new user from the server response.
 *
 * If the profile is not synced:
 * - Clears the existing device data and inserts the new devices from the server response.
 * - Clears the existing profile and inserts the new profile from the server response.
 * - Copies the `isMarketingAllowed`, `isPublic`, and `notifications` flags from the existing profile to the new profile.
 * - Copies the `firstName` and `lastName` from the existing user to the new user.
 * - Inserts the new user from the server response.
 */
suspend fun updateProfile(
    deviceDao: DeviceDao,
    profileDao: ProfileDao,
    userDao: UserDao,
    userId: String,
    response: ProfileResponseDto,
) {
    val existingProfile = profileDao.getProfile()
    // With no local profile, or one already synced, the server copy replaces everything.
    if (existingProfile == null || existingProfile.profile.isSynced) {
        insertProfile(deviceDao, profileDao, userDao, userId, response)
        return
    }
    //Existing profile is not synced with backend, so its local changes are kept.

    //Clear profile related tables to make sure only profile that is currently downloaded from server remains
    deviceDao.clearDevices()
    val deviceEntities = response.devices.toEntities(userId)
    deviceDao.insertDevices(deviceEntities)
    profileDao.clearProfiles()
    //Profile that is going to be stored in database as local copy
    val profileToStore =
        response.toEntity(userId, isSynced = false)
            .copy(
                isMarketingAllowed = existingProfile.profile.isMarketingAllowed,
                isPublic = existingProfile.profile.isPublic,
                notifications = existingProfile.profile.notifications
            )
    profileDao.insertProfile(profileToStore)
    //User that is going to be stored in database as local copy
    val userToStore = response.toUserEntity(userId).copy(
        firstName = existingProfile.user.firstName,
        lastName = existingProfile.user.lastName
    )
    userDao.insertUser(userToStore)
}
