package app.consent;

// 依赖图中的提供者
public interface ObjectProvider extends ValueProvider {
}
