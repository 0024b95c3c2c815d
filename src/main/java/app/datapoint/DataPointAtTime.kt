package app.datapoint

/**
 * 特定の時間とその時のデータポイントを表すデータクラス
 * @property time データポイントの時間
 * @property dataPoint 特定の時間におけるデータポイント
 */
data class DataPointAtTime(
    var time: Long,
    var dataPoint: Float,
)
