/*
 * A deferred action that, when invoked, sets the coordinator's layout delegate to the stored
 * packed position.
 */
package layout.node

class SetPositionLambda(
    private val coordinator: NodeCoordinator,
    private val position: Long
) : Function0<Unit> {
    override operator fun invoke() {
        val layoutDelegate = coordinator.nodeCoordinates.layoutDelegate
        layoutDelegate!!.setPosition(position)
    }
}
