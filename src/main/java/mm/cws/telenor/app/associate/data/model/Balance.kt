/*
 * Balance snapshot: nullable balance, earnings, transactions and updated_at string, plus a
 * non-null my_income model.
 */
package mm.cws.telenor.app.associate.data.model

import androidx.annotation.Keep
import mm.cws.telenor.app.associate.data.model.responseModel.IncomeResponseModel

@Keep
data class Balance(
    val balance:Int?,
    val earnings: Int?,
    val transactions: Int?,
    val updated_at:String?,
    val my_income: IncomeResponseModel
)
