package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Holds only a static lookup and no state.
 */
public final class LifecycleRepositories {

    // The owner is not consulted; the shared empty instance is always returned.
    public static Repository getRepository(LifecycleOwner lifecycleOwner) {
        return Repository.Empty.INSTANCE;
    }
}
