package home

/**
 * Packs three flags in order; the consumer destructures them by position.
 */
class TripleFactoryBBB :
    suspend (Boolean, Boolean, Boolean) -> Triple<Boolean, Boolean, Boolean> {
    override suspend operator fun invoke(param1: Boolean, param2: Boolean, param3: Boolean) =
        Triple(first = param1, second = param2, third = param3)
}
