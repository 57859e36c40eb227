package ee.welvofen.raamat.ui.audioplayer.contents

import androidx.recyclerview.widget.RecyclerView

import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ReaderContentsTableOfContentsItemBinding
import ee.welvofen.raamat.model.BookContent

class ViewHolder(
    private val view: ReaderContentsTableOfContentsItemBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(view.root) {

    init {
        view.root.setOnClickListener {
            // Reports the position at click time, not at bind time, so the receiver must look up
            // the item itself. The position can be RecyclerView.NO_POSITION during layout changes.
            onClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: BookContent) {
        // When the chapter has no name, a numbered title is built from chapterIndex.
        view.titleView.text =
            item.name ?: view.root.context.getString(
                R.string.audio_player_chapter_title_content_id,
                item.chapterIndex
            )
        // The length text is cleared when the duration is unknown.
        view.lengthView.text = item.lengthInSeconds?.formatDuration()
    }
}
