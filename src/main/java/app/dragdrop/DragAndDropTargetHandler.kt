/*
 * Callbacks for one drop target; every callback except onDrop defaults to doing nothing, so
 * implementers must supply onDrop.
 */
package app.dragdrop

internal interface DragAndDropTargetHandler {
    fun onDragEntered(event: DragAndDropEvent) {}

    fun onDrop(event: DragAndDropEvent): Boolean

    fun onDragEnded(event: DragAndDropEvent) {}

    fun onDragCancelled(event: DragAndDropEvent) {}

    fun onDragMoved(event: DragAndDropEvent) {}

    fun onDragExited(event: DragAndDropEvent) {}
}
