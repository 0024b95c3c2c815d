/*
 * Applies composition changes to a LayoutNode tree by keeping a current node and a stack of the
 * nodes above it: down pushes current and descends, and up pops back. Inserts, removals and moves
 * act on whichever node is current, and only insertTopDown changes the tree. clear resets to root
 * and removes all root children, and onEndChanges notifies the root's owner when it has one.
 */
package layout.node

import androidx.compose.runtime.Applier
import java.util.ArrayList
import support.Failures

class LayoutNodeApplier(
    root: LayoutNode,
) : Applier<LayoutNode> {
    val root: LayoutNode
    val stack: ArrayList<LayoutNode>
    var current: LayoutNode

    override fun current(): LayoutNode = current

    override fun down(node: LayoutNode) {
        stack.add(current)
        current = node
    }

    override fun up() {
        // Each up must match an earlier down; an unmatched up fails with an illegal-state error
        // instead of popping.
        if (stack.isEmpty()) {
            Failures.throwIllegalState("empty stack")
            throw NullPointerException()
        }
        val last = stack.removeAt(stack.size - 1)
        current = last
    }

    override fun insertTopDown(index: Int, instance: LayoutNode) {
        current.insertAt(index, instance)
    }

    override fun insertBottomUp(index: Int, instance: LayoutNode) {
    }

    override fun remove(index: Int, count: Int) {
        current.removeAt(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        current.move(from, to, count)
    }

    override fun clear() {
        stack.clear()
        current = root
        root.removeAll()
    }

    override fun onEndChanges() {
        val owner = root.owner
        if (owner != null) {
            owner.onEndChanges()
        }
    }

    init {
        this.root = root
        stack = ArrayList()
        current = root
    }
}
