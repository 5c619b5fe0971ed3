package tracking;

import services.TrackingService;

/**
 * The only TrackingService implementation (com.jalnono.AdapterRegistry, index 0).
 */
public class TrackingModule implements TrackingService {
}
