package home

import app.model2.AppInformation

/**
 * Packs optional app info with two flags; a null app info passes through unchanged.
 */
class TripleFactoryFBB :
    suspend (AppInformation?, Boolean, Boolean) -> Triple<AppInformation?, Boolean, Boolean> {
    override suspend operator fun invoke(param1: AppInformation?, param2: Boolean, param3: Boolean) =
        Triple(first = param1, second = param2, third = param3)
}
