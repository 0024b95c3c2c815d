/*
 * Function object returning a view parent's own parent, or null at the root.
 */
package viewparent

import android.view.ViewParent

object ViewParentGetParent : (@JvmSuppressWildcards ViewParent) -> @JvmSuppressWildcards ViewParent? {
    override fun invoke(p: ViewParent): ViewParent? = p.parent
}
