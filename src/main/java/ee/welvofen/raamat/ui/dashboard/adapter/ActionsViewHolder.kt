/*
 * Wires the dashboard's actions row. The voucher and help buttons each pass a tap to their own
 * callback, and the row binds no item data.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import androidx.recyclerview.widget.RecyclerView

import ee.welvofen.raamat.databinding.DashboardItemActionsBinding

class ActionsViewHolder(
    view: DashboardItemActionsBinding,
    onVoucherClick: () -> Unit,
    onHelpClick: () -> Unit
) : RecyclerView.ViewHolder(view.root) {

    init {
        view.voucherButton.setOnClickListener { onVoucherClick.invoke() }
        view.helpButton.setOnClickListener { onHelpClick.invoke() }
    }
}
