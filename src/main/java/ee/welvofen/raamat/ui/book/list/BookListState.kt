/*
 * Holds UI state for the book list screen, which is only an optional title naming the list being
 * shown, with null meaning no title. Title is sealed, so a when over it must cover six fixed
 * objects and two classes that carry a name.
 */
package ee.welvofen.raamat.ui.book.list

data class BookListState(
    val title: Title? = null
) {

    sealed class Title {

        data object Completed : Title() {
            override fun toString(): String {
                return "Completed"
            }
        }

        data object UserCompleted : Title() {
            override fun toString(): String {
                return "UserCompleted"
            }
        }

        data object Favorite : Title() {
            override fun toString(): String {
                return "Favorite"
            }
        }

        data object UserFavorite : Title() {
            override fun toString(): String {
                return "UserFavorite"
            }
        }

        data object UserOpen : Title() {
            override fun toString(): String {
                return "UserOpen"
            }
        }

        data object Authors : Title() {
            override fun toString(): String {
                return "Authors"
            }
        }

        /**
         * As data classes, two titles with the same name compare equal.
         */
        data class Classification(val name: String) : Title()

        data class Category(val name: String) : Title()
    }
}
