package datasource;

/**
 * Where an adapter takes its ad data from; the adapters' setDataSource takes it.
 */
public interface AdDataSource {
}
