/*
 * Builds a modal dialog with a coloured title bar, a scrolling body slot and a full-width OK
 * button. It also builds a notice body of two images and a bold message that fits that slot.
 * TitledDialog draws the frame and runs the caller's content lambda inside its scroll box.
 * HomeNoticeContent takes no input and uses only drawable resources and the theme. Only onConfirm
 * can end the dialog, because outside taps and back presses are ignored.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.calralix.nifapp.android.R

@Composable
fun TitledDialog(title: String, content: @Composable () -> Unit, onConfirm: () -> Unit = {}) {
    // onDismissRequest does nothing, so back presses and taps outside never close the dialog. The
    // caller must hide it from onConfirm; with the default empty lambda the dialog stays open.
    Dialog(onDismissRequest = {}) {
        // IntrinsicSize.Min sizes the column from its children's minimum intrinsic heights. The
        // weighted body then shares that height with the title bar and the button row.
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(MaterialTheme.colors.surface, RoundedCornerShape(12.dp))
        ) {
            // Only the top corners are rounded, so the coloured bar matches the column's 12dp
            // corners while its lower edge meets the body squarely.
            Text(
                text = title,
                modifier = Modifier
                    .background(
                        MaterialTheme.colors.primary,
                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                    )
                    .padding(vertical = 12.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )

            // Scrollable body between the title and the button row
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopCenter
            ) {
                // content is composed inside the scroll box, so a body taller than the space it
                // gets scrolls instead of pushing the OK button out of the dialog.
                content()
            }

            Divider(color = Color.LightGray, thickness = 1.dp)

            Box(
                modifier = Modifier.padding(vertical = 16.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Each click calls onConfirm with no guard against repeats. The dialog stays on
                // screen until the caller stops composing it.
                Button(
                    onClick = { onConfirm() },
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.onPrimary
                    )
                ) {
                    // The label is a fixed literal, not a string resource, so it does not change
                    // with locale.
                    Text(text = "OK")
                }
            }
        }
    }
}

/**
 * Lays out a small icon beside a bold message in the primary colour, with a full-width image
 * below. The row and the image are spaced 8dp apart.
 */
@Composable
fun HomeNoticeContent() {
    Column(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            Column {
                // The Row's Top alignment keeps the icon level with the first line of the message
                // when the message wraps. The 2dp top padding shifts the image down inside its
                // 35dp box.
                Image(
                    painter = painterResource(id = R.drawable.home_notice_before),
                    contentDescription = null,
                    modifier = Modifier
                        .size(35.dp)
                        .padding(top = 2.dp)
                )
            }
            // The message is a fixed literal rather than a resource, so it shows the same text in
            // every locale.
            Text(
                "\u4eca\u65e5\u306e\u904b\u52e2\u30fb\u304a\u5f97\u30ad\u30e3\u30f3\u30da\u30fc\u30f3\u304c\u3054\u5229\u7528\u3044\u305f\u3060\u3051\u308b\u3088\u3046\u306b\u306a\u308a\u307e\u3057\u305f\uff01",
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colors.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle1,
            )
        }

        // Both images have a null contentDescription, so accessibility services skip them and only
        // the text carries the notice.
        Image(
            painter = painterResource(id = R.drawable.home_notice_after),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        )
    }
}
