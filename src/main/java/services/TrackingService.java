package services;

/**
 * The tracking service, registered in com.jalnono.AdapterRegistry with TrackingModule as its
 * implementation.
 */
public interface TrackingService {
}
