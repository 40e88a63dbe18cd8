package tourists.views3

import app.refresh.Refreshable
import com.gardevik.tourists.entity.ContractGenerationRecordResp

/**
 * Shows contract generation records; callers always pass a non-null response.
 */
interface ContractRecordView : Refreshable {

    fun showContractRecords(data: ContractGenerationRecordResp)
}
