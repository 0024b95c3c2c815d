package app.dragdrop

import errors.throwError
import kotlin.jvm.internal.Ref
import layout.node.TraversalAction
import layout.node.requireOwner

// Asks each attached node for its drop target at the start of a session and registers those that have one.
internal class DragAndDropTargetSearch(
    val position: DragAndDropEvent,
    val rootNode: DragAndDropNode,
    val found: Ref.BooleanRef
) : Function1<DragAndDropNode, TraversalAction> {
    override fun invoke(child: DragAndDropNode): TraversalAction {
        // Detached nodes and everything below them are skipped.
        if (!child.isAttached) return TraversalAction.SkipSubtreeAndContinueTraversal

        // Session end clears every target, so one still set here means the last session was not
        // ended.
        if (child.dragTarget != null) {
            throwError("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }

        val target = child.targetProvider(position)
        child.dragTarget = target

        if (target != null) {
            rootNode.requireOwner().dragAndDropManager.registerTarget(child)
            // found records whether any visited node accepted the session.
            found.element = true
        } else {
            found.element = found.element || false
        }
        return TraversalAction.ContinueTraversal
    }
}
