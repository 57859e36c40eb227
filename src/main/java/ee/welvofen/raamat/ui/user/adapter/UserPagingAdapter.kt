/*
 * Shows paged users as rows, each with a profile picture and a joined name. A tap on a row goes
 * from the holder to the adapter as a position, which the adapter turns back into an item and
 * passes to the click callback. Rows are matched by id and redrawn only when any field differs.
 */
package ee.welvofen.raamat.ui.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.welvofen.raamat.databinding.UserListItemBinding
import ee.welvofen.raamat.ui.user.formatUserName
import ee.welvofen.raamat.ui.user.loadUserProfilePicture

class UserPagingAdapter(
    private val onClick: (UserItem) -> Unit
) : PagingDataAdapter<UserItem, UserViewHolder>(UserItemDiffCallback) {

    /**
     * The holder reports only a position; the adapter looks the item up at tap time, and a null
     * item (a placeholder) makes the tap do nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserViewHolder(
        UserListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) { position -> getItem(position)?.let(onClick) }

    // Placeholder positions (not yet loaded) are left unbound.
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        getItem(position)?.let(holder::bind)
    }
}

class UserViewHolder(
    private val binding: UserListItemBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Read at tap time rather than bind time, so it reflects moves since binding;
            // NO_POSITION, for a row being removed or not yet laid out, is ignored.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }

    fun bind(item: UserItem) {
        loadUserProfilePicture(binding.profilePictureImage, item.profilePictureUrl)
        binding.nameText.text = formatUserName(binding.root.context, item.firstName, item.lastName)
    }
}

/**
 * Identity is the id alone; any other change, such as a new picture url, counts as changed content
 * of the same row.
 */
internal object UserItemDiffCallback : DiffUtil.ItemCallback<UserItem>() {
    override fun areItemsTheSame(oldItem: UserItem, newItem: UserItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: UserItem, newItem: UserItem) = oldItem == newItem
}
