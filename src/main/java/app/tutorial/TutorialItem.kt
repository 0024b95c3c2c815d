/*
 * One tutorial page's text and image; TutorialScrollEffect reads its title.
 */
package app.tutorial

data class TutorialItem(
    val title: String,
    val message: String,
    val image: Int
)   // チュートリアル用のデータクラス
