package app.theme

import androidx.compose.ui.graphics.Color

/** Section headings of the billing screen. */
val TitleColor = Color(0xFF333333)

/** Text buttons such as "もっと見る": a link blue. */
val TitleTextColor = Color(0xFF1565C0)

/** The lines between past bills. */
val DividerColor = Color(0xFFE0E0E0)
