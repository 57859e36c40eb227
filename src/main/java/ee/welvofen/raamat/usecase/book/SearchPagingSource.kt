/*
 * Pages remote search results for the Paging library, using a 1-based page number as the key,
 * which is sent with the query and load size to the search call.
 */
package ee.welvofen.raamat.usecase.book

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.book.SearchRequestDto
import ee.welvofen.raamat.mapping.toModelsBookResponseDto
import ee.welvofen.raamat.model.Book

internal class SearchPagingSource(
    private val elisaService: ElisaService,
    private val query: String
) : PagingSource<Int, Book>() {
    override fun getRefreshKey(state: PagingState<Int, Book>): Int? {
        return state.anchorPosition?.let { position ->
            val page = state.closestPageToPosition(position)
            // Recovers the anchor page's own index from a neighbouring key, so prevKey 2 or
            // nextKey 4 both give 3.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Book> {
        if (query.isBlank()) return LoadResult.Page(emptyList(), null, null)

        return try {
            val pageIndex = params.key ?: 1

            val searchDto = SearchRequestDto(
                query,
                pageIndex,
                params.loadSize
            )

            val response = elisaService.search(searchDto)

            // A page shorter than loadSize ends paging, so 12 results for loadSize 20 give nextKey
            // null, while 20 results on page 3 give nextKey 4.
            LoadResult.Page(
                data = response.toModelsBookResponseDto(),
                prevKey = if (pageIndex == 1) null else pageIndex - 1,
                nextKey = if (response.size < params.loadSize) null else pageIndex + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
