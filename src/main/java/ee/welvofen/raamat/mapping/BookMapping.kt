/*
 * Maps books between network DTOs, database entities and models. List responses become
 * CompleteBookEntity values that pair book data with authors. Detail responses become a BookEntity
 * with derived length and chapter count. When entities are read back, missing fields are filled
 * with defaults. Chapter lists map to entities tagged with the book's ISBN and to models numbered
 * by their position.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.book.BookContentEntity
import ee.welvofen.raamat.data.local.entity.book.BookEntity
import ee.welvofen.raamat.data.local.entity.book.CompleteBookDetailsEntity
import ee.welvofen.raamat.data.local.entity.book.CompleteBookEntity
import ee.welvofen.raamat.data.remote.dto.book.BookDetailsResponseDto
import ee.welvofen.raamat.data.remote.dto.book.BookResponseDto
import ee.welvofen.raamat.data.remote.dto.book.ContentDto
import ee.welvofen.raamat.model.Author
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.BookContent
import ee.welvofen.raamat.model.BookDetails
import ee.welvofen.raamat.utils.extensions.convertSecondsToHHMM

import java.math.BigDecimal

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

fun BookResponseDto.toEntity(): CompleteBookEntity {
    val bookData = BookEntity.Data(
        isbn = isbn,
        type = type,
        title = title,
        year = year,
        pictureUrl = picture_url,
        previewUrl = preview_url,
        rating = rating?.toString(),
        nrOfReviews = nr_of_reviews
    )

    val authors = authors.toEntities()
    return CompleteBookEntity(book = bookData, authors = authors)
}

fun List<BookResponseDto>.toEntities(): List<CompleteBookEntity> {
    return map { it.toEntity() }
}

fun BookDetailsResponseDto.toEntity(): BookEntity {
    val bookData = BookEntity.Data(
        isbn = isbn,
        type = type,
        title = title,
        year = year,
        pictureUrl = picture_url,
        previewUrl = preview_url,
        rating = rating?.toString(),
        nrOfReviews = nr_of_reviews
    )

    return BookEntity(
        data = bookData,
        description = description,
        size = size,
        length = content.lengthInSecondsToHHMM(),
        companyName = company_name,
        mainClassificationId = main_classification?.id,
        nrOfChapters = content.size,
        narrators = JsonArray(narrators.map { JsonPrimitive(it.name) }),
        language = "et_EE"
    )
}

fun BookEntity.Data.toModel(authors: List<Author>): Book {
    return Book(
        isbn = isbn,
        type = type.toBookType(),
        title = title,
        year = year,
        pictureUrl = pictureUrl,
        previewUrl = previewUrl,
        rating = rating?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
        nrOfReviews = nrOfReviews,
        authors = authors
    )
}

fun CompleteBookEntity.toModel(): Book {
    return book.toModel(authors.toModels())
}

fun List<CompleteBookEntity>.toModels(): List<Book> {
    return map { it.toModel() }
}

fun CompleteBookDetailsEntity.toModel(): BookDetails {
    val book = this.book.data.toModel(authors.toModels())

    // Null columns fall back to defaults: size 0, empty description and company name, and no
    // narrators.
    return BookDetails(
        book = book,
        size = this.book.size ?: 0L,
        length = this.book.length,
        description = this.book.description ?: "",
        companyName = this.book.companyName ?: "",
        categories = categories.toModels(),
        classifications = classifications.toModels(),
        mainClassification = mainClassification?.toModel(),
        narrators = this.book.narrators?.map { it.jsonPrimitive.content } ?: emptyList(),
        language = this.book.language,
    )
}

fun BookResponseDto.toModel(): Book {
    return Book(
        isbn = isbn,
        type = type.toBookType(),
        title = title,
        year = year,
        pictureUrl = picture_url,
        previewUrl = preview_url,
        rating = rating?.toBigDecimal() ?: BigDecimal.ZERO,
        nrOfReviews = nr_of_reviews,
        authors = authors.toModelsAuthorResponseDto(),
    )
}

/**
 * This is named separately so it does not clash on the JVM with toModels for
 * List<CompleteBookEntity>.
 */
fun List<BookResponseDto>.toModelsBookResponseDto(): List<Book> {
    return map { it.toModel() }
}

private fun String.toBookType(): Book.Type {
    // Only the exact value "ABOOK" gives AUDIOBOOK; any other type string, including lowercase,
    // gives EBOOK.
    return if (this == "ABOOK") Book.Type.AUDIOBOOK else Book.Type.EBOOK
}

fun List<ContentDto>.toEntities(isbn: String): List<BookContentEntity> {
    return map {
        // A missing length or size is stored as 0, and each row is linked to the given isbn.
        BookContentEntity(
            lengthInSeconds = it.length_in_seconds ?: 0,
            sizeInBytes = it.size_in_bytes ?: 0,
            chapterName = it.chapter_name,
            chapterId = it.chapter_id,
            bookIsbn = isbn
        )
    }
}

fun List<BookContentEntity>.toModelsBookContentEntity(): List<BookContent> {
    // The chapter index is the list position, so the input order defines it; for example, the
    // third row gets index 2.
    return mapIndexed { index, it ->
        BookContent(
            chapterIndex = index,
            chapterId = it.chapterId,
            sizeInBytes = it.sizeInBytes,
            name = it.chapterName,
            lengthInSeconds = it.lengthInSeconds
        )
    }
}

private fun List<ContentDto>.lengthInSecondsToHHMM(): String? {
    // Lengths of 3600, null and 1800 sum to 5400 seconds, with null counted as 0. An empty list or
    // one with only null lengths returns null instead of a zero duration.
    if (this.any { it.length_in_seconds != null }) {
        val sum = this.sumOf { it.length_in_seconds ?: 0 }
        return sum.convertSecondsToHHMM()
    }
    return null
}
