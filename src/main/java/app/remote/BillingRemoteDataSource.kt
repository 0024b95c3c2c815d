/*
 * Loads a user's billing records from the API, either one page of them or only the latest record.
 * Each response item is copied field for field into a Billing. Both calls send the token as a
 * bearer header and share one exception mapping, so they report the same kinds of error.
 */
package app.remote

import app.error.BillingError
import app.model.Billing
import app.model.Result
import app.model.UserToken
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

class BillingRemoteDataSource(private val api: NiftyApi) : BillingDataSource {
    override suspend fun getBilling(token: UserToken, page: Int): Result<List<Billing>, BillingError> = try {
        // An empty items list still yields Success with an empty list.
        val model = api.getBilling(token.bearerHeader(), page).items.map {
            Billing(it.year, it.month, it.amountsWithoutTaxYen, it.taxYen, it.exists)
        }
        Result.Success(model)
    } catch (e: Exception) {
        Result.Failure(e.asTokenFailure())
    }

    override suspend fun getLatestBilling(token: UserToken): Result<Billing, BillingError> = try {
        val model = api.getLatestBilling(token.bearerHeader()).item.let {
            Billing(it.year, it.month, it.amountsWithoutTaxYen, it.taxYen, it.exists)
        }
        Result.Success(model)
    } catch (e: Exception) {
        Result.Failure(e.asTokenFailure())
    }

    /**
     * IOException is checked before HTTP status codes; an HttpException with code 500, for
     * example, falls through to ApiError with its status message.
     */
    private fun Exception.asTokenFailure() = when(this) {
        is IOException -> BillingError.NetworkError(message, this)
        is HttpException -> when (code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> BillingError.AccessTokenError(message(), this)
            HttpURLConnection.HTTP_FORBIDDEN -> BillingError.IpLockError(message(), this)
            else -> BillingError.ApiError(message(), this)
        }
        else -> BillingError.ApiError(message, this)
    }
}
