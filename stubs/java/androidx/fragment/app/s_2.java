/**
 * Stand-in for AndroidX Fragment's registerForActivityResult pre-attach step (obfuscated s_2):
 * when the fragment attaches, registers the contract and callback with the registry that the
 * provider returns and puts the launcher in the shared reference.
 */
package androidx.fragment.app;

import java.util.concurrent.atomic.AtomicReference;

import functions.RegistryProvider;

public final class s_2 {
    private final RegistryProvider registryProvider;
    private final AtomicReference ref;
    private final L_2 contract;
    private final c.b_2 callback;

    public s_2(Fragment fragment, RegistryProvider registryProvider, AtomicReference ref, L_2 contract, c.b_2 callback) {
        this.registryProvider = registryProvider;
        this.ref = ref;
        this.contract = contract;
        this.callback = callback;
    }

    public void a() {
        FragmentActivity.ResultRegistry registry = (FragmentActivity.ResultRegistry) registryProvider.apply(null);
        ref.set(registry.register(contract, callback));
    }
}
