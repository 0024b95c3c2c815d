/*
 * Places the coordinator's layout delegate at a packed position using the outer coordinator's
 * placement scope when one is found, and the owner's scope otherwise. When
 * MixedUtils.isAttachedWithParent holds, the scope comes from the outer coordinator itself;
 * otherwise it comes from that coordinator's layout delegate.
 */
package layout.node

import layout.node.Placeable

class PlacementLambda(
    private val coordinator: NodeCoordinator,
    private val owner: Owner,
    private val position: Long
) : Function0<Unit> {
    override operator fun invoke() {
        val layoutDelegate = if (MixedUtils.isAttachedWithParent(coordinator.layoutNode)) {
            coordinator.nodeCoordinates.outerCoordinator
        } else {
            val outerCoordinator = coordinator.nodeCoordinates.outerCoordinator
            if (outerCoordinator != null) {
                outerCoordinator.layoutDelegate
            } else {
                null
            }
        }
        var delegateScope: Placeable.PlacementScope? = null
        if (layoutDelegate != null) {
            delegateScope = layoutDelegate.placementScope
        }
        val placementScope = delegateScope ?: owner.placementScope
        val placeable = coordinator.nodeCoordinates.layoutDelegate!!
        Placeable.PlacementScope.place(placementScope, placeable, position)
    }
}
