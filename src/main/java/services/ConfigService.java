package services;

/**
 * The config service, registered in com.quatavan.ServiceRegistry with ConfigModule as its
 * implementation.
 */
public interface ConfigService {
}
