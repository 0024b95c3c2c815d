package app.hilt

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@Composable
public fun createHiltViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    // Returns null when the owner supplies no default factory.
    return if (owner is HasDefaultViewModelProviderFactory) {
        val context = LocalContext.current
        val delegateFactory = owner.defaultViewModelProviderFactory

        var unwrapped = context
        // Unwraps the context chain until a ComponentActivity is found, so wrappers around it are
        // passed through.
        while (unwrapped is ContextWrapper) {
            if (unwrapped is ComponentActivity) {
                return HiltViewModelFactory.createInternal(unwrapped, delegateFactory)
            }
            unwrapped = unwrapped.baseContext
        }
        // Reached when the chain ends without a ComponentActivity; the message shows the innermost
        // context.
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory " +
                    "but instead found: $unwrapped"
        )
    } else {
        null
    }
}
