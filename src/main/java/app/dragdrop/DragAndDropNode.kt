/*
 * Acts as a drop target that also dispatches drag events. Each event goes either to the node's own
 * handler (dragTarget) or to activeNode, the descendant currently under the pointer. onDragMoved
 * hit-tests descendants the owner's drag-and-drop manager is interested in, and sends enter, move
 * and exit calls as the pointer passes between them and this node. onDragEnded clears both fields
 * on this node and every attached descendant.
 */
package app.dragdrop

import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.traverseDescendants
import kotlin.jvm.internal.Ref
import ui.platform.DefaultTargetProvider

internal class DragAndDropNode : Node(), TraversableNode, DragAndDropTarget {
    override val traversalKey: Any = DragAndDropTraversalKey
    val targetProvider: (DragAndDropEvent) -> DragAndDropTargetHandler? =
        DefaultTargetProvider
    /**
     * dragTarget is filled by DragAndDropTargetSearch at session start; activeNode is null
     * whenever no interested descendant is under the pointer.
     */
    var dragTarget: DragAndDropTargetHandler? = null
    var activeNode: DragAndDropTarget? = null

    override fun onReset() {
        dragTarget = null
        activeNode = null
    }

    override fun onDragEntered(event: DragAndDropEvent) {
        // The first call returns a non-null Unit, so activeNode is reached only when dragTarget is
        // null.
        dragTarget?.onDragEntered(event) ?: activeNode?.onDragEntered(event)
    }

    override fun onDrop(event: DragAndDropEvent): Boolean {
        // The descendant under the pointer gets the drop first; this node's own handler decides
        // only when there is none, and the result is false when neither exists.
        return activeNode?.onDrop(event) ?: dragTarget?.onDrop(event) ?: false
    }

    override fun onDragEnded(event: DragAndDropEvent) {
        // Runs on this node and on each descendant; a detached node's whole subtree is skipped.
        fun DragAndDropNode.onEndedAction(): TraverseDescendantsAction {
            if (!this.node.isAttached) return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal

            dragTarget?.onDragEnded(event)
            dragTarget = null
            activeNode = null
            return TraverseDescendantsAction.ContinueTraversal
        }

        // Descendants are visited only when this node is itself attached.
        if (onEndedAction() == TraverseDescendantsAction.ContinueTraversal) {
            traverseDescendants { it.onEndedAction() }
        }
    }

    override fun onDragCancelled(event: DragAndDropEvent) {
        dragTarget?.onDragCancelled(event) ?: activeNode?.onDragCancelled(event)
    }

    override fun onDragMoved(event: DragAndDropEvent) {
        val oldTarget = activeNode
        // While the pointer stays inside the previous target it is kept, which avoids a full
        // traversal on every move.
        val newTarget: DragAndDropTarget? = if (oldTarget != null &&
            containsPosition(oldTarget, Offset(event.dragEvent.x, event.dragEvent.y))
        ) {
            oldTarget
        } else if (!this.node.isAttached) {
            null
        } else {
            val foundNode = Ref.ObjectRef<DragAndDropNode?>()
            // The first interested descendant containing the point, in traversal order, wins, and
            // CancelTraversal stops the search there.
            traverseDescendants {
                if (requireOwner().dragAndDropManager.isInterestedNode(it) &&
                    containsPosition(it, Offset(event.dragEvent.x, event.dragEvent.y))
                ) {
                    foundNode.element = it
                    return@traverseDescendants TraverseDescendantsAction.CancelTraversal
                }
                TraverseDescendantsAction.ContinueTraversal
            }
            foundNode.element
        }

        when {
            // When the pointer enters a descendant from this node's own area, the descendant is
            // entered and moved before this node's handler gets its exit.
            newTarget != null && oldTarget == null -> {
                newTarget.onDragEntered(event)
                newTarget.onDragMoved(event)
                dragTarget?.onDragExited(event)
            }

            // When the pointer leaves the last descendant, this node's own handler is re-entered
            // before the old target is told it exited.
            newTarget == null && oldTarget != null -> {
                dragTarget?.onDragEntered(event)
                dragTarget?.onDragMoved(event)
                oldTarget.onDragExited(event)
            }

            newTarget != oldTarget -> {
                newTarget?.onDragEntered(event)
                newTarget?.onDragMoved(event)
                oldTarget?.onDragExited(event)
            }

            else -> {
                // With an unchanged target, the move goes to the descendant, or to this node's own
                // handler when there is no descendant.
                newTarget?.onDragMoved(event) ?: dragTarget?.onDragMoved(event)
            }
        }

        activeNode = newTarget
    }

    /**
     * Both the own handler and any active descendant get the exit, and activeNode is cleared so
     * the next move starts a fresh search.
     */
    override fun onDragExited(event: DragAndDropEvent) {
        dragTarget?.onDragExited(event)
        activeNode?.onDragExited(event)
        activeNode = null
    }
}
