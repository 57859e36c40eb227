/*
 * Checks how a permission response becomes one profile permission, and which books a UserBook lets
 * its user open. Every fixture goes through PermissionResponseDto.toEntity, so toModel and
 * UserBook.canOpen are tested on the same kind of entity. The test book differs only in its type
 * string and its optional category.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.book.BookCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.BookEntity
import ee.welvofen.raamat.data.local.entity.book.CompleteBookEntity
import ee.welvofen.raamat.data.local.entity.user.PermissionEntity
import ee.welvofen.raamat.data.remote.dto.user.PermissionResponseDto
import ee.welvofen.raamat.model.Profile.Permission
import org.junit.Assert.assertEquals
import org.junit.Test

class EntitlementMappingTest {
    private fun permissions(canRead: Boolean, service: String?, daysLeft: Int? = null, daysTotal: Int? = null) =
        PermissionResponseDto(service, canRead, daysLeft, daysTotal, null, null).toEntity()

    private val free = permissions(false, null)
    private val bookOnly = permissions(true, "raamat")
    private val full = permissions(true, "audioraamat")
    /**
     * Same service and reading right as full, plus days left and total days; only these days turn
     * Full into Voucher.
     */
    private val voucher = permissions(true, "audioraamat", daysLeft = 10, daysTotal = 30)

    private fun canOpen(type: String, permission: PermissionEntity, freeCategory: BookCategoryEntity? = null) =
        UserBook(null, null, null, CompleteBookEntity(BookEntity.Data("1", type, "T", null, null, null, null, 0), emptyList()), permission, freeCategory).canOpen

    @Test
    fun profilePermissionsGiveOnePermission() {
        // With canRead false the result is Free, even with the audioraamat service and voucher
        // days.
        assertEquals(Permission.Free, permissions(false, "audioraamat", 10, 30).toModel())
        assertEquals(Permission.Voucher(daysTotal = 30, daysLeft = 10), voucher.toModel())
        assertEquals(Permission.Full, full.toModel())
        assertEquals(Permission.BookOnly, bookOnly.toModel())
        // Days with no service make no voucher: a readable permission without a service falls back
        // to BookOnly.
        assertEquals(Permission.BookOnly, permissions(true, null, daysTotal = 30).toModel())
    }

    @Test
    fun ebooksOpenWithAnyReadingPermission() {
        assertEquals(listOf(false, true, true, true), listOf(free, bookOnly, full, voucher).map { canOpen("EBOOK", it) })
    }

    @Test
    fun audiobooksOpenOnlyWithFullPermission() {
        // The voucher cannot open audiobooks here, although its service is the same as full's.
        assertEquals(listOf(false, false, true, false), listOf(free, bookOnly, full, voucher).map { canOpen("ABOOK", it) })
    }

    @Test
    fun booksInTheFreeCategoryOpenForEveryone() {
        val fre = BookCategoryEntity("1", "FRE")
        assertEquals(listOf(true, true), listOf("EBOOK", "ABOOK").map { canOpen(it, free, fre) })
    }
}
