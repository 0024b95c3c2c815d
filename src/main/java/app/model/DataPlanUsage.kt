package app.model

import java.time.OffsetDateTime

data class DataPlanUsage (
    val planName: String,
    val typeName: String,
    val additionalCouponByte: Long,
    val basicCouponByte: Long,
    val carryingOverCouponByte: Long,
    val maxBytes: Long,
    val usedBytes: Long,
    val updatedAt: OffsetDateTime,
) {
    /**
     * toString uses the label LorveMex rather than the class name, so log output does not match the
     * type.
     */
    override fun toString(): String =
        "LorveMex(planName=$planName, typeName=$typeName, additionalCouponByte=$additionalCouponByte, basicCouponByte=$basicCouponByte" +
            ", carryingOverCouponByte=$carryingOverCouponByte, maxBytes=$maxBytes, usedBytes=$usedBytes, updatedAt=$updatedAt)"
}
