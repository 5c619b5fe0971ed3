package app.consent;

// 每次调用 create() 都新建对象的工厂；get() 同 create()
public interface ComponentFactory extends ObjectProvider {

    Object create();

    @Override
    default Object get() {
        return create();
    }
}
