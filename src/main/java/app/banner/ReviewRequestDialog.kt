/*
 * Shows a modal dialog that asks the user to rate the app, with a title, a message, and a
 * full-width primary button stacked above a muted text button. Dismissing from outside calls
 * onDismiss, and the two buttons call onReview and onLater. The dialog never removes itself, so
 * the caller must stop composing it in any of these callbacks. All three callbacks default to
 * no-ops.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
public fun ReviewRequestDialog(
    onDismiss: () -> Unit = {},
    onReview: () -> Unit = {},
    onLater: () -> Unit = {},
) {
    Dialog(onDismissRequest = onDismiss) {
        // The background is applied before the padding, so the rounded 16dp surface includes the
        // 28dp and 20dp insets around the content.
        Column(
            Modifier
                .background(MaterialTheme.colors.surface, RoundedCornerShape(16.dp))
                .padding(horizontal = 28.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "レビューにご協力お願いします",
                modifier = Modifier.padding(vertical = 16.dp),
                style = MaterialTheme.typography.h6,
            )

            Text(
                text = "いつもサンプルアプリをご利用いただきありがとうございます。" +
                    "星をつけてサンプルアプリの応援をお願いします！",
                modifier = Modifier.padding(vertical = 20.dp),
            )

            Column(Modifier.padding(top = 20.dp)) {
                // Zero default elevation keeps the primary button flat against the dialog surface.
                Button(
                    onClick = onReview,
                    modifier = Modifier.fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    content = ButtonLabels.continueButtonLabel,
                )

                // The gray content colour makes the postpone action weaker than the primary button
                // above it.
                TextButton(
                    onClick = onLater,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.textButtonColors(contentColor = Color.Gray),
                    content = ButtonLabels.notNowButtonLabel,
                )
            }
        }
    }
}
