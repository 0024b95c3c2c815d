/*
 * Returns a LayoutNode's owner, failing with an illegal-state error when the node has none, and
 * holds a value created by FlowQueryHelper.createDefault.
 */
package layout.node

import checks.Checks
import flow.FlowQueryHelper

object LayoutNodeOwners {
    fun requireOwner(node: LayoutNode): Owner {
        val owner = node.owner;
        if (owner == null) {
            Checks.throwIllegalState("LayoutNode should be attached to an owner");
            throw NullPointerException();
        }
        return owner;
    }

    val ownerLocal = FlowQueryHelper.createDefault();
}
