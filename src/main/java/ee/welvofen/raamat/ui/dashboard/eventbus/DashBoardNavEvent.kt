/*
 * Dashboard navigation event carrying an optional Bundle, which defaults to null.
 */
package ee.welvofen.raamat.ui.dashboard.eventbus

import android.os.Bundle
import ee.welvofen.raamat.utils.eventbus.DataEvent

class DashBoardNavEvent(
    data: Bundle? = null,
) : DataEvent<Bundle?>(data)
