/*
 * Method entry whose calls go through an accessor: computeReflected builds it with ReflectionUtil,
 * getGetter takes the getter from the reflected object, and invoke simply forwards to get.
 */
package unnamed;

public abstract class ReflectedMethod extends MethodBase implements Invocable {

    public ReflectedMethod(Class owner, String name, String signature, int flags) {
        super(NO_RECEIVER, owner, name, signature, flags);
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
    public Object invoke(Object receiver, Object args) {
        return get(receiver, args);
    }

}
