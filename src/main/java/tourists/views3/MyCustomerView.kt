package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.MyCustomerBean

/**
 * Customer view. The data is never null, while an error message may be.
 */
interface MyCustomerView : Refreshable {

    fun showCustomer(data: MyCustomerBean)
    fun showCustomerError(message: String?)
}
