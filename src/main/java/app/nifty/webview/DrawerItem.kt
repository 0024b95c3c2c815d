package app.nifty.webview

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 抽屉菜单项
 *
 * @param title 标题
 * @param icon 图标
 * @param onClick 点击回调
 */
internal data class DrawerItem(
    val title: String,
    val icon: ImageVector,
    val onClick: () -> Unit,
)
