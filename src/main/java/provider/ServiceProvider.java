package provider;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * A registry of services: each service interface maps to its implementations, keyed by index
 * (com.norrivan.ServiceRegistry, com.jalnono.AdapterRegistry, com.quatavan.ServiceRegistry).
 */
public interface ServiceProvider {
    HashMap<Class, SparseArray<Object>> Oo0o0O0();
}
