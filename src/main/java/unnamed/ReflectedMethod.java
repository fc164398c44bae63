package unnamed;

public abstract class ReflectedMethod extends MethodBase implements Invocable {

    public ReflectedMethod(Class retType, String name, String sig, int flags) {
        super(AppConfig.NO_RECEIVER, retType, name, sig, flags);
    }

    /**
     * The getter of the reflected accessor.
     */
    @Override
    public Invocable.Getter getGetter() {
        return ((Invocable) getReflected()).getGetter();
    }

    @Override
    protected Accessor computeReflected() {
        return ReflectionUtil.createAccessor(this);
    }

    @Override
    public Object invoke(Object obj, Object args) {
        // Delegates directly to get with the same arguments.
        return get(obj, args);
    }

}
