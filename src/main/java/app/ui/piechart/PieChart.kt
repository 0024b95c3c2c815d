/*
 * Turns one DataPlanUsage into a ring chart, with the remaining data shown in its centre and a
 * colour legend below. PieChartContent calls pieChartSections to turn byte counts into shares in
 * degrees. It passes these to DrawPieChart and places RemainGigaBytesText over the chart in the
 * same 300 dp box. When first shown, the used share shrinks from a full circle down to its size
 * and the remaining figure counts up from zero, both over 800 ms. Legend and DescriptionText use
 * the same theme colours as the coupon arcs, so the dots match the ring.
 */
package app.ui.piechart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.model.DataPlanUsage
import app.ui.theme.BasicCapacityColor
import app.ui.theme.BonusCapacityColor
import app.ui.theme.CarryOverCapacityColor
import app.ui.theme.UsedCapacityColor
import kotlin.math.floor
import kotlin.math.pow

@Composable
fun DescriptionText(
    descriptionText: String,
    color: Color,
) {
    // Centring vertically keeps the dot level with the middle of a label that wraps to two lines,
    // as the bonus label does.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // colored dot marking the chart section
        Box(
            modifier = Modifier
                .size(17.dp)
                .clip(CircleShape)
                .background(color)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = descriptionText,
            color = Color.Black,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
fun Legend() {
    // Lists the three coupon colours in the order DrawPieChart lays out the sections; the used
    // colour has no entry.
    Row(
        horizontalArrangement = Arrangement.spacedBy(25.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DescriptionText("基本容量", BasicCapacityColor)
        DescriptionText("繰越容量", CarryOverCapacityColor)
        DescriptionText("おかわり/\nボーナス", BonusCapacityColor)
    }
}

@Composable
fun DrawPieChart(
    sections: List<Pair<Color, Float>>,
    usedSection: Pair<Color, Float>
) {

    // Starts at -90 + 360, so the used arc first covers the whole ring and then shrinks.
    val animationSweepAngle = remember {
        Animatable(-90f + 360f)
    }

    // Keyed on the remembered Animatable and the used share, so the animation runs again only when
    // new usage changes that share, not on every recomposition.
    LaunchedEffect(animationSweepAngle, usedSection.second) {
        animationSweepAngle.animateTo(
            targetValue = -90f + usedSection.second,
            animationSpec = tween(durationMillis = 800))
    }
    // This value is read in the composable body, so every animation frame recomposes and redraws
    // the rings.
    val sweep = animationSweepAngle.value

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(15.dp),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
            // Every arc is a ring, its stroke 15 % of the radius, so the centre is left to the text.
            val ring = Stroke(size.minDimension * 0.075f)
            // The coupon sections begin where the used share ends and follow each other clockwise
            // from 12 o'clock (-90°); with 90° used, basic starts at 0°.
            var start = -90f + usedSection.second
            // The used arc is drawn after these, on top of them, so as it shrinks it uncovers the
            // sections beneath.
            sections.forEach { section ->
                drawArc(
                    color = section.first,
                    startAngle = start,
                    sweepAngle = section.second,
                    useCenter = false,
                    style = ring,
                )
                start += section.second
            }
            // the used section shrinks from the full circle down to its share
            drawArc(
                color = usedSection.first,
                startAngle = -90f,
                sweepAngle = sweep + 90f,
                useCenter = false,
                style = ring,
            )
        }
    }
}
/**
 * The used share and the basic, carry-over and bonus shares of the chart, in degrees.
 */
internal fun pieChartSections(usage: DataPlanUsage): Pair<Pair<Color, Float>, List<Pair<Color, Float>>> {
    // The three coupon sizes plus the used bytes make the whole circle, so the four shares add up
    // to about 360°.
    val total = usage.basicCouponByte +
            usage.carryingOverCouponByte +
            usage.additionalCouponByte +
            usage.usedBytes
    // treat 360 degrees as same as total bytes; with no bytes at all every share is 0
    val share = { bytes: Long -> if (total == 0L) 0f else (bytes * (360) / total).toFloat() }
    // Integer division rounds each share down to whole degrees: 1 GiB used of 4 GiB total gives
    // 90°, and 1 byte of 1000 gives 0°.
    val usedSection = Pair(UsedCapacityColor,
        share(usage.usedBytes),
    )
    // zip pairs each colour with the share of its byte count, in the fixed order basic,
    // carry-over, bonus.
    val sections = listOf(BasicCapacityColor, CarryOverCapacityColor, BonusCapacityColor).zip(
        listOf(usage.basicCouponByte, usage.carryingOverCouponByte, usage.additionalCouponByte)
            .map(share)
    )
    return usedSection to sections
}

@Composable
fun PieChartContent(usage: DataPlanUsage) {
    val (usedSection, sections) = pieChartSections(usage)

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier
                .size(300.dp),
            contentAlignment = Alignment.Center
        ) {
            DrawPieChart(sections,usedSection)
            // Remaining data is the sum of the three coupon byte counts divided by 2^30, so
            // 3221225472 bytes shows as 3.00.
            RemainGigaBytesText(((usage.basicCouponByte + usage.carryingOverCouponByte + usage.additionalCouponByte).toFloat())/2f.pow(30))
        }
        Legend()
    }
}

@Composable
fun RemainGigaBytesText(gigaBytes: Float) {
    val progress = remember { Animatable(0f) }
    // The key is the remembered Animatable, which does not change, so the count-up runs once when
    // the text enters composition and not again when gigaBytes changes.
    LaunchedEffect( key1 = progress){
        progress.animateTo(
            targetValue = 1.0f,
            animationSpec = tween(durationMillis = 800))
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("今月のデータ残量", color = BasicCapacityColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Row {
            // Both texts share this modifier, so the GB unit sits on the baseline of the larger
            // number.
            val baselineModifier = remember { Modifier.alignByBaseline() }
            // Cuts the value to two decimals instead of rounding, so 2.679 becomes 2.67 and the
            // final figure is never rounded up.
            val truncated =
                floor(gigaBytes * 100f) / 100f
            Text(
                String.format("%.2f", progress.value*truncated),
                modifier = baselineModifier,
                color = BasicCapacityColor,
                fontSize = 50.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                "GB",
                modifier = baselineModifier,
                color = BasicCapacityColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
