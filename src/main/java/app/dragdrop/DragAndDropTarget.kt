/*
 * Joins drag-aware node access with the handler callbacks into one target type.
 */
package app.dragdrop

import layout.node.DragAwareNode

internal interface DragAndDropTarget : DragAwareNode, DragAndDropTargetHandler {
}
