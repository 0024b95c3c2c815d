/*
 * Hit test that onDragMoved uses to pick the descendant under the pointer.
 */
package app.dragdrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireLayoutNode

// Checks whether a position in root coordinates lies inside the target's laid-out bounds.
internal fun containsPosition(target: DragAndDropTarget, position: Offset): Boolean {
    if (!target.node.isAttached) return false
    val coordinator = target.requireLayoutNode().nodes.innerCoordinator
    if (!coordinator.delegate.isAttached) return false
    val size = coordinator.measuredSize
    // The inner coordinator's origin shifts the measured size into the bounds the point is
    // compared against.
    val origin = coordinator.positionIn(Offset.Zero)
    val outerLeft = origin.x
    val outerTop = origin.y
    val outerBottom = size.height + outerTop
    val x = position.x
    // Both edges are inclusive: with origin (10, 20) and size 100×50, the point (110, 70) is
    // inside, while x = 110.1 is outside.
    if (outerLeft <= x && x <= size.width + outerLeft) {
        val y = position.y
        return outerTop <= y && y <= outerBottom
    }
    return false
}
