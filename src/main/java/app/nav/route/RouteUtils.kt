package app.nav.route

import androidx.navigation.NavType
import kotlinx.serialization.serializer
import kotlinx.serialization.KSerializer

/**
 * Order-sensitive: swapping two element names changes the result. With zero elements it is just
 * the serial name's hash. Overflow wraps silently.
 */
fun <T> KSerializer<T>.descriptorHash(): Int {
    // hash of the serial name, folded with every element name
    var hash = descriptor.serialName.hashCode()
    for (i in 0 until descriptor.elementsCount) {
        hash = 31 * hash + descriptor.getElementName(i).hashCode()
    }
    return hash
}

/**
 * Build a route path from arguments and populate it with filled values.
 *
 * @param [route] The route class containing arguments.
 * @param [typeMap] A map of argument names to NavTypes.
 */
fun <T : Any> buildRoute(
    route: T,
    typeMap: LinkedHashMap<String, NavType<Any?>>
): String {
    // The serializer's descriptor drives the loop below, so element order defines argument fill
    // order.
    val routeSerializer = route::class.serializer()
    val argMap = RouteEncoder(routeSerializer, typeMap).encodeToArgMap(route)
    val routePattern = RoutePattern(routeSerializer)
    val paramEncoder = ArgFiller(argMap, routePattern)

    for (index in 0 until routeSerializer.descriptor.elementsCount) {
        val argName = routeSerializer.descriptor.getElementName(index)
        // Every serializable property must have a NavType entry; a missing one aborts the build
        // instead of dropping the argument.
        val navType = typeMap[argName] ?: throw IllegalStateException(
            "Cannot locate NavType for argument [$argName]"
        )

        // Fills by descriptor index, so path, query and fragment get values in declaration order.
        paramEncoder.fill(index, argName, navType)
    }
    // Path, query and fragment are joined with no separator added here.
    return routePattern.path + routePattern.query + routePattern.fragment
}
