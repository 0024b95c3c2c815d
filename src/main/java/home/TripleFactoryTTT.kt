/*
 * Nests three Triples inside one outer Triple. The star-projected parameters keep no element
 * types, so the elements read back out are of type Any?.
 */
package home

class TripleFactoryTTT : suspend (Triple<*, *, *>, Triple<*, *, *>, Triple<*, *, *>) -> Triple<Triple<*, *, *>, Triple<*, *, *>, Triple<*, *, *>> {
    override suspend operator fun invoke(
        prizeBannerTiles: Triple<*, *, *>,
        appInformationTiles: Triple<*, *, *>,
        followTiles: Triple<*, *, *>
    ) = Triple(
        first = prizeBannerTiles,
        second = appInformationTiles,
        third = followTiles
    )
}
