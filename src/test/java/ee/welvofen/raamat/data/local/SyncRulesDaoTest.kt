/*
 * Tests an in-memory Room database against the table rules the sync relies on. Replacing the
 * shelves keeps a book's local download state, a review refresh leaves reviews still waiting to be
 * sent alone, and the newest bookmark is the one read back. Each test writes rows in the order the
 * refresh steps use, then reads back what the app would see. JUnit builds a fresh instance, and so
 * a fresh database, for each test, and tearDown closes it.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Room
import ee.welvofen.raamat.data.local.entity.book.BookEntity
import ee.welvofen.raamat.data.local.entity.book.BookmarkEntity
import ee.welvofen.raamat.data.local.entity.book.ExplicitBookmarkEntity
import ee.welvofen.raamat.data.local.entity.review.ReviewEntity
import ee.welvofen.raamat.data.local.entity.userbook.OpenBookEntity
import ee.welvofen.raamat.data.local.entity.userbook.OpenBookEntity.DownloadState.DONE
import ee.welvofen.raamat.data.local.entity.userbook.OpenBookEntity.DownloadState.IDLE
import ee.welvofen.raamat.data.local.entity.userbook.SyncEntity
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The table rules the sync jobs rest on, driven the way the refresh use cases drive the DAOs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncRulesDaoTest {
    /**
     * Main-thread queries are allowed because runBlocking calls the DAOs on the test thread
     * itself.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ApplicationDb::class.java)
        .addTypeConverter(Converters(Json))
        .allowMainThreadQueries()
        .build()
    private val time = ZonedDateTime.parse("2024-05-01T10:00:00+03:00")

    @After
    fun tearDown() = db.close()

    /**
     * A shelf row for user "me" at the shared time; only the tests' copy calls change the
     * timestamp.
     */
    private fun sync(isbn: String) = SyncEntity("me", isbn, time, false)

    @Test
    fun syncReplacesShelvesAndKeepsLocalDownloadState() = runBlocking {
        val books = db.bookDao()
        val shelves = db.userBookDao()
        books.insertOrIgnoreBooks(listOf("A", "B", "C").map { BookEntity.Data(it, "EBOOK", it, null, null, null, null, 0) })
        shelves.insertOpenBooks(listOf(OpenBookEntity(sync("A"), DONE), OpenBookEntity(sync("B"), DONE)))
        shelves.insertFavoriteBooks(listOf(sync("A")))

        // The server now has B and C open and only C as favourite (ReplaceUserBooksUseCase's writes).
        val open = listOf(sync("B"), sync("C").copy(timestamp = time.plusDays(1)))
        // The asserted result pins these steps down. deleteOpenBooks drops A, the one row missing
        // from the server list. updateOpenBooks refreshes B in place. insertOpenBooks adds C as
        // IDLE but leaves B's existing DONE row untouched.
        shelves.deleteOpenBooks("me", open.map { it.isbn })
        shelves.updateOpenBooks(open)
        shelves.insertOpenBooks(open.map { OpenBookEntity(it, IDLE) })
        // Favourites are wiped and refilled whole, so A's favourite is gone and only C remains.
        shelves.deleteFavoriteBooks("me")
        shelves.insertFavoriteBooks(listOf(sync("C")))

        assertEquals(mapOf("B" to DONE, "C" to IDLE), shelves.findOpenBooks("me").associate { it.sync.isbn to it.downloadState })
        assertEquals(listOf("C"), shelves.findFavoriteBooks("me").map { it.sync.isbn })
    }

    @Test
    fun reviewRefreshKeepsReviewsNotYetSent() = runBlocking {
        val reviews = db.reviewDao()
        val mine = ReviewEntity("A", "me", 5, "mine", time, needForSync = true)
        reviews.insertReview(mine)

        val server = listOf(mine.copy(rating = 1, needForSync = false), ReviewEntity("A", "other", 3, null, time, false))
        // The filter drops server reviews whose local copy still awaits sending. So the server's
        // rating 1 for "me" is not written and the local 5 survives, while "other" is inserted.
        reviews.insertReviews(server.filterOutOfSyncReviews(reviews.getOutOfSyncReviews()))

        assertEquals(mine, reviews.getReview("A", "me"))
        assertEquals(3, reviews.getReview("A", "other")?.rating)
        // Once the review is stored as sent it no longer counts as out of sync, so the list is
        // empty.
        reviews.insertReview(mine.copy(needForSync = false))
        assertEquals(emptyList<ReviewEntity>(), reviews.getOutOfSyncReviews())
    }

    @Test
    fun newestBookmarkWins() = runBlocking {
        val bookmarks = db.bookmarkDao()
        fun bookmark(location: Double, synced: Boolean) = BookmarkEntity("A", location, null, 0, time, synced)
        bookmarks.insertBookmark(bookmark(0.1, false))
        bookmarks.insertBookmark(bookmark(0.2, false))
        // Of two unsent bookmarks for one book, only the later 0.2 remains. getBookmark finds none
        // while no synced row exists.
        assertEquals(listOf(0.2), bookmarks.getOutOfSyncBookmarks().map { it.location })
        assertNull(bookmarks.getBookmark("A"))

        // A sync answer replaces the synced bookmarks; the local one not yet sent stays.
        bookmarks.deleteBookmarks()
        bookmarks.insertBookmarks(listOf(bookmark(0.3, true)))
        assertEquals(0.3, bookmarks.getBookmark("A")?.location)
        assertEquals(listOf(0.2), bookmarks.getOutOfSyncBookmarks().map { it.location })

        bookmarks.insertExplicitBookmarks(listOf(ExplicitBookmarkEntity("A", 0.5, null, 0, time, true)))
        // The unsent explicit bookmark, a minute newer, is the one read back over the older synced
        // 0.5.
        bookmarks.insertExplicitBookmark(ExplicitBookmarkEntity("A", 0.7, null, 0, time.plusMinutes(1), false))
        assertEquals(0.7, bookmarks.getExplicitBookmark("A")?.location)
    }
}
