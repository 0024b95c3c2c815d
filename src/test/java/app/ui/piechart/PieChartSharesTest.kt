/*
 * Checks pieChartSections, which splits the 360 degrees of the circle among used, basic,
 * carry-over and bonus bytes, in proportion to each one's part of their sum. With no bytes, every
 * share is zero.
 */
package app.ui.piechart

import app.model.DataPlanUsage
import app.ui.theme.BasicCapacityColor
import app.ui.theme.BonusCapacityColor
import app.ui.theme.CarryOverCapacityColor
import app.ui.theme.UsedCapacityColor
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The data-usage chart's shares, in degrees of the circle that all bytes make. */
class PieChartSharesTest {
    /**
     * The constructor takes bonus before basic, so this helper names the four counts to keep the
     * call order straight. The other count is 0.
     */
    private fun usage(basic: Long, carryOver: Long, bonus: Long, used: Long) =
        DataPlanUsage("LorveMex 10GB", "basic", bonus, basic, carryOver, 0, used, OffsetDateTime.now())

    @Test
    fun sharesSplitTheCircleByBytesAndAreAllZeroWithoutBytes() {
        // The sum is 4+2+1+1 = 8, so each byte is 45°: used 1 gives 45, basic 4 gives 180,
        // carry-over 2 gives 90, and bonus 1 gives 45.
        val (used, rest) = pieChartSections(usage(basic = 4, carryOver = 2, bonus = 1, used = 1))
        assertEquals(UsedCapacityColor to 45f, used)
        assertEquals(listOf(BasicCapacityColor to 180f, CarryOverCapacityColor to 90f, BonusCapacityColor to 45f), rest)

        // With a sum of 0, the shares are expected to be 0, not the NaN that a plain 0/0 float
        // division gives.
        val (noneUsed, none) = pieChartSections(usage(0, 0, 0, 0))
        assertEquals(0f, noneUsed.second)
        assertEquals(listOf(0f, 0f, 0f), none.map { it.second })
    }
}
