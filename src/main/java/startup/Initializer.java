package startup;

import android.content.Context;

import java.util.List;

/**
 * create() is called after every class from getDependencies() has been created; its result is
 * cached and shared.
 */
@SuppressWarnings("unused")
public interface Initializer<T> {

    /**
     * @param context The application context in order to avoid leaks.
     * @return An instance, or a wrapper around the instance of type {@link T}.
     */
    T create(Context context);

    /**
     * @return A list of {@link Initializer} that this {@link Initializer} depends on.
     * The {@link Initializer} will be initialized after all of its dependencies have
     * been initialized.
     */
    List<Class<? extends Initializer<?>>> getDependencies();
}
