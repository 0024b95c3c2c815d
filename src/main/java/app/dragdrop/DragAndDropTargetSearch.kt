/*
 * Runs as a traversal callback that sets each node's dragTarget from its targetProvider. Nodes
 * that receive a handler are registered with the owner's manager, and a shared flag records
 * whether any node got one.
 */
package app.dragdrop

import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import kotlin.jvm.internal.Ref

// Asks each attached node for its drop target at the start of a session and registers those that have one.
internal class DragAndDropTargetSearch(
    val position: DragAndDropEvent,
    val rootNode: DragAndDropNode,
    val found: Ref.BooleanRef
) : Function1<DragAndDropNode, TraverseDescendantsAction> {
    override fun invoke(child: DragAndDropNode): TraverseDescendantsAction {
        // Detached nodes are skipped together with their subtrees.
        if (!child.isAttached) return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal

        // onDragEnded must already have cleared dragTarget; a non-null value throws instead of
        // being overwritten.
        if (child.dragTarget != null) {
            throwIllegalStateException("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }

        val target = child.targetProvider(position)
        child.dragTarget = target

        if (target != null) {
            rootNode.requireOwner().dragAndDropManager.registerTarget(child)
            found.element = true
        } else {
            // The flag only ever moves from false to true, so one match anywhere in the traversal
            // keeps it true.
            found.element = found.element || false
        }
        return TraverseDescendantsAction.ContinueTraversal
    }
}
