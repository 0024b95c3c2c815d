package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import home.UnitTaskF

object NoticeLambdas {
    /**
     * The label is centred, with 7.dp of vertical padding inside a filled background.
     */
    val continueButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "続ける",
                modifier =
                    Modifier
                        .background(
                            color =
                                M.K_2.a_5.current
                                    .g(),
                            shape = RectangleShape
                        )
                        .padding(vertical = 7.dp)
                        .then(i_2.a),
                color =
                    M.K_2.a_5.current
                        .d(),
                fontSize = R4.b_2.g(18),
                fontWeight = S0.n_2.u,
                textAlign = TextAlign.Center,
                style = M.k2_2.b.current.g
            )
        }
    val noticeContentLambda: @Composable () -> Unit =
        {
            PromoBanner()
        }
    /**
     * The notice reuses the shared content lambda, with a two-line title split by the newline.
     * remember keeps the same UnitTaskF(2) across recompositions, so the back action is not
     * rebuilt each time.
     */
    private val noticeContent: @Composable () -> Unit =
        {
            TitledSection(
                title = "ホーム画面\n入れ替えのお知らせ",
                content = noticeContentLambda,
                backButtonLambda = remember { UnitTaskF(2) }
            )
        }
}
