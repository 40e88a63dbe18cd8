package tourists.presenter

import app.refresh.Refreshable
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.base.entity.SignEntity
import com.gardevik.tourists.entity.PayBillInfoEntity
import com.gardevik.tourists.entity.PayStatusEntity

/**
 * Pay screen callbacks; also inherits the Refreshable contract.
 */
interface PayView : Refreshable {
  fun showPayInfo(payBillInfoEntity: PayBillInfoEntity, channel: PayChannelEntity)

  /**
   * url is delivered together with the sign entity on successful signing.
   */
  fun onSignSuccess(url: String, entity: SignEntity)
  fun showPayStatus(status: PayStatusEntity)
}
