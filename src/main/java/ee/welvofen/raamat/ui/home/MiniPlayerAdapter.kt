/*
 * Shows mini-player rows from a submitted list of MiniMediaData, binding progress, cover, title,
 * author and a play/pause icon for each row. Clicks leave through three callbacks the caller sets:
 * the row click passes the ISBN, while close and play/pause pass nothing, so the caller must
 * already know which item is meant. The adapter keeps no playback state of its own, so the icon
 * and its description change only when a new list is submitted.
 */
package ee.welvofen.raamat.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.MiniplayerListItemBinding
import ee.welvofen.raamat.ui.home.miniplayer.MiniMediaData
import ee.welvofen.raamat.utils.changePlayPauseContentDescriptionBasedOnState
import ee.welvofen.raamat.utils.getPlayPauseContentDescriptionBasedOnState

/**
 * Items match by ISBN; contents use data-class equality over every field, so any change,
 * including playerPosition, counts as changed content.
 */
class MiniPlayerAdapter : ListAdapter<MiniMediaData, MiniPlayerAdapter.MyViewHolder>(diffUtilCallback) {
    companion object {
        private val diffUtilCallback = object : DiffUtil.ItemCallback<MiniMediaData>() {
            override fun areItemsTheSame(oldItem: MiniMediaData, newItem: MiniMediaData): Boolean {
                return oldItem.isbn == newItem.isbn
            }

            override fun areContentsTheSame(
                oldItem: MiniMediaData,
                newItem: MiniMediaData
            ): Boolean {
                return oldItem == newItem && oldItem.isPlaying == newItem.isPlaying
            }
        }
    }

    /**
     * While left null, the close click is ignored.
     */
    var onCloseClick: (() -> Unit)? = null
    var onPlayPauseClick: (() -> Unit)? = null
    /**
     * Defaults to a no-op, so row clicks do nothing until the caller sets it.
     */
    var viewClickListener: (String) -> Unit = {}

    inner class MyViewHolder(val binding: MiniplayerListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = MiniplayerListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return MyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        currentList[position].let { model ->
            holder.binding.run {
                // The guideline marks the playback progress
                model.duration?.let {
                    // Float division of position by duration, e.g. 30000 / 120000 gives 0.25, a
                    // quarter of the way along; with a null duration the guideline keeps its
                    // earlier percent.
                    val percent = model.playerPosition.toFloat() / it
                    guideline.setGuidelinePercent(percent)
                }

                root.setOnClickListener {
                    // Rows with a null ISBN swallow the click.
                    model.isbn?.let {
                        viewClickListener(it)
                    }

                }

                closeButton.setOnClickListener {
                    onCloseClick?.invoke()
                }

                playPause.setOnClickListener {
                    onPlayPauseClick?.invoke()
                    // The model still holds the old state until a new list arrives, so the
                    // announcement uses the opposite of isPlaying.
                    playPause.togglePlayPauseContentDescription(!model.isPlaying)
                }

                cover.load(model.image) {
                    crossfade(true)
                }

                // The text and selection are touched only when the title differs from what the row
                // already shows.
                if (titleLabel.text != model.title) {
                    titleLabel.text = model.title
                    titleLabel.isSelected = true

                }

                authorLabel.text = model.author

                playPause.load(getPlayPauseIcon(model.isPlaying))
                playPause.changePlayPauseContentDescriptionBasedOnState(model.isPlaying)
            }
        }
    }

    private fun View.togglePlayPauseContentDescription(isPlaying: Boolean) {
        announceForAccessibility(getPlayPauseContentDescriptionBasedOnState(isPlaying, context))
    }

    private fun getPlayPauseIcon(isPlaying: Boolean): Int {
        return when {
            isPlaying -> R.drawable.ic_media_pause
            else -> R.drawable.ic_media_play
        }
    }

    /**
     * Ids equal the adapter position, not the ISBN.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
