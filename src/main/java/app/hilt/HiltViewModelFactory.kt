package app.hilt

import activity.ComponentHolder
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.hilt.HiltViewModelFactory

@Composable
public fun hiltViewModelFactory(owner: ViewModelStoreOwner): HiltViewModelFactory? {
    // Returns null when the owner supplies no default factory.
    return if (owner is HasDefaultViewModelProviderFactory) {
        val context = LocalContext.current
        val delegateFactory = owner.defaultViewModelProviderFactory

        var unwrapped = context
        // Unwraps the context chain until a ComponentHolder is found, so wrappers around it are
        // passed through.
        while (unwrapped is ContextWrapper) {
            if (unwrapped is ComponentHolder) {
                return HiltViewModelFactory.create(unwrapped, delegateFactory)
            }
            unwrapped = unwrapped.baseContext
        }
        // Reached when the chain ends without a ComponentHolder; the message shows the innermost
        // context.
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory " +
                    "but instead found: $unwrapped"
        )
    } else {
        null
    }
}
