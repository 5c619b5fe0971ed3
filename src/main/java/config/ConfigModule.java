package config;

import services.ConfigService;

/**
 * The only ConfigService implementation (com.quatavan.ServiceRegistry, index 0).
 */
public class ConfigModule implements ConfigService {
}
