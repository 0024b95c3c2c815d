package app.pool

/**
 * 値を受け取るためのコンシューマーインターフェイス。
 * @param T 値の型
 */
fun interface ValueConsumer<T> {

    /**
     * @param value 受け取った値
     */
    fun accept(value: T)
}
