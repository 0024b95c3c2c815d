package home

/**
 * Nests three triples into one, so more than five flows fit a combine of fixed arity.
 */
class TripleFactoryTTT : suspend (Triple<*, *, *>, Triple<*, *, *>, Triple<*, *, *>) -> Triple<Triple<*, *, *>, Triple<*, *, *>, Triple<*, *, *>> {
    override suspend operator fun invoke(
        param1: Triple<*, *, *>,
        param2: Triple<*, *, *>,
        param3: Triple<*, *, *>
    ) = Triple(
        first = param1,
        second = param2,
        third = param3
    )
}
